/*
 * Lays out one card. The image height is derived from its width, the name goes just below the
 * image, and the sub label sits against the image's bottom edge, 5 px narrower than the image.
 * Both labels then go to vvvvvvvvvvvvvvv0.
 */
package top.universalmedia.mobile.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_onecard {

	public static void  LS_general (anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map designerMap, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
 LayoutBuilder.setScaleRate(0.3);
 // The lines after scaling read the image height just set, so they depend on this order. With an
 // image 200 wide, the height becomes 300 and the name top 305. A sub label 40 high gets top 260
 // and width 195.
 LayoutBuilder.scaleAll((Map<String, LayoutBuilder.ViewWrapperAndAnchor>) (views));
 // card image uses a 2:3 aspect ratio
 (views.get("ivcardimg").vw).setHeight((int)((views.get("ivcardimg").vw).getWidth()/(double)2*3));
 (views.get("lblcardname").vw).setTop((int)((views.get("ivcardimg").vw).getHeight()+5d));
 (views.get("lblcardsub").vw).setTop((int)((views.get("ivcardimg").vw).getHeight()-(views.get("lblcardsub").vw).getHeight()));
 (views.get("lblcardsub").vw).setWidth((int)((views.get("ivcardimg").vw).getWidth()-5d));
 // The name gets 26 and the sub label 22.
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("lblcardname"),(Object)("26")});
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("lblcardsub"),(Object)("22")});
 }
}
