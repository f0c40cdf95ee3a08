/*
 * Holds the web view state and the private-browsing flag that BrowserWebView restores in
 * initializeWebView and writes back on pause and on a private-mode change. As a Parcelable it
 * writes the Bundle first, then the flag as one byte, and the Parcel constructor reads them back
 * in that same order.
 */
package com.obnevik.kakaowebtoon.framework.webview.webkit;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * What a web view screen keeps across its re-creation: the WebView's saved state (history, scroll)
 * and whether it browses privately. It is saved with the screen's instance state.
 */
public class AppWebViewInfo implements Parcelable {
    @Nullable
    private Bundle webViewState;
    private boolean privateBrowsing;

    public AppWebViewInfo() {
    }

    protected AppWebViewInfo(Parcel in) {
        // Read with this class's loader so the Bundle's contents can be unpacked. A null Bundle
        // that was written reads back as null.
        webViewState = in.readBundle(getClass().getClassLoader());
        // 1 is written for true and 0 for false. Any non-zero byte reads as true.
        privateBrowsing = in.readByte() != 0;
    }

    @Nullable
    public Bundle getWebViewState() {
        return webViewState;
    }

    public void setWebViewState(@Nullable Bundle webViewState) {
        this.webViewState = webViewState;
    }

    public boolean isPrivateBrowsing() {
        return privateBrowsing;
    }

    public void setPrivateBrowsing(boolean privateBrowsing) {
        this.privateBrowsing = privateBrowsing;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeBundle(webViewState);
        dest.writeByte((byte) (privateBrowsing ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds an info from a Parcel through the protected constructor.
     */
    public static final Creator<AppWebViewInfo> CREATOR = new Creator<AppWebViewInfo>() {
        @Override
        public AppWebViewInfo createFromParcel(Parcel in) {
            return new AppWebViewInfo(in);
        }

        @Override
        public AppWebViewInfo[] newArray(int size) {
            return new AppWebViewInfo[size];
        }
    };
}
