package top.universalmedia.mobile;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper;
import anywheresoftware.b4a.objects.SimpleExoPlayerWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;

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
public String  _formatduration(long _pos,long _dur) throws Exception{
return "";
}
public String  _playmovie() throws Exception{
return "";
}
public Object  _startadcleaneralt(String _url) throws Exception{
return null;
}
public Object  _startadcleaner(String _url) throws Exception{
return null;
}
}
