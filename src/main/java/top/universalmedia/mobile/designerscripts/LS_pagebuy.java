/*
 * Lays out the purchase page by auto-scaling all views, splitting two label rows into quarters of
 * pnlbenefit, and splitting three pnlpay panels into thirds of pnlpay. It fits label51 to label53
 * inside their panels. The sub vvvvvvvvvvvvvvv0 in b4xmainpage is called for many views, each with
 * a numeric string, after the sizes they depend on are set.
 */
package top.universalmedia.mobile.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DesignerArgs;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_pagebuy{

public static void LS_general(BA ba, View vw, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
// Scaling must happen first so that pnlbenefit and pnlpay are read at their scaled widths.
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
// Quarter of pnlbenefit's width, string round-tripped and truncated by the casts. Example: 1000
// gives slots at 0, 250, 500, 750, with label1 and label101 keeping their own left.
double ddpnl = views.get("pnlbenefit").vw.getWidth();
String w = BA.NumberToString(ddpnl/4);
views.get("label1").vw.setWidth((int)Double.parseDouble(w));
views.get("label2").vw.setWidth((int)Double.parseDouble(w));
views.get("label2").vw.setLeft((int)Double.parseDouble(w));
views.get("label3").vw.setWidth((int)Double.parseDouble(w));
views.get("label3").vw.setLeft((int)(Double.parseDouble(w)*2));
views.get("label4").vw.setWidth((int)Double.parseDouble(w));
views.get("label4").vw.setLeft((int)(Double.parseDouble(w)*3));
views.get("label101").vw.setWidth((int)Double.parseDouble(w));
views.get("label102").vw.setWidth((int)Double.parseDouble(w));
views.get("label102").vw.setLeft((int)Double.parseDouble(w));
views.get("label103").vw.setWidth((int)Double.parseDouble(w));
views.get("label103").vw.setLeft((int)(Double.parseDouble(w)*2));
views.get("label104").vw.setWidth((int)Double.parseDouble(w));
views.get("label104").vw.setLeft((int)(Double.parseDouble(w)*3));
DesignerArgs.callsub(ba, vw, lv, props, "b4xmainpage", "vvvvvvvvvvvvvvv0", width, height, views, new  Object[] {"label01", "28"});
DesignerArgs.callsub(ba, vw, lv, props, "b4xmainpage", "vvvvvvvvvvvvvvv0", width, height, views, new  Object[] {"label1", "60"});
DesignerArgs.callsub(ba, vw, lv, props, "b4xmainpage", "vvvvvvvvvvvvvvv0", width, height, views, new  Object[] {"label2", "60"});
DesignerArgs.callsub(ba, vw, lv, props, "b4xmainpage", "vvvvvvvvvvvvvvv0", width, height, views, new  Object[] {"label3", "60"});
DesignerArgs.callsub(ba, vw, lv, props, "b4xmainpage", "vvvvvvvvvvvvvvv0", width, height, views, new  Object[] {"label4", "60"});
DesignerArgs.callsub(ba, vw, lv, props, "b4xmainpage", "vvvvvvvvvvvvvvv0", width, height, views, new  Object[] {"label101", "28"});
DesignerArgs.callsub(ba, vw, lv, props, "b4xmainpage", "vvvvvvvvvvvvvvv0", width, height, views, new  Object[] {"label102", "28"});
DesignerArgs.callsub(ba, vw, lv, props, "b4xmainpage", "vvvvvvvvvvvvvvv0", width, height, views, new  Object[] {"label103", "28"});
DesignerArgs.callsub(ba, vw, lv, props, "b4xmainpage", "vvvvvvvvvvvvvvv0", width, height, views, new  Object[] {"label104", "28"});
DesignerArgs.callsub(ba, vw, lv, props, "b4xmainpage", "vvvvvvvvvvvvvvv0", width, height, views, new  Object[] {"label02", "28"});
// The label21 to label44 groups get the same pattern of four values per group, none of them moved
// here.
DesignerArgs.callsub(ba, vw, lv, props, "b4xmainpage", "vvvvvvvvvvvvvvv0", width, height, views, new  Object[] {"label21", "42"});
DesignerArgs.callsub(ba, vw, lv, props, "b4xmainpage", "vvvvvvvvvvvvvvv0", width, height, views, new  Object[] {"label22", "26"});
DesignerArgs.callsub(ba, vw, lv, props, "b4xmainpage", "vvvvvvvvvvvvvvv0", width, height, views, new  Object[] {"label23", "64"});
DesignerArgs.callsub(ba, vw, lv, props, "b4xmainpage", "vvvvvvvvvvvvvvv0", width, height, views, new  Object[] {"label24", "40"});
DesignerArgs.callsub(ba, vw, lv, props, "b4xmainpage", "vvvvvvvvvvvvvvv0", width, height, views, new  Object[] {"label31", "42"});
DesignerArgs.callsub(ba, vw, lv, props, "b4xmainpage", "vvvvvvvvvvvvvvv0", width, height, views, new  Object[] {"label32", "26"});
DesignerArgs.callsub(ba, vw, lv, props, "b4xmainpage", "vvvvvvvvvvvvvvv0", width, height, views, new  Object[] {"label33", "64"});
DesignerArgs.callsub(ba, vw, lv, props, "b4xmainpage", "vvvvvvvvvvvvvvv0", width, height, views, new  Object[] {"label34", "40"});
DesignerArgs.callsub(ba, vw, lv, props, "b4xmainpage", "vvvvvvvvvvvvvvv0", width, height, views, new  Object[] {"label41", "42"});
DesignerArgs.callsub(ba, vw, lv, props, "b4xmainpage", "vvvvvvvvvvvvvvv0", width, height, views, new  Object[] {"label42", "26"});
DesignerArgs.callsub(ba, vw, lv, props, "b4xmainpage", "vvvvvvvvvvvvvvv0", width, height, views, new  Object[] {"label43", "64"});
DesignerArgs.callsub(ba, vw, lv, props, "b4xmainpage", "vvvvvvvvvvvvvvv0", width, height, views, new  Object[] {"label44", "40"});
DesignerArgs.callsub(ba, vw, lv, props, "b4xmainpage", "vvvvvvvvvvvvvvv0", width, height, views, new  Object[] {"label03", "28"});
// Thirds of pnlpay, in plain pixels (not multiplied by scale).
double ddpnlpay = views.get("pnlpay").vw.getWidth();
String sharewidth = BA.NumberToString(ddpnlpay/3);
// Each panel is inset 10 on its left and is 20 narrower than its third. Example: pnlpay width 900
// gives lefts 10, 310, 610 and widths 280, so there is 20 between panels and 10 at each outer
// edge.
views.get("pnlpay1").vw.setLeft((int)(10d));
views.get("pnlpay1").vw.setWidth((int)(Double.parseDouble(sharewidth)-20d));
views.get("pnlpay2").vw.setLeft((int)(Double.parseDouble(sharewidth)+10d));
views.get("pnlpay2").vw.setWidth((int)(Double.parseDouble(sharewidth)-20d));
views.get("pnlpay3").vw.setLeft((int)(Double.parseDouble(sharewidth)*2+10d));
views.get("pnlpay3").vw.setWidth((int)(Double.parseDouble(sharewidth)-20d));
// Must follow the panel sizing, because it reads the new panel width. The label keeps its left and
// ends 10 before the panel's right edge: left 60 in a 280 panel gives width 210.
views.get("label51").vw.setWidth((int)(views.get("pnlpay1").vw.getWidth()-views.get("label51").vw.getLeft()-10d));
views.get("label52").vw.setWidth((int)(views.get("pnlpay2").vw.getWidth()-views.get("label52").vw.getLeft()-10d));
views.get("label53").vw.setWidth((int)(views.get("pnlpay3").vw.getWidth()-views.get("label53").vw.getLeft()-10d));
// Called after the label widths are fitted, so the sub sees the final widths.
DesignerArgs.callsub(ba, vw, lv, props, "b4xmainpage", "vvvvvvvvvvvvvvv0", width, height, views, new  Object[] {"label51", "24"});
DesignerArgs.callsub(ba, vw, lv, props, "b4xmainpage", "vvvvvvvvvvvvvvv0", width, height, views, new  Object[] {"label52", "24"});
DesignerArgs.callsub(ba, vw, lv, props, "b4xmainpage", "vvvvvvvvvvvvvvv0", width, height, views, new  Object[] {"label53", "24"});
DesignerArgs.callsub(ba, vw, lv, props, "b4xmainpage", "vvvvvvvvvvvvvvv0", width, height, views, new  Object[] {"label5", "24"});
DesignerArgs.callsub(ba, vw, lv, props, "b4xmainpage", "vvvvvvvvvvvvvvv0", width, height, views, new  Object[] {"lblgotopay", "32"});
}
}
