/*
 * Static helpers that drive the debug overlay service, DebugScreenService, by sending it intents
 * through startService. Start and stop use ON and OFF actions. Show, hide and reset share one
 * CONTROL action that carries a "command" extra. Every call except a forced start passes through
 * isActivated. createNotificationChannel registers the notification channel that the service posts
 * to on API 26 and above.
 */
package com.obnevik.kakaowebtoon.app.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.service.DebugScreenService;
import com.obnevik.kakaowebtoon.framework.pref.CommonPref;

import org.koin.java.KoinJavaComponent;

public class DebugScreenUtils {

    /**
     * Gate for stop, show, hide and reset, and for start unless it is forced. It reads CommonPref
     * from Koin and returns false.
     */
    private static boolean isActivated() {
        CommonPref pref = KoinJavaComponent.get(CommonPref.class);
        return false;
    }


    public static void startDebugScreen(Context context) {
        startDebugScreen(context, false);
    }

    /**
     * A true isBatteryOptimizations skips the isActivated gate. A null context does nothing.
     */
    public static void startDebugScreen(final Context context, boolean isBatteryOptimizations) {
        if ((isBatteryOptimizations || isActivated()) && context != null){
            // Without overlay permission the service is not started and no error is raised.
            if(!Settings.canDrawOverlays(context))
                return;
            Intent intent = new Intent("com.jalvania.kakaowebtoon.intent.debug.screen.ON");
            intent.setClass(context, DebugScreenService.class);
            context.startService(intent);
        }
    }

    public static void stopDebugScreen(final Context context) {
        // Sends the OFF action to the same service component; startService is how every command
        // reaches it.
        if (isActivated() && context != null){
            Intent intent = new Intent("com.jalvania.kakaowebtoon.intent.debug.screen.OFF");
            intent.setClass(context, DebugScreenService.class);
            context.startService(intent);
        }
    }

    public static void showDebugScreen(Context context) {
        if (isActivated() && context != null){
            context.startService(getControlIntent(context, "show"));
        }
    }

    public static void hideDebugScreen(Context context) {
        if (isActivated() && context != null){
            context.startService(getControlIntent(context, "hide"));
        }
    }

    public static void resetCurrentTraffic(Context context) {
        if (isActivated() && context != null){
            context.startService(getControlIntent(context, "reset"));
        }
    }

    /**
     * The service receives "show", "hide" or "reset" through the "command" extra on the CONTROL
     * action.
     */
    public static Intent getControlIntent(Context context, String command) {
        Intent intent = new Intent("com.jalvania.kakaowebtoon.intent.debug.screen.CONTROL");
        intent.setClass(context, DebugScreenService.class);
        intent.putExtra("command", command);
        return intent;
    }

    /**
     * Does nothing below API 26, where notification channels do not exist.
     */
    public static void createNotificationChannel(@NonNull Context context, @NonNull NotificationManager notificationManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = context.getString(R.string.debug_screen_title);
            String description = context.getString(R.string.debug_screen_description);
            NotificationChannel channel = new NotificationChannel("push.channel.id.debug.screen", name, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(description);
            // Badges are turned off so the debug notification adds no app icon badge.
            channel.setShowBadge(false);

            // Register the channel with the system; you can't change the importance or other notification behaviors after this
            notificationManager.createNotificationChannel(channel);
        }
    }
}
