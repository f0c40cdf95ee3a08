/*
 * Concrete binding for the ad item layout: it locates five views in one pass and hands them to the
 * parent constructor. On the first rebind it rounds the outline of the inner content layout. With
 * no variables and no observed fields, the one dirty bit set by invalidateAll is the only pending
 * work. executeBindings clears that bit under lock before applying the outline.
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

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.BindingAdaptersKt;
import com.obnevik.kakaowebtoon.customview.layout.StatusBarConstraintLayout;

public class ViewerVerticalAdEventViewHolderBindingImpl extends ViewerVerticalAdEventViewHolderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only three ids are listed, for slots 2 to 4. Slot 0 is the root and slot 1 the inner content
   * layout; mapBindings fills both from their tags rather than from this table.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleTextView, 2);
    sViewsWithIds.put(R.id.thumbnailImageView, 3);
    sViewsWithIds.put(R.id.descriptionTextView, 4);
  }

  public ViewerVerticalAdEventViewHolderBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The slot count is 5: the root, the content layout and the three id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ViewerVerticalAdEventViewHolderBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slots are reordered to the parent's alphabetical parameters. adContentLayout takes
    // bindings[1], adLayout takes the root bindings[0], and titleTextView takes bindings[2].
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (StatusBarConstraintLayout) bindings[0]
        , (AppCompatTextView) bindings[4]
        , (AppCompatImageView) bindings[3]
        , (AppCompatTextView) bindings[2]
        );
    // Both tag-mapped views have their tags cleared after mapping. setRootTag then records this
    // binding on the root view.
    this.adContentLayout.setTag(null);
    this.adLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Leaves exactly the bit executeBindings checks, replacing the all-ones start value.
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
    // No variables exist, so every id is ignored and reported as set.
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
    // Snapshots and clears under the lock invalidateAll takes, so an invalidation after the clear
    // sets the bit again for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
        // Applies the fixed value 12 as the content layout's outline radius on each pass that sees
        // the dirty bit.
        BindingAdaptersKt.setOutlineRadius(this.adContentLayout, 12);
    }
  }

  /**
   * All bits stay set until the constructor's invalidateAll reduces the value to 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
