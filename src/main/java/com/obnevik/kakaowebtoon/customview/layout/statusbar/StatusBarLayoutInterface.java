/*
 * Contract for layouts that pass window insets on to their children, with a flag for applying them
 * immediatly.
 */
package com.obnevik.kakaowebtoon.customview.layout.statusbar;

import androidx.core.view.WindowInsetsCompat;

import org.jetbrains.annotations.NotNull;

public interface StatusBarLayoutInterface {

    void setChildInsets(@NotNull WindowInsetsCompat insets, boolean immediatly);
}
