// Stand-in for one type of Xiaomi's GetApps install-referrer library (com.miui.referrer:homereferrer), which no
// registry here serves. AppsFlyer's SDK implements this listener, and a JVM (unlike a device) must load it to load
// the SDK. Only the interface stands here: the library's client stays absent, so AppsFlyer finds no GetApps
// service, as on a device without it.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
