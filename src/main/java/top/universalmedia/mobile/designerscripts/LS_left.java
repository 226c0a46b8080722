/*
 * Lays out the side menu layout after its views are created. It fixes the auto-scale rate, scales
 * every view, then gives six row panels a height taken from `scale`. Last, it hands each of
 * twenty-one labels to the main page sub vvvvvvvvvvvvvvv0 with a number. Views are looked up by
 * their lowercase designer names in `views`, and each step after scaling works on the already
 * scaled views, so a later step replaces what scaling produced.
 */
package top.universalmedia.mobile.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

/**
 * Holds only the static script entry and keeps no state of its own, so each run depends on the
 * arguments it receives and on the static scale rate set on LayoutBuilder.
 */
public class LS_left {

	/**
	 * Runs once from top to bottom. The row height is `scale` cast to int, which truncates, so a
	 * scale of 2.75 gives 2. If a name is missing from `views`, the lookup yields null and reading
	 * `.vw` throws, which stops all later steps. Any exception from a sub call also propagates
	 * out, since the method declares `throws Exception`.
	 */
	public static void  LS_general (anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map designerMap, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
 // The rate must be set before `scaleAll` on the next line, which reads it; the setter is static,
 // so the value is held by LayoutBuilder rather than by any view.
 LayoutBuilder.setScaleRate(0.3);
 // Scaling runs before the explicit heights below, so those heights are what remain and are not
 // scaled again in this script.
 LayoutBuilder.scaleAll((Map<String, LayoutBuilder.ViewWrapperAndAnchor>) (views));
 String.valueOf(anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize());
 // menu row panels take the layout scale value as their height
 (views.get("panel3").vw).setHeight((int)(scale*1d));
 (views.get("panel4").vw).setHeight((int)(scale*1d));
 (views.get("panel5").vw).setHeight((int)(scale*1d));
 (views.get("panel6").vw).setHeight((int)(scale*1d));
 (views.get("panel7").vw).setHeight((int)(scale*1d));
 (views.get("panel8").vw).setHeight((int)(scale*1d));
 // text sizes are applied through the main page's designer sub
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("lbldrawertitle"),(Object)("36")});
 // Each call passes a view name and a number, both as strings, together with the same width,
 // height and views map. The title above gets 36, this run of labels 32, and the last four labels
 // 26.
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("lblfavorites"),(Object)("32")});
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("lblhistory"),(Object)("32")});
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("lblmediasearch"),(Object)("32")});
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("lblmediafilter"),(Object)("32")});
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("lblsysinfo"),(Object)("32")});
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("lblshare"),(Object)("32")});
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("lblbuymember"),(Object)("32")});
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("lblsendauthcode"),(Object)("32")});
 // The generic label names are handled purely by name; a view that appears in none of these calls
 // keeps whatever scaling gave it.
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("label1"),(Object)("32")});
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("label2"),(Object)("32")});
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("label3"),(Object)("32")});
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("label4"),(Object)("32")});
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("label5"),(Object)("32")});
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("label6"),(Object)("32")});
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("label8"),(Object)("32")});
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("label9"),(Object)("32")});
 // 26 is the smallest value passed in this script and 36, for the title, is the largest.
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("lblwebsite"),(Object)("26")});
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("lblapptelegram"),(Object)("26")});
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("lblappforum"),(Object)("26")});
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("lblappversion"),(Object)("26")});
 }
}
