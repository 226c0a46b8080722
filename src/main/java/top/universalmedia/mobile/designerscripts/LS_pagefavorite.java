/*
 * Lays out the favorites page by auto-scaling all views and then placing three tab labels side by
 * side, each 0.33 of the layout width. Each label is then passed to vvvvvvvvvvvvvvv0 in
 * b4xmainpage with the same numeric string.
 */
package top.universalmedia.mobile.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DesignerArgs;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_pagefavorite{

public static void LS_general(BA ba, View vw, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
// Positions come from the layout width, not from scaled sizes. Example: width 1080 gives lefts 0,
// 356, 712, each 356 wide after truncation, ending at 1068.
views.get("lblfavmovie").vw.setLeft((int)(0));
views.get("lblfavmovie").vw.setWidth((int)(0.33*width));
views.get("lblfavtv").vw.setLeft((int)(0.33*width));
views.get("lblfavtv").vw.setWidth((int)(0.33*width));
views.get("lblfavradio").vw.setLeft((int)(0.66*width));
views.get("lblfavradio").vw.setWidth((int)(0.33*width));
DesignerArgs.callsub(ba, vw, lv, props, "b4xmainpage", "vvvvvvvvvvvvvvv0", width, height, views, new  Object[] {"lblfavmovie", "32"});
DesignerArgs.callsub(ba, vw, lv, props, "b4xmainpage", "vvvvvvvvvvvvvvv0", width, height, views, new  Object[] {"lblfavtv", "32"});
DesignerArgs.callsub(ba, vw, lv, props, "b4xmainpage", "vvvvvvvvvvvvvvv0", width, height, views, new  Object[] {"lblfavradio", "32"});
}
}
