/*
 * Concrete binding for the ticker bottom sheet: the constructor locates the eight views once. Each
 * binding pass gives the root layout a rounded material drawable built from the shared popup
 * radius and the ticker background color. Dirty state is a single bit in mDirtyFlags, set by
 * invalidateAll, reported by hasPendingBindings and consumed by executeBindings. The layout
 * declares no variables or observable fields, so setVariable stores nothing and onFieldChange
 * never asks for a rebind.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.BindingAdaptersKt;

public class TickerBottomSheetDialogFragmentBindingImpl extends TickerBottomSheetDialogFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // These fill slots 1 to 7 of the bindings array. Slot 0 is the root, read back as rootLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ticketContentLayout, 1);
    sViewsWithIds.put(R.id.titleLayout, 2);
    sViewsWithIds.put(R.id.recommendTickerDetailTitleTextView, 3);
    sViewsWithIds.put(R.id.recommendTickerDetailDescriptionTextView, 4);
    sViewsWithIds.put(R.id.recommendTickerDetailImageView, 5);
    sViewsWithIds.put(R.id.closeButton, 6);
    sViewsWithIds.put(R.id.actionButton, 7);
  }

  private long mDirtyFlags = -1L;

  public TickerBottomSheetDialogFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 covers the root plus the seven mapped ids, so bindings[0] through bindings[7] are filled.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private TickerBottomSheetDialogFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[7]
        , (androidx.appcompat.widget.AppCompatButton) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        );


    // Clears the root layout's tag before setRootTag records this binding on the root view.
    rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            // Stays true from construction until executeBindings clears the flags.
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
        // The radius and color are looked up from resources on each pass that has the bit set,
        // with 0 passed for the other three arguments.
        BindingAdaptersKt.setMaterialDrawable(this.rootLayout, rootLayout.getResources().getInteger(R.integer.common_popup_radius), 0, getColorFromResource(rootLayout, R.color.ticker_background_color), 0, 0);
    }
  }
}
