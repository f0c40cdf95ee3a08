/*
 * Completes the novel page binding: mapBindings fills nine slots, and the constructor hands them
 * to the superclass fields. Two dirty bits drive executeBindings. setData sets 0x1 for a new
 * PageNovel, and invalidateAll sets 0x2 for the one-time corner styling of productContentLayout.
 * When either bit is set, a pass loads the item's thumbnail and title image strings into the two
 * FitWidthImageViews, so a full invalidate reloads the images as well.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.BindingAdaptersKt;
import com.obnevik.kakaowebtoon.customview.layout.StatusBarConstraintLayout;
import com.obnevik.kakaowebtoon.customview.widget.AlphabetBadgeTextView;
import com.obnevik.kakaowebtoon.customview.widget.EllipsizeTextView;
import com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView;
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData;

public class ViewerVerticalPageNovelViewHolderBindingImpl extends ViewerVerticalPageNovelViewHolderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Maps ids to slots 4 to 8; slots 0 to 3 are the views whose tags the constructor clears.
    sViewsWithIds.put(R.id.originalProductText, 4);
    sViewsWithIds.put(R.id.serviceImageView, 5);
    sViewsWithIds.put(R.id.connectBadgeView, 6);
    sViewsWithIds.put(R.id.gradientView, 7);
    sViewsWithIds.put(R.id.badgeLayout, 8);
  }

  @NonNull
  private final StatusBarConstraintLayout mboundView0;

  /**
   * All bits set at first, so a pass is pending until the first executeBindings clears them.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ViewerVerticalPageNovelViewHolderBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the highest slot, 8, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ViewerVerticalPageNovelViewHolderBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[8]
        , (AlphabetBadgeTextView) bindings[6]
        , (View) bindings[7]
        , (EllipsizeTextView) bindings[4]
        , (ConstraintLayout) bindings[1]
        , (AppCompatImageView) bindings[5]
        , (FitWidthImageView) bindings[2]
        , (FitWidthImageView) bindings[3]
        );


    this.mboundView0 = (StatusBarConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.productContentLayout.setTag(null);
    this.thumbnailImageView.setTag(null);
    this.titleImageView.setTag(null);
    setRootTag(root);
    // At this point mData is still null, so the first pass calls loadImageWebp with null strings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x2 drops a pending 0x1, but the images still rebind because executeBindings
        // tests the 0x3 mask.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 5 is accepted; any other id returns false so the caller knows it was not handled.
    if (5 == variableId) {
      // The cast throws ClassCastException if variable is not a PageNovel; null passes through.
      setData((ViewerWebtoonViewData.PageNovel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setData(@Nullable ViewerWebtoonViewData.PageNovel Data) {
    this.mData = Data;
    synchronized(this) {
      // OR keeps any bits already pending, such as 0x2 from invalidateAll.
      mDirtyFlags |= 0x1L;
    }
    // Uses the same id 5 that setVariable accepts.
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String dataTitleImage = null;
    com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData.PageNovel data = mData;
    java.lang.String dataThumbnailImage = null;

    // For example, after only setData the flags are 0x1, and 0x1 & 0x3 is nonzero, so the strings
    // are read.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null item leaves both strings null, and those nulls are still passed to loadImageWebp
        // below.
        if (data != null) {
            // read data.titleImage
            dataTitleImage = data.getTitleImage();
            // read data.thumbnailImage
            dataThumbnailImage = data.getThumbnailImage();
        }
    }
    // With flags 0x1 alone, 0x1 & 0x2 is zero, so the radius is applied only after invalidateAll.
    if ((dirtyFlags & 0x2L) != 0) {

        BindingAdaptersKt.setOutlineRadius(this.productContentLayout, 8);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // This BindingAdaptersKt is in the app.ext package, not the customview one imported above.
        com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.loadImageWebp(this.thumbnailImageView, dataThumbnailImage);
        com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.loadImageWebp(this.titleImageView, dataTitleImage);
    }
  }
}
