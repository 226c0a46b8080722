/*
 * Builds the splash layout. After scaling all views at a 0.3 rate, it sizes and places the logo,
 * then stacks the title and subtitle below it. Last, it calls the b4xmainpage sub vvvvvvvvvvvvvvv0
 * for four labels. Each placement reads positions set by the line before it, so the order of these
 * lines matters.
 */
package top.universalmedia.mobile.designerscripts;

import anywheresoftware.b4a.keywords.DesignerArgs;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_splash {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, Map locals,
    Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
 // square logo, centered horizontally, a third of the way down
views.get("ivapplogo").vw.setWidth((int)(((double)(width)*0.45)));
// The height copies the width just set, so the logo is square. With width 1080 it is 486 by 486.
views.get("ivapplogo").vw.setHeight((int)(views.get("ivapplogo").vw.getWidth()));
// With height 1920 and a logo height of 486, top = 640 - 243 = 397, so the logo's center sits one
// third of the way down. Left = 540 - 243 = 297.
views.get("ivapplogo").vw.setTop((int)(((double)(height)*1/(double)3-views.get("ivapplogo").vw.getHeight()/(double)2)));
views.get("ivapplogo").vw.setLeft((int)(((double)(width)*0.5-views.get("ivapplogo").vw.getWidth()/2)));
// The title starts 1.2 logo heights below the logo's top, which leaves a gap of 0.2 logo heights.
// With top 397 and height 486 this gives (int)980.2 = 980.
views.get("lblapptitle").vw.setTop((int)((views.get("ivapplogo").vw.getTop()+views.get("ivapplogo").vw.getHeight()*1.2)));
// The subtitle sits 10 pixels below the title's bottom edge. The title's height here is its scaled
// height, because the calls to the sub run afterwards.
views.get("lblappsubtitle").vw.setTop((int)((views.get("lblapptitle").vw.getTop()+views.get("lblapptitle").vw.getHeight()+10)));
 // per-view settings are applied by a designer sub of b4xmainpage
DesignerArgs.callsub(ba, parent, LV, locals, "b4xmainpage", "vvvvvvvvvvvvvvv0" , width,  height, views, new Object[] {"lblapptitle", "76"});
DesignerArgs.callsub(ba, parent, LV, locals, "b4xmainpage", "vvvvvvvvvvvvvvv0" , width,  height, views, new Object[] {"lblappsubtitle", "36"});
DesignerArgs.callsub(ba, parent, LV, locals, "b4xmainpage", "vvvvvvvvvvvvvvv0" , width,  height, views, new Object[] {"lbldownloading", "26"});
DesignerArgs.callsub(ba, parent, LV, locals, "b4xmainpage", "vvvvvvvvvvvvvvv0" , width,  height, views, new Object[] {"lblupgradenotify", "26"});
}

}
