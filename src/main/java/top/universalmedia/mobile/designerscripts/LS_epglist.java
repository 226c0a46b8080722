/*
 * Scales all views in handlerMap through LayoutBuilder at rate 0.3 and sets no individual
 * positions.
 */
package top.universalmedia.mobile.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_epglist {
public static void LS_general (BA ba, View _parent, LayoutValues _lv, Map _nv,Map<String, LayoutBuilder.ViewWrapperAndAnchor> handlerMap, int basewidth, int baseheight, float sc) throws Exception{
// Ordered before scaleAll so the rate 0.3 is in effect for it.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(handlerMap);

}
}
