/*
 * Base binding for the episode image row. It exposes the image view and the reload button, and
 * holds the row's two variables: an EpisodeImage and an Integer position. The setters are
 * abstract, so the subclass decides how a change is tracked. The getters here return the stored
 * fields as they are. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * viewer_vertical_image_view_holder, and bind wraps a view that was already inflated.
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

/**
 * Binding for one episode image row of the scroll viewer: the image and its reload button.
 */
public abstract class ViewerVerticalImageViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final com.obnevik.kakaowebtoon.customview.widget.ViewerImageView viewerVerticalVhImageView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView viewerReloadImageView;

  /**
   * Written only through setData in the subclass. It is null until the first call.
   */
  @Nullable
  protected com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData.EpisodeImage mData;

  /**
   * Follows the same rule as mData, but is written through setPosition.
   */
  @Nullable
  protected java.lang.Integer mPosition;

  /**
   * The views arrive already located by mapBindings in the subclass.
   */
  protected ViewerVerticalImageViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.obnevik.kakaowebtoon.customview.widget.ViewerImageView viewerVerticalVhImageView,
      androidx.appcompat.widget.AppCompatImageView viewerReloadImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewerVerticalVhImageView = viewerVerticalVhImageView;
    this.viewerReloadImageView = viewerReloadImageView;
  }

  /**
   * ViewerVerticalImageViewHolderBindingImpl implements this: it stores the value and sets dirty
   * bit 0x1.
   */
  public abstract void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData.EpisodeImage data);

  @Nullable
  public com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData.EpisodeImage getData() {
    return mData;
  }

  /**
   * ViewerVerticalImageViewHolderBindingImpl implements this: it stores the value and sets dirty
   * bit 0x2.
   */
  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ViewerVerticalImageViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewerVerticalImageViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the row is added to root. With false, root is used only for layout
    // parameters.
    return ViewDataBinding.<ViewerVerticalImageViewHolderBinding>inflateInternal(inflater, R.layout.viewer_vertical_image_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static ViewerVerticalImageViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewerVerticalImageViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the row is inflated detached.
    return ViewDataBinding.<ViewerVerticalImageViewHolderBinding>inflateInternal(inflater, R.layout.viewer_vertical_image_view_holder, null, false, component);
  }

  public static ViewerVerticalImageViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewerVerticalImageViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (ViewerVerticalImageViewHolderBinding)bind(component, view, R.layout.viewer_vertical_image_view_holder);
  }
}
