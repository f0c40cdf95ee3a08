/*
 * One lazily built instance is used throughout. init stores the application context, seeds
 * lastConnected and lastWifi, and registers a default-network callback. onBackground unregisters
 * that callback, and onForeground registers it again and re-reads the state. Each callback event
 * runs refreshState, which compares fresh reads with the last values and posts only what changed
 * to the listeners. The reads query the active network each time and fall back to the cached
 * values only while no context is held. checkConnect turns a missing network into one of two
 * exceptions for the error path.
 */
package com.obnevik.kakaowebtoon.util.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.obnevik.kakaowebtoon.util.exception.AirPlaneModeNetworkException
import com.obnevik.kakaowebtoon.util.exception.NotFoundNetworkException
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tracks the device's connectivity (connected, and whether over Wi-Fi) and tells its listeners on
 * the main thread when either changes. It watches while the app is in the foreground.
 */
class NetworkManager private constructor() {

    interface NetworkListener {
        fun onNetworkChanged(isConnected: Boolean)

        fun onNetworkTypeChanged()
    }

    /**
     * Copy-on-write lets the main-thread loop in refreshState run while listeners are added or
     * removed on another thread.
     */
    private val listeners = CopyOnWriteArrayList<NetworkListener>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private var appContext: Context? = null
    /**
     * Guards against registering the same callback twice, which ConnectivityManager rejects with
     * an exception.
     */
    private var callbackRegistered = false

    private var lastConnected = false
    private var lastWifi = false

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = refreshState()

        override fun onLost(network: Network) = refreshState()

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: android.net.NetworkCapabilities) = refreshState()
    }

    private val connectivityManager: ConnectivityManager?
        get() = appContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    fun init(context: Context) {
        // Holding the application context keeps this object from being tied to an activity; the
        // fallback covers a context whose applicationContext is null.
        appContext = context.applicationContext ?: context
        lastConnected = readConnected()
        lastWifi = readWifi()
        registerCallback()
    }

    fun onForeground() {
        registerCallback()
        refreshState()
    }

    fun onBackground() {
        if (!callbackRegistered) return
        callbackRegistered = false
        runCatching { connectivityManager?.unregisterNetworkCallback(networkCallback) }
    }

    fun addNetworkListener(listener: NetworkListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeNetworkListener(listener: NetworkListener) {
        listeners.remove(listener)
    }

    val isConnected: Boolean
        @JvmName("connected") get() = readConnected()

    fun isConnected(): Boolean = readConnected()

    val isWifi: Boolean
        @JvmName("wifi") get() = readWifi()

    fun isWifi(): Boolean = readWifi()

    /**
     * null while a network is connected; otherwise AirPlaneModeNetworkException when airplane mode
     * is on, else NotFoundNetworkException.
     */
    fun checkConnect(context: Context): Exception? {
        // Lets checkConnect work before init, since without a context readConnected would answer
        // the cached lastConnected, which starts as false.
        if (appContext == null) appContext = context.applicationContext ?: context
        if (readConnected()) return null
        return if (isAirplaneModeOn(context)) AirPlaneModeNetworkException() else NotFoundNetworkException()
    }

    /**
     * Offline mode: no network to reach the servers, so only downloaded episodes can be read.
     */
    fun isOfflineModeNetwork(context: Context?): Boolean {
        // Without a context it can still tell whether a network is connected, which is all a
        // yes-or-no answer needs.
        context ?: return !readConnected()
        return checkConnect(context) != null
    }

    private fun isAirplaneModeOn(context: Context): Boolean =
        Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0

    @Suppress("DEPRECATION")
    private fun readConnected(): Boolean {
        // While no context is held, the cached value is returned, and it stays false until init.
        val manager = connectivityManager ?: return lastConnected
        return manager.activeNetworkInfo?.isConnected == true
    }

    @Suppress("DEPRECATION")
    private fun readWifi(): Boolean {
        val manager = connectivityManager ?: return lastWifi
        val info = manager.activeNetworkInfo ?: return false
        // Reads the deprecated NetworkInfo type, so any other connected type reads as not Wi-Fi.
        return info.isConnected && info.type == ConnectivityManager.TYPE_WIFI
    }

    private fun registerCallback() {
        if (callbackRegistered) return
        val manager = connectivityManager ?: return
        // The flag is set only when registration succeeds, so a failed registration is tried again
        // on the next onForeground.
        callbackRegistered = runCatching { manager.registerDefaultNetworkCallback(networkCallback) }.isSuccess
    }

    /**
     * Synchronized because the network callback may run while onForeground calls this on another
     * thread, and the compare-and-update of the last values must not interleave.
     */
    @Synchronized
    private fun refreshState() {
        val connected = readConnected()
        val wifi = readWifi()
        val connectedChanged = connected != lastConnected
        // A Wi-Fi change counts only while connected. Example: moving from Wi-Fi to mobile reads
        // connected true both times and wifi true then false, so only onNetworkTypeChanged fires.
        // Losing the network fires only onNetworkChanged(false).
        val typeChanged = connected && wifi != lastWifi
        lastConnected = connected
        lastWifi = wifi
        if (!connectedChanged && !typeChanged) return
        // The values are captured before posting, so listeners get this change's values even if
        // the state moves on before the post runs.
        mainHandler.post {
            listeners.forEach {
                if (connectedChanged) it.onNetworkChanged(connected)
                if (typeChanged) it.onNetworkTypeChanged()
            }
        }
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls get the same
         * instance.
         */
        private val holder by lazy { NetworkManager() }

        @JvmStatic
        fun getInstance(): NetworkManager = holder

        val instance: NetworkManager
            @JvmName("instance") get() = holder
    }
}
