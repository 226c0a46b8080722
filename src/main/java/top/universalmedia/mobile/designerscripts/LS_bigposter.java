/*
 * Gives lblplayposter and label1 the same box, 0.3 of basewidth wide and 0.1 high, then passes
 * each by name to the b4xmainpage sub vvvvvvvvvvvvvvv0 with its own string argument.
 */
package top.universalmedia.mobile.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DesignerArgs;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_bigposter {
public static void LS_general (BA ba, View _parent, LayoutValues _lv, Map _nv,Map<String, LayoutBuilder.ViewWrapperAndAnchor> handlerMap, int basewidth, int baseheight, float sc) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(handlerMap);
//lblplayposter
handlerMap.get("lblplayposter").vw.setLeft((int)(0.35d*basewidth));
// Left 0.35 plus width 0.3 ends at 0.65, leaving 0.35 on each side; at basewidth 1000 the box runs
// from 350 to 650 and is 100 high.
handlerMap.get("lblplayposter").vw.setWidth((int)(0.3d*basewidth));
handlerMap.get("lblplayposter").vw.setHeight((int)(0.1d*basewidth));
//label1
handlerMap.get("label1").vw.setLeft((int)(0.35d*basewidth));
handlerMap.get("label1").vw.setWidth((int)(0.3d*basewidth));
handlerMap.get("label1").vw.setHeight((int)(0.1d*basewidth));
//lblplayposter
DesignerArgs.callsub(ba, _parent, _lv, _nv,"b4xmainpage","vvvvvvvvvvvvvvv0", basewidth,baseheight,handlerMap,new Object[]{"lblplayposter", "28"});
//label1
DesignerArgs.callsub(ba, _parent, _lv, _nv,"b4xmainpage","vvvvvvvvvvvvvvv0", basewidth,baseheight,handlerMap,new Object[]{"label1", "32"});

}
}
