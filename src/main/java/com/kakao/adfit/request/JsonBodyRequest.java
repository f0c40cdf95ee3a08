package com.kakao.adfit.request;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import com.kakao.adfit.common.volley.Request;
import com.kakao.adfit.common.volley.Response;
import com.kakao.adfit.common.volley.VolleyLog;

import java.io.UnsupportedEncodingException;

public abstract class JsonBodyRequest<T> extends Request<T> {

    private final Object lock = new Object();

    @Nullable
    private final String body;

    @Nullable
    @GuardedBy("mLock")
    private Response.Listener<T> listener;

    private static final String contentType = String.format("application/json; charset=%s", "utf-8");

    /**
     * Creates a new request with the given method.
     *
     * @param method  the request method to use
     * @param url     URL to fetch the response at
     * @param body    request body, or null for none
     * @param listener Listener to receive the response
     * @param errorListener Error listener, or null to ignore errors
     */
    public JsonBodyRequest(int method, String url, @Nullable String body, Response.Listener<T> listener, @Nullable Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.body = body;
    }

    @Override
    public void cancel() {
        super.cancel();
        synchronized (lock) {
            listener = null;
        }
    }

    @Override
    protected void deliverResponse(T response) {
        Response.Listener<T> listener;
        synchronized (lock) {
            listener = this.listener;
        }
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    public byte[] getBody() {
        byte[] result = null;
        try {
            result = body == null ? null : body.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            VolleyLog.e(
                    "Unsupported Encoding while trying to get the bytes of %s using %s",
                    body, "utf-8");
        }
        return result;
    }

    @Override
    public String getBodyContentType() {
        return contentType;
    }

    /** @deprecated Use {@link #getBody()}. */
    @Override
    @Deprecated
    public byte[] getPostBody() {
        return getBody();
    }
}
