// Stand-in for the OkHttp library's OkHttpResponse: status, headers and body of an okhttp3 response.
package anywheresoftware.b4h.okhttp;

import anywheresoftware.b4a.objects.collections.Map;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

import okhttp3.Response;

public class OkHttpResponse {
    private final Response response;
    private final long contentLength;
    private byte[] body;

    /** Reads the whole body (on OkHttp's thread). */
    OkHttpResponse(Response response) throws IOException {
        this.response = response;
        contentLength = response.body().contentLength();
        body = response.body().bytes();
    }

    public int getStatusCode() {
        return response.code();
    }

    /** The body's length as OkHttp reports it: 0 for a HEAD answer, -1 when unknown. */
    public long getContentLength() {
        return contentLength;
    }

    /** Header name (lower case) to the list of its values. */
    public Map GetHeaders() {
        Map m = new Map();
        m.setObject(new LinkedHashMap<Object, Object>(response.headers().toMultimap()));
        return m;
    }

    public String GetString() {
        return new String(body, StandardCharsets.UTF_8);
    }

    public InputStream GetInputStream() {
        return new ByteArrayInputStream(body);
    }

    /** Drops the body; the status and headers stay. */
    public void Release() {
        body = new byte[0];
        response.close();
    }
}
