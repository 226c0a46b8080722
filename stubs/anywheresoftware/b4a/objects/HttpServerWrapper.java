// Stand-in for the HTTP server library that the main page serves its playlist with, handing on to
// NanoHTTPD: listens on the loopback address only; each request raises
// "<event>_handle(request, response)" on the main looper and is answered with what the sub set.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

import fi.iki.elonen.NanoHTTPD;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class HttpServerWrapper {
    private BA ba;
    private String eventName;
    private NanoHTTPD server;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    /** Starts listening on 127.0.0.1:port; false when the port is taken. */
    public boolean Start(int port) {
        NanoHTTPD s = new NanoHTTPD(InetAddress.getLoopbackAddress().getHostAddress(), port) {
            @Override
            public Response serve(IHTTPSession session) {
                return handle(session);
            }
        };
        try {
            s.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        } catch (IOException e) {
            return false;
        }
        server = s;
        return true;
    }

    public void Stop() {
        if (server != null)
            server.stop();
        server = null;
    }

    private NanoHTTPD.Response handle(NanoHTTPD.IHTTPSession session) {
        final ServletRequest req = new ServletRequest(session.getMethod().name(), session.getUri());
        final ServletResponse resp = new ServletResponse();
        final CountDownLatch done = new CountDownLatch(1);
        BA.handler.post(() -> {
            try {
                BA.fire(ba, this, eventName + "_handle", req, resp);
            } finally {
                done.countDown();
            }
        });
        try {
            if (!done.await(30, TimeUnit.SECONDS))
                resp.setStatus(503);
        } catch (InterruptedException e) {
            resp.setStatus(503);
        }
        NanoHTTPD.Response.Status status = NanoHTTPD.Response.Status.lookup(resp.status);
        byte[] body = resp.body.getBytes(StandardCharsets.UTF_8);
        return NanoHTTPD.newFixedLengthResponse(status == null ? NanoHTTPD.Response.Status.INTERNAL_ERROR : status,
                resp.contentType, new ByteArrayInputStream(body), body.length);
    }

    public static class ServletRequest {
        private final String method, uri;

        ServletRequest(String method, String uri) {
            this.method = method;
            this.uri = uri;
        }

        public String getMethod() {
            return method;
        }

        /** The path, without the query. */
        public String getRequestURI() {
            return uri;
        }
    }

    public static class ServletResponse {
        int status = 200;
        String contentType = "text/plain";
        String body = "";

        public void setStatus(int status) {
            this.status = status;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public void SendString(String text) {
            body = text;
        }
    }
}
