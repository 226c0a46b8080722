/*
 * Lays out a player screen: scales every view at rate 0.3, sets lblgoingplay at 0.4 of the height,
 * sizes a square indiplayerloading view from the screen's aspect ratio and centres it, then passes
 * each player label by name with a string argument to the b4xmainpage sub vvvvvvvvvvvvvvv0.
 */
package top.universalmedia.mobile.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DesignerArgs;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_fullmovie {
public static void LS_general (BA ba, View _parent, LayoutValues _lv, Map _nv,Map<String, LayoutBuilder.ViewWrapperAndAnchor> handlerMap, int basewidth, int baseheight, float sc) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(handlerMap);
//lblgoingplay
handlerMap.get("lblgoingplay").vw.setTop((int)(0.4d*baseheight-handlerMap.get("lblgoingplay").vw.getHeight()/2));
//indiplayerloading
if (basewidth/(1d*baseheight)>16d/9.0d) {
// Screens wider than 16:9 get a twelfth of basewidth, others a tenth; 2400 by 1080 gives ratio
// 2.22 and width 200, while 1920 by 1080 equals 16:9 exactly, is not greater, and gets 192.
handlerMap.get("indiplayerloading").vw.setWidth((int)((1d*basewidth)/12d));
} else {
handlerMap.get("indiplayerloading").vw.setWidth((int)((1d*basewidth)/10d));
}
// Height copies the width just set, so the indicator is square whichever branch ran.
handlerMap.get("indiplayerloading").vw.setHeight(handlerMap.get("indiplayerloading").vw.getWidth());
handlerMap.get("indiplayerloading").vw.setLeft((int)(0.5d*basewidth-handlerMap.get("indiplayerloading").vw.getWidth()/2));
// Centred on mid-height by subtracting half its size, so at baseheight 1080 and size 192 the top
// is 540 - 96 = 444; lblgoingplay, at 0.4 of the height, sits above this centre.
handlerMap.get("indiplayerloading").vw.setTop((int)(0.5d*baseheight-handlerMap.get("indiplayerloading").vw.getHeight()/2));
//lblplayerbtn
DesignerArgs.callsub(ba, _parent, _lv, _nv,"b4xmainpage","vvvvvvvvvvvvvvv0", basewidth,baseheight,handlerMap,new Object[]{"lblplayerbtn", "60"});
//lblepisodelist
DesignerArgs.callsub(ba, _parent, _lv, _nv,"b4xmainpage","vvvvvvvvvvvvvvv0", basewidth,baseheight,handlerMap,new Object[]{"lblepisodelist", "60"});
//lblplayerret
DesignerArgs.callsub(ba, _parent, _lv, _nv,"b4xmainpage","vvvvvvvvvvvvvvv0", basewidth,baseheight,handlerMap,new Object[]{"lblplayerret", "60"});
//lblplayerchname
DesignerArgs.callsub(ba, _parent, _lv, _nv,"b4xmainpage","vvvvvvvvvvvvvvv0", basewidth,baseheight,handlerMap,new Object[]{"lblplayerchname", "42"});
//lblplayerstart
DesignerArgs.callsub(ba, _parent, _lv, _nv,"b4xmainpage","vvvvvvvvvvvvvvv0", basewidth,baseheight,handlerMap,new Object[]{"lblplayerstart", "32"});
//lblplayerend
DesignerArgs.callsub(ba, _parent, _lv, _nv,"b4xmainpage","vvvvvvvvvvvvvvv0", basewidth,baseheight,handlerMap,new Object[]{"lblplayerend", "32"});
//lbltotalepisode
DesignerArgs.callsub(ba, _parent, _lv, _nv,"b4xmainpage","vvvvvvvvvvvvvvv0", basewidth,baseheight,handlerMap,new Object[]{"lbltotalepisode", "36"});
//lblplayerclock
DesignerArgs.callsub(ba, _parent, _lv, _nv,"b4xmainpage","vvvvvvvvvvvvvvv0", basewidth,baseheight,handlerMap,new Object[]{"lblplayerclock", "36"});
//lblgoingplay
DesignerArgs.callsub(ba, _parent, _lv, _nv,"b4xmainpage","vvvvvvvvvvvvvvv0", basewidth,baseheight,handlerMap,new Object[]{"lblgoingplay", "32"});

}
}
