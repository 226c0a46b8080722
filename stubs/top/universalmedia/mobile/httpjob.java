// Stand-in for the HttpUtils2 library's HttpJob: one HTTP request.
package top.universalmedia.mobile;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.InputStream;

public class httpjob {
    public boolean _success;
    public Response _response = new Response();

    public String _initialize(BA ba, String name, Object target) {
        return "";
    }

    public String _requesthead(String link) {
        return "";
    }

    public String _requestget(String link) {
        return "";
    }

    public Request _getrequest() {
        return new Request();
    }

    public InputStreamWrapper _getinputstream() {
        return new InputStreamWrapper();
    }

    public String _release() {
        return "";
    }

    public static class Response {
        public long getContentLength() {
            return 0;
        }

        public Map GetHeaders() {
            return new Map();
        }
    }

    public static class Request {
        public void SetHeader(String name, String value) {
        }
    }

    public static class InputStreamWrapper {
        public InputStream getObject() {
            return null;
        }
    }
}
