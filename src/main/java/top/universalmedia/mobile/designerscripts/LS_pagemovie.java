/*
 * Sizes and places the movie page's views from the parent's width and height. After all views are
 * scaled, the player view gets a 16:9 height and the main panel is stacked below it and the top
 * panel. The mask and control overlays are fitted to the player, and the controls inside them are
 * aligned. It then calls the b4xmainpage sub "vvvvvvvvvvvvvvv0" once per listed view, passing the
 * view's name and a number string.
 */
package top.universalmedia.mobile.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_pagemovie {

public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View _parent, anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map _props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);

// This must run first because later lines read this height; with width 1080, 1080/16*9 = 607.5,
// which is cast to 607.
views.get("movplayerview").vw.setHeight((int)(width/16d*9));
views.get("pnlmoviemain").vw.setTop((int)(views.get("movplayerview").vw.getHeight()+views.get("pnltop").vw.getHeight()+5));
// The main panel fills from its top to the parent's bottom; for example, height 1920 and top
// 607+150+5 = 762 give 1158.
views.get("pnlmoviemain").vw.setHeight((int)(height-views.get("pnlmoviemain").vw.getTop()));
views.get("pnlmoviemask").vw.setHeight(views.get("movplayerview").vw.getHeight());
views.get("pnlmoviectrl").vw.setHeight(views.get("movplayerview").vw.getHeight());
// Integer division gives 607/4 = 151; panel2 copies that height and sits flush with the control
// panel's bottom edge.
views.get("panel1").vw.setHeight(views.get("pnlmoviectrl").vw.getHeight()/4);
views.get("panel2").vw.setHeight(views.get("panel1").vw.getHeight());
views.get("panel2").vw.setTop(views.get("pnlmoviectrl").vw.getHeight()-views.get("panel2").vw.getHeight());
// Puts the label's middle at 40% of the mask height; the half height comes from integer division.
views.get("lblmoviegoingplay").vw.setTop((int)(views.get("pnlmoviemask").vw.getHeight()*0.4-views.get("lblmoviegoingplay").vw.getHeight()/2));
// The loading indicator is a square a tenth of the width (108 for width 1080) and is centered in
// the mask both ways.
views.get("indimovieloading").vw.setWidth((int)(width/10d));
views.get("indimovieloading").vw.setHeight(views.get("indimovieloading").vw.getWidth());
views.get("indimovieloading").vw.setLeft((int)(views.get("pnlmoviemask").vw.getWidth()*0.5-views.get("indimovieloading").vw.getWidth()/2));
views.get("indimovieloading").vw.setTop((int)(views.get("pnlmoviemask").vw.getHeight()*0.5-views.get("indimovieloading").vw.getHeight()/2));
// Bottom row: the button sits 10 px above the control panel's bottom, and the next three labels
// copy its top.
views.get("lblmoviebtn").vw.setTop((int)(views.get("pnlmoviectrl").vw.getHeight() - views.get("lblmoviebtn").vw.getHeight() - 10));
views.get("lblmoviefullscreen").vw.setTop(views.get("lblmoviebtn").vw.getTop());
views.get("lblmoviestart").vw.setTop(views.get("lblmoviebtn").vw.getTop());
views.get("lblmovieend").vw.setTop(views.get("lblmoviebtn").vw.getTop());
// Centers the progress bar vertically on the middle of the fullscreen label.
views.get("movprogress").vw.setTop((int)(views.get("lblmoviefullscreen").vw.getTop()+views.get("lblmoviefullscreen").vw.getHeight()/2d-views.get("movprogress").vw.getHeight()/2d));
//=========={["DesignerEventCode"]}==========
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,_parent,_lv,_props,"b4xmainpage","vvvvvvvvvvvvvvv0", width, height, views, new Object[]{"lblmoviebtn","42"});
// Each call passes the parent size, the views map, a view name and a number string; the first call
// is on the line above.
anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,_parent,_lv,_props,"b4xmainpage","vvvvvvvvvvvvvvv0", width, height, views, new Object[]{"lblmoviefullscreen","42"});
anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,_parent,_lv,_props,"b4xmainpage","vvvvvvvvvvvvvvv0", width, height, views, new Object[]{"lblmovieret","42"});
anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,_parent,_lv,_props,"b4xmainpage","vvvvvvvvvvvvvvv0", width, height, views, new Object[]{"lblmoviename","32"});
anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,_parent,_lv,_props,"b4xmainpage","vvvvvvvvvvvvvvv0", width, height, views, new Object[]{"lblmoviestart","24"});
anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,_parent,_lv,_props,"b4xmainpage","vvvvvvvvvvvvvvv0", width, height, views, new Object[]{"lblmovieend","24"});
anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,_parent,_lv,_props,"b4xmainpage","vvvvvvvvvvvvvvv0", width, height, views, new Object[]{"lblmoviegoingplay","24"});
}
}
