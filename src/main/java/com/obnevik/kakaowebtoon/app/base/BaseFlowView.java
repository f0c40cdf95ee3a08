/*
 * Contract for a screen that supplies its own flow view model and the layout resource ID it is
 * built from.
 */
package com.obnevik.kakaowebtoon.app.base;

import androidx.annotation.LayoutRes;

import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel;

import org.jetbrains.annotations.NotNull;

public interface BaseFlowView {
    @NotNull BaseFlowViewModel initViewModel();
    @LayoutRes int getLayoutResId();

}
