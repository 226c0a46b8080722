/*
 * Places five labels in equal fifths of the layout width and passes each one to vvvvvvvvvvvvvvv0
 * in b4xmainpage with a numeric string. Only the scale rate is set here, and scaleAll is not
 * called.
 */
package top.universalmedia.mobile.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DesignerArgs;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_pagemedia{

public static void LS_general(BA ba, View vw, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
LayoutBuilder.setScaleRate(0.3d);
// lblrecommand keeps its existing left and takes only the first fifth's width. Example: width 1080
// gives 216 per slot, with the other four labels at 216, 432, 648 and 864.
views.get("lblrecommand").vw.setWidth((int)(0.2*width));
views.get("lblmovie").vw.setLeft((int)(0.2*width));
views.get("lblmovie").vw.setWidth((int)(0.2*width));
views.get("lbldrama").vw.setLeft((int)(0.4*width));
views.get("lbldrama").vw.setWidth((int)(0.2*width));
views.get("lblanime").vw.setLeft((int)(0.6*width));
views.get("lblanime").vw.setWidth((int)(0.2*width));
views.get("lblvariety").vw.setLeft((int)(0.8*width));
views.get("lblvariety").vw.setWidth((int)(0.2*width));
// Called after all five labels are placed; lblrecommand gets a different string from the other
// four.
DesignerArgs.callsub(ba, vw, lv, props, "b4xmainpage", "vvvvvvvvvvvvvvv0", width, height, views, new  Object[] {"lblrecommand", "36"});
DesignerArgs.callsub(ba, vw, lv, props, "b4xmainpage", "vvvvvvvvvvvvvvv0", width, height, views, new  Object[] {"lblmovie", "32"});
DesignerArgs.callsub(ba, vw, lv, props, "b4xmainpage", "vvvvvvvvvvvvvvv0", width, height, views, new  Object[] {"lbldrama", "32"});
DesignerArgs.callsub(ba, vw, lv, props, "b4xmainpage", "vvvvvvvvvvvvvvv0", width, height, views, new  Object[] {"lblanime", "32"});
DesignerArgs.callsub(ba, vw, lv, props, "b4xmainpage", "vvvvvvvvvvvvvvv0", width, height, views, new  Object[] {"lblvariety", "32"});
}
}
