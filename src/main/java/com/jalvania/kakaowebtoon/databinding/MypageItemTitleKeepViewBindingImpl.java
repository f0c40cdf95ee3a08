/*
 * Binds a kept-title list item, in which one text view inside a ConstraintLayout shows a
 * MyPageTitleViewData. setData stores the value, sets a bit in mDirtyFlags and requests a rebind.
 * Later the binding framework calls executeBindings, which takes a snapshot of the bits, clears
 * them and passes the data to setkeepTitle. The constructor ends with invalidateAll, so the first
 * bind runs even before any data is set, and the adapter then receives null.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MypageItemTitleKeepViewBindingImpl extends MypageItemTitleKeepViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MypageItemTitleKeepViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array from the view tree: slot 0 holds the root layout and
        // slot 1 the title text view. Because sViewsWithIds is null, no view is looked up by R.id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MypageItemTitleKeepViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTextView.setTag(null);
        // setRootTag links this binding to the root view, so the binding can later be retrieved
        // from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the bits rather than ORing them. 0x4 is the full-invalidation bit,
                // and the 0x6 mask in executeBindings treats it like a data change.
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
        // Variable id 23 goes to setPosition and id 7 to setData. Any other id returns false,
        // which tells the caller that this layout has no such variable. A value of the wrong type
        // fails at the cast.
        if (23 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (7 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageTitleViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Only stores the value: no dirty bit is set and no rebind is requested, so this call
        // alone never refreshes the views.
        this.mPosition = Position;
    }
    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageTitleViewData Data) {
        this.mData = Data;
        synchronized(this) {
            // ORing into mDirtyFlags keeps any bits still pending from earlier calls.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was given zero observable fields, so there is never a field change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and zeroed under the lock. A setData that lands during a bind
            // therefore sets its bit again and gets a pass of its own.
            mDirtyFlags = 0;
        }
        com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageTitleViewData data = mData;
        // After setData the flags are 0x2, and 0x2 & 0x6 = 0x2, so the adapter runs. If only 0x1
        // is set, then 0x1 & 0x6 = 0 and the adapter is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            com.obnevik.kakaowebtoon.app.mypage.MyPageBindingAdaptersKt.setkeepTitle(this.titleTextView, data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
