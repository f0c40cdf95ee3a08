/*
 * Single callback through which a splash parent learns that the splash is ready.
 */
package com.obnevik.kakaowebtoon.app.splash;

public interface SplashAniamtorParentController {
    public void onSplashReady();
}
