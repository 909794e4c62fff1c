package acquire.base.utils.network;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One HTTP GET of a URL (OkHttp), with one timeout for connecting, reading and writing.
 */
public class HttpOkHelper {
    private final String url;
    private final OkHttpClient client;

    public HttpOkHelper(String url, int timeoutSec) {
        this.url = url;
        this.client = new OkHttpClient.Builder()
                .connectTimeout(timeoutSec, TimeUnit.SECONDS)
                .readTimeout(timeoutSec, TimeUnit.SECONDS)
                .writeTimeout(timeoutSec, TimeUnit.SECONDS)
                .build();
    }

    /**
     * @return the response body as text
     * @throws IOException if the request fails or the answer is not 2xx
     */
    public String httpGetString() throws IOException {
        return new String(httpGetByte(), java.nio.charset.StandardCharsets.UTF_8);
    }

    /**
     * @return the response body
     * @throws IOException if the request fails or the answer is not 2xx
     */
    public byte[] httpGetByte() throws IOException {
        Request request = new Request.Builder().url(url).get().build();
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " from " + url);
            }
            return body.bytes();
        }
    }
}
