/*
 * Builds the notice popup binding from an inflated view tree and gives the root layout its rounded
 * background. The constructor uses the static id-to-slot table to collect the views into an array
 * and hands them to the parent class in its parameter order. The constructor then marks everything
 * dirty and asks for a rebind. executeBindings later reads and clears the dirty bits under a lock,
 * and applies the background only when bit 0x1 is set. There are no variables or observed fields,
 * so invalidateAll is the only thing that sets that bit.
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
import com.obnevik.kakaowebtoon.customview.layout.CustomMaxHeightNestedScrollView;

public class MainContentPopupNoticeDialogFragmentBindingImpl extends MainContentPopupNoticeDialogFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is left for the root layout, so
    // these ids take slots 1 to 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleTextView, 1);
    sViewsWithIds.put(R.id.subTitleTextView, 2);
    sViewsWithIds.put(R.id.scrollView, 3);
    sViewsWithIds.put(R.id.descriptionTextView, 4);
    sViewsWithIds.put(R.id.confirmButton, 5);
    sViewsWithIds.put(R.id.cancelButton, 6);
  }

  /**
   * Starts with every bit set, so the binding counts as pending even before invalidateAll narrows
   * the flags to 0x1.
   */
  private long mDirtyFlags = -1L;

  public MainContentPopupNoticeDialogFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the tree under root and fills an array of 7 slots, placing each view whose
    // id is in sViewsWithIds at its mapped index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private MainContentPopupNoticeDialogFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The casts follow the slot table, for example cancelButton comes from slot 6 and
    // titleTextView from slot 1, while the root layout is slot 0.
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[6]
        , (AppCompatButton) bindings[5]
        , (AppCompatTextView) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (CustomMaxHeightNestedScrollView) bindings[3]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
    this.rootLayout.setTag(null);
    // Clears the root layout's tag, then stores this binding on the root view so that later bind
    // lookups on that view can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the only flag this class checks; the lock keeps the write from racing the
      // read-and-clear in executeBindings.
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
    // No variable is stored; every id and value is accepted and the call reports true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change ever schedules a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes a copy of the flags and zeroes them under the lock, so a request that arrives during
      // the rebind is kept for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Rounded popup background for the root layout
    if ((dirtyFlags & 0x1L) != 0) {
      // The corner radius comes from an integer resource and the fill colour from a colour
      // resource, both read from the root layout's resources.
      BindingAdaptersKt.setMaterialDrawable(this.rootLayout, this.rootLayout.getResources().getInteger(R.integer.common_popup_radius), 0, getColorFromResource(this.rootLayout, R.color.common_dialog_bg_color), 0, 0);
    }
  }
}
