/*
 * Concrete binding for the gift-ticket item. The constructor locates the views, keeps the
 * ConstraintLayout root and schedules a full bind, and the next executeBindings pass then gives
 * the root its material drawable background. The two variables are stored when set but request no
 * rebind, so the only rendering work follows invalidateAll.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.home.more.ticket.HomeTicketHistoryHeaderClickHolder;
import com.obnevik.kakaowebtoon.customview.BindingAdaptersKt;
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.chrage.HomeTicketChargeHistoryHeaderViewData;

public class HomeTicketGiftItemViewHolderBindingImpl extends HomeTicketGiftItemViewHolderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 holds the root, so the three ids
   * take slots 1 to 3.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.eventTitleTextView, 1);
    sViewsWithIds.put(R.id.giftTicketCountTextView, 2);
    sViewsWithIds.put(R.id.giftReceiveButton, 3);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public HomeTicketGiftItemViewHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for 4 slots, the root plus three views; for example, giftReceiveButton's id maps to 3,
    // so bindings[3] becomes the button argument below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private HomeTicketGiftItemViewHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (AppCompatButton) bindings[3]
        , (AppCompatTextView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag mapBindings used to find the root; setRootTag then records this binding on
    // the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs: 0x4 is the only bit executeBindings tests, so a full
        // invalidation is what re-applies the background.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only ids 3 and 5 are accepted; any other id returns false so the caller knows nothing was
    // set.
    if (3 == variableId) {
      setClickHolder((HomeTicketHistoryHeaderClickHolder) variable);
    }
    else if (5 == variableId) {
      setData((HomeTicketChargeHistoryHeaderViewData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickHolder(@Nullable HomeTicketHistoryHeaderClickHolder ClickHolder) {
    // Only stores the holder; no dirty bit is set and no rebind is requested.
    this.mClickHolder = ClickHolder;
  }
  @Override
  public void setData(@Nullable HomeTicketChargeHistoryHeaderViewData Data) {
    this.mData = Data;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshotting and clearing under the lock keeps flags set by another thread during binding
    // for the next pass, instead of losing them.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x4L) != 0) {
        BindingAdaptersKt.setMaterialDrawable(this.rootLayout, 8, getColorFromResource(rootLayout, R.color.white_alpha_10), 0, 0.0f);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
