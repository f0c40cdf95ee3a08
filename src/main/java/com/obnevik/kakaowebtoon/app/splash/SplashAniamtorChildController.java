/*
 * Callbacks for a splash child: animation offset updates by type, and animation end by index.
 */
package com.obnevik.kakaowebtoon.app.splash;

public interface SplashAniamtorChildController {
    public void invalidateAnimationOffset(int type, float offset);
    public void onAnimationEnd(int index);
}
