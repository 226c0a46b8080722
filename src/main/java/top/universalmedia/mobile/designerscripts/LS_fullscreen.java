/*
 * Lays out a fullscreen player: after scaling every view at rate 0.3 it places lblgoingplay and a
 * centred square loading indicator, sets the channel panel one basewidth left of the origin and
 * the EPG panel one basewidth right of it, and passes each label by name with a string argument to
 * the b4xmainpage sub vvvvvvvvvvvvvvv0.
 */
package top.universalmedia.mobile.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DesignerArgs;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_fullscreen {
/**
 * Every named view must be in handlerMap; a missing key makes get return null, and the .vw access
 * then throws NullPointerException, which leaves through the throws clause.
 */
public static void LS_general (BA ba, View _parent, LayoutValues _lv, Map _nv,Map<String, LayoutBuilder.ViewWrapperAndAnchor> handlerMap, int basewidth, int baseheight, float sc) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(handlerMap);
//lblgoingplay
handlerMap.get("lblgoingplay").vw.setTop((int)(0.4d*baseheight-handlerMap.get("lblgoingplay").vw.getHeight()/2));
//indiplayerloading
handlerMap.get("indiplayerloading").vw.setWidth((int)((1d*basewidth)/10d));
// Height copies the width set just above, so the indicator is square; unlike the fullmovie layout
// there is no aspect-ratio branch, and the size is a tenth of basewidth.
handlerMap.get("indiplayerloading").vw.setHeight(handlerMap.get("indiplayerloading").vw.getWidth());
// Left is half of basewidth minus half the size, halved in integers; at basewidth 1920 the size is
// 192 and left is 960 - 96 = 864.
handlerMap.get("indiplayerloading").vw.setLeft((int)(0.5d*basewidth-handlerMap.get("indiplayerloading").vw.getWidth()/2));
// Same centring on baseheight; at 1080 the top is 540 - 96 = 444, below lblgoingplay's centre at
// 0.4 of the height.
handlerMap.get("indiplayerloading").vw.setTop((int)(0.5d*baseheight-handlerMap.get("indiplayerloading").vw.getHeight()/2));
//lblfullscreenchannels
DesignerArgs.callsub(ba, _parent, _lv, _nv,"b4xmainpage","vvvvvvvvvvvvvvv0", basewidth,baseheight,handlerMap,new Object[]{"lblfullscreenchannels", "62"});
//lblfullscreenepg
DesignerArgs.callsub(ba, _parent, _lv, _nv,"b4xmainpage","vvvvvvvvvvvvvvv0", basewidth,baseheight,handlerMap,new Object[]{"lblfullscreenepg", "46"});
//lblplayerret
DesignerArgs.callsub(ba, _parent, _lv, _nv,"b4xmainpage","vvvvvvvvvvvvvvv0", basewidth,baseheight,handlerMap,new Object[]{"lblplayerret", "60"});
//lblplayerchname
DesignerArgs.callsub(ba, _parent, _lv, _nv,"b4xmainpage","vvvvvvvvvvvvvvv0", basewidth,baseheight,handlerMap,new Object[]{"lblplayerchname", "42"});
//lblplayerstart
DesignerArgs.callsub(ba, _parent, _lv, _nv,"b4xmainpage","vvvvvvvvvvvvvvv0", basewidth,baseheight,handlerMap,new Object[]{"lblplayerstart", "32"});
//lblplayerend
DesignerArgs.callsub(ba, _parent, _lv, _nv,"b4xmainpage","vvvvvvvvvvvvvvv0", basewidth,baseheight,handlerMap,new Object[]{"lblplayerend", "32"});
//lblplayerprog
DesignerArgs.callsub(ba, _parent, _lv, _nv,"b4xmainpage","vvvvvvvvvvvvvvv0", basewidth,baseheight,handlerMap,new Object[]{"lblplayerprog", "36"});
//lblplayerclock
DesignerArgs.callsub(ba, _parent, _lv, _nv,"b4xmainpage","vvvvvvvvvvvvvvv0", basewidth,baseheight,handlerMap,new Object[]{"lblplayerclock", "36"});
//pnlfullscreenchannels
handlerMap.get("pnlfullscreenchannels").vw.setLeft((int)(0d-1d*basewidth));
//lblchannelcat
DesignerArgs.callsub(ba, _parent, _lv, _nv,"b4xmainpage","vvvvvvvvvvvvvvv0", basewidth,baseheight,handlerMap,new Object[]{"lblchannelcat", "42"});
//lblprevcat
DesignerArgs.callsub(ba, _parent, _lv, _nv,"b4xmainpage","vvvvvvvvvvvvvvv0", basewidth,baseheight,handlerMap,new Object[]{"lblprevcat", "50"});
//lblnextcat
DesignerArgs.callsub(ba, _parent, _lv, _nv,"b4xmainpage","vvvvvvvvvvvvvvv0", basewidth,baseheight,handlerMap,new Object[]{"lblnextcat", "50"});
//lblgoingplay
DesignerArgs.callsub(ba, _parent, _lv, _nv,"b4xmainpage","vvvvvvvvvvvvvvv0", basewidth,baseheight,handlerMap,new Object[]{"lblgoingplay", "32"});
//pnlfullscreenepg
handlerMap.get("pnlfullscreenepg").vw.setLeft((int)(1d*basewidth));
//lblepgdate
DesignerArgs.callsub(ba, _parent, _lv, _nv,"b4xmainpage","vvvvvvvvvvvvvvv0", basewidth,baseheight,handlerMap,new Object[]{"lblepgdate", "42"});
//lblprevepg
DesignerArgs.callsub(ba, _parent, _lv, _nv,"b4xmainpage","vvvvvvvvvvvvvvv0", basewidth,baseheight,handlerMap,new Object[]{"lblprevepg", "50"});
//lblnextepg
DesignerArgs.callsub(ba, _parent, _lv, _nv,"b4xmainpage","vvvvvvvvvvvvvvv0", basewidth,baseheight,handlerMap,new Object[]{"lblnextepg", "50"});

}
}
