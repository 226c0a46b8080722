/*
 * An empty B4A class whose initialize builds its BA only on the first call and then raises
 * class_globals, which sets nothing.
 */
package top.universalmedia.mobile;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/** Shares files with other apps; nothing in this code shares a file yet, so it only initializes. */
public class fileprovider extends B4AClass.ImplB4AClass {
    private static HashMap<String, Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "top.universalmedia.mobile.fileprovider");
            // The sub table is loaded by reflection for the first instance only; later instances
            // reuse the static htSubs.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public String _class_globals() throws Exception {
        return "";
    }

    public String _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        return "";
    }
}
