/*
 * Scales every view at rate 0.3, then passes label1 with the string "32" to the b4xmainpage sub
 * vvvvvvvvvvvvvvv0 through DesignerArgs.callsub.
 */
package top.universalmedia.mobile.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DesignerArgs;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_episodelist {
public static void LS_general (BA ba, View _parent, LayoutValues _lv, Map _nv,Map<String, LayoutBuilder.ViewWrapperAndAnchor> handlerMap, int basewidth, int baseheight, float sc) throws Exception{
LayoutBuilder.setScaleRate(0.3);
// Runs before the callsub, so that sub gets handlerMap with the views already scaled.
LayoutBuilder.scaleAll(handlerMap);
//label1
DesignerArgs.callsub(ba, _parent, _lv, _nv,"b4xmainpage","vvvvvvvvvvvvvvv0", basewidth,baseheight,handlerMap,new Object[]{"label1", "32"});

}
}
