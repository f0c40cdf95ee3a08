/*
 * Binds the recent-items "more" row. Its only bound behavior is a click listener on the text view
 * in slot 1. The three setters store clickHolder, position or data, set their own dirty bit and
 * request a rebind. executeBindings acts only on the full-invalidation bit 0x8, so those values
 * are read only when the text is clicked. The click goes from mCallback19 into
 * _internalCallbackOnClick, which hands the latest data and position to the holder's onMoreClick.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MyRecentItemMoreViewBindingImpl extends MyRecentItemMoreViewBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; mapBindings fills both slots, the root at 0 and the text
        // view at 1.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback19;

    public MyRecentItemMoreViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, one for each mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MyRecentItemMoreViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, and no views are passed up, since the base type has no view
        // fields.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x8, the one bit executeBindings tests.
                mDirtyFlags = 0x8L;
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
        // Ids 5, 23 and 7 pick clickHolder, position and data. Any other id returns false and
        // changes nothing. A value of the wrong type for a known id throws ClassCastException at
        // the cast.
        if (5 == variableId) {
            setClickHolder((com.obnevik.kakaowebtoon.app.mypage.recent.MyRecentClickHolder) variable);
        }
        else if (23 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (7 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentMoreViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHolder(@Nullable com.obnevik.kakaowebtoon.app.mypage.recent.MyRecentClickHolder ClickHolder) {
        this.mClickHolder = ClickHolder;
        synchronized(this) {
            // Bits 0x1, 0x2 and 0x4 record which variable changed. executeBindings never tests
            // them, so the pass a setter triggers just clears them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentMoreViewData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock keeps a concurrent setter's bit for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // After setData alone the flags are 0x4, and 0x4 & 0x8 is 0, so nothing is touched. After
        // construction or invalidateAll, the listener is attached.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback19);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickHolder
        com.obnevik.kakaowebtoon.app.mypage.recent.MyRecentClickHolder clickHolder = mClickHolder;
        // position
        java.lang.Integer position = mPosition;
        // data
        com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentMoreViewData data = mData;
        // clickHolder != null
        boolean clickHolderJavaLangObjectNull = false;

        // clickHolder != null
        clickHolderJavaLangObjectNull = (clickHolder) != (null);
        // With no click holder the click is ignored. data and position are read at click time
        // rather than bind time, and either may be null.
        if (clickHolderJavaLangObjectNull) {

            clickHolder.onMoreClick(data,position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x1L): clickHolder
        flag 2 (0x2L): position
        flag 3 (0x4L): data
        flag 4 (0x8L): null
    flag mapping end*/
}
