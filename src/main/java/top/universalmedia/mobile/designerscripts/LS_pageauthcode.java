/*
 * Lays out the auth-code page by auto-scaling every view, then spreading two rows of four labels
 * over equal quarters of pnlbenefit's scaled width. It then chains four edtauthpart fields, with a
 * separator label between each pair, across pnlauthcode. Each placement reads sizes or positions
 * set just before it, so the statements must run in this order. After each group is sized, each
 * named view is handed with a numeric string to the b4xmainpage sub vvvvvvvvvvvvvvv0 through
 * DesignerArgs.callsub.
 */
package top.universalmedia.mobile.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DesignerArgs;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_pageauthcode{

/**
 * Every name looked up below must be a key in views; a missing key makes views.get return null and
 * the following .vw access throws.
 */
public static void LS_general(BA ba, View vw, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
// Sets the auto-scale rate, then scales all views; this must come before the width reads below so
// they see scaled sizes.
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
// Quarter of pnlbenefit's width, kept as a string and parsed back at each use; the int casts
// truncate, so width 1002 gives 250.5 and lefts 250, 501, 751.
double ddpnlw = views.get("pnlbenefit").vw.getWidth();
String sh = BA.NumberToString(ddpnlw/4);
// With width 1000 the four labels sit at 250-wide slots starting 0, 250, 500 and 750; label1 keeps
// its existing left.
views.get("label1").vw.setWidth((int)Double.parseDouble(sh));
views.get("label2").vw.setWidth((int)Double.parseDouble(sh));
views.get("label2").vw.setLeft((int)Double.parseDouble(sh));
views.get("label3").vw.setWidth((int)Double.parseDouble(sh));
views.get("label3").vw.setLeft((int)(Double.parseDouble(sh)*2));
views.get("label4").vw.setWidth((int)Double.parseDouble(sh));
views.get("label4").vw.setLeft((int)(Double.parseDouble(sh)*3));
// The second row repeats the same quarter split, with label101 also keeping its own left.
views.get("label101").vw.setWidth((int)Double.parseDouble(sh));
views.get("label102").vw.setWidth((int)Double.parseDouble(sh));
views.get("label102").vw.setLeft((int)Double.parseDouble(sh));
views.get("label103").vw.setWidth((int)Double.parseDouble(sh));
views.get("label103").vw.setLeft((int)(Double.parseDouble(sh)*2));
views.get("label104").vw.setWidth((int)Double.parseDouble(sh));
views.get("label104").vw.setLeft((int)(Double.parseDouble(sh)*3));
// Runs after all resizing above, so the sub receives the views map with the final widths.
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
// The four code fields and three separators share pnlauthcode's width in quarters.
double ddpnlauthcode = views.get("pnlauthcode").vw.getWidth();
String sh12 = BA.NumberToString(ddpnlauthcode/4);
// The left margin and the separators are 20 dp-style units multiplied by scale, so they grow with
// screen density.
views.get("edtauthpart1").vw.setLeft((int)(20d*scale));
// Each field is a quarter minus 25*scale. Example: quarter 200, scale 2 gives left 40, width 150.
views.get("edtauthpart1").vw.setWidth((int)(Double.parseDouble(sh12)-(25d*scale)));
// Each left is the previous view's left plus width, so these lines depend on the one before.
// Continuing the example: label21 sits at 190 and is 40 wide.
views.get("label21").vw.setLeft((int)(views.get("edtauthpart1").vw.getLeft()+views.get("edtauthpart1").vw.getWidth()));
views.get("label21").vw.setWidth((int)(20d*scale));
views.get("edtauthpart2").vw.setLeft((int)(views.get("label21").vw.getLeft()+views.get("label21").vw.getWidth()));
// Fields 2 to 4 copy field 1's width so all four are equal.
views.get("edtauthpart2").vw.setWidth((int)(views.get("edtauthpart1").vw.getWidth()));
views.get("label22").vw.setLeft((int)(views.get("edtauthpart2").vw.getLeft()+views.get("edtauthpart2").vw.getWidth()));
views.get("label22").vw.setWidth((int)(20d*scale));
views.get("edtauthpart3").vw.setLeft((int)(views.get("label22").vw.getLeft()+views.get("label22").vw.getWidth()));
views.get("edtauthpart3").vw.setWidth((int)(views.get("edtauthpart1").vw.getWidth()));
views.get("label23").vw.setLeft((int)(views.get("edtauthpart3").vw.getLeft()+views.get("edtauthpart3").vw.getWidth()));
views.get("label23").vw.setWidth((int)(20d*scale));
// In the example, fields start at 40, 230, 420 and 610, and the last one ends at 760. That leaves
// 20*scale on the right, the same as the left margin: 4*quarter - 20*scale.
views.get("edtauthpart4").vw.setLeft((int)(views.get("label23").vw.getLeft()+views.get("label23").vw.getWidth()));
views.get("edtauthpart4").vw.setWidth((int)(views.get("edtauthpart1").vw.getWidth()));
// Called only after the chain is placed, so the sub receives final positions.
DesignerArgs.callsub(ba, vw, lv, props, "b4xmainpage", "vvvvvvvvvvvvvvv0", width, height, views, new  Object[] {"edtauthpart1", "36"});
DesignerArgs.callsub(ba, vw, lv, props, "b4xmainpage", "vvvvvvvvvvvvvvv0", width, height, views, new  Object[] {"edtauthpart2", "36"});
DesignerArgs.callsub(ba, vw, lv, props, "b4xmainpage", "vvvvvvvvvvvvvvv0", width, height, views, new  Object[] {"edtauthpart3", "36"});
DesignerArgs.callsub(ba, vw, lv, props, "b4xmainpage", "vvvvvvvvvvvvvvv0", width, height, views, new  Object[] {"edtauthpart4", "36"});
DesignerArgs.callsub(ba, vw, lv, props, "b4xmainpage", "vvvvvvvvvvvvvvv0", width, height, views, new  Object[] {"label5", "24"});
DesignerArgs.callsub(ba, vw, lv, props, "b4xmainpage", "vvvvvvvvvvvvvvv0", width, height, views, new  Object[] {"lblcheckauthcode", "32"});
}
}
