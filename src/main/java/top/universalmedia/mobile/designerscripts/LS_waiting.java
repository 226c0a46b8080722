/*
 * Lays out a waiting screen. After scaling all views at a 0.3 rate, it makes a square indicator
 * centered horizontally and places the title directly under it. It then sizes panel1 around both
 * from the indicator's position. Last, it passes lblwaitingtitle to the b4xmainpage sub
 * vvvvvvvvvvvvvvv0 with "32". Every later position is derived from the indicator, so the indicator
 * must be set first.
 */
package top.universalmedia.mobile.designerscripts;

import anywheresoftware.b4a.keywords.DesignerArgs;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_waiting {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, Map locals,
    Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
 // square indicator, centered horizontally
views.get("indicreateorder").vw.setWidth((int)(((double)(width)*1)/(double)6));
views.get("indicreateorder").vw.setHeight((int)(views.get("indicreateorder").vw.getWidth()));
views.get("indicreateorder").vw.setLeft((int)(((double)(width)*1)/(double)2-views.get("indicreateorder").vw.getWidth()/2));
// The center sits at height/2.5. For height 1920, top = 768 - 90 = 678, and the title below starts
// at 678 + 180 = 858.
views.get("indicreateorder").vw.setTop((int)(((double)(height)*1)/(double)2.5-views.get("indicreateorder").vw.getHeight()/2));
views.get("lblwaitingtitle").vw.setTop((int)((views.get("indicreateorder").vw.getTop()+views.get("indicreateorder").vw.getHeight())));
 // background panel around the indicator and title
views.get("panel1").vw.setTop((int)((views.get("indicreateorder").vw.getTop()-10)));
views.get("panel1").vw.setWidth((int)(((double)(width)*1)*0.6));
views.get("panel1").vw.setHeight((int)((views.get("indicreateorder").vw.getHeight()*2)));
views.get("panel1").vw.setLeft((int)(((double)(width)*1)/(double)2-views.get("panel1").vw.getWidth()/2));
 // per-view settings are applied by a designer sub of b4xmainpage
DesignerArgs.callsub(ba, parent, LV, locals, "b4xmainpage", "vvvvvvvvvvvvvvv0" , width,  height, views, new Object[] {"lblwaitingtitle", "32"});
}

}
