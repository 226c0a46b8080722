/*
 * Downloads a URL to a file in chunks of at most 307200 bytes using HTTP Range requests, and
 * resumes from whatever partial file already exists. A HEAD request first finds the total length
 * and checks that the server sends "Accept-Ranges: bytes". Then each loop pass fetches one range,
 * appends it to the file and re-reads the file size as progress. A tracker object is shared with
 * the caller: the caller reads CurrentLength, TotalLength and Completed, and can set Cancel.
 * _initialize must run before _download, because the download state machine uses the BA it
 * creates.
 */
package top.universalmedia.mobile;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class rangedownloader extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the reflection lookup of this class's subs happens once and is reused by every
     * later instance.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "top.universalmedia.mobile.rangedownloader");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(ba))
			 {this.getClass().getMethod("_class_globals", rangedownloader.class).invoke(this, new Object[] {null});}
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public dateutils _dateutils = null;
public top.universalmedia.mobile.main _main = null;
public top.universalmedia.mobile.activator _activator = null;
public top.universalmedia.mobile.starter _starter = null;
public top.universalmedia.mobile.fullscreen _fullscreen = null;
public top.universalmedia.mobile.moviefullscreen _moviefullscreen = null;
public top.universalmedia.mobile.musicplayer _musicplayer = null;
public top.universalmedia.mobile.b4xcollections _b4xcollections = null;
public top.universalmedia.mobile.b4xpages _b4xpages = null;
public top.universalmedia.mobile.httputils2service _httputils2service = null;
public top.universalmedia.mobile.xuiviewsutils _xuiviewsutils = null;

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Always reports SubNotFound after storing the sender, so events fall through to the reflection
// map loaded into htSubs.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public String  _class_globals() throws Exception{
return "";
}
/**
 * Progress record shared between caller and downloader; every exit path of the download sets
 * Completed to true, and Cancel is only checked after a chunk finishes.
 */
public static class _rangedownloadtracker{
public boolean IsInitialized;
public long CurrentLength;
public long TotalLength;
public boolean Completed;
public boolean Cancel;
public void Initialize() {
IsInitialized = true;
CurrentLength = 0L;
TotalLength = 0L;
Completed = false;
Cancel = false;
}
@Override
 public String toString() {
   return BA.TypeToString(this, false);
 }}
public _rangedownloadtracker  _newtracker() throws Exception{
top.universalmedia.mobile.rangedownloader._rangedownloadtracker _rdt = null;
_rdt = new top.universalmedia.mobile.rangedownloader._rangedownloadtracker();
_rdt.Initialize();
return _rdt;
}
/**
 * resume runs synchronously up to the first WaitFor (the HEAD request), then control returns here;
 * the wrapper later yields True for a full download and False otherwise.
 */
public Common.ResumableSubWrapper  _download(String _dir,String _filename,String _url,top.universalmedia.mobile.rangedownloader._rangedownloadtracker _tracker) throws Exception{
ResumableSub_Download rsub = new ResumableSub_Download(this,_dir,_filename,_url,_tracker);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_Download extends BA.ResumableSub {
public ResumableSub_Download(top.universalmedia.mobile.rangedownloader parent,String _dir,String _filename,String _url,top.universalmedia.mobile.rangedownloader._rangedownloadtracker _tracker) {
this.parent = parent;
this._dir = _dir;
this._filename = _filename;
this._url = _url;
this._tracker = _tracker;
}
top.universalmedia.mobile.rangedownloader parent;
String _dir;
String _filename;
String _url;
top.universalmedia.mobile.rangedownloader._rangedownloadtracker _tracker;
httpjob _head = null;
File.OutputStreamWrapper _out = null;
httpjob _job = null;
String _range = "";
boolean _good = false;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
// HEAD request to learn the total length and whether ranges are supported
_head = new httpjob();
_head._initialize(ba,"",parent);
_head._requesthead(_url);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_head));
this.state = 37;
return;
case 37:
this.state = 1;
_head = (httpjob) result[0];
;
_head._release();
if (true) break;

case 1:
this.state = 16;
if (_head._success) { 
this.state = 3;
}else {
this.state = 15;
}if (true) break;

case 3:
this.state = 4;
// Falls back to the raw content-length header below when this yields 0; e.g. a header value
// "1048576" is parsed as a double and cast to 1048576L.
_tracker.TotalLength = _head._response.getContentLength();
if (true) break;

case 4:
this.state = 9;
if (_tracker.TotalLength==0) { 
this.state = 6;
;}if (true) break;

case 6:
this.state = 9;
_tracker.TotalLength = (long)(Double.parseDouble(parent._getheader(_head,"content-length","0")));
if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 13;
// The comparison is exact and case-sensitive on the trimmed value, so only "bytes" passes; any
// other value ends the download with False.
if ((parent._getheader(_head,"Accept-Ranges","").equals("bytes")) == false) { 
this.state = 12;
;}if (true) break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.LogImpl("944564491","accept ranges not supported",0);
_tracker.Completed = anywheresoftware.b4a.keywords.Common.True;
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);return;};
if (true) break;

case 13:
this.state = 16;
;
 if (true) break;

case 15:
this.state = 16;
_tracker.Completed = anywheresoftware.b4a.keywords.Common.True;
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);return;};
 if (true) break;

case 16:
this.state = 17;
;
anywheresoftware.b4a.keywords.Common.LogImpl("944564500","Total length: "+anywheresoftware.b4a.keywords.Common.NumberFormat(_tracker.TotalLength,0,0),0);
if (true) break;

case 17:
this.state = 20;
// resume from an existing partial file
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dir,_filename)) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
// The file is opened in append mode below, so starting CurrentLength at the existing size makes
// the next Range begin right after the bytes already on disk.
_tracker.CurrentLength = anywheresoftware.b4a.keywords.Common.File.Size(_dir,_filename);
 if (true) break;

case 20:
this.state = 21;
;
_out = new File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_dir,_filename,anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 21:
this.state = 36;
// If the existing file already reaches TotalLength, no request is made and control goes straight
// to state 36, which returns True.
while (_tracker.CurrentLength<_tracker.TotalLength) {
this.state = 23;
if (true) break;
}
if (true) break;

case 23:
this.state = 24;
_job = new httpjob();
_job._initialize(ba,"",parent);
_job._requestget(_url);
// request the next chunk of at most 307200 bytes
_range = ((("bytes="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_tracker.CurrentLength))+"-")+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(long)(anywheresoftware.b4a.keywords.Common.Min(_tracker.TotalLength,_tracker.CurrentLength+307200L)-1))+"");
anywheresoftware.b4a.keywords.Common.LogImpl("944564510",_range,0);
_job._getrequest().SetHeader("Range",_range);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_job));
this.state = 38;
return;
case 38:
this.state = 24;
_job = (httpjob) result[0];
;
_good = _job._success;
if (true) break;

case 24:
this.state = 31;
if (_job._success) { 
this.state = 26;
}if (true) break;

case 26:
this.state = 27;
// Streams the response body into the open output stream and waits for the "complete" event, whose
// boolean says whether the copy succeeded.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(anywheresoftware.b4a.keywords.Common.File.Copy2Async(ba,_job._getinputstream().getObject(),_out.getObject())));
this.state = 39;
return;
case 39:
this.state = 27;
_success = (Boolean) result[0];
;
_out.Flush();
// A chunk counts as good only if both the HTTP job and the stream copy succeeded.
_good = _good && _success;
 if (true) break;

case 27:
this.state = 30;
if (_success) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 30;
// Progress comes from the file size on disk rather than from counting bytes, so it matches exactly
// what was appended.
_tracker.CurrentLength = anywheresoftware.b4a.keywords.Common.File.Size(_dir,_filename);
 if (true) break;

case 30:
this.state = 31;
;
 if (true) break;

case 31:
this.state = 32;
;
_job._release();
if (true) break;

case 32:
this.state = 35;
// On failure or cancel, the partial file is kept, so a later call with the same dir and filename
// resumes from its size.
if (anywheresoftware.b4a.keywords.Common.Not(_good) || _tracker.Cancel==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 35;
_out.Close();
_tracker.Completed = anywheresoftware.b4a.keywords.Common.True;
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);return;};
 if (true) break;

case 35:
this.state = 21;
;
if (true) break;

case 36:
this.state = -1;
;
_out.Close();
_tracker.Completed = anywheresoftware.b4a.keywords.Common.True;
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);return;};
if (true) break;

            }
        }
    }
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public void  _complete(boolean _success) throws Exception{
}
public String  _getheader(httpjob _job,String _header,String _defaultval) throws Exception{
Map _resp = null;
anywheresoftware.b4a.BA.IterableList group3;
int index3;
int groupLen3;
String _s = "";
_resp = new Map();
// Header names are matched against the map keys one by one; the first case-insensitive match wins.
_resp = _job._response.GetHeaders();
// header names are matched case-insensitively
group3 = _resp.Keys();
index3 = 0;
groupLen3 = group3.getSize();
while (index3 < groupLen3) {
_s = BA.ObjectToString(group3.Get(index3));
index3 = index3 + 1 ;
if (_s.equalsIgnoreCase(_header)) { 
// The square brackets and surrounding whitespace are removed, so a list-formatted value such as
// "[bytes]" becomes "bytes".
return BA.ObjectToString(_resp.Get((Object)(_s))).replace("[","").replace("]","").trim();
 };
 }
;
return _defaultval;
}
public void  _jobdone(httpjob _job) throws Exception{
}
}
