/*
 * Wraps the integrated account screen layout, whose root FrameLayout is also exposed as
 * containerLayout. inflate creates the view tree, and bind only checks and casts it.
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

public final class IntegratedAccountActivityBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public static IntegratedAccountActivityBinding bind(@NonNull View rootView) {
        // A null root fails at once with a NullPointerException naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself is the container, so this cast throws ClassCastException if the layout's
        // root is not a FrameLayout.
        FrameLayout containerLayout = (FrameLayout) rootView;

        return new IntegratedAccountActivityBinding((FrameLayout) rootView, containerLayout);
    }

    private IntegratedAccountActivityBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout containerLayout) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
	public static IntegratedAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static IntegratedAccountActivityBinding inflate(
	    @NonNull LayoutInflater inflater,
        @Nullable ViewGroup vg,
        boolean attachToRoot
	) {

		// Inflating with attachToRoot false still uses vg for layout parameters. Attaching is done
		// by hand below, so attachToRoot true needs a non-null vg.
		View root = inflater.inflate(R.layout.integrated_account_activity, vg, false);
		if (attachToRoot) {
			vg.addView(root);
		}

		return bind(root);
	}
}
