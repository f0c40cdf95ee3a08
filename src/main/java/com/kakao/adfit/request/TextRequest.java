package com.kakao.adfit.request;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import com.kakao.adfit.common.volley.Request;
import com.kakao.adfit.common.volley.Response;
import com.kakao.adfit.network.NetworkResponse;

import java.io.UnsupportedEncodingException;

public class TextRequest extends Request<String> {

    private final Object lock = new Object();

    @Nullable
    @GuardedBy("mLock")
    private Response.Listener<String> listener;

    /**
     * Creates a new request with the given method.
     *
     * @param method  the request method to use
     * @param url     URL to fetch the string at
     * @param listener Listener to receive the String response
     * @param errorListener Error listener, or null to ignore errors
     */
    public TextRequest(int method, String url, Response.Listener<String> listener, @Nullable Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    public TextRequest(String url, Response.Listener<String> listener, @Nullable Response.ErrorListener errorListener) {
        this(0, url, listener, errorListener);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            // Fall back to the platform default charset.
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public void cancel() {
        super.cancel();
        synchronized (lock) {
            listener = null;
        }
    }

    @Override
    protected void deliverResponse(String response) {
        Response.Listener<String> listener;
        synchronized (lock) {
            listener = this.listener;
        }
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
