/*
 * Lays out this page at load time. It scales all views at a 0.3 rate, parks pnlwaiting at x =
 * width, and calls the b4xmainpage sub vvvvvvvvvvvvvvv0 for eight views with a name and a string
 * each. Last, it centers pnlsendverifycode horizontally. The centering step comes last, so it
 * reads whatever width the panel has at that point.
 */
package top.universalmedia.mobile.designerscripts;

import anywheresoftware.b4a.keywords.DesignerArgs;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_setupemail {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, Map locals,
    Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
 // waiting panel starts just off the right edge
views.get("pnlwaiting").vw.setLeft(((int)(((double)(width)*1))));
 // per-view settings are applied by a designer sub of b4xmainpage
DesignerArgs.callsub(ba, parent, LV, locals, "b4xmainpage", "vvvvvvvvvvvvvvv0" , width,  height, views, new Object[] {"edtemail", "32"});
DesignerArgs.callsub(ba, parent, LV, locals, "b4xmainpage", "vvvvvvvvvvvvvvv0" , width,  height, views, new Object[] {"lblnoresult", "36"});
DesignerArgs.callsub(ba, parent, LV, locals, "b4xmainpage", "vvvvvvvvvvvvvvv0" , width,  height, views, new Object[] {"label1", "32"});
DesignerArgs.callsub(ba, parent, LV, locals, "b4xmainpage", "vvvvvvvvvvvvvvv0" , width,  height, views, new Object[] {"label2", "26"});
DesignerArgs.callsub(ba, parent, LV, locals, "b4xmainpage", "vvvvvvvvvvvvvvv0" , width,  height, views, new Object[] {"label3", "26"});
DesignerArgs.callsub(ba, parent, LV, locals, "b4xmainpage", "vvvvvvvvvvvvvvv0" , width,  height, views, new Object[] {"label4", "32"});
DesignerArgs.callsub(ba, parent, LV, locals, "b4xmainpage", "vvvvvvvvvvvvvvv0" , width,  height, views, new Object[] {"lblsendmailbox", "32"});
DesignerArgs.callsub(ba, parent, LV, locals, "b4xmainpage", "vvvvvvvvvvvvvvv0" , width,  height, views, new Object[] {"lblsendverifycode", "32"});
 // center horizontally
views.get("pnlsendverifycode").vw.setLeft(((int)(((double)(width)*0.5-views.get("pnlsendverifycode").vw.getWidth()/2))));
}

}
