package com.obnevik.kakaowebtoon.framework.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obnevik.kakaowebtoon.util.ActivityUtils;

public class MarketUtils {

    /**
     * Delegates with a null referrer, so the URI carries only the id parameter.
     */
    public static boolean startDetails(@NonNull Context context, @NonNull String packageName) {
        return startDetails(context, packageName, null);
    }

    public static boolean startDetails(@NonNull Context context, @NonNull String packageName, @Nullable String referrer) {
        Uri.Builder builder = new Uri.Builder()
            .scheme("market")
            .authority("details")
            .appendQueryParameter("id", packageName);
        // TextUtils.isEmpty is true for both null and "", so neither value adds a referrer
        // parameter.
        if (!TextUtils.isEmpty(referrer)) {
            builder.appendQueryParameter("referrer", referrer);
        }
        // FLAG_ACTIVITY_NEW_TASK is needed because Android refuses activity starts from a
        // non-Activity Context without it.
        return ActivityUtils.INSTANCE.startActivity(context, new Intent(Intent.ACTION_VIEW).setData(builder.build()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static boolean startDetailsOverlay(@NonNull Activity activity, @NonNull String packageName) {
        return startDetailsOverlay(activity, packageName, null);
    }

    /**
     * Adds the overlay flag and the caller's own package name as extras, and launches for a result
     * with request code 0.
     */
    public static boolean startDetailsOverlay(@NonNull Activity activity, @NonNull String packageName, @Nullable String referrer) {
        Uri.Builder builder = new Uri.Builder()
            .scheme("market")
            .authority("details")
            .appendQueryParameter("id", packageName);
        if (!TextUtils.isEmpty(referrer)) {
            builder.appendQueryParameter("referrer", referrer);
        }
        return ActivityUtils.INSTANCE.startActivityForResult(
                activity,
                new Intent(Intent.ACTION_VIEW)
                        .setData(builder.build())
                        .putExtra("overlay", true)
                        .putExtra("callerId", activity.getPackageName()),
                0);
    }
}
