// Stand-in for the OkHttp library's OkHttpRequest: an okhttp3 request being built.
package anywheresoftware.b4h.okhttp;

import okhttp3.Request;

public class OkHttpRequest {
    Request.Builder builder;

    public void InitializeGet(String url) {
        builder = new Request.Builder().url(url);
    }

    public void InitializeHead(String url) {
        builder = new Request.Builder().url(url).head();
    }

    public void SetHeader(String name, String value) {
        builder.header(name, value);
    }
}
