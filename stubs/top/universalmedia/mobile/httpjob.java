// Stand-in for the HttpUtils2 library's HttpJob: one HTTP request; "jobdone" is raised when it ends.
package top.universalmedia.mobile;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4h.okhttp.OkHttpRequest;
import anywheresoftware.b4h.okhttp.OkHttpResponse;

import java.io.InputStream;

public class httpjob {
    public String _jobname = "";
    public boolean _success;
    public String _errormessage = "";
    public Object _target;
    public OkHttpRequest _req;
    public OkHttpResponse _response;
    public BA ba;

    public String _initialize(BA _ba, String _name, Object _target) {
        ba = _ba;
        _jobname = _name;
        this._target = _target;
        return "";
    }

    public String _requestget(String _link) {
        _req = new OkHttpRequest();
        _req.InitializeGet(_link);
        return send();
    }

    public String _requesthead(String _link) {
        _req = new OkHttpRequest();
        _req.InitializeHead(_link);
        return send();
    }

    /** The request goes out on a later turn of the main looper, so headers set now are sent. */
    private String send() {
        BA.handler.post(() -> httputils2service._submitjob(this));
        return "";
    }

    public OkHttpRequest _getrequest() {
        return _req;
    }

    /** Called on the main looper when the request ended (response null: no answer came). */
    public void _complete(OkHttpResponse response, String error) {
        _response = response;
        _success = response != null && response.getStatusCode() / 100 == 2;
        if (!_success)
            _errormessage = response == null ? error : ("HTTP " + response.getStatusCode() + " " + response.GetString()).trim();
        BA targetBa = _target instanceof B4AClass.ImplB4AClass ? ((B4AClass.ImplB4AClass) _target).ba : ba;
        BA.fire(targetBa, this, "jobdone", this);
    }

    public String _getstring() {
        return _response.GetString();
    }

    public InputStreamWrapper _getinputstream() {
        InputStreamWrapper in = new InputStreamWrapper();
        in.setObject(_response.GetInputStream());
        return in;
    }

    public String _release() {
        if (_response != null)
            _response.Release();
        return "";
    }

    /** The runtime's input stream wrapper, as this module hands it out. */
    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
    }
}
