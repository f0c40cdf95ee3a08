/*
 * Abstract binding for the viewer alive fragment layout that holds four views and one layout
 * variable, cutoutRight. The getter returns the stored Integer, and setting it is left to a
 * subclass. Static factories inflate R.layout.viewer_alive_fragment or wrap a view already
 * inflated from it, filling in the default component when none is given.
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
import androidx.recyclerview.widget.ScrollerCustomRecyclerView;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView;
import com.obnevik.kakaowebtoon.customview.widget.ViewerScrollBarView;

// 뷰 바인딩 클래스 ( 데이터 변경, 레이아웃 구성 )
public abstract class ViewerAliveFragmentBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout idLayoutAlive;
    /**
     * Backing value for cutoutRight. It is null until a subclass setter assigns it, and
     * getCutoutRight returns it unchanged.
     */
    protected Integer mCutoutRight;
    @NonNull
    public final FitWidthImageView viewerAliveDisplayImageView;
    @NonNull
    public final ScrollerCustomRecyclerView viewerAliveScrollRecyclerView;
    @NonNull
    public final ViewerScrollBarView viewerScrollBarView;
    /**
     * The views are final and set once from what the subclass passes. mCutoutRight is not set here
     * and starts null.
     */
    protected ViewerAliveFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout idLayoutAlive
        , FitWidthImageView viewerAliveDisplayImageView
        , ScrollerCustomRecyclerView viewerAliveScrollRecyclerView
        , ViewerScrollBarView viewerScrollBarView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idLayoutAlive = idLayoutAlive;
        this.viewerAliveDisplayImageView = viewerAliveDisplayImageView;
        this.viewerAliveScrollRecyclerView = viewerAliveScrollRecyclerView;
        this.viewerScrollBarView = viewerScrollBarView;
    }
    /**
     * Each concrete binding supplies its own setter, and a null argument is allowed.
     */
    public abstract void setCutoutRight(@Nullable Integer cutoutRight);
    @Nullable
    public Integer getCutoutRight() {
        return mCutoutRight;
    }
    @NonNull
    public static ViewerAliveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards the default component to the overload that inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewerAliveFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewerAliveFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates under root when one is given. With attachToRoot false, the view gets root's
        // layout params but stays unattached.
        return ViewDataBinding.<ViewerAliveFragmentBinding>inflateInternal(inflater, R.layout.viewer_alive_fragment, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ViewerAliveFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViewerAliveFragmentBinding>inflateInternal(inflater, R.layout.viewer_alive_fragment, null, false, component);
    }
    public static ViewerAliveFragmentBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewerAliveFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewerAliveFragmentBinding)bind(component, view, R.layout.viewer_alive_fragment);
    }
}
