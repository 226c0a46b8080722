// Stand-in for the HttpUtils2 library's service module: the one client that sends every httpjob.
package top.universalmedia.mobile;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

public class httputils2service {
    public static OkHttpClientWrapper _hc;

    /** Sends the job's request; the job learns the outcome on the main looper. */
    public static void _submitjob(final httpjob job) {
        if (_hc == null) {
            _hc = new OkHttpClientWrapper();
            _hc.Initialize("hc");
        }
        _hc.Execute(job._req, (response, error) -> BA.handler.post(() -> job._complete(response, error)));
    }
}
