/*
 * Lays out a payment screen by sizing and centering views in the props map by name, using
 * fractions of basewidth. Every view is first scaled, then panel1 and the ivwxqrcode image are
 * made squares centred horizontally, and the labels are stacked below. Each lookup uses props.get,
 * so a missing view name throws NullPointerException.
 */
package top.universalmedia.mobile.designerscripts;

public class LS_wxpay {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View _activity,anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map _r, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> props, int basewidth, int height, float density) throws Exception {
// The scaling runs before the manual sizing below, so the sizes and positions set afterwards
// replace the scaled ones for those views.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(props);
// Calls the b4xmainpage sub with a view name and a numeric string; label2 and label3 get the same
// call.
anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba, _activity, _lv, _r, "b4xmainpage", "vvvvvvvvvvvvvvv0", basewidth, height, props, new Object[]{"label1","32"});
anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba, _activity, _lv, _r, "b4xmainpage", "vvvvvvvvvvvvvvv0", basewidth, height, props, new Object[]{"label2","32"});

anywheresoftware.b4a.objects.ViewWrapper<?> vwpanel1Bottom = props.get("panel1").vw;
// The side is 60% of basewidth; with basewidth 1000, panel1 is 600 by 600 and its left is 500 -
// 300 = 200.
int panel1VW = (int) ((0.6*basewidth));
vwpanel1Bottom.setWidth(panel1VW);
props.get("panel1").vw.setHeight(panel1VW);
anywheresoftware.b4a.objects.ViewWrapper<?> vwpanel1Left = props.get("panel1").vw;
vwpanel1Left.setLeft((int) (0.5*basewidth-props.get("panel1").vw.getWidth()/2));
anywheresoftware.b4a.objects.ViewWrapper<?> vwivwxqrcodeBottom = props.get("ivwxqrcode").vw;
int ivwxqrcodeBottomVW = (int) ((0.55*basewidth));
vwivwxqrcodeBottom.setWidth(ivwxqrcodeBottomVW);
props.get("ivwxqrcode").vw.setHeight(ivwxqrcodeBottomVW);
anywheresoftware.b4a.objects.ViewWrapper<?> vwivwxqrcodeLeft = props.get("ivwxqrcode").vw;
vwivwxqrcodeLeft.setLeft((int) (0.5*basewidth-props.get("ivwxqrcode").vw.getWidth()/2));
anywheresoftware.b4a.objects.ViewWrapper<?> vwivwxqrcodeTop = props.get("ivwxqrcode").vw;
// 0.3*basewidth is half of panel1's side, so the image sits centred in panel1. With basewidth
// 1000, the image is 550 square, left 225, and top is panel1's top + 25.
vwivwxqrcodeTop.setTop((int) (props.get("panel1").vw.getTop()+0.3*basewidth-props.get("ivwxqrcode").vw.getHeight()/2));
props.get("lblsavetoscan").vw.setWidth((int) (0.6*basewidth));
anywheresoftware.b4a.objects.ViewWrapper<?> vwlblsavetoscanTop = props.get("lblsavetoscan").vw;
// Leaves a 30 px gap under panel1, using panel1's height as set above.
vwlblsavetoscanTop.setTop((int) (props.get("panel1").vw.getTop()+props.get("panel1").vw.getHeight()+30));
anywheresoftware.b4a.objects.ViewWrapper<?> vwlblsavetoscanLeft = props.get("lblsavetoscan").vw;
vwlblsavetoscanLeft.setLeft((int) (0.5*basewidth-props.get("lblsavetoscan").vw.getWidth()/2));
anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba, _activity, _lv, _r, "b4xmainpage", "vvvvvvvvvvvvvvv0", basewidth, height, props, new Object[]{"lblsavetoscan","26"});
anywheresoftware.b4a.objects.ViewWrapper<?> vwlabel3Top = props.get("label3").vw;
// Reads lblsavetoscan's top and height after they are set, so label3 must be placed after those
// steps.
vwlabel3Top.setTop((int) (props.get("lblsavetoscan").vw.getTop()+props.get("lblsavetoscan").vw.getHeight()+35));
anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba, _activity, _lv, _r, "b4xmainpage", "vvvvvvvvvvvvvvv0", basewidth, height, props, new Object[]{"label3","32"});
}
}
