/*
 * After scaling at rate 0.3, centres a square panel1 and a smaller square image inside it, puts
 * label3 50 below panel1, and passes each of three labels with the string "32" to the b4xmainpage
 * sub vvvvvvvvvvvvvvv0 through DesignerArgs.callsub.
 */
package top.universalmedia.mobile.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DesignerArgs;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_alipaycode {
public static void LS_general (BA ba, View _parent, LayoutValues _lv, Map _nv,Map<String, LayoutBuilder.ViewWrapperAndAnchor> handlerMap, int basewidth, int baseheight, float sc) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(handlerMap);
//label1
DesignerArgs.callsub(ba, _parent, _lv, _nv,"b4xmainpage","vvvvvvvvvvvvvvv0", basewidth,baseheight,handlerMap,new Object[]{"label1", "32"});
//label2
DesignerArgs.callsub(ba, _parent, _lv, _nv,"b4xmainpage","vvvvvvvvvvvvvvv0", basewidth,baseheight,handlerMap,new Object[]{"label2", "32"});
//panel1
handlerMap.get("panel1").vw.setWidth((int)(0.6d*basewidth));
handlerMap.get("panel1").vw.setHeight((int)(0.6d*basewidth));
// At basewidth 1000, panel1 is 600 square and its left is 500 - 300 = 200.
handlerMap.get("panel1").vw.setLeft((int)(0.5d*basewidth-handlerMap.get("panel1").vw.getWidth()/2));
//ivwxqrcode
handlerMap.get("ivwxqrcode").vw.setWidth((int)(0.55d*basewidth));
handlerMap.get("ivwxqrcode").vw.setHeight((int)(0.55d*basewidth));
handlerMap.get("ivwxqrcode").vw.setLeft((int)(0.5d*basewidth-handlerMap.get("ivwxqrcode").vw.getWidth()/2));
// 0.3 of basewidth is half of panel1's 0.6 height, so the image is centred vertically in panel1;
// at basewidth 1000 a 550 image gets top = panel1 top + 300 - 275.
handlerMap.get("ivwxqrcode").vw.setTop((int)(handlerMap.get("panel1").vw.getTop()+0.3d*basewidth-handlerMap.get("ivwxqrcode").vw.getHeight()/2));
//label3
handlerMap.get("label3").vw.setTop((int)(handlerMap.get("panel1").vw.getTop()+handlerMap.get("panel1").vw.getHeight()+50d));
//label3
DesignerArgs.callsub(ba, _parent, _lv, _nv,"b4xmainpage","vvvvvvvvvvvvvvv0", basewidth,baseheight,handlerMap,new Object[]{"label3", "32"});

}
}
