// Stand-in for the OkHttp library's OkHttpClientWrapper: sends requests through an okhttp3 client.
package anywheresoftware.b4h.okhttp;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class OkHttpClientWrapper {
    private OkHttpClient client;

    public interface Done {
        /** response is null when no answer came; error then says why. */
        void run(OkHttpResponse response, String error);
    }

    public void Initialize(String eventName) {
        client = new OkHttpClient();
    }

    /** Sends the request; done runs on OkHttp's thread once the whole answer is read. */
    public void Execute(OkHttpRequest request, final Done done) {
        client.newCall(request.builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                done.run(null, String.valueOf(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    done.run(new OkHttpResponse(response), null);
                } catch (IOException e) {
                    response.close();
                    done.run(null, String.valueOf(e));
                }
            }
        });
    }
}
