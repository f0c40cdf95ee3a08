/*
 * Runs a debug overlay that floats a small view over other apps and shows this app's network
 * traffic, refreshed once a second on the main thread. Intents drive it. ACTION_ON inflates the
 * view, adds it through the WindowManager and posts a foreground notification. ACTION_CONTROL
 * carries a command extra that shows, hides or resets parts of the overlay. ACTION_OFF stops the
 * service, and its onDestroy removes the overlay. The inner DebugScreen owns the views and traffic
 * baselines, and its canUpdate flag gates its operations, so a control command fails and the
 * service stops itself when the view was never attached.
 */
package com.obnevik.kakaowebtoon.app.service;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.TrafficStats;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.util.DebugScreenUtils;
import com.obnevik.kakaowebtoon.framework.pref.CommonPref;

import java.text.DecimalFormat;

import org.koin.java.KoinJavaComponent;

public class DebugScreenService extends Service {
    /**
     * The log tag takes the simple name of the inner DebugScreen class, not this service's name.
     */
    static final String TAG = DebugScreen.class.getSimpleName();
    public static final String ACTION_CONTROL = "com.jalvania.kakaowebtoon.intent.debug.screen.CONTROL";
    public static final String ACTION_ON = "com.jalvania.kakaowebtoon.intent.debug.screen.ON";
    public static final String ACTION_OFF = "com.jalvania.kakaowebtoon.intent.debug.screen.OFF";
    public static final String COMMAND_SHOW = "show";
    public static final String COMMAND_HIDE = "hide";
    public static final String COMMAND_SHOW_TRAFFIC = "show.traffic";
    public static final String COMMAND_HIDE_TRAFFIC = "hide.traffic";
    public static final String COMMAND_RESET = "reset";
    public static final String EXTRA_COMMAND = "command";
    public static final String CHANNEL_ID = "push.channel.id.debug.screen";

    /**
     * Set in onCreate, which runs before any onStartCommand, so it is ready when ACTION_ON adds
     * the overlay.
     */
    WindowManager windowManager;
    DebugScreen debugScreen = new DebugScreen();
    /**
     * Message 1 is the refresh message. Each one redraws the counters and, while the overlay can
     * still update, queues the next one a second later. This gives a one-second loop that runs
     * until the message is removed.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case 1:
                    if (debugScreen.update()) {
                        requestUpdate(1000);
                    }
                    break;
            }
        }
    };

    /**
     * Applies one ACTION_CONTROL command. It returns false for an empty or unknown command or when
     * DebugScreen refuses it, and onStartCommand then stops the service. Show commands start an
     * immediate refresh. Hide commands fall through to cancel the pending refresh, which ends the
     * loop. Reset only moves the baseline and leaves the loop as it is.
     */
    private boolean handleCommand(final String command) {
        if (TextUtils.isEmpty(command)) {
            return false;
        }
        switch (command) {
            case COMMAND_SHOW :
                if (debugScreen.setVisible(true) == false) {
                    return false;
                }
                requestUpdate();
                return true;

            case COMMAND_HIDE :
                if (debugScreen.setVisible(false) == false) {
                    return false;
                }
                break;

            case COMMAND_SHOW_TRAFFIC :
                if (debugScreen.setVisibleTraffic(true) == false) {
                    return false;
                }
                requestUpdate();
                return true;

            case COMMAND_HIDE_TRAFFIC :
                if (debugScreen.setVisibleTraffic(false) == false) {
                    return false;
                }
                break;

            case COMMAND_RESET :
                if (debugScreen.reset() == false) {
                    return false;
                }
                return true;

            default:
                return false;
        }
        // Reached only by the two hide commands.
        handler.removeMessages(1);
        return true;
    }

    @Nullable
    @Override
    public IBinder onBind(final Intent intent) {
        // Returning null means clients cannot bind, so the service is driven only through started
        // intents.
        return null;
    }

    private void requestUpdate() {
        requestUpdate(0);
    }

    private void requestUpdate(final long delay) {
        // Dropping any queued refresh first keeps at most one message 1 pending, so repeated
        // requests do not stack up extra loops.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, delay);
    }

    private void setForegroundNotification() {
        // Tapping the notification body sends COMMAND_RESET, which restarts the current-usage
        // counter.
        final Intent intent = DebugScreenUtils.getControlIntent(this, COMMAND_RESET);
        final PendingIntent pi_content = PendingIntent.getService(
                this,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
        builder.setContentTitle(getString(R.string.debug_screen_title));
        builder.setContentText(getString(R.string.debug_screen_notification_text));
        builder.setContentIntent(pi_content);

        Intent shownIntent = DebugScreenUtils.getControlIntent(this, COMMAND_SHOW_TRAFFIC);
        // The request codes differ (0, 2 and 1) so the three PendingIntents stay separate. Intents
        // that match apart from their extras would otherwise share one PendingIntent, and
        // FLAG_UPDATE_CURRENT would overwrite its command.
        PendingIntent showPendingIntent = PendingIntent.getService(this, 2, shownIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.addAction(new NotificationCompat.Action.Builder(0, "Show", showPendingIntent).build());

        Intent deleteIntent = DebugScreenUtils.getControlIntent(this, COMMAND_HIDE_TRAFFIC);
        PendingIntent hidePendingIntent = PendingIntent.getService(this, 1, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT  | PendingIntent.FLAG_IMMUTABLE);
        builder.addAction(new NotificationCompat.Action.Builder(0, "Hide", hidePendingIntent).build());

        // Promotes the service to the foreground with this notification; stopForeground in
        // stopDebugScreen removes it.
        startForeground(9483953, builder.build());
    }

    private void startDebugScreen() {
        // A view that is already set means the overlay was started before, so a repeated ACTION_ON
        // does nothing.
        if (debugScreen.getView() != null) {
            return;
        }

        final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because the WindowManager, not a view hierarchy, hosts it.
        // setView also resets both traffic baselines.
        debugScreen.setView(inflater.inflate(R.layout.debug_screen_view, null));
        if (debugScreen.start(windowManager)) {
            setForegroundNotification();
            {
                // The overlay is shown automatically only while this app's process is in the
                // foreground. The flag makes the next update show the view, and the immediate
                // refresh runs that update.
                ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
                ActivityManager.getMyMemoryState(appProcessInfo);
                if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    debugScreen.setVisibleOnUpdate();
                    requestUpdate();
                }
            }
        }else {
            // The overlay could not be attached, either because its views are missing or because
            // addView threw, so the service ends itself.
            stopSelf();
        }
    }

    /**
     * Cancels the refresh loop, drops the foreground notification and detaches the overlay;
     * onDestroy calls it.
     */
    private void stopDebugScreen()
    {
        handler.removeMessages(1);
        stopForeground(true);
        debugScreen.stop(windowManager);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopDebugScreen();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // An empty or unrecognised action falls back to the default Service handling. Handled
        // actions return START_NOT_STICKY, so the system does not recreate the service after
        // killing it.
        final String action = intent.getAction();
        if (!TextUtils.isEmpty(action)) {
            switch (action) {
                case ACTION_OFF :
                    // Cancels the refresh now; stopSelf then leads to onDestroy, which removes the
                    // overlay and the notification.
                    handler.removeMessages(1);
                    stopSelf();
                    break;

                case ACTION_ON:
                    startDebugScreen();
                    break;

                case ACTION_CONTROL:
                {
                    // Reads the same key as EXTRA_COMMAND; a command that fails ends the service.
                    if (!handleCommand(intent.getStringExtra("command"))) {
                        stopSelf();
                    }
                    break;
                }

                default:
                    return super.onStartCommand(intent, flags, startId);
            }

            return START_NOT_STICKY;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private class DebugScreen {
        /**
         * True only once setView has found the three counter TextViews, and it stays true while
         * the overlay is attached. A failed addView or a successful removeView clears it. Every
         * DebugScreen operation except setView and getView checks it first.
         */
        boolean canUpdate = false;
        View viewRoot;
        View trafficContainer;
        TextView current;
        TextView afterLaunch;
        TextView afterBoot;
        TextView appVersionInfo;
        int myUid;
        boolean forceVisible;
        /**
         * initialTraffic is the baseline for the after-launch line and tempTraffic is the baseline
         * for the current line; reset moves only tempTraffic.
         */
        TrafficRecord initialTraffic;
        TrafficRecord tempTraffic;

        class TrafficRecord {
            long rx;
            long tx;

            TrafficRecord(long rx, long tx) {
                this.rx = rx;
                this.tx = tx;
            }

            long getTotalUsage() {
                return rx + tx;
            }

            /**
             * Gives the bytes used since this record, per direction. When the counter has grown it
             * returns r minus this; otherwise it returns r's raw value, treating a counter that
             * went backwards as restarted. Example: this.rx 500 and r.rx 800 give 300; this.rx 900
             * and r.rx 200 give 200.
             */
            TrafficRecord diff(final TrafficRecord r) {
                return new TrafficRecord(
                        (rx > r.rx) ? r.rx : r.rx - rx,
                        (tx > r.tx) ? r.tx : r.tx - tx
                );
            }

            /**
             * Two records are equal when both rx and tx match; any other object falls back to
             * identity comparison.
             */
            public boolean equals(@Nullable Object obj) {
                return obj instanceof TrafficRecord ? (rx == ((TrafficRecord) obj).rx && tx == ((TrafficRecord) obj).tx) : super.equals(obj);
            }
        }

        DebugScreen() {
            myUid = Process.myUid();
            // Baselines are taken here and taken again in setView, so the counts run from the
            // moment the view is set.
            initialTraffic = new TrafficRecord(TrafficStats.getUidRxBytes(myUid), TrafficStats.getUidTxBytes(myUid));
            tempTraffic = new TrafficRecord(TrafficStats.getUidRxBytes(myUid), TrafficStats.getUidTxBytes(myUid));
        }

        private String buildUsageString(final TrafficRecord r) {
            // Formats the total, received and sent byte counts into the localized usage string.
            return getString(R.string.debug_screen_data_usage, readableFileSize(r.getTotalUsage()), readableFileSize(r.rx), readableFileSize(r.tx));
        }

        /**
         * Picks the largest 1024-based unit the size reaches by taking the log base 1024 and
         * truncating it, then prints at most one decimal. Example: 1536 bytes gives a log of about
         * 1.06, so digitGroups is 1, and 1536 / 1024 = 1.5 prints as 1.5 kB. Sizes of zero or less
         * print as 0 B.
         */
        private String readableFileSize(long size) {
            if(size <= 0) return "0 B";
            final String[] units = new String[]{"B", "kB", "MB", "GB", "TB"};
            int digitGroups = (int) (Math.log10((double) size) / Math.log10(1024.0D));
            return (new DecimalFormat("#,##0.#")).format(size / Math.pow(1024.0D, digitGroups)) + " " + units[digitGroups];
        }

        View getView() {
            return viewRoot;
        }

        boolean reset() {
            if (canUpdate == false) {
                return false;
            }
            // Only the current-usage baseline moves; the after-launch line keeps counting from
            // setView.
            tempTraffic = new TrafficRecord(TrafficStats.getUidRxBytes(myUid), TrafficStats.getUidTxBytes(myUid));
            return true;
        }

        void setView(final View view) {
            if (view != null) {
                viewRoot = view;
                trafficContainer = viewRoot.findViewById(R.id.id_traffic_container);
                current = viewRoot.findViewById(R.id.id_traffic_current);
                afterLaunch = viewRoot.findViewById(R.id.id_traffic_after_launch);
                afterBoot = viewRoot.findViewById(R.id.id_traffic_after_boot);
                appVersionInfo = viewRoot.findViewById(R.id.id_text_app_info);
            }

            myUid = Process.myUid();
            initialTraffic = new TrafficRecord(TrafficStats.getUidRxBytes(myUid), TrafficStats.getUidTxBytes(myUid));
            tempTraffic = new TrafficRecord(TrafficStats.getUidRxBytes(myUid), TrafficStats.getUidTxBytes(myUid));
            // Only the three counter views decide canUpdate; without them DebugScreen's operations
            // refuse to run.
            canUpdate = (current != null && afterLaunch != null && afterBoot != null);
        }

        boolean setVisible(boolean v) {
            if (canUpdate == false) {
                return false;
            }

            if (v) {
                viewRoot.setVisibility(View.VISIBLE);
            } else {
                viewRoot.setVisibility(View.GONE);
            }
            return true;
        }

        void setVisibleOnUpdate() {
            // A one-shot flag: the next successful update shows the view and then clears it.
            this.forceVisible = true;
        }

        /**
         * Toggles only the traffic block and leaves the rest of the overlay as it is.
         */
        boolean setVisibleTraffic(boolean v) {
            if (canUpdate == false) {
                return false;
            }

            if (v) {
                trafficContainer.setVisibility(View.VISIBLE);
            } else {
                trafficContainer.setVisibility(View.GONE);
            }
            return true;
        }

        boolean start(final WindowManager wm) {
            if(canUpdate == false) {
                return false;
            }
            int layoutFlag;
            // API 26 and later require TYPE_APPLICATION_OVERLAY for windows drawn over other apps;
            // older versions use TYPE_SYSTEM_ALERT.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                layoutFlag = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                layoutFlag = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
            // The window wraps its content and is neither touchable nor focusable, so taps and key
            // input go to the apps underneath.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    layoutFlag,
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
            // Top Left
            params.gravity = Gravity.TOP | Gravity.LEFT;
            params.x = 0;
            params.y = 0;
            // If addView throws, for example because overlay permission is not granted, canUpdate
            // is cleared, start returns false and the service stops.
            try {
                wm.addView(viewRoot, params);
            } catch (Exception e) {
                Log.e(TAG, null, e);
                canUpdate = false;
            }

            // The app-info line is filled in whether or not the view was attached, using the
            // server type from the CommonPref that Koin supplies.
            CommonPref commonPref = KoinJavaComponent.get(CommonPref.class);
            appVersionInfo.setText(getString(R.string.debug_screen_app_version, "5.3.11", 2512, commonPref.getServerType()));
            return canUpdate;
        }

        void stop(final WindowManager wm) {
            // Removes the view only while it is attached. Clearing canUpdate makes a second stop
            // and any later update do nothing. If removeView throws, the flag stays set.
            if (canUpdate) {
                try {
                    wm.removeView(viewRoot);
                    canUpdate = false;
                }catch (Exception e) {
                    Log.e(TAG, null, e);
                }
            }
        }

        boolean update() {
            if (canUpdate == false) {
                return false;
            }

            // The local current holds fresh counter readings and shadows the TextView field, which
            // is why the lines below use this.current.
            TrafficRecord current = new TrafficRecord(TrafficStats.getUidRxBytes(myUid), TrafficStats.getUidTxBytes(myUid));
            // Fills three lines: usage since the last reset, usage since setView, and the
            // cumulative totals TrafficStats reports for this UID.
            this.current.setText(buildUsageString(tempTraffic.diff(current)));
            this.afterLaunch.setText(buildUsageString(initialTraffic.diff(current)));
            this.afterBoot.setText(buildUsageString(current));

            // Shows the overlay once after start when the app was in the foreground; hides that
            // come later stay in effect.
            if (forceVisible) {
                forceVisible = false;
                setVisible(true);
            }
            // Returning true makes the handler schedule the next refresh one second later.
            return true;
        }
    }
}
