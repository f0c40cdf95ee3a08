/*
 * Wraps the cash history activity layout, whose root FrameLayout is also exposed as the container
 * field, so getRoot and cashHistoryActivityContainer return the same view. Inflation always
 * inflates detached and then adds the root to the parent by hand when asked.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvania.kakaowebtoon.R;

public final class CashHistoryActivityBinding implements ViewBinding {

    @NonNull
    public final FrameLayout cashHistoryActivityContainer;
    @NonNull
    private final FrameLayout rootView;

    private CashHistoryActivityBinding(@NonNull final FrameLayout rootView, @NonNull final FrameLayout cashHistoryActivityContainer) {
        this.rootView = rootView;
        this.cashHistoryActivityContainer = cashHistoryActivityContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CashHistoryActivityBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CashHistoryActivityBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflating detached and adding afterwards lets bind receive the inflated root itself
        // rather than the parent. When attachToParent is true, parent must be non-null or addView
        // throws NullPointerException.
        final View root = inflater.inflate(R.layout.cash_history_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CashHistoryActivityBinding bind(@NonNull final View rootView) {

        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both arguments are the same root cast to FrameLayout, so a root of another view class
        // throws ClassCastException here.
        final CashHistoryActivityBinding viewBinding = new CashHistoryActivityBinding(
            (FrameLayout) rootView
        , (FrameLayout) rootView
        );

        return viewBinding;
    }
}
