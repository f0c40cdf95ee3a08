package com.obnevik.kakaowebtoon.app.base;

import androidx.annotation.LayoutRes;

import com.obnevik.kakaowebtoon.framework.viewmodel.BaseViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * Implemented by screens that pair a {@link BaseViewModel} with a layout resource.
 */
public interface BaseView {
    @NotNull BaseViewModel initViewModel();
    @LayoutRes int getLayoutResId();
}
