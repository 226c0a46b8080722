/*
 * Scales every view of this layout through LayoutBuilder at rate 0.3 and gives no view a rule of
 * its own.
 */
package top.universalmedia.mobile.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_alipay {
public static void LS_general (BA ba, View _parent, LayoutValues _lv, Map _nv,Map<String, LayoutBuilder.ViewWrapperAndAnchor> handlerMap, int basewidth, int baseheight, float sc) throws Exception{
// Set first, so the scaleAll call below runs with rate 0.3.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(handlerMap);

}
}
