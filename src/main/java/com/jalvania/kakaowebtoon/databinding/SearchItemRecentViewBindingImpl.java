/*
 * Binds one recent-search row. It stores a click holder, a position and a list item, shows the
 * item's keyword in titleTextView, and sends taps on the row and on its delete icon to the click
 * holder. Each setter stores its value, sets a dirty bit and requests a rebind. executeBindings
 * later reads and clears those bits under the object lock and updates only the views they select.
 * Taps bypass executeBindings: _internalCallbackOnClick reads the current fields when a tap
 * happens, so a new click holder or position works without a rebind.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

    public class SearchItemRecentViewBindingImpl extends SearchItemRecentViewBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

    private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the thumbnail in slot 3 of the bindings array; slots 1 and 2, which the constructor
     * reads as the title and delete views, are not listed here.
     */
    private static final  SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.searchRecentThumbnailImageView, 3);
    }
    
    /**
     * Bits: 0x1 click holder, 0x2 position, 0x4 data, 0x8 full invalidation. For example, setData
     * alone leaves 0x4, which passes the 0xc mask so the title is redrawn, but fails the 0x8 test,
     * so the listeners are not set again. Starting at -1L sets every bit, so hasPendingBindings is
     * true before the first pass.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback25;
    private final View.OnClickListener mCallback26;
    public SearchItemRecentViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 to 3 are the child views handed to the super
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchItemRecentViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tags on the bound views; only the root gets a tag again, through setRootTag.
        this.itemDeleteImageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // The second argument is the source id that _internalCallbackOnClick switches on: 1 for
        // the row, 2 for the delete icon.
        mCallback25 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 1);
        mCallback26 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 2);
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
                // Assigns instead of ORing: 0x8 alone already passes both masks in
                // executeBindings, so no pending bit is lost.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were declared, so there is never an observed field change to handle.
        return false;
    }

    // variable ids: 3 = clickHolder, 21 = position, 5 = data
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false, so the caller can tell the variable is not used by this
        // layout; a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (3 == variableId) {
            setClickHolder((com.obnevik.kakaowebtoon.app.search.SearchRecentClickHolder) variable);
        }
        else if (21 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (5 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.search.recent.SearchRecentListViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHolder(@Nullable com.obnevik.kakaowebtoon.app.search.SearchRecentClickHolder ClickHolder) {
        this.mClickHolder = ClickHolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Neither the 0x1 nor the 0x2 bit is in any mask that executeBindings tests; these values are
     * only read when a tap happens.
     */
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.search.recent.SearchRecentListViewData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // leaves its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obnevik.kakaowebtoon.framework.repository.search.recent.SearchRecentListViewData data = mData;
        java.lang.String dataKeyword = null;

        if ((dirtyFlags & 0xcL) != 0) {



                if (data != null) {
                    // read data.keyword
                    dataKeyword = data.getKeyword();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only on a full invalidation. They never need replacing,
            // because each one reads the fields when tapped.
            this.itemDeleteImageView.setOnClickListener(mCallback26);
            this.mboundView0.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, dataKeyword);
        }
    }
    /**
     * A row tap passes the current data and position to itemClick; a delete tap passes only data
     * to itemDeleteClick. A null click holder turns the tap into a no-op, while null data or
     * position is passed on unchanged.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // data
                com.obnevik.kakaowebtoon.framework.repository.search.recent.SearchRecentListViewData data = mData;
                // position
                java.lang.Integer position = mPosition;
                // clickHolder != null
                boolean clickHolderJavaLangObjectNull = false;
                // clickHolder
                com.obnevik.kakaowebtoon.app.search.SearchRecentClickHolder clickHolder = mClickHolder;



                clickHolderJavaLangObjectNull = (clickHolder) != (null);
                if (clickHolderJavaLangObjectNull) {




                    clickHolder.itemClick(data, position);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // data
                com.obnevik.kakaowebtoon.framework.repository.search.recent.SearchRecentListViewData data = mData;
                // clickHolder != null
                boolean clickHolderJavaLangObjectNull = false;
                // clickHolder
                com.obnevik.kakaowebtoon.app.search.SearchRecentClickHolder clickHolder = mClickHolder;



                clickHolderJavaLangObjectNull = (clickHolder) != (null);
                if (clickHolderJavaLangObjectNull) {


                    clickHolder.itemDeleteClick(data);
                }
                break;
            }
        }
    }
}
