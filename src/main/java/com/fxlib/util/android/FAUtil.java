/*
 * Shares network helpers: isNetworkAvailable asks ConnectivityManager for the active network, http
 * makes one blocking request per call and returns the UTF-8 body, and encode form-encodes a value
 * in UTF-8. The payment adapter, the game-center APIs, the remote logger and the order check all
 * send through http. Its 10-second timeouts and its IOException for any status but 200 therefore
 * apply to each of them.
 */
package com.fxlib.util.android;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class FAUtil {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives null, so this reports false instead of throwing.
        return info != null && info.isConnected();
    }

    /** GET url when form is null, else POST form url-encoded; returns the body, throws on failure. */
    public static String http(String url, Map<String, ?> form) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        if (form != null) {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, ?> entry : form.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                // Values go through String.valueOf, so a float 29 becomes 29.0 and a null value
                // becomes the text null; for {a=1, b=x y} the body is a=1&b=x+y.
                body.append(encode(entry.getKey())).append('=').append(encode(String.valueOf(entry.getValue())));
            }
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // setDoOutput has to come before getOutputStream, and the body must be written before
            // getResponseCode, which sends the request.
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode() + " from " + url);
            }
            try (InputStream in = conn.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            conn.disconnect();
        }
    }

    public static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
