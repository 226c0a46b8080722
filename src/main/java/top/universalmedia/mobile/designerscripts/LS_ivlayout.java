/*
 * Offsets two background labels from their title labels by 2·sc right and 1·sc down, passes all
 * four labels with string arguments to the b4xmainpage sub vvvvvvvvvvvvvvv0, and places panel2
 * directly under panel1.
 */
package top.universalmedia.mobile.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DesignerArgs;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_ivlayout {
public static void LS_general (BA ba, View _parent, LayoutValues _lv, Map _nv,Map<String, LayoutBuilder.ViewWrapperAndAnchor> handlerMap, int basewidth, int baseheight, float sc) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(handlerMap);
//lblpostertitlebg
handlerMap.get("lblpostertitlebg").vw.setLeft((int)(handlerMap.get("lblpostertitle").vw.getLeft()+2d*sc));
// The offset grows with sc, so at sc 2 the background sits 4 right and 2 below its title; title
// and background then both get "46", as the subtitle pair both get "24".
handlerMap.get("lblpostertitlebg").vw.setTop((int)(handlerMap.get("lblpostertitle").vw.getTop()+1d*sc));
//lblpostersubtitlebg
handlerMap.get("lblpostersubtitlebg").vw.setLeft((int)(handlerMap.get("lblpostersubtitle").vw.getLeft()+2d*sc));
// Reads lblpostersubtitle after scaleAll, so the offset is taken from its scaled position; the
// titles must be placed before their backgrounds copy them.
handlerMap.get("lblpostersubtitlebg").vw.setTop((int)(handlerMap.get("lblpostersubtitle").vw.getTop()+1d*sc));
//lblpostertitle
DesignerArgs.callsub(ba, _parent, _lv, _nv,"b4xmainpage","vvvvvvvvvvvvvvv0", basewidth,baseheight,handlerMap,new Object[]{"lblpostertitle", "46"});
//lblpostersubtitle
DesignerArgs.callsub(ba, _parent, _lv, _nv,"b4xmainpage","vvvvvvvvvvvvvvv0", basewidth,baseheight,handlerMap,new Object[]{"lblpostersubtitle", "24"});
//lblpostertitlebg
DesignerArgs.callsub(ba, _parent, _lv, _nv,"b4xmainpage","vvvvvvvvvvvvvvv0", basewidth,baseheight,handlerMap,new Object[]{"lblpostertitlebg", "46"});
//lblpostersubtitlebg
DesignerArgs.callsub(ba, _parent, _lv, _nv,"b4xmainpage","vvvvvvvvvvvvvvv0", basewidth,baseheight,handlerMap,new Object[]{"lblpostersubtitlebg", "24"});
//panel2
handlerMap.get("panel2").vw.setTop(handlerMap.get("panel1").vw.getTop()+handlerMap.get("panel1").vw.getHeight());

}
}
