// Stand-in for the Reflection library: calls methods on Target by name.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

public class Reflection {
    public Object Target;

    /** The activity that is shown, also when ba is a process BA. */
    public Object GetActivity(BA ba) {
        return ba.currentActivity();
    }

    public Object RunMethod(String method) throws Exception {
        return Target.getClass().getMethod(method).invoke(Target);
    }

    /** Calls method with one argument given as text and its type name, e.g. "java.lang.int". */
    public Object RunMethod2(String method, String arg, String type) throws Exception {
        Class<?> c;
        Object v;
        switch (type) {
            case "java.lang.int": c = int.class; v = Integer.parseInt(arg); break;
            case "java.lang.long": c = long.class; v = Long.parseLong(arg); break;
            case "java.lang.float": c = float.class; v = Float.parseFloat(arg); break;
            case "java.lang.boolean": c = boolean.class; v = Boolean.parseBoolean(arg); break;
            default: c = Class.forName(type); v = arg;
        }
        return Target.getClass().getMethod(method, c).invoke(Target, v);
    }
}
