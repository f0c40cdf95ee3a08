/*
 * Abstract binding for the viewer activity layout that holds two containers, previewContainer and
 * viewerContainerLayout. Its static factories either inflate R.layout.viewer_activity or wrap a
 * view already inflated from it. The plain overloads fill in the default component and forward to
 * the deprecated ones.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.layout.StatusBarFrameLayout;

// 뷰 바인딩 클래스 ( 레이아웃 구성 )
public abstract class ViewerActivityBinding extends ViewDataBinding {
    @NonNull
    public final StatusBarFrameLayout previewContainer;
    @NonNull
    public final FrameLayout viewerContainerLayout;
    /**
     * A subclass supplies both containers here, and the final references cannot change afterwards.
     */
    protected ViewerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StatusBarFrameLayout previewContainer
        , FrameLayout viewerContainerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previewContainer = previewContainer;
        this.viewerContainerLayout = viewerContainerLayout;
    }
    @NonNull
    public static ViewerActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent by way of the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewerActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewerActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root, the layout params from the XML are resolved against it, and
        // attachToRoot then decides whether the view is added to it.
        return ViewDataBinding.<ViewerActivityBinding>inflateInternal(inflater, R.layout.viewer_activity, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ViewerActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViewerActivityBinding>inflateInternal(inflater, R.layout.viewer_activity, null, false, component);
    }
    public static ViewerActivityBinding bind(@NonNull View view) {
        // Wraps an existing view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewerActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewerActivityBinding)bind(component, view, R.layout.viewer_activity);
    }
}
