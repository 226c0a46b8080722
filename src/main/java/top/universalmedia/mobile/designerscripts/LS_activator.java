/*
 * Scales every view at rate 0.3, then squares and centres imageview1 from basewidth, puts
 * lblapptitle 20 below it, panel2 60 below the title, and ends label6 where label5 begins; each
 * step reads values set by the step before it.
 */
package top.universalmedia.mobile.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_activator {
public static void LS_general (BA ba, View _parent, LayoutValues _lv, Map _nv,Map<String, LayoutBuilder.ViewWrapperAndAnchor> handlerMap, int basewidth, int baseheight, float sc) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(handlerMap);
//imageview1
handlerMap.get("imageview1").vw.setWidth((int)(0.45d*basewidth));
// Both sides use basewidth, so the image stays square; at basewidth 1000 it is 450 by 450 with
// left 500 - 450/2 = 275.
handlerMap.get("imageview1").vw.setHeight((int)(0.45d*basewidth));
handlerMap.get("imageview1").vw.setLeft((int)(0.5d*basewidth-handlerMap.get("imageview1").vw.getWidth()/2));
//lblapptitle
handlerMap.get("lblapptitle").vw.setTop((int)(handlerMap.get("imageview1").vw.getTop()+handlerMap.get("imageview1").vw.getHeight()+20d));
//panel2
handlerMap.get("panel2").vw.setTop((int)(handlerMap.get("lblapptitle").vw.getTop()+handlerMap.get("lblapptitle").vw.getHeight()+60d));
// The expression reduces to (basewidth - width)/2; width 600 on basewidth 1000 gives left 200.
handlerMap.get("panel2").vw.setLeft((int)((0.5d*basewidth+0.5d*basewidth-handlerMap.get("panel2").vw.getWidth())/2d));
//label6
handlerMap.get("label6").vw.setTop(handlerMap.get("label5").vw.getTop()-handlerMap.get("label6").vw.getHeight());

}
}
