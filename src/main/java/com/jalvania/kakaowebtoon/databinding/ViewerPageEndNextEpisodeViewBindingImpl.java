/*
 * Binds the layout of the panel shown for the next episode at the end of a page. The constructor
 * fills twelve view slots through mapBindings and passes them to the base class. The layout has no
 * variables, so one dirty bit, 0x1, controls every rebind. invalidateAll sets that bit and asks
 * for a rebind. executeBindings then takes and clears the flags under the lock and, when the bit
 * is set, applies fixed background drawables and an outline radius to three views.
 * hasPendingBindings answers true from construction until that first pass.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.BindingAdaptersKt;
import com.obnevik.kakaowebtoon.customview.layout.StatusBarConstraintLayout;

public class ViewerPageEndNextEpisodeViewBindingImpl extends ViewerPageEndNextEpisodeViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids in this map fill slots 4 to 11. Slots 1 to 3 are not in it, so mapBindings finds them by
    // their binding tags. Slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.moreEpisodeTitleTextView, 4);
    sViewsWithIds.put(R.id.tagGidamuView, 5);
    sViewsWithIds.put(R.id.tagWaitingGidamuView, 6);
    sViewsWithIds.put(R.id.tagFreeView, 7);
    sViewsWithIds.put(R.id.tagRedView, 8);
    sViewsWithIds.put(R.id.regDateTextView, 9);
    sViewsWithIds.put(R.id.tagFlow, 10);
    sViewsWithIds.put(R.id.goEpisodeViewerButton, 11);
  }

  @NonNull
  private final StatusBarConstraintLayout mboundView0;

  @NonNull
  private final View mboundView3;

  /**
   * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1, the only bit
   * executeBindings tests.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ViewerPageEndNextEpisodeViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Twelve is the slot count: one more than index 11, the highest index used in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ViewerPageEndNextEpisodeViewBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The zero means there are no observable local fields, so onFieldChange has no case to handle.
    // Each cast must match the view type in the inflated layout, or construction throws
    // ClassCastException.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[11]
        , (AppCompatImageView) bindings[2]
        , (AppCompatTextView) bindings[4]
        , (ConstraintLayout) bindings[1]
        , (AppCompatTextView) bindings[9]
        , (Flow) bindings[10]
        , (AppCompatTextView) bindings[7]
        , (AppCompatImageView) bindings[5]
        , (AppCompatTextView) bindings[8]
        , (AppCompatImageView) bindings[6]
        );


    this.mboundView0 = (StatusBarConstraintLayout) bindings[0];
    // Clears the tags that mapBindings read to find these views.
    this.mboundView0.setTag(null);
    this.mboundView3 = (View) bindings[3];
    this.mboundView3.setTag(null);
    this.moreEpisodeImageView.setTag(null);
    this.nextEpisodeLayout.setTag(null);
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
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are read and zeroed in one locked step. An invalidateAll that arrives during
        // the pass sets the bit again and leads to another pass, so it is not lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {

        // Every argument is a constant or a resource color, so each pass after invalidateAll
        // applies the same values. The color is looked up through the view's resources on each
        // pass.
        BindingAdaptersKt.setMaterialDrawable(this.mboundView3, 6, 0, getColorFromResource(this.mboundView3, R.color.black_alpha_10), 0.5f);
        BindingAdaptersKt.setOutlineRadius(this.moreEpisodeImageView, 6);
        BindingAdaptersKt.setMaterialDrawable(this.nextEpisodeLayout, 12, getColorFromResource(this.nextEpisodeLayout, R.color.viewer_end_background_color), 0, 0.0f);
    }
  }
}
