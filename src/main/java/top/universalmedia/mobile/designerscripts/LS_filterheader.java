/*
 * Scales the views of this layout through LayoutBuilder at rate 0.3, with no rule for any single
 * view.
 */
package top.universalmedia.mobile.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_filterheader {
public static void LS_general (BA ba, View _parent, LayoutValues _lv, Map _nv,Map<String, LayoutBuilder.ViewWrapperAndAnchor> handlerMap, int basewidth, int baseheight, float sc) throws Exception{
// Set before scaleAll, so that call uses rate 0.3.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(handlerMap);

}
}
