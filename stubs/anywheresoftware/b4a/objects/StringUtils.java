// Stand-in for the runtime's StringUtils; this code only creates it.
package anywheresoftware.b4a.objects;

public class StringUtils {
}
