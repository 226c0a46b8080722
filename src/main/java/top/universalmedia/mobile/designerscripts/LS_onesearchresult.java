/*
 * Scales a search result row and passes its title (40), label (28) and description (28) to
 * vvvvvvvvvvvvvvv0. It then calls a second sub, vvvvvvvvvvvvvvv3, for the description with the
 * extra values "2" and "END".
 */
package top.universalmedia.mobile.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_onesearchresult {

	public static void  LS_general (anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map designerMap, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
 LayoutBuilder.setScaleRate(0.3);
 LayoutBuilder.scaleAll((Map<String, LayoutBuilder.ViewWrapperAndAnchor>) (views));
 // Each call passes the view name and values as strings, along with the layout width, height and
 // views map.
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("lblresulttitle"),(Object)("40")});
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("lblresultlabel"),(Object)("28")});
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv0",width,height,views,new Object[]{(Object)("lblresultdesc"),(Object)("28")});
 // Runs after lblresultdesc has already gone through vvvvvvvvvvvvvvv0 above. This call goes to a
 // different sub and carries three arguments instead of two.
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,rootPanel,lv,designerMap,"b4xmainpage","vvvvvvvvvvvvvvv3",width,height,views,new Object[]{(Object)("lblresultdesc"),(Object)("2"),(Object)("END")});
 }
}
