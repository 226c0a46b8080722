package top.universalmedia.mobile;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DesignerArgs;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.HttpServerWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper;
import anywheresoftware.b4a.objects.SimpleExoPlayerWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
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
public boolean _playerready = false;
public LabelWrapper _lblmoviebtn = null;
public PanelWrapper _pnlmoviectrl = null;
public Timer _playerctrltimeralt = null;
public String _currentm3u8 = "";
public int _serverport = 0;
public b4xseekbarnew _movprogress = null;
public HttpServerWrapper _server = null;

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
_playerready = false;
_lblmoviebtn = new LabelWrapper();
_pnlmoviectrl = new PanelWrapper();
_playerctrltimeralt = new Timer();
_currentm3u8 = "";
_serverport = 0;
_movprogress = new b4xseekbarnew();
_server = new HttpServerWrapper();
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
// The cleaned playlists are served on the loopback address from the first free port counting up
// from 51000; _serverport keeps the port for the player's local address.
_server.Initialize(ba,"server");
_serverport = (int) (51000);
while (Common.Not(_server.Start(_serverport)) && _serverport<51100) {
_serverport = (int) (_serverport+1);
}
;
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
 * Plays the current episode of _currentcollection from CurPos on the shared player, choosing its
 * stream as moviefullscreen's PlayMovie does. The movie page comes into view with its mask, loading
 * indicator and text until the player is ready.
 */
public void  _playmovie() throws Exception{
ResumableSub_PlayMovie rsub = new ResumableSub_PlayMovie(this);
rsub.resume(ba, null);
}
public static class ResumableSub_PlayMovie extends BA.ResumableSub {
public ResumableSub_PlayMovie(top.universalmedia.mobile.b4xmainpage parent) {
this.parent = parent;
}
top.universalmedia.mobile.b4xmainpage parent;
int limit5;
int step5;
String _url = "";
String _lc = "";
_oneepisode _oe = null;
int _i = 0;
_onestream _os = null;
String _clrm3u8 = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._pnlmovie.setLeft((int) (0));
_url = "";
_lc = "";
_oe = (_oneepisode)(parent._currentcollection.Episodes.Get(parent._currentcollection.CurEpisode));
break;

case 1:
this.state = 11;
this.step5 = 1;
this.limit5 = (int) (_oe.Streams.getSize()-1);
_i = (int) (0) ;
this.state = 31;
break;

case 3:
this.state = 4;
_os = (_onestream)(_oe.Streams.Get(_i));
break;

case 4:
this.state = 7;
if ((_url).equals("")) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_lc = _os.LineCode;
_url = _os.Url;
break;

// The first stream that has a URL is kept; an "hmr" stream replaces it and ends the search.
case 7:
this.state = 10;
if ((_os.LineCode).equals("hmr")) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
_lc = _os.LineCode;
_url = _os.Url;
// leave the stream loop
this.state = 11;
break;

case 10:
this.state = 32;
break;

case 11:
this.state = 14;
if ((_url).equals("")) { 
this.state = 13;
}
break;

case 13:
this.state = 14;
Common.ToastMessageShow(BA.ObjectToCharSequence("没有可播放线路，请选择其他视频。"),Common.False);
return;

case 14:
this.state = 23;
parent._pnlmoviectrl.setVisible(Common.False);
parent._pnlmoviemask.setColor(Colors.Black);
parent._lblmoviegoingplay.setText(BA.ObjectToCharSequence("即将播放"+"  "+parent._currentcollection.Name+" 第"+BA.NumberToString(parent._currentcollection.CurEpisode+1)+"集"));
parent._lblmoviegoingplay.setVisible(Common.True);
parent._indimovieloading._show();
if (!(_lc).equals("hmr")) { 
this.state = 16;
}
break;

// Any other line plays its URL directly; the ad cleaners only run for "hmr".
case 16:
this.state = 17;
Common.ToastMessageShow(BA.ObjectToCharSequence("视频中广告与本应用无关，请勿相信，以免受骗。"),Common.True);
parent._movprogress._setseekvalue((int) (0));
parent._playerctrltimeralt.setEnabled(Common.False);
break;

case 17:
this.state = 22;
if (_url.contains(".m3u8")) { 
this.state = 19;
}else {
this.state = 21;
}
break;

case 19:
this.state = 22;
parent._movieplayer.Prepare(parent._movieplayer.CreateHLSSource(_url));
break;

case 21:
this.state = 22;
parent._movieplayer.Prepare(parent._movieplayer.CreateUriSource(_url));
break;

case 22:
this.state = 23;
parent._movieplayer.setPosition(parent._currentcollection.CurPos);
parent._movieplayer.Play();
return;

case 23:
this.state = 24;
// An "hmr" line: the alt cleaner first, the other when it gave "", and a message box when both did.
Common.WaitFor("complete", ba, this, parent._startadcleaneralt(_url));
this.state = 33;
return;

case 24:
this.state = 27;
if ((_clrm3u8).equals("")) { 
this.state = 26;
}
break;

case 26:
this.state = 27;
Common.WaitFor("complete", ba, this, parent._startadcleaner(_url));
this.state = 34;
return;

case 27:
this.state = 30;
if ((_clrm3u8).equals("")) { 
this.state = 29;
}
break;

case 29:
this.state = 30;
Common.MsgboxAsync(BA.ObjectToCharSequence("当前视频线路暂不可用，请稍后再试。"),BA.ObjectToCharSequence(""),ba);
return;

case 30:
this.state = -1;
parent._currentm3u8 = _clrm3u8;
parent._playerctrltimeralt.setEnabled(Common.False);
// The cleaned playlist plays from this page's local server.
_url = "http://localhost:"+BA.NumberToString(parent._serverport)+"/movie/asdf1234.m3u8";
parent._movieplayer.Prepare(parent._movieplayer.CreateHLSSource(_url));
parent._movieplayer.setPosition(parent._currentcollection.CurPos);
parent._movieplayer.Play();
break;

case 31:
this.state = 11;
if ((this.step5 > 0 && _i <= this.limit5) || (this.step5 < 0 && _i >= this.limit5)) {
this.state = 3;
}
break;

case 32:
this.state = 31;
_i = ((int)(0 + _i + this.step5));
break;

case 33:
this.state = 24;
_clrm3u8 = (String) result[0];
break;

case 34:
this.state = 27;
_clrm3u8 = (String) result[0];
break;

            }
        }
    }
}
/**
 * The player can play: _playerready tells moviefullscreen that the episode is playing, and the mask
 * lifts.
 */
public String  _movieplayer_ready() throws Exception{
_playerready = Common.True;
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
_playerready = Common.False;
_playmovie();
 };
return "";
}
/** The local server answers a GET of /movie/<name>.m3u8 with _currentm3u8, anything else with 404. */
public String  _server_handle(HttpServerWrapper.ServletRequest _req,HttpServerWrapper.ServletResponse _resp) throws Exception{
String _path = "";
_path = _req.getRequestURI();
if ((_req.getMethod()).equals("GET") && _path.startsWith("/movie/") && _path.lastIndexOf("/")==6 && _path.endsWith(".m3u8") && _path.length()>12) { 
_resp.setContentType("application/vnd.apple.mpegurl");
_resp.SendString(_currentm3u8);
 }else {
_resp.setStatus((int) (404));
 };
return "";
}
/**
 * The ads are the segments between the first and second #EXT-X-DISCONTINUITY, the third and
 * fourth, and so on. Completes with the playlist without them and their tags, or "" when the
 * playlist can't be had, has no such pair or keeps no segment.
 */
public Common.ResumableSubWrapper  _startadcleaneralt(String _url) throws Exception{
ResumableSub_StartAdCleanerAlt rsub = new ResumableSub_StartAdCleanerAlt(this,_url);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_StartAdCleanerAlt extends BA.ResumableSub {
public ResumableSub_StartAdCleanerAlt(top.universalmedia.mobile.b4xmainpage parent,String _url) {
this.parent = parent;
this._url = _url;
}
top.universalmedia.mobile.b4xmainpage parent;
String _url;
List _lines = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = -1;
Common.WaitFor("complete", ba, this, parent._loadplaylist(_url));
this.state = 1;
return;
case 1:
this.state = -1;
_lines = (List) result[0];
if (true) {
Common.ReturnFromResumableSub(this,parent._dropdiscontinuityads(_lines));return;};
break;

            }
        }
    }
}
/**
 * The ads are the segments whose URI's directory differs from the one that most segments share.
 * Completes with the playlist without them, their #EXTINF and any #EXT-X-DISCONTINUITY next to
 * them, or "" when the playlist can't be had or has no segment.
 */
public Common.ResumableSubWrapper  _startadcleaner(String _url) throws Exception{
ResumableSub_StartAdCleaner rsub = new ResumableSub_StartAdCleaner(this,_url);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_StartAdCleaner extends BA.ResumableSub {
public ResumableSub_StartAdCleaner(top.universalmedia.mobile.b4xmainpage parent,String _url) {
this.parent = parent;
this._url = _url;
}
top.universalmedia.mobile.b4xmainpage parent;
String _url;
List _lines = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = -1;
Common.WaitFor("complete", ba, this, parent._loadplaylist(_url));
this.state = 1;
return;
case 1:
this.state = -1;
_lines = (List) result[0];
if (true) {
Common.ReturnFromResumableSub(this,parent._dropforeignads(_lines));return;};
break;

            }
        }
    }
}
/**
 * Downloads a media playlist; a master playlist is followed to its first variant, once. Completes
 * with its lines, URIs made absolute, or an empty list when a download fails or the text is no
 * #EXTM3U playlist.
 */
public Common.ResumableSubWrapper  _loadplaylist(String _url) throws Exception{
ResumableSub_LoadPlaylist rsub = new ResumableSub_LoadPlaylist(this,_url);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_LoadPlaylist extends BA.ResumableSub {
public ResumableSub_LoadPlaylist(top.universalmedia.mobile.b4xmainpage parent,String _url) {
this.parent = parent;
this._url = _url;
}
top.universalmedia.mobile.b4xmainpage parent;
String _url;
boolean _followed = false;
httpjob _job = null;
List _lines = null;
String _variant = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_followed = Common.False;
break;

case 1:
this.state = 2;
_job = new httpjob();
_job._initialize(ba,"",parent);
_job._requestget(_url);
Common.WaitFor("jobdone", ba, this, (Object)(_job));
this.state = 9;
return;
case 9:
this.state = 2;
_job = (httpjob) result[0];
_lines = new List();
_lines.Initialize();
break;

case 2:
this.state = 5;
if (_job._success) { 
this.state = 4;
}
break;

case 4:
this.state = 5;
_lines = parent._playlistlines(_job._getstring(),_url);
break;

case 5:
this.state = 6;
_job._release();
_variant = parent._firstvariant(_lines);
break;

case 6:
this.state = 8;
if ((_variant).equals("")==Common.False && _followed==Common.False) { 
this.state = 7;
}
break;

case 7:
this.state = 1;
_followed = Common.True;
_url = _variant;
break;

case 8:
this.state = -1;
if (true) {
Common.ReturnFromResumableSub(this,_lines);return;};
break;

            }
        }
    }
}
/**
 * The playlist's lines, trimmed, without blank ones, with each segment URI and each URI="..."
 * attribute (keys) made absolute against the playlist's URL; an empty list for no #EXTM3U text.
 */
public List  _playlistlines(String _text,String _url) throws Exception{
List _lines = null;
JavaObject _jo = null;
String[] _parts = null;
String _line = "";
int _uristart = 0;
int _uriend = 0;
_lines = new List();
_lines.Initialize();
if (_text.trim().startsWith("#EXTM3U")==Common.False) { 
return _lines;};
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), (Object)(_text));
_parts = (String[])(_jo.RunMethod("split",new Object[]{(Object)("\\r?\\n")}));
{
final String[] group7 = _parts;
final int groupLen7 = group7.length
;int index7 = 0;
;
for (; index7 < groupLen7;index7++){
_line = group7[index7].trim();
if ((_line).equals("")) { 
if (true) continue;};
if (_line.startsWith("#")) { 
_uristart = _line.indexOf("URI=\"");
_uriend = _line.indexOf("\"",(int) (_uristart+5));
if (_uristart>=0 && _uriend>_uristart) { 
_line = _line.substring((int) (0),(int) (_uristart+5))+_resolveuri(_url,_line.substring((int) (_uristart+5),_uriend))+_line.substring(_uriend);};
 }else {
_line = _resolveuri(_url,_line);
 };
_lines.Add((Object)(_line));
 }
};
return _lines;
}
/** A URI made absolute against the playlist's URL as a browser would; as it is when it can't be. */
public String  _resolveuri(String _base,String _rel) throws Exception{
JavaObject _jo = null;
try {
_jo = new JavaObject();
_jo.InitializeNewInstance("java.net.URI",new Object[]{(Object)(_base)});
return BA.ObjectToString(_jo.RunMethod("resolve",new Object[]{(Object)(_rel)}));
} 
       catch (Exception e6) {
			ba.setLastException(e6);
};
return _rel;
}
/** The URI after the first #EXT-X-STREAM-INF tag of a master playlist, else "". */
public String  _firstvariant(List _lines) throws Exception{
boolean _master = false;
String _line = "";
_master = Common.False;
{
final BA.IterableList group2 = _lines;
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_line = BA.ObjectToString(group2.Get(index2));
if (_line.startsWith("#EXT-X-STREAM-INF")) { 
_master = Common.True;
 }else if(_master && _line.startsWith("#")==Common.False) { 
return _line;};
 }
};
return "";
}
/** The alt cleaner's rule; an odd last #EXT-X-DISCONTINUITY stays, and no pair at all gives "". */
public String  _dropdiscontinuityads(List _lines) throws Exception{
int _n = 0;
int _k = 0;
boolean _inad = false;
List _out = null;
String _line = "";
_n = (int) (0);
{
final BA.IterableList group2 = _lines;
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_line = BA.ObjectToString(group2.Get(index2));
if ((_line).equals("#EXT-X-DISCONTINUITY")) { 
_n = (int) (_n+1);};
 }
};
// Only whole pairs count: five tags make two pairs.
_n = (int) (_n-_n%2);
if (_n==0) { 
return "";};
_out = new List();
_out.Initialize();
_k = (int) (0);
_inad = Common.False;
{
final BA.IterableList group11 = _lines;
final int groupLen11 = group11.getSize()
;int index11 = 0;
;
for (; index11 < groupLen11;index11++){
_line = BA.ObjectToString(group11.Get(index11));
if ((_line).equals("#EXT-X-DISCONTINUITY") && _k<_n) { 
_k = (int) (_k+1);
_inad = _k%2==1;
 }else if(_inad==Common.False) { 
_out.Add((Object)(_line));
 };
 }
};
return _playlisttext(_out);
}
/** The other cleaner's rule, on lines whose URIs are absolute. */
public String  _dropforeignads(List _lines) throws Exception{
Map _count = null;
String _best = "";
int _bestn = 0;
int _c = 0;
String _line = "";
String _dir = "";
List _out = null;
List _pending = null;
boolean _ad = false;
boolean _prevad = false;
String _p = "";
_count = new Map();
_count.Initialize();
_bestn = (int) (0);
{
final BA.IterableList group6 = _lines;
final int groupLen6 = group6.getSize()
;int index6 = 0;
;
for (; index6 < groupLen6;index6++){
_line = BA.ObjectToString(group6.Get(index6));
if (_line.startsWith("#")==Common.False) { 
_dir = _line.substring((int) (0),(int) (_line.lastIndexOf("/")+1));
_c = (int) (1);
if (_count.ContainsKey((Object)(_dir))) { 
_c = (int) (BA.ObjectToNumber(_count.Get((Object)(_dir)))+1);};
_count.Put((Object)(_dir),(Object)(_c));
if (_c>_bestn) { 
_bestn = _c;
_best = _dir;
 };
 };
 }
};
_out = new List();
_out.Initialize();
_pending = new List();
_pending.Initialize();
_prevad = Common.False;
{
final BA.IterableList group26 = _lines;
final int groupLen26 = group26.getSize()
;int index26 = 0;
;
for (; index26 < groupLen26;index26++){
_line = BA.ObjectToString(group26.Get(index26));
// Tags wait until the segment they come before is known to be an ad or not.
if (_line.startsWith("#")) { 
_pending.Add((Object)(_line));
if (true) continue;
 };
_ad = (_line.substring((int) (0),(int) (_line.lastIndexOf("/")+1))).equals(_best)==Common.False;
{
final BA.IterableList group33 = _pending;
final int groupLen33 = group33.getSize()
;int index33 = 0;
;
for (; index33 < groupLen33;index33++){
_p = BA.ObjectToString(group33.Get(index33));
// An ad's #EXTINF goes with it, and so does a discontinuity before an ad or after a run of them.
if ((_ad || _prevad) && (_p).equals("#EXT-X-DISCONTINUITY") || _ad && _p.startsWith("#EXTINF")) { 
if (true) continue;};
_out.Add((Object)(_p));
 }
};
_pending.Clear();
if (_ad==Common.False) { 
_out.Add((Object)(_line));};
_prevad = _ad;
 }
};
{
final BA.IterableList group45 = _pending;
final int groupLen45 = group45.getSize()
;int index45 = 0;
;
for (; index45 < groupLen45;index45++){
_p = BA.ObjectToString(group45.Get(index45));
if (_prevad==Common.False || (_p).equals("#EXT-X-DISCONTINUITY")==Common.False) { 
_out.Add((Object)(_p));};
 }
};
return _playlisttext(_out);
}
/** The lines as playlist text, or "" when no segment is left among them. */
public String  _playlisttext(List _lines) throws Exception{
int _segs = 0;
String _line = "";
JavaObject _jo = null;
_segs = (int) (0);
{
final BA.IterableList group2 = _lines;
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_line = BA.ObjectToString(group2.Get(index2));
if (_line.startsWith("#")==Common.False) { 
_segs = (int) (_segs+1);};
 }
};
if (_segs==0) { 
return "";};
_jo = new JavaObject();
_jo.InitializeStatic("java.lang.String");
return BA.ObjectToString(_jo.RunMethod("join",new Object[]{(Object)(BA.ObjectToString(Character.valueOf(Common.Chr(10)))),(Object)(_lines.getObject())}));
}
public void  _complete(String _clrm3u8) throws Exception{
}
public void  _jobdone(httpjob _job) throws Exception{
}
}
