/*
 * Builds and starts a request queue that caches responses on disk under the app cache directory.
 * Whether an HttpStackFactory is supplied decides which network layer the queue uses.
 */
package com.kakao.adfit.request;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kakao.adfit.common.volley.RequestQueue;
import com.kakao.adfit.network.Network;

import java.io.File;

public class RequestQueueFactory {

    @NonNull
    public static RequestQueue newRequestQueue(Context context) {
        // The cast selects the HttpStackFactory overload, and the null leads to DefaultHttpStack
        // below.
        return newRequestQueue(context, (HttpStackFactory)null);
    }

    @NonNull
    private static RequestQueue createRequestQueue(Context context, Network network) {
        // Only the application context is captured, so the provider holds no reference to the
        // caller's context.
        final Context applicationContext = context.getApplicationContext();
        DiskCache.CacheDirProvider cacheDirProvider = new DiskCache.CacheDirProvider() {
            private File cacheDir = null;

            @Override
            public File get() {
                // The directory is resolved on the first call and reused afterwards. Nothing here
                // creates it on disk.
                if (cacheDir == null) {
                    cacheDir = new File(applicationContext.getCacheDir(), "com.kakao.adfit.cache");
                }

                return cacheDir;
            }
        };
        RequestQueue queue = new RequestQueue(new DiskCache(cacheDirProvider), network);
        // The queue is started before it is returned, so callers can enqueue at once.
        queue.start();
        return queue;
    }

    @NonNull
    public static RequestQueue newRequestQueue(Context context, HttpStackFactory stack) {
        // A null factory selects DefaultHttpStack; otherwise the factory is wrapped in
        // AdFitHttpStack together with the context.
        if (stack == null) {
            return createRequestQueue(context, new DefaultHttpStack());
        } else {
            return createRequestQueue(context, new AdFitHttpStack(context, stack));
        }
    }
}
