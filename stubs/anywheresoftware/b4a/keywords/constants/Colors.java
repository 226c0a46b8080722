// Stand-in for the runtime's Colors constants.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
    public static final int Transparent = 0;
    public static final int Black = 0xff000000;
    public static final int White = 0xffffffff;
}
