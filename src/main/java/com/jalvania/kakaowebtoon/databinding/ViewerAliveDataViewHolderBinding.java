/*
 * Abstract binding for the viewer alive data view holder layout. It declares no view fields, so it
 * adds only static factories that inflate R.layout.viewer_alive_data_view_holder or wrap a view
 * already inflated from it. The default component is filled in when none is given.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

// 뷰 바인딩 클래스 ( 레이아웃 구성 )
public abstract class ViewerAliveDataViewHolderBinding extends ViewDataBinding {
    /**
     * Takes no view arguments because the layout exposes no views with ids.
     */
    protected ViewerAliveDataViewHolderBinding(Object _bindingComponent, View _root,
            int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static ViewerAliveDataViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards the default component, which may be null, to the parentless overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewerAliveDataViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewerAliveDataViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewerAliveDataViewHolderBinding>inflateInternal(inflater, R.layout.viewer_alive_data_view_holder, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ViewerAliveDataViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false attachToRoot return a detached root that the caller must place
        // itself.
        return ViewDataBinding.<ViewerAliveDataViewHolderBinding>inflateInternal(inflater, R.layout.viewer_alive_data_view_holder, null, false, component);
    }
    public static ViewerAliveDataViewHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewerAliveDataViewHolderBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Fetches the binding for view by this layout id and casts it.
        return (ViewerAliveDataViewHolderBinding)bind(component, view, R.layout.viewer_alive_data_view_holder);
    }
}
