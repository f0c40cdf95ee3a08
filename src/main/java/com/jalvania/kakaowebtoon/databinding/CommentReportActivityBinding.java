/*
 * Binds the report activity layout, whose root is itself the coordinator container for fragments.
 * inflate always inflates without attaching, then adds the root to the parent only when asked.
 * bind casts the root and stores the same view twice, as rootView and as fragmentContainerLayout.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.jalvania.kakaowebtoon.R;

public final class CommentReportActivityBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CoordinatorLayout fragmentContainerLayout;

    private CommentReportActivityBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout fragmentContainerLayout) {
        this.rootView = rootView;
        this.fragmentContainerLayout = fragmentContainerLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentReportActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the new view itself rather than the parent,
        // which bind needs; if attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.comment_report_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentReportActivityBinding bind(@NonNull View rootView) {
        // An explicit check, because the annotation alone does not stop a null at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There is no child lookup: the root must be a CoordinatorLayout, otherwise this cast
        // throws ClassCastException.
        CoordinatorLayout fragmentContainerLayout = (CoordinatorLayout) rootView;

        return new CommentReportActivityBinding((CoordinatorLayout) rootView,
                fragmentContainerLayout);
    }
}
