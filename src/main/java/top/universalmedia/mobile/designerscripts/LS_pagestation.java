/*
 * Lays out the station page from the parent's width and height. A square logo panel is centered
 * horizontally, framed one pixel wider on each side, and filled by the logo image. A play button
 * is centered below it, flanked by the favourite and notify buttons. An EPG panel fills the rest
 * of the height. Named views are then passed with a number string to the b4xmainpage sub
 * "vvvvvvvvvvvvvvv0".
 */
package top.universalmedia.mobile.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_pagestation {

public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View _parent, anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map _props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);

// The logo is a square 0.6 of the width at left 0.2, so it is centered; width 1080 gives 648 at
// 216.
views.get("pnlstationlogo").vw.setLeft((int)(width*0.2));
views.get("pnlstationlogo").vw.setWidth((int)(width*0.6));
views.get("pnlstationlogo").vw.setHeight((int)(width*0.6));
// panel2 reaches one pixel beyond the logo on each side, so it must follow the logo's sizing.
views.get("panel2").vw.setLeft((int)(views.get("pnlstationlogo").vw.getLeft()-1));
views.get("panel2").vw.setTop((int)(views.get("pnlstationlogo").vw.getTop()-1));
views.get("panel2").vw.setWidth((int)(views.get("pnlstationlogo").vw.getWidth()+2));
views.get("panel2").vw.setHeight((int)(views.get("pnlstationlogo").vw.getHeight()+2));
views.get("ivstationlogo").vw.setWidth(views.get("pnlstationlogo").vw.getWidth());
views.get("ivstationlogo").vw.setHeight(views.get("pnlstationlogo").vw.getHeight());
// The play button is a 0.2-width square at 0.4 width, so it is centered, and it sits 30 px below
// the logo.
views.get("lblstationplay").vw.setWidth((int)(width*0.2));
views.get("lblstationplay").vw.setHeight((int)(width*0.2));
views.get("lblstationplay").vw.setLeft((int)(width*0.4));
views.get("lblstationplay").vw.setTop((int)(views.get("pnlstationlogo").vw.getTop()+views.get("pnlstationlogo").vw.getHeight()+30));
views.get("lblstationfav").vw.setWidth((int)(width*0.1));
views.get("lblstationfav").vw.setHeight((int)(width*0.1));
views.get("lblstationfav").vw.setLeft((int)(width*0.15));
// The 0.05-width offset lines up the middles: play's middle is top+0.1w, and fav's is
// top+0.05w+0.05w.
views.get("lblstationfav").vw.setTop((int)(views.get("lblstationplay").vw.getTop()+width*0.05));
views.get("lblstationnotify").vw.setWidth((int)(width*0.1));
views.get("lblstationnotify").vw.setHeight((int)(width*0.1));
// Notify spans 0.75w to 0.85w, mirroring fav's 0.15w to 0.25w.
views.get("lblstationnotify").vw.setLeft((int)(width*1d-width*0.25));
views.get("lblstationnotify").vw.setTop(views.get("lblstationfav").vw.getTop());
// The EPG panel starts 20 px below play and fills to the bottom; the tab strip and no-EPG label
// copy its height.
views.get("pnlstationepg").vw.setTop((int)(views.get("lblstationplay").vw.getTop()+views.get("lblstationplay").vw.getHeight()+20));
views.get("pnlstationepg").vw.setHeight((int)(height-views.get("pnlstationepg").vw.getTop()));
views.get("stationepgtabstrip").vw.setHeight(views.get("pnlstationepg").vw.getHeight());
views.get("lblstationnoepg").vw.setHeight(views.get("pnlstationepg").vw.getHeight());
views.get("panel3").vw.setTop(views.get("pnlstationepg").vw.getTop());
// panel3 starts at the EPG top and is one unit times scale high; for example, scale 2 gives 2.
views.get("panel3").vw.setHeight((int)(scale*1));
//=========={["DesignerEventCode"]}==========
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,_parent,_lv,_props,"b4xmainpage","vvvvvvvvvvvvvvv0", width, height, views, new Object[]{"lblstationplay","100"});
anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,_parent,_lv,_props,"b4xmainpage","vvvvvvvvvvvvvvv0", width, height, views, new Object[]{"lblstationfav","50"});
anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,_parent,_lv,_props,"b4xmainpage","vvvvvvvvvvvvvvv0", width, height, views, new Object[]{"lblstationnotify","50"});
anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,_parent,_lv,_props,"b4xmainpage","vvvvvvvvvvvvvvv0", width, height, views, new Object[]{"lblclosepagestation","50"});
anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,_parent,_lv,_props,"b4xmainpage","vvvvvvvvvvvvvvv0", width, height, views, new Object[]{"lblstationprog","34"});
anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,_parent,_lv,_props,"b4xmainpage","vvvvvvvvvvvvvvv0", width, height, views, new Object[]{"lblstationtime","26"});
anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,_parent,_lv,_props,"b4xmainpage","vvvvvvvvvvvvvvv0", width, height, views, new Object[]{"lblstationnoepg","32"});
}
}
