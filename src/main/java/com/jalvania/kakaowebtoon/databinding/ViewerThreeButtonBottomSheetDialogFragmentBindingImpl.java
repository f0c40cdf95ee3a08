/*
 * Concrete binding for the bottom sheet: it finds the layout's nine views in one pass and stores
 * them through the parent constructor. On the first rebind it gives the root layout a rounded,
 * coloured background read from resources. It has no variables or observed fields, so the only
 * pending work is the single dirty bit that invalidateAll sets. executeBindings consumes that bit
 * under the object's lock and then applies the background.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.BindingAdaptersKt;
import com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView;

public class ViewerThreeButtonBottomSheetDialogFragmentBindingImpl extends ViewerThreeButtonBottomSheetDialogFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the array that mapBindings fills. Slot 0 is the root, so ids take
   * slots 1 to 8 and the array size below is 9.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.parentLayout, 1);
    sViewsWithIds.put(R.id.titleTextView, 2);
    sViewsWithIds.put(R.id.descriptionTextView1, 3);
    sViewsWithIds.put(R.id.descriptionTextView2, 4);
    sViewsWithIds.put(R.id.descriptionTextView3, 5);
    sViewsWithIds.put(R.id.firstButton, 6);
    sViewsWithIds.put(R.id.secondButton, 7);
    sViewsWithIds.put(R.id.cancelButton, 8);
  }

  public ViewerThreeButtonBottomSheetDialogFragmentBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and returns the views indexed by these slots; the
    // private constructor then unpacks them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ViewerThreeButtonBottomSheetDialogFragmentBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing observable is tracked. Slots are reordered into the parent's
    // parameter order. For example, cancelButton has slot 8, so bindings[8] goes first, and
    // rootLayout receives bindings[0], the root itself.
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[8]
        , (DrawableLeftTopTextView) bindings[3]
        , (DrawableLeftTopTextView) bindings[4]
        , (DrawableLeftTopTextView) bindings[5]
        , (AppCompatButton) bindings[6]
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (AppCompatButton) bindings[7]
        , (AppCompatTextView) bindings[2]
        );
    // Clears the tag that mapping read from the view. setRootTag then records this binding on the
    // root, so a later lookup from that view returns it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the all-ones starting value with the one bit that executeBindings tests.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending, including the all-ones initial value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // There are no variables, so the id and value are ignored and every call reports success.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the same lock invalidateAll takes. An invalidation that
    // arrives after the clear sets the bit again for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
        // The radius comes from the common_popup_radius integer and the fill from
        // common_dialog_bg_color. Both are resolved through rootLayout's own resources.
        BindingAdaptersKt.setMaterialDrawable(this.rootLayout, rootLayout.getResources().getInteger(R.integer.common_popup_radius), 0, getColorFromResource(rootLayout, R.color.common_dialog_bg_color), 0, 0);
    }
  }

  /**
   * Every bit is set until the constructor's invalidateAll narrows the value to 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
