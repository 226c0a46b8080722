/*
 * Scales the layout's views, then makes indicreateorder one sixth of the width and centres it
 * horizontally. The centring reads the width set just before, so the two steps must stay in this
 * order.
 */
package top.universalmedia.mobile.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_loadingmore {

	public static void  LS_general (anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map designerMap, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
 LayoutBuilder.setScaleRate(0.3);
 // With width 720 the indicator becomes 120 wide and gets left 360 - 60 = 300.
 LayoutBuilder.scaleAll((Map<String, LayoutBuilder.ViewWrapperAndAnchor>) (views));
 // indicator is a sixth of the width, centred horizontally
 (views.get("indicreateorder").vw).setWidth((int)((width*1d)/((double)6)));
 (views.get("indicreateorder").vw).setLeft((int)(width/(double)2-(views.get("indicreateorder").vw).getWidth()/2));
 }
}
