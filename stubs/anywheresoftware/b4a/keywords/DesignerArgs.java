// Stand-in for the runtime's DesignerArgs: a designer script's call of a module's sub.
package anywheresoftware.b4a.keywords;

import android.view.View;

import anywheresoftware.b4a.BA;

import java.util.Map;

public class DesignerArgs {
    public static Object callsub(BA ba, View parent, LayoutValues lv, Map props, String module, String sub, int width, int height, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, Object[] args) throws Exception {
        return null;
    }
}
