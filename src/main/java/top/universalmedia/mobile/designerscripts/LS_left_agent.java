/*
 * Lays out a reduced form of the side menu with the same steps as LS_left. It sets the rate,
 * scales all views, then gives four row panels (panel3, panel4, panel6, panel8) one shared height.
 * Last, it passes fourteen labels to vvvvvvvvvvvvvvv0. The height is computed once into a local,
 * so all four panels get the identical truncated value; a scale of 2.75 gives 2.
 */
package top.universalmedia.mobile.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

/**
 * Stateless holder for the static script entry.
 */
public class LS_left_agent {

	/**
	 * Any missing name in `views` makes the `.vw` access throw and aborts the rest of the method,
	 * as does an exception from a sub call.
	 */
	public static void  LS_general (anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map designerMap, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
 // Set before scaling so that `scaleAll` uses 0.3.
 LayoutBuilder.setScaleRate(0.3);
 // Runs first so the panel heights below override the scaled ones.
 LayoutBuilder.scaleAll((Map<String, LayoutBuilder.ViewWrapperAndAnchor>) (views));
 String.valueOf(anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize());
 // menu row panels take the layout scale value as their height
 int panelHeight = (int) (scale*1d);
 (views.get("panel3").vw).setHeight(panelHeight);
 (views.get("panel4").vw).setHeight(panelHeight);
 (views.get("panel6").vw).setHeight(panelHeight);
 (views.get("panel8").vw).setHeight(panelHeight);
 // text sizes are applied through the main page's designer sub
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("lbldrawertitle"),(Object)("36")});
 // The title above gets 36, these labels 32 and the last label 26; all values go to the sub as
 // strings.
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("lblfavorites"),(Object)("32")});
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("lblhistory"),(Object)("32")});
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("lblmediasearch"),(Object)("32")});
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("lblmediafilter"),(Object)("32")});
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("lblsysinfo"),(Object)("32")});
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("lblsendauthcode"),(Object)("32")});
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("label1"),(Object)("32")});
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("label2"),(Object)("32")});
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("label3"),(Object)("32")});
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("label5"),(Object)("32")});
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("label6"),(Object)("32")});
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("label9"),(Object)("32")});
 // The only value of 26 in this script.
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("lblappversion"),(Object)("26")});
 }
}
