/*
 * Scales the views of a small layout and passes label1 with 32 to the main page sub
 * vvvvvvvvvvvvvvv0.
 */
package top.universalmedia.mobile.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_nocontent {

	public static void  LS_general (anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map designerMap, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
 LayoutBuilder.setScaleRate(0.3);
 LayoutBuilder.scaleAll((Map<String, LayoutBuilder.ViewWrapperAndAnchor>) (views));
 // The sub receives the layout width, height and the same views map, so it works on the views just
 // scaled.
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("label1"),(Object)("32")});
 }
}
