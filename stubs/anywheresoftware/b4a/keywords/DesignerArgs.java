// Stand-in for the runtime's DesignerArgs: a designer script's call of a class module's sub, which
// gets the script's arguments and views through this object.
package anywheresoftware.b4a.keywords;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.util.Arrays;
import java.util.Map;

public class DesignerArgs {
    public List Arguments = new List();
    private Map<String, LayoutBuilder.ViewWrapperAndAnchor> views;

    /** Calls sub of the module's instance: the one that loads the layout, else the newest one. */
    public static Object callsub(BA ba, View parent, LayoutValues lv, Map props, String module, String sub, int width, int height, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, Object[] args) throws Exception {
        Object target = LayoutBuilder.module(ba);
        if (target == null || !target.getClass().getSimpleName().equalsIgnoreCase(module))
            target = BA.instances.get(module.toLowerCase(BA.cul));
        DesignerArgs da = new DesignerArgs();
        da.Arguments.setObject(Arrays.asList(args));
        da.views = views;
        return target.getClass().getMethod("_" + sub.toLowerCase(BA.cul), DesignerArgs.class).invoke(target, da);
    }

    /** The view whose name is the argument at index. */
    public B4XViewWrapper GetViewFromArgs(int index) {
        return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                views.get(String.valueOf(Arguments.Get(index)).toLowerCase(BA.cul)).vw.getObject());
    }
}
