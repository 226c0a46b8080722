/*
 * Sizes and places the player page's views from the parent's width and height. After all views are
 * scaled, the player view gets a 16:9 height. The program panel and the main panel are stacked
 * under it, and an EPG panel of the main panel's height is parked at the bottom edge. The mask and
 * control overlays match the player, and their labels, loading indicator and progress bar are
 * aligned inside them. Finally, each listed view's name and a number string go to the b4xmainpage
 * sub "vvvvvvvvvvvvvvv0".
 */
package top.universalmedia.mobile.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_pageplayer {

public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View _parent, anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map _props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);

// Later lines read this height, so this line must come first; width 1080 gives 607.5, cast to 607.
views.get("exoplayerview").vw.setHeight((int)(width/16d*9));
// pnlprognow sits directly under the player and pnltop with no gap; pnlplayermain then starts at
// its bottom.
views.get("pnlprognow").vw.setTop((int)(views.get("exoplayerview").vw.getHeight()+views.get("pnltop").vw.getHeight()));
views.get("pnlplayermain").vw.setTop((int)(views.get("pnlprognow").vw.getTop()+views.get("pnlprognow").vw.getHeight()));
// The main panel fills the rest of the height; the tab strip and the EPG panel copy this value, so
// this line must run before them.
views.get("pnlplayermain").vw.setHeight((int)(height-views.get("pnlplayermain").vw.getTop()));
views.get("tvtabstrip2").vw.setHeight(views.get("pnlplayermain").vw.getHeight());
views.get("pnlplayerepg").vw.setHeight(views.get("pnlplayermain").vw.getHeight());
// The top equals the parent height, so the EPG panel starts at the layout's bottom edge, outside
// the given height.
views.get("pnlplayerepg").vw.setTop(height);
views.get("epgtabstrip").vw.setHeight(views.get("pnlplayerepg").vw.getHeight());
views.get("lblnoepg").vw.setHeight(views.get("pnlplayerepg").vw.getHeight());
views.get("pnlplayermask").vw.setHeight(views.get("exoplayerview").vw.getHeight());
views.get("pnlplayerctrl").vw.setHeight(views.get("exoplayerview").vw.getHeight());
// Integer division gives 607/4 = 151; panel2 takes that height and is pinned to the control
// panel's bottom.
views.get("panel1").vw.setHeight(views.get("pnlplayerctrl").vw.getHeight()/4);
views.get("panel2").vw.setHeight(views.get("panel1").vw.getHeight());
views.get("panel2").vw.setTop(views.get("pnlplayerctrl").vw.getHeight()-views.get("panel2").vw.getHeight());
views.get("lblgoingplay").vw.setTop((int)(views.get("pnlplayermask").vw.getHeight()*0.4-views.get("lblgoingplay").vw.getHeight()/2));
// The loading indicator is a square a tenth of the width (108 for width 1080) and is centered in
// the mask.
views.get("indiplayerloading").vw.setWidth((int)(width/10d));
views.get("indiplayerloading").vw.setHeight(views.get("indiplayerloading").vw.getWidth());
views.get("indiplayerloading").vw.setLeft((int)(views.get("pnlplayermask").vw.getWidth()*0.5-views.get("indiplayerloading").vw.getWidth()/2));
views.get("indiplayerloading").vw.setTop((int)(views.get("pnlplayermask").vw.getHeight()*0.5-views.get("indiplayerloading").vw.getHeight()/2));
// The button sits 10 px above the control panel's bottom; the fullscreen, start and end labels
// copy its top.
views.get("lblplayerbtn").vw.setTop((int)(views.get("pnlplayerctrl").vw.getHeight() - views.get("lblplayerbtn").vw.getHeight() - 10));
views.get("lblfullscreen").vw.setTop(views.get("lblplayerbtn").vw.getTop());
views.get("lblplayerstart").vw.setTop(views.get("lblplayerbtn").vw.getTop());
views.get("lblplayerend").vw.setTop(views.get("lblplayerbtn").vw.getTop());
// Centers the progress bar vertically on the middle of the player button.
views.get("bsbprogress").vw.setTop((int)(views.get("lblplayerbtn").vw.getTop()+views.get("lblplayerbtn").vw.getHeight()/2d-views.get("bsbprogress").vw.getHeight()/2d));
//=========={["DesignerEventCode"]}==========
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,_parent,_lv,_props,"b4xmainpage","vvvvvvvvvvvvvvv0", width, height, views, new Object[]{"lblplayerbtn","42"});
// Like the call above, each call hands a view name and a number string, plus the parent size and
// views map, to the same sub.
anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,_parent,_lv,_props,"b4xmainpage","vvvvvvvvvvvvvvv0", width, height, views, new Object[]{"lblfullscreen","42"});
anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,_parent,_lv,_props,"b4xmainpage","vvvvvvvvvvvvvvv0", width, height, views, new Object[]{"lblplayerret","42"});
anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,_parent,_lv,_props,"b4xmainpage","vvvvvvvvvvvvvvv0", width, height, views, new Object[]{"lblplayerchname","32"});
anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,_parent,_lv,_props,"b4xmainpage","vvvvvvvvvvvvvvv0", width, height, views, new Object[]{"lblplayerstart","24"});
anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,_parent,_lv,_props,"b4xmainpage","vvvvvvvvvvvvvvv0", width, height, views, new Object[]{"lblplayerend","24"});
anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,_parent,_lv,_props,"b4xmainpage","vvvvvvvvvvvvvvv0", width, height, views, new Object[]{"lblplayerprog","32"});
anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,_parent,_lv,_props,"b4xmainpage","vvvvvvvvvvvvvvv0", width, height, views, new Object[]{"lblplayerepg","36"});
anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,_parent,_lv,_props,"b4xmainpage","vvvvvvvvvvvvvvv0", width, height, views, new Object[]{"lblnoepg","32"});
anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,_parent,_lv,_props,"b4xmainpage","vvvvvvvvvvvvvvv0", width, height, views, new Object[]{"lblgoingplay","24"});
}
}
