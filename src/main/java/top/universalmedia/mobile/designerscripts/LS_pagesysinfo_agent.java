/*
 * Builds this page's layout when it loads, in a fixed order. First comes the 0.3 scale rate and
 * scaleAll over every view. Next, six panels are set to a height derived from scale. Last,
 * vvvvvvvvvvvvvvv0 in b4xmainpage is called for each listed label with its name and a string. Each
 * name must be a key in views, or the .vw access on the null lookup throws.
 */
package top.universalmedia.mobile.designerscripts;

import anywheresoftware.b4a.keywords.DesignerArgs;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_pagesysinfo_agent {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, Map locals,
    Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
// The rate must come before scaleAll. All the explicit settings below come after it, so those
// views keep exactly what is set here.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
 // separator panels take their height from the layout scale
views.get("panel3").vw.setHeight((int)(((double)(scale)*1)));
views.get("panel4").vw.setHeight((int)(((double)(scale)*1)));
views.get("panel6").vw.setHeight((int)(((double)(scale)*1)));
views.get("panel7").vw.setHeight((int)(((double)(scale)*1)));
views.get("panel10").vw.setHeight((int)(((double)(scale)*1)));
views.get("panel11").vw.setHeight((int)(((double)(scale)*1)));
 // per-view settings are applied by a designer sub of b4xmainpage
DesignerArgs.callsub(ba, parent, LV, locals, "b4xmainpage", "vvvvvvvvvvvvvvv0" , width,  height, views, new Object[] {"label7", "28"});
DesignerArgs.callsub(ba, parent, LV, locals, "b4xmainpage", "vvvvvvvvvvvvvvv0" , width,  height, views, new Object[] {"label8", "28"});
DesignerArgs.callsub(ba, parent, LV, locals, "b4xmainpage", "vvvvvvvvvvvvvvv0" , width,  height, views, new Object[] {"label1", "32"});
DesignerArgs.callsub(ba, parent, LV, locals, "b4xmainpage", "vvvvvvvvvvvvvvv0" , width,  height, views, new Object[] {"lblmyaccount", "32"});
DesignerArgs.callsub(ba, parent, LV, locals, "b4xmainpage", "vvvvvvvvvvvvvvv0" , width,  height, views, new Object[] {"label2", "32"});
DesignerArgs.callsub(ba, parent, LV, locals, "b4xmainpage", "vvvvvvvvvvvvvvv0" , width,  height, views, new Object[] {"lblmylevel", "32"});
DesignerArgs.callsub(ba, parent, LV, locals, "b4xmainpage", "vvvvvvvvvvvvvvv0" , width,  height, views, new Object[] {"label6", "32"});
DesignerArgs.callsub(ba, parent, LV, locals, "b4xmainpage", "vvvvvvvvvvvvvvv0" , width,  height, views, new Object[] {"lblexpirydate", "32"});
DesignerArgs.callsub(ba, parent, LV, locals, "b4xmainpage", "vvvvvvvvvvvvvvv0" , width,  height, views, new Object[] {"lblemailinfo", "32"});
DesignerArgs.callsub(ba, parent, LV, locals, "b4xmainpage", "vvvvvvvvvvvvvvv0" , width,  height, views, new Object[] {"lblemail", "32"});
DesignerArgs.callsub(ba, parent, LV, locals, "b4xmainpage", "vvvvvvvvvvvvvvv0" , width,  height, views, new Object[] {"label3", "32"});
DesignerArgs.callsub(ba, parent, LV, locals, "b4xmainpage", "vvvvvvvvvvvvvvv0" , width,  height, views, new Object[] {"lblmyip", "32"});
DesignerArgs.callsub(ba, parent, LV, locals, "b4xmainpage", "vvvvvvvvvvvvvvv0" , width,  height, views, new Object[] {"label4", "32"});
DesignerArgs.callsub(ba, parent, LV, locals, "b4xmainpage", "vvvvvvvvvvvvvvv0" , width,  height, views, new Object[] {"lblphoneid", "31"});
DesignerArgs.callsub(ba, parent, LV, locals, "b4xmainpage", "vvvvvvvvvvvvvvv0" , width,  height, views, new Object[] {"label9", "28"});
DesignerArgs.callsub(ba, parent, LV, locals, "b4xmainpage", "vvvvvvvvvvvvvvv0" , width,  height, views, new Object[] {"lblusemultiinfo", "32"});
DesignerArgs.callsub(ba, parent, LV, locals, "b4xmainpage", "vvvvvvvvvvvvvvv0" , width,  height, views, new Object[] {"label10", "32"});
DesignerArgs.callsub(ba, parent, LV, locals, "b4xmainpage", "vvvvvvvvvvvvvvv0" , width,  height, views, new Object[] {"lblautorotatevideo", "32"});
}

}
