/*
 * Concrete binding for the ad item layout: it locates seven views in one pass and keeps the root
 * in a private field, since the parent exposes none. On the first rebind it rounds the outline of
 * the ad layout. There are no variables or observed fields, so the single dirty bit set by
 * invalidateAll is the only pending work. executeBindings clears that bit under lock before
 * applying the outline.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kakao.adfit.ads.media.NativeAdTemplateLayout;
import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.BindingAdaptersKt;
import com.obnevik.kakaowebtoon.customview.layout.StatusBarConstraintLayout;

public class ViewerVerticalAdMomentViewHolderBindingImpl extends ViewerVerticalAdMomentViewHolderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids fill slots 2 to 6. Slot 0 is the root and slot 1 the ad layout; mapBindings picks up both
   * from their tags.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.contentAdLayout, 2);
    sViewsWithIds.put(R.id.adDefaultLayout, 3);
    sViewsWithIds.put(R.id.adTitleTextView, 4);
    sViewsWithIds.put(R.id.thumbnailImageView, 5);
    sViewsWithIds.put(R.id.descriptionTextView, 6);
  }

  /**
   * The layout's root, used here only to clear its mapping tag; the parent declares no field for
   * it.
   */
  @NonNull
  private final StatusBarConstraintLayout rootLayout;

  public ViewerVerticalAdMomentViewHolderBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root, the ad layout and the five id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ViewerVerticalAdMomentViewHolderBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slots are reordered to the parent's parameter order: adDefaultLayout is bindings[3],
    // adLayout bindings[1] and contentAdLayout bindings[2]. Slot 0 is not passed up; it is stored
    // just below instead.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[3]
        , (ConstraintLayout) bindings[1]
        , (AppCompatTextView) bindings[4]
        , (NativeAdTemplateLayout) bindings[2]
        , (AppCompatTextView) bindings[6]
        , (AppCompatImageView) bindings[5]
        );
    // Tags on the ad layout and the root are cleared after mapping, and setRootTag records this
    // binding on the root.
    this.adLayout.setTag(null);
    this.rootLayout = (StatusBarConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Leaves only the bit executeBindings tests, replacing the all-ones start value.
      mDirtyFlags = 0x1L;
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
    // No variables exist, so the id and value are ignored and the call reports success.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears under the lock invalidateAll uses, so an invalidation after the clear
      // survives to the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
        // Applies the fixed value 12 as the ad layout's outline radius whenever the dirty bit was
        // set.
        BindingAdaptersKt.setOutlineRadius(this.adLayout, 12);
    }
  }

  /**
   * All bits stay set until the constructor's invalidateAll narrows the value to 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
