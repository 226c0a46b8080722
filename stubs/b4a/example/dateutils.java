// Stand-in for the DateUtils library module; this code only declares it.
package b4a.example;

public class dateutils {
}
