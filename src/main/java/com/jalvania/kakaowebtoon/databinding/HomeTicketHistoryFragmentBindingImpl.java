/*
 * Concrete binding for the ticket history screen. The constructor maps ten view slots, clears
 * binding tags, creates one click callback and schedules a full bind. executeBindings only
 * attaches that callback to the back button, and only on a full invalidation. The callback reads
 * mOnBackClickHolder at click time, so replacing the holder later takes effect without
 * re-attaching the listener. Dirty bits are read and cleared under the object lock.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalvania.kakaowebtoon.R;
import com.jalvania.kakaowebtoon.generated.callback.OnClickListener;
import com.obnevik.kakaowebtoon.app.menu.MenuClickHolder;
import com.obnevik.kakaowebtoon.customview.layout.StatusBarConstraintLayout;
import com.obnevik.kakaowebtoon.customview.widget.IndicatorTabView;

public class HomeTicketHistoryFragmentBindingImpl extends HomeTicketHistoryFragmentBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1, the back button, has no entry here; mapBindings finds it by tag, and the constructor
    // clears that tag.
    sViewsWithIds.put(R.id.mainGradientView, 2);
    sViewsWithIds.put(R.id.titleTextView, 3);
    sViewsWithIds.put(R.id.ticketHistoryTabLayout, 4);
    sViewsWithIds.put(R.id.loginInfoTextView, 5);
    sViewsWithIds.put(R.id.loginBtnTextView, 6);
    sViewsWithIds.put(R.id.loginGroup, 7);
    sViewsWithIds.put(R.id.contentContainerLayout, 8);
    sViewsWithIds.put(R.id.ticketHistoryViewPager, 9);
  }
  // views
  @NonNull
  private final CoordinatorLayout rootLayout;
  @NonNull
  private final View.OnClickListener clickCallback9;

  public HomeTicketHistoryFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: 0 is the CoordinatorLayout root, 1 is the back button, and 2 to 9 come from
    // sViewsWithIds; for example, ticketHistoryViewPager maps to 9 and is passed as the ViewPager
    // argument.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private HomeTicketHistoryFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageButton) bindings[1]
        , (StatusBarConstraintLayout) bindings[8]
        , (AppCompatTextView) bindings[6]
        , (Group) bindings[7]
        , (AppCompatTextView) bindings[5]
        , (View) bindings[2]
        , (IndicatorTabView) bindings[4]
        , (ViewPager) bindings[9]
        , (AppCompatTextView) bindings[3]
        );
    this.backButton.setTag(null);
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    clickCallback9 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the bit executeBindings tests, so only a full invalidation, as in the
        // constructor, attaches the click listener.
        mDirtyFlags = 0x2L;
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
    if (15 == variableId) {
      setOnBackClickHolder((MenuClickHolder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnBackClickHolder(@Nullable MenuClickHolder OnBackClickHolder) {
    this.mOnBackClickHolder = OnBackClickHolder;
    synchronized(this) {
      // Sets bit 0x1, which executeBindings does not test, so the rebind requested below does no
      // view work; the new holder is simply read on the next click.
      mDirtyFlags |= 0x1L;
    }
    // 15 matches the id setVariable accepts, so observers of this binding learn about the new
    // holder.
    notifyPropertyChanged(15);
    super.requestRebind();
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
    if ((dirtyFlags & 0x2L) != 0) {
      this.backButton.setOnClickListener(clickCallback9);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Copying to a local keeps a concurrent setOnBackClickHolder from changing the value between
    // the null check and the call; with no holder, the click is ignored.
    MenuClickHolder OnBackClickHolder = mOnBackClickHolder;
    // onBackClickHolder != null
    boolean OnBackClickHolderJavaLangObjectNull = false;

    OnBackClickHolderJavaLangObjectNull = (OnBackClickHolder) != (null);
    if (OnBackClickHolderJavaLangObjectNull) {
      OnBackClickHolder.onClick();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
