/*
 * Base for activity transition callbacks. It holds the target view bounds, an exit animation flag
 * and an image URL for the caller to fill. Hooks for pre-start, start, end and restore do nothing
 * by default. Subclasses must implement only the per-frame animate step.
 */
package com.obnevik.kakaowebtoon.app.viewer;

import android.graphics.Rect;
import android.view.View;

import org.jetbrains.annotations.NotNull;

abstract public class ActivityTransitionListener {
    /**
     * Callers fill this single instance in place; it is never replaced.
     */
    private final Rect targetViewRect = new Rect();
    /**
     * Exit animation is enabled unless a caller turns it off.
     */
    private boolean useExitAnimation = true;
    private String targetViewImageUrl;

    @NotNull
    final public Rect getTargetViewRect() {
        return targetViewRect;
    }

    final public boolean getUseExitAnimation() {
        return useExitAnimation;
    }

    final public void setUseExitAnimation(boolean value) {
        useExitAnimation = value;
    }

    final public void setTargetViewImageUrl(String url) {
        targetViewImageUrl = url;
    }

    final public String getTargetViewImageUrl() {
        return targetViewImageUrl;
    }

    public void onActivityTransitionPreStart() {
    }

    public void onActivityTransitionStart(boolean hasShareElement) {
        // nothing to do
    }

    /**
     * Called for each animation step with the activity root view and the current progress value.
     */
    abstract public void onActivityTransitionAnimate(@NotNull View activityRootView, float value);

    public void onActivityTransitionEnd(boolean hasShareElement) {
        // nothing to do
    }

    public void onActivityTransitionRestore() {
        // nothing to do
    }

}
