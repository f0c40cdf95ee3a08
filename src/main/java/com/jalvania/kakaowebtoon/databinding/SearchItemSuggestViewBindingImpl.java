/*
 * Binds one search suggestion row, where a single listener on the root sends taps to the click
 * holder along with the current data and position. Setters store their value, set a dirty bit and
 * request a rebind, but executeBindings acts only on the full-invalidation bit. After the first
 * pass, these values are used only by the tap handler, which reads them when the row is tapped.
 * The thumbnail and title are found by id and are not written by this class.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

    public class SearchItemSuggestViewBindingImpl extends SearchItemSuggestViewBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

    private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final  SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Both child views are found by id and placed in slots 1 and 2; slot 0 is the root, which
        // gives the size 3 passed to mapBindings.
        sViewsWithIds.put(R.id.searchSuggestThumbnailImageView, 1);
        sViewsWithIds.put(R.id.titleTextView, 2);
    }
    
    /**
     * Bits: 0x1 click holder, 0x2 position, 0x4 data, 0x8 full invalidation. Starting at -1L keeps
     * hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback71;
    public SearchItemSuggestViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SearchItemSuggestViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source id 1; with only one listener, _internalCallbackOnClick does not check the id.
        mCallback71 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // variable ids: 3 = clickHolder, 21 = position, 5 = data
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setClickHolder((com.obnevik.kakaowebtoon.app.search.SearchSuggestClickHolder) variable);
        }
        else if (21 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (5 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.search.suggest.SearchSuggestListViewData) variable);
        }
        else {
            // Unknown ids return false; a value of the wrong type fails at the cast.
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHolder(@Nullable com.obnevik.kakaowebtoon.app.search.SearchSuggestClickHolder ClickHolder) {
        this.mClickHolder = ClickHolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.search.suggest.SearchSuggestListViewData Data) {
        this.mData = Data;
        synchronized(this) {
            // For example, setData alone leaves the flags at 0x4. executeBindings tests only 0x8,
            // so the next pass clears the bit without touching any view, and the new data is first
            // used on the next tap.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The root listener is set on the first pass and after each invalidateAll. It never needs
        // refreshing, because it reads the fields when tapped.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback71);
        }
    }
    /**
     * With a null click holder the tap does nothing; null data or position is passed on unchanged.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data
        com.obnevik.kakaowebtoon.framework.repository.search.suggest.SearchSuggestListViewData data = mData;
        // position
        java.lang.Integer position = mPosition;
        // clickHolder != null
        boolean clickHolderJavaLangObjectNull = false;
        // clickHolder
        com.obnevik.kakaowebtoon.app.search.SearchSuggestClickHolder clickHolder = mClickHolder;



        clickHolderJavaLangObjectNull = (clickHolder) != (null);
        if (clickHolderJavaLangObjectNull) {




            clickHolder.itemClick(data, position);
        }
    }
}
