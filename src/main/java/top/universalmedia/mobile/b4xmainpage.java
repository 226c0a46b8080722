package top.universalmedia.mobile;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DesignerArgs;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper;
import anywheresoftware.b4a.objects.SimpleExoPlayerWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.reflect.Method;
import java.util.HashMap;

/** The main page: it owns the movie player that moviefullscreen borrows. */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "top.universalmedia.mobile.b4xmainpage");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public B4XViewWrapper _root = null;
public PanelWrapper _pnlplayer = null;
public PanelWrapper _pnlmovie = null;
public PanelWrapper _pnlright = null;
public PanelWrapper _pnlmoviemask = null;
public LabelWrapper _lblmoviegoingplay = null;
public b4xloadingindicator _indimovieloading = null;
public float _scale = 0f;
public float _fontscale = 0f;
public SimpleExoPlayerWrapper _movieplayer = null;
public SimpleExoPlayerViewWrapper _movplayerview = null;
public _onecollection _currentcollection = null;
public boolean _orientationenabled = false;
public boolean _autoplaynextep = false;
public boolean _flagh = false;
public LabelWrapper _lblmoviebtn = null;
public PanelWrapper _pnlmoviectrl = null;
public Timer _playerctrltimeralt = null;
public String _currentm3u8 = "";
public int _counterl = 0;

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public static class _onecollection{
public boolean IsInitialized;
public String Name;
public int CurEpisode;
public long CurPos;
public List Episodes;
public void Initialize() {
IsInitialized = true;
Name = "";
CurEpisode = 0;
CurPos = 0L;
Episodes = new List();
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
public static class _oneepisode{
public boolean IsInitialized;
public List Streams;
public void Initialize() {
IsInitialized = true;
Streams = new List();
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
public static class _onestream{
public boolean IsInitialized;
public String LineCode;
public String Url;
public void Initialize() {
IsInitialized = true;
LineCode = "";
Url = "";
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
public String  _class_globals() throws Exception{
_root = new B4XViewWrapper();
_pnlplayer = new PanelWrapper();
_pnlmovie = new PanelWrapper();
_pnlright = new PanelWrapper();
_pnlmoviemask = new PanelWrapper();
_lblmoviegoingplay = new LabelWrapper();
_indimovieloading = new b4xloadingindicator();
_scale = 0f;
_fontscale = 0f;
_movieplayer = new SimpleExoPlayerWrapper();
_movplayerview = new SimpleExoPlayerViewWrapper();
_currentcollection = new _onecollection();
_orientationenabled = false;
_autoplaynextep = false;
_flagh = false;
_lblmoviebtn = new LabelWrapper();
_pnlmoviectrl = new PanelWrapper();
_playerctrltimeralt = new Timer();
_currentm3u8 = "";
_counterl = 0;
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * The page's layouts are sized from its root: _scale is the root's width against the 720 pixel
 * design, and text sizes follow the starter's _layoutscale.
 */
public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
_root = _root1;
_scale = (float) (_root.getWidth()/(double)720);
_fontscale = starter._layoutscale;
_root.LoadLayout("main",ba);
_pnlmovie.LoadLayout("pagemovie",ba);
_movieplayer.Initialize(ba,"movieplayer");
_movplayerview.setPlayer(_movieplayer);
_playerctrltimeralt.Initialize(ba,"tmrPlayerCtrlAlt",(long) (6000));
// moviefullscreen follows both settings: it listens to the orientation and plays on to the next
// episode.
_orientationenabled = Common.True;
_autoplaynextep = Common.True;
return "";
}
public String  _tmrplayerctrlalt_tick() throws Exception{
_playerctrltimeralt.setEnabled(Common.False);
_pnlmoviectrl.setVisible(Common.False);
return "";
}
/**
 * Designer script sub: the view named by the first argument gets the text size of the second
 * argument times _fontscale.
 */
public String  _vvvvvvvvvvvvvvv0(DesignerArgs _designerargs) throws Exception{
B4XViewWrapper _v = null;
_v = _designerargs.GetViewFromArgs((int) (0));
_v.setTextSize((float) (BA.ObjectToNumber(_designerargs.Arguments.Get((int) (1)))*_fontscale));
return "";
}
/**
 * Designer script sub: the view named by the first argument shows at most the second argument's
 * number of lines, ellipsized where the third argument says (START, MIDDLE or END).
 */
public String  _vvvvvvvvvvvvvvv3(DesignerArgs _designerargs) throws Exception{
JavaObject _jo = null;
JavaObject _truncateat = null;
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _designerargs.GetViewFromArgs((int) (0)).getObject());
_truncateat = new JavaObject();
_truncateat.InitializeStatic("android.text.TextUtils$TruncateAt");
_jo.RunMethod("setMaxLines",new Object[]{(Object)((int) (BA.ObjectToNumber(_designerargs.Arguments.Get((int) (1)))))});
_jo.RunMethod("setEllipsize",new Object[]{_truncateat.GetField(BA.ObjectToString(_designerargs.Arguments.Get((int) (2))))});
return "";
}
/**
 * Formats a position in milliseconds as "MM:SS", or as "HH:MM:SS" when the duration is an hour or
 * more. 3723000 of 7200000 gives 01:02:03.
 */
public String  _formatduration(long _pos,long _dur) throws Exception{
long _secs = 0L;
_secs = (long) (_pos/(double)1000);
if (_dur>=3600000) { 
return Common.NumberFormat(Math.floor(_secs/(double)3600),2,0)+":"+Common.NumberFormat(Math.floor((_secs%3600)/(double)60),2,0)+":"+Common.NumberFormat(_secs%60,2,0);
 };
return Common.NumberFormat(Math.floor(_secs/(double)60),2,0)+":"+Common.NumberFormat(_secs%60,2,0);
}
public String  _lblmoviefullscreen_click() throws Exception{
Common.StartActivity(ba,(Object)(moviefullscreen.getObject()));
return "";
}
/**
 * Plays the current episode of _currentcollection from CurPos on the shared player. The movie page
 * comes into view with its mask, loading indicator and text until the player is ready.
 */
public String  _playmovie() throws Exception{
_oneepisode _oe = null;
_onestream _os = null;
String _url = "";
int _i = 0;
_pnlmovie.setLeft((int) (0));
_oe = (_oneepisode)(_currentcollection.Episodes.Get(_currentcollection.CurEpisode));
{
final int step5 = 1;
final int limit5 = (int) (_oe.Streams.getSize()-1);
_i = (int) (0) ;
// The first stream that has a URL is played.
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5))  ) {
_os = (_onestream)(_oe.Streams.Get(_i));
if ((_url).equals("")) { 
_url = _os.Url;
 };
 }
};
if ((_url).equals("")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("没有可播放线路，请选择其他视频。"),Common.False);
return "";
 };
_pnlmoviectrl.setVisible(Common.False);
_pnlmoviemask.setColor(Colors.Black);
_lblmoviegoingplay.setText(BA.ObjectToCharSequence("即将播放"+"  "+_currentcollection.Name+" 第"+BA.NumberToString(_currentcollection.CurEpisode+1)+"集"));
_lblmoviegoingplay.setVisible(Common.True);
_indimovieloading._show();
if (_url.contains(".m3u8")) { 
_movieplayer.Prepare(_movieplayer.CreateHLSSource(_url));
 }else {
_movieplayer.Prepare(_movieplayer.CreateUriSource(_url));
 };
_movieplayer.setPosition(_currentcollection.CurPos);
_movieplayer.Play();
return "";
}
/**
 * The player can play: _flagh tells moviefullscreen that the episode is playing, and the mask
 * lifts.
 */
public String  _movieplayer_ready() throws Exception{
_flagh = Common.True;
_pnlmoviemask.setColor(Colors.Transparent);
_lblmoviegoingplay.setVisible(Common.False);
_indimovieloading._hide();
_lblmoviebtn.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xe034))));
return "";
}
/** At the end of an episode the next one plays when _autoplaynextep is on and one exists. */
public String  _movieplayer_complete() throws Exception{
if (_autoplaynextep && _currentcollection.CurEpisode<_currentcollection.Episodes.getSize()-1) { 
_currentcollection.CurEpisode = (int) (_currentcollection.CurEpisode+1);
_currentcollection.CurPos = 0;
_flagh = Common.False;
_playmovie();
 };
return "";
}
public Object  _startadcleaneralt(String _url) throws Exception{
return null;
}
public Object  _startadcleaner(String _url) throws Exception{
return null;
}
}
