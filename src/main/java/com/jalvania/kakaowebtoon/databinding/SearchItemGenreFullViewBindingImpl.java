/*
 * Keeps one genre item's views in step with its bindable values using a dirty-bit mask. Each
 * setter records its own bit and requests a rebind, and invalidateAll records a full-rebind bit.
 * executeBindings takes the mask to decide what to touch, and only the title text depends on a
 * value. The click listener is attached on a full rebind; when fired, it reads the current
 * handler, position and data, so changes to the handler or position need no view update.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public class SearchItemGenreFullViewBindingImpl extends SearchItemGenreFullViewBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slots 3 to 5 come from ids; slots 0 to 2 (the root FrameLayout, the title and a
        // plain View that takes clicks) are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.containerLayout, 3);
        sViewsWithIds.put(R.id.bgImageView, 4);
        sViewsWithIds.put(R.id.contentImageView, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;
    /**
     * Bit layout: 0x1 click holder, 0x2 position, 0x4 data, 0x8 full rebind; the constructor
     * replaces the -1 start with 0x8.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback49;

    public SearchItemGenreFullViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SearchItemGenreFullViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 1);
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
        // Routes ids 5, 23 and 7 to the matching setters, which pass the same ids to
        // notifyPropertyChanged; an unknown id returns false, and a value of the wrong type throws
        // ClassCastException at the cast.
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
        // The mask is changed under the binding's lock because executeBindings reads and clears it
        // under the same lock.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are told of the change, but executeBindings ignores bit 0x1, so the scheduled
        // pass changes no view.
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
        // Snapshots and clears the mask together, so a setter that runs during this pass sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obnevik.kakaowebtoon.framework.repository.search.SearchGenreListViewData data = mData;
        java.lang.String dataTitle = null;

        // 0xc covers the data and full-rebind bits. Example: after only setData the mask is 0x4,
        // and 0x4 & 0xc = 0x4, so the title is read; after only setPosition it is 0x2, and 0x2 &
        // 0xc = 0, so nothing is read.
        if ((dirtyFlags & 0xcL) != 0) {



                // Null data leaves dataTitle null, so the title is cleared rather than kept.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView2.setOnClickListener(mCallback49);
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



        // The fields are read at click time, so the latest setter values apply even before a
        // binding pass runs. sourceId is unused since mCallback49 is the only callback. With no
        // holder the click does nothing, and null data or position is still passed.
        clickHolderJavaLangObjectNull = (clickHolder) != (null);
        if (clickHolderJavaLangObjectNull) {



            clickHolder.itemClick(data, position);
        }
    }
}
