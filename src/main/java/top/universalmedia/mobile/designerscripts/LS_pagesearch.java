/*
 * Scales every view of the search page. Then, for each of five views in the listed order, it calls
 * the b4xmainpage sub "vvvvvvvvvvvvvvv0" with the view's name and a number string.
 */
package top.universalmedia.mobile.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_pagesearch {

public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View _parent, anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map _props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// scaleAll uses the 0.3 rate set just before, so the rate must be set first.
LayoutBuilder.scaleAll(views);

//=========={["DesignerEventCode"]}==========
 anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,_parent,_lv,_props,"b4xmainpage","vvvvvvvvvvvvvvv0", width, height, views, new Object[]{"lblsearch","32"});
// The first of the five calls is on the line above; each one also passes along the parent size and
// the views map.
anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,_parent,_lv,_props,"b4xmainpage","vvvvvvvvvvvvvvv0", width, height, views, new Object[]{"edtsearch","32"});
anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,_parent,_lv,_props,"b4xmainpage","vvvvvvvvvvvvvvv0", width, height, views, new Object[]{"lblnoresult","36"});
anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,_parent,_lv,_props,"b4xmainpage","vvvvvvvvvvvvvvv0", width, height, views, new Object[]{"label1","32"});
anywheresoftware.b4a.keywords.DesignerArgs.callsub(ba,_parent,_lv,_props,"b4xmainpage","vvvvvvvvvvvvvvv0", width, height, views, new Object[]{"lblsearchtrash","36"});
}
}
