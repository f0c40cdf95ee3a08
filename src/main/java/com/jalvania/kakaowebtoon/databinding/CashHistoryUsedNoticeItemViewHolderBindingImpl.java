/*
 * Implements the used-notice row binding: it maps the layout's tagged views into array slots,
 * installs one click listener on the root, and forwards each click to whichever click holder is
 * set at that moment. A long of dirty bits records pending work. invalidateAll sets bit 0x4,
 * setClickHolder sets bit 0x1, and executeBindings consumes both under the instance lock. Only bit
 * 0x4 causes view work, which attaches the listener to the root. The click holder is read when a
 * click arrives, so changing it needs no view update.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

/**
 * Implements the callback Listener interface so the callback object created in the constructor can
 * route clicks back to _internalCallbackOnClick.
 */
public class CashHistoryUsedNoticeItemViewHolderBindingImpl extends CashHistoryUsedNoticeItemViewHolderBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the bindings array. Slot 0 is the root, so six ids plus
        // the root give the size of seven passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dividerView, 1);
        sViewsWithIds.put(R.id.usedNoticeText, 2);
        sViewsWithIds.put(R.id.usedNoticeText2, 3);
        sViewsWithIds.put(R.id.secondDividerView, 4);
        sViewsWithIds.put(R.id.moreHolder, 5);
        sViewsWithIds.put(R.id.moreBtn, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    public CashHistoryUsedNoticeItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once and fills the seven slots, so later steps read
        // the array instead of searching by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CashHistoryUsedNoticeItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers must match the map in the static block; for example, moreBtn was put at
        // 6, so bindings[6] is cast to AppCompatImageView.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView) bindings[2]
            , (com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then stores this binding on the root so
        // bind can find it again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 1);
        // Runs last, after the callback exists, so the first executeBindings has a listener to
        // attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any other pending bits with the full-rebind bit.
                mDirtyFlags = 0x4L;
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
        // 5 is the click-holder variable id and 7 is the data variable id. Any other id returns
        // false, which tells the caller the variable does not belong to this layout.
        if (5 == variableId) {
            setClickHolder((com.obnevik.kakaowebtoon.app.menu.cashhistory.NoticeMoreClickHolder) variable);
        }
        else if (7 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.used.CashHistoryUsedNoticeViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHolder(@Nullable com.obnevik.kakaowebtoon.app.menu.cashhistory.NoticeMoreClickHolder ClickHolder) {
        this.mClickHolder = ClickHolder;
        synchronized(this) {
            // OR keeps a pending full rebind, e.g. 0x4 | 0x1 = 0x5.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 5 before scheduling the rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.used.CashHistoryUsedNoticeViewData Data) {
        // Stores the value that getData returns; no dirty bit is set and no rebind is requested.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags inside the lock, so a setter running at the same time adds
        // its bits to the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit leads to view work; a lone 0x1 from setClickHolder is cleared
        // and nothing is applied.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback34);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.obnevik.kakaowebtoon.app.menu.cashhistory.NoticeMoreClickHolder clickHolder = mClickHolder;
        // sourceId is not checked because this binding creates only one callback; a null holder
        // turns the click into a no-op.
        boolean clickHolderJavaLangObjectNull = false;
        clickHolderJavaLangObjectNull = (clickHolder) != (null);
        if (clickHolderJavaLangObjectNull) {


            clickHolder.onMoreClick();
        }
    }
    // dirty flag: 0x1L clickHolder changed, 0x4L full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
