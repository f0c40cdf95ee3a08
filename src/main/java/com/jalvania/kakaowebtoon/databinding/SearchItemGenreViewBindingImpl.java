/*
 * Drives the compact genre item from a dirty-bit mask: each setter marks its own bit and asks for
 * a rebind, and invalidateAll marks a full-rebind bit. executeBindings snapshots and clears the
 * mask, then refreshes the title when data changed or on a full rebind. It sets the container's
 * click listener only on a full rebind. The listener reads the current handler, position and data
 * when it fires, so the handler and position need no binding work.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public class SearchItemGenreViewBindingImpl extends SearchItemGenreViewBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 and 4 come from ids; slots 0 to 2 (root FrameLayout, containerLayout and title)
        // are the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.bgImageView, 3);
        sViewsWithIds.put(R.id.contentImageView, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Bits: 0x1 click holder, 0x2 position, 0x4 data, 0x8 full rebind; the constructor replaces
     * the -1 start with 0x8.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback71;

    public SearchItemGenreViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the container, the title and the two id-mapped image views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchItemGenreViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.containerLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback71 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 5, 23 and 7 go to the matching setters; any other id returns false. A value of the
        // wrong type throws ClassCastException at the cast.
        if (5 == variableId) {
            setClickHolder((com.obnevik.kakaowebtoon.app.search.SearchGenreClickHolder) variable);
        }
        else if (23 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (7 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.search.SearchGenreListViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHolder(@Nullable com.obnevik.kakaowebtoon.app.search.SearchGenreClickHolder ClickHolder) {
        this.mClickHolder = ClickHolder;
        // Guarded by the same lock executeBindings uses to read and reset the mask, so a bit set
        // here is never lost.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change, yet bit 0x1 matches neither 0xc nor 0x8, so the scheduled
        // pass updates nothing.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.search.SearchGenreListViewData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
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
            // Reading and clearing under one lock means a setter racing this pass leaves its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obnevik.kakaowebtoon.framework.repository.search.SearchGenreListViewData data = mData;
        java.lang.String dataTitle = null;

        // Example: a full rebind leaves 0x8, and 0x8 & 0xc = 0x8, so the title is refreshed;
        // setClickHolder alone leaves 0x1, and 0x1 & 0xc = 0, so it is skipped.
        if ((dirtyFlags & 0xcL) != 0) {



                // With null data the title stays null and the text view is cleared.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full rebind because mCallback71 never changes afterwards.
            this.containerLayout.setOnClickListener(mCallback71);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, dataTitle);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickHolder
        com.obnevik.kakaowebtoon.app.search.SearchGenreClickHolder clickHolder = mClickHolder;
        // position
        java.lang.Integer position = mPosition;
        // data
        com.obnevik.kakaowebtoon.framework.repository.search.SearchGenreListViewData data = mData;
        // clickHolder != null
        boolean clickHolderJavaLangObjectNull = false;



        // Values are taken from the fields at click time, not from the last pass. sourceId is
        // unused since mCallback71 is the only callback. No holder means the click is dropped, and
        // null data or position is still forwarded.
        clickHolderJavaLangObjectNull = (clickHolder) != (null);
        if (clickHolderJavaLangObjectNull) {



            clickHolder.itemClick(data, position);
        }
    }
}
