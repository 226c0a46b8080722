/*
 * Lays out the movie detail view. It scales all views, sizes three action panels to 28% of the
 * width and places them across the row. It then positions each panel's icon and text label using
 * that panel's width, and finally passes every label to vvvvvvvvvvvvvvv0 with a number. The child
 * positions read the panel widths, so the panels must be sized first.
 */
package top.universalmedia.mobile.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_movieinfo {

	public static void  LS_general (anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map designerMap, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
 LayoutBuilder.setScaleRate(0.3);
 // Worked example for width 1000: each panel is 280 wide, and the lefts are 180-140=40,
 // 500-140=360 and 820-140=680. This leaves 40 px at each edge and 40 px between panels. Inside a
 // 280 panel, the icon centre is 78.4, so an icon 60 wide gets left (int)(78.4-30)=48; the text
 // centre is 184.8.
 LayoutBuilder.scaleAll((Map<String, LayoutBuilder.ViewWrapperAndAnchor>) (views));
 // three action panels centred at 18%, 50% and 82% of the width
 (views.get("pnlmovieaddfav").vw).setWidth((int)(width*0.28));
 (views.get("pnlmovieaddfav").vw).setLeft((int)(width*0.18-(views.get("pnlmovieaddfav").vw).getWidth()/2));
 (views.get("pnlmoviedownload").vw).setWidth((int)(width*0.28));
 (views.get("pnlmoviedownload").vw).setLeft((int)(width*0.5-(views.get("pnlmoviedownload").vw).getWidth()/2));
 (views.get("pnlmovieshare").vw).setWidth((int)(width*0.28));
 (views.get("pnlmovieshare").vw).setLeft((int)(width*0.82-(views.get("pnlmovieshare").vw).getWidth()/2));
 // icon and text of each panel centred at 28% and 66% of the panel width
 (views.get("lblmoviefavicon").vw).setLeft((int)((views.get("pnlmovieaddfav").vw).getWidth()*0.28-(views.get("lblmoviefavicon").vw).getWidth()/2));
 (views.get("lblmoviefavtext").vw).setLeft((int)((views.get("pnlmovieaddfav").vw).getWidth()*0.66-(views.get("lblmoviefavtext").vw).getWidth()/2));
 (views.get("label3").vw).setLeft((int)((views.get("pnlmoviedownload").vw).getWidth()*0.28-(views.get("label3").vw).getWidth()/2));
 (views.get("label4").vw).setLeft((int)((views.get("pnlmoviedownload").vw).getWidth()*0.66-(views.get("label4").vw).getWidth()/2));
 (views.get("label5").vw).setLeft((int)((views.get("pnlmovieshare").vw).getWidth()*0.28-(views.get("label5").vw).getWidth()/2));
 (views.get("label6").vw).setLeft((int)((views.get("pnlmovieshare").vw).getWidth()*0.66-(views.get("label6").vw).getWidth()/2));
 // The title gets 40, each icon 36 and each text 28, so an icon and its text in the same panel
 // always differ in value.
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("lblmovieinfotitle"),(Object)("40")});
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("lblmoviefavicon"),(Object)("36")});
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("lblmoviefavtext"),(Object)("28")});
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("label3"),(Object)("36")});
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("label4"),(Object)("28")});
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("label5"),(Object)("36")});
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("label6"),(Object)("28")});
 // The two remaining labels share 32.
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("lbltotalepisode"),(Object)("32")});
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("lbltmdb"),(Object)("32")});
 }
}
