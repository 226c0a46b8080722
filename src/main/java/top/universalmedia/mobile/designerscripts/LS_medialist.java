/*
 * Applies the auto-scale rate 0.3 and scales every view. No view is then moved, resized by hand or
 * passed to a sub.
 */
package top.universalmedia.mobile.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_medialist {

	public static void  LS_general (anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map designerMap, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
 // The rate is set first because `scaleAll` on the next line uses it.
 LayoutBuilder.setScaleRate(0.3);
 LayoutBuilder.scaleAll((Map<String, LayoutBuilder.ViewWrapperAndAnchor>) (views));
 }
}
