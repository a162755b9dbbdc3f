/*
 * Performs one blocking HTTP request on the thread HttpHelper starts, and reports the whole body
 * or an error to the listener. The key-value array is form-encoded into one query string. For GET
 * it becomes the URL query; for POST it is the body.
 */
package unnamed;

import com.game.plugin.sdk.cloud.util.HttpHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class HttpRequestTask implements Runnable {
    final boolean post;
    final String url;
    final HttpHelper.IReceiveListener listener;
    final String[] keyValues;

    public HttpRequestTask(boolean post, String url, HttpHelper.IReceiveListener listener, String[] keyValues) {
        this.post = post;
        this.url = url;
        this.listener = listener;
        this.keyValues = keyValues;
    }

    @Override
    public void run() {
        try {
            StringBuilder query = new StringBuilder();
            // Pairs are read two at a time and an odd last key is dropped; {"a","x y","b","1"}
            // becomes a=x+y&b=1.
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                query.append(i == 0 ? "" : "&").append(URLEncoder.encode(keyValues[i], "UTF-8")).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
            }
            // For GET the query is appended after "?" even when it is empty.
            HttpURLConnection connection = (HttpURLConnection) new URL(post ? url : url + "?" + query).openConnection();
            if (post) {
                connection.setDoOutput(true);
                connection.getOutputStream().write(query.toString().getBytes("UTF-8"));
            }
            // Any status other than 200 becomes an IOException, which is reported through
            // onFailure.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            // An exception thrown by onSuccess is caught below, so the listener can then receive
            // onFailure as well.
            listener.onSuccess(body.toByteArray());
        } catch (Exception e) {
            listener.onFailure(e.toString());
        }
    }
}
