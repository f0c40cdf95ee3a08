/*
 * Concrete binding for a news list item. It copies the item's title and wait-for-free text into
 * two text views, and it sends clicks on the root layout to the click holder together with the
 * current data. Three dirty bits track the work: 0x1 for clickHolder, 0x2 for data and 0x4 for a
 * full invalidation. The setters set a bit and request a rebind. executeBindings takes the flags
 * and clears them under the lock, then applies only the blocks whose bits are set. Clicks go
 * through a single listener whose source id 1 comes back in _internalCallbackOnClick.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

/**
 * Implementing Listener lets the shared OnClickListener route clicks back to
 * _internalCallbackOnClick.
 */
public class MenuGidamooNewsViewHolderBindingImpl extends MenuGidamooNewsViewHolderBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 (the title and wait-for-free text views) are not in this table because
        // they are found through their binding tags, not by id.
        sViewsWithIds.put(R.id.backgroundImageView, 3);
        sViewsWithIds.put(R.id.blackMaskView, 4);
        sViewsWithIds.put(R.id.multiResDummyView, 5);
        sViewsWithIds.put(R.id.gidamooStatusBadgeView, 6);
        sViewsWithIds.put(R.id.thumbnailImageView, 7);
    }
    // views
    @NonNull
    private final com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public MenuGidamooNewsViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: root 0, the two bound text views 1 and 2, and the five id'd views 3 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MenuGidamooNewsViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, so the title is slot 1 and the
        // wait-for-free text is slot 2.
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.obnevik.kakaowebtoon.customview.layout.BadgeListView) bindings[6]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.contentTitleTextView.setTag(null);
        this.mboundView0 = (com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.waitForFreeTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough to refresh the texts as well, because the text block tests
                // mask 0x6, which includes 0x4.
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
        // 3 and 5 are the clickHolder and data ids, the same ones passed to notifyPropertyChanged
        // below; any other id returns false, and a value of the wrong type throws
        // ClassCastException on the cast.
        if (3 == variableId) {
            setClickHolder((com.obnevik.kakaowebtoon.app.menu.MenuNewsClickHolder) variable);
        }
        else if (5 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.menu.MenuGidamooNewsViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHolder(@Nullable com.obnevik.kakaowebtoon.app.menu.MenuNewsClickHolder ClickHolder) {
        this.mClickHolder = ClickHolder;
        // Taken because executeBindings reads and clears the flags under the same lock.
        synchronized(this) {
            // No mask in executeBindings tests 0x1, so a new click holder changes no view; the
            // click callback reads mClickHolder when the click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.menu.MenuGidamooNewsViewData Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x2 falls inside the 0x6 text mask, so new data rewrites both text views on the next
            // pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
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
            // Taking the flags and clearing them together means a setter that runs during this
            // pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        com.obnevik.kakaowebtoon.framework.repository.menu.MenuGidamooNewsViewData data = mData;
        java.lang.String dataWaitForFreeTime = null;

        // 0x6 is data (0x2) or invalidation (0x4). For example, after setData alone the flags are
        // 0x2: both texts are updated and the 0x4 block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                // With null data both strings stay null, and the text views are given null text.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.waitForFreeTime
                    dataWaitForFreeTime = data.getWaitForFreeTime();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTitleTextView, dataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.waitForFreeTextView, dataWaitForFreeTime);
        }
        // Runs only on a full invalidation, because the listener and the 12 outline radius never
        // change between binds.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
            com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setOutlineRadius(this.mboundView0, 12);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickHolder != null
        boolean clickHolderJavaLangObjectNull = false;
        // clickHolder
        com.obnevik.kakaowebtoon.app.menu.MenuNewsClickHolder clickHolder = mClickHolder;
        // data
        com.obnevik.kakaowebtoon.framework.repository.menu.MenuGidamooNewsViewData data = mData;



        // Reads the current fields at click time, so the latest setters apply even before a
        // rebind. Without a click holder the click does nothing, and null data is passed through
        // as it is.
        clickHolderJavaLangObjectNull = (clickHolder) != (null);
        if (clickHolderJavaLangObjectNull) {




            clickHolder.onGidamooNewsClick(data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHolder
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
