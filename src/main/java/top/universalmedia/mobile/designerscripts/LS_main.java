/*
 * Scales the main layout, then parks pnlplayer and pnlmovie one full width to the left of the
 * origin and pnlright at the right edge, placing them outside the visible width. Last, it passes
 * three right-panel labels to vvvvvvvvvvvvvvv0.
 */
package top.universalmedia.mobile.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_main {

	public static void  LS_general (anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map designerMap, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
 LayoutBuilder.setScaleRate(0.3);
 // Scaling runs before the offsets below, so those exact offsets remain. With width 1080, the
 // first two panels get left -1080 and pnlright gets 1080.
 LayoutBuilder.scaleAll((Map<String, LayoutBuilder.ViewWrapperAndAnchor>) (views));
 // player and movie panels start off-screen to the left, the right panel off-screen to the right
 (views.get("pnlplayer").vw).setLeft((int)(0-width*1d));
 (views.get("pnlmovie").vw).setLeft((int)(0-width*1d));
 (views.get("pnlright").vw).setLeft((int)(width*1d));
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("lblrighttitle"),(Object)("36")});
 // Both labels here get 42, above the 36 given to the title on the previous line.
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("lblrightret"),(Object)("42")});
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("lblrighttrash"),(Object)("42")});
 }
}
