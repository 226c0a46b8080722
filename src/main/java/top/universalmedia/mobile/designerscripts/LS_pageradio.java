/*
 * Scales the radio page's views, centers three labels each in its own third of the width, and
 * gives the category panel 60% of the height.
 */
package top.universalmedia.mobile.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_pageradio {

public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View _parent, anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map _props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);

// With width 1080 and a 100 px label, (356.4-100)/2 gives left 128.
views.get("lblradiotype").vw.setLeft((int)((width*0.33-views.get("lblradiotype").vw.getWidth())/2d));
views.get("lblradiocity").vw.setLeft((int)((width*0.33-views.get("lblradiocity").vw.getWidth())/2d+width*0.33));
views.get("lblradiofav").vw.setLeft((int)(width*0.67+(width*0.33-views.get("lblradiofav").vw.getWidth())/2d));
views.get("pnlradiocat").vw.setHeight((int)(height*0.6));
}
}
