// Stand-in for the ByteConverter library; this code only creates it.
package anywheresoftware.b4a.agraham.byteconverter;

public class ByteConverter {
}
