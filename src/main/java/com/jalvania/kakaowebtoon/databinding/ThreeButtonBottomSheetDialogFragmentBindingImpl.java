/*
 * Concrete binding for the three-button bottom sheet: it locates the views once, then on each
 * binding pass styles the root layout with a rounded drawable built from resources. invalidateAll
 * sets the single dirty bit and requests a rebind. executeBindings takes and clears the flags
 * under the lock and applies the drawable only when that bit is set. The layout has no variables
 * or observable fields, so setVariable stores nothing and onFieldChange changes nothing.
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

public class ThreeButtonBottomSheetDialogFragmentBindingImpl extends ThreeButtonBottomSheetDialogFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array. Slot 0 is left for the root, which is why the
    // constructor reads rootLayout from bindings[0].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.parentLayout, 1);
    sViewsWithIds.put(R.id.firstButton, 2);
    sViewsWithIds.put(R.id.secondButton, 3);
    sViewsWithIds.put(R.id.cancelButton, 4);
  }

  /**
   * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1 before the first
   * pass.
   */
  private long mDirtyFlags = -1L;

  public ThreeButtonBottomSheetDialogFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the array size: the root plus the four ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ThreeButtonBottomSheetDialogFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        , (androidx.appcompat.widget.AppCompatButton) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatButton) bindings[3]
        );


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
      // Reading and clearing under the lock means an invalidateAll that lands after this point
      // sets the bit again and gets its own pass.
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
        BindingAdaptersKt.setMaterialDrawable(this.rootLayout, rootLayout.getResources().getInteger(R.integer.common_popup_radius), 0, getColorFromResource(rootLayout, R.color.comment_bottom_sheet_dialog_background), 0, 0);
    }
  }
}
