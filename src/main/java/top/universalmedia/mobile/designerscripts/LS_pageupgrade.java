/*
 * Scales every view of this layout at a 0.3 rate. It then passes three labels, one at a time and
 * each with the string "32", to the b4xmainpage sub vvvvvvvvvvvvvvv0.
 */
package top.universalmedia.mobile.designerscripts;

import anywheresoftware.b4a.keywords.DesignerArgs;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_pageupgrade {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, Map locals,
    Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
 // per-view settings are applied by a designer sub of b4xmainpage
DesignerArgs.callsub(ba, parent, LV, locals, "b4xmainpage", "vvvvvvvvvvvvvvv0" , width,  height, views, new Object[] {"label1", "32"});
DesignerArgs.callsub(ba, parent, LV, locals, "b4xmainpage", "vvvvvvvvvvvvvvv0" , width,  height, views, new Object[] {"lblrightversion", "32"});
DesignerArgs.callsub(ba, parent, LV, locals, "b4xmainpage", "vvvvvvvvvvvvvvv0" , width,  height, views, new Object[] {"label2", "32"});
}

}
