// Stand-in for the CallSubUtils library module: calls a module's sub with an array of arguments
// after a delay.
package top.universalmedia.mobile;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;

public class callsubutils {
    /** Nothing to set up: the delayed calls run on the main looper. */
    public String _initialize(BA ba) {
        return "";
    }

    /** module is an activity or service class (its static sub) or a class instance. */
    public String _callsubdelayed(final Object module, String sub, int delay, final Object[] args) {
        final String name = "_" + sub.toLowerCase(BA.cul);
        BA.handler.postDelayed(() -> {
            Class<?> c = module instanceof Class ? (Class<?>) module : module.getClass();
            for (Method m : c.getMethods()) {
                if (m.getName().equals(name) && m.getParameterTypes().length == 1) {
                    try {
                        m.invoke(module instanceof Class ? null : module, (Object) args);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }, delay);
        return "";
    }
}
