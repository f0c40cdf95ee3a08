/*
 * Implements the used-ticket content row binding. The setters record the click holder or the data,
 * mark a dirty bit and request a rebind; executeBindings later copies the data's date, title, used
 * message and used type into the text views. Dirty bits are 0x1 for the click holder, 0x2 for the
 * data and 0x4 for a full invalidation, all guarded by synchronizing on this. Clicks on the title
 * and used-message views go through two listeners with source ids 1 and 2 into
 * _internalCallbackOnClick, which reads the current holder and data at click time.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TicketHistoryUsedContentItemViewHolderBindingImpl extends TicketHistoryUsedContentItemViewHolderBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only newBie and dividerView are listed, so mapBindings stores them in slots 5 and 6, the
        // indices the private constructor reads them from.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.newBie, 5);
        sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.dividerView, 6);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback63;
    private final android.view.View.OnClickListener mCallback62;

    public TicketHistoryUsedContentItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 to 6, which are read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TicketHistoryUsedContentItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Resets the tags of the five views that carry bound expressions; newBie and dividerView,
        // found through sViewsWithIds, are left as they are.
        this.contentContainerLayout.setTag(null);
        this.date.setTag(null);
        this.title.setTag(null);
        this.usedMessage.setTag(null);
        this.usedTypeTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback63 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 2);
        // Source ids 1 and 2 let the single _internalCallbackOnClick tell a title click from a
        // used-message click.
        mCallback62 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x4, so the first executeBindings writes all texts and attaches both
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces any pending bits. 0x4 alone still passes both
                // the 0x6 and 0x4 checks in executeBindings, so every binding reruns.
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
        if (3 == variableId) {
            // Id 3 matches the id setClickHolder passes to notifyPropertyChanged, and 5 matches
            // the one setData passes. Any other id returns false, so the caller knows it was not
            // handled.
            setClickHolder((com.obnevik.kakaowebtoon.app.menu.tickethistory.TicketHistoryUsedClickHolder) variable);
        }
        else if (5 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.used.TicketHistoryUsedContentViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHolder(@Nullable com.obnevik.kakaowebtoon.app.menu.tickethistory.TicketHistoryUsedClickHolder ClickHolder) {
        this.mClickHolder = ClickHolder;
        synchronized(this) {
            // No step of executeBindings tests 0x1 by itself, because the holder is read only when
            // a click happens. Setting just the holder therefore rewrites no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.used.TicketHistoryUsedContentViewData Data) {
        this.mData = Data;
        synchronized(this) {
            // Example: setData alone leaves the flags at 0x2. Since 0x2 & 0x6 is nonzero the texts
            // update, while 0x2 & 0x4 is zero, so the listeners are not reattached.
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
            // Copying and then zeroing under the lock means a setter called during the run sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataDate = null;
        java.lang.String dataTitle = null;
        java.lang.String dataUsedMessage = null;
        com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.used.TicketHistoryUsedContentViewData data = mData;
        java.lang.String dataUsedType = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With null data all four strings stay null and are passed to setText as null.
                if (data != null) {
                    // read data.date
                    dataDate = data.getDate();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.usedMessage
                    dataUsedMessage = data.getUsedMessage();
                    // read data.usedType
                    dataUsedType = data.getUsedType();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, dataDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usedMessage, dataUsedMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usedTypeTextView, dataUsedType);
        }
        // Listeners are attached only on a full invalidation, since mCallback62 and mCallback63
        // never change after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.title.setOnClickListener(mCallback62);
            this.usedMessage.setOnClickListener(mCallback63);
        }
    }
    // callback impl #1
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data
        com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.used.TicketHistoryUsedContentViewData data_1 = mData;
        // clickHolder != null
        boolean clickHolderJavaLangObjectNull = false;
        // clickHolder
        com.obnevik.kakaowebtoon.app.menu.tickethistory.TicketHistoryUsedClickHolder clickHolder = mClickHolder;



        // Both source ids call onContentClick with the data held at click time, so title and
        // used-message clicks reach the same handler. A null holder makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // clickHolder != null
                clickHolderJavaLangObjectNull = (clickHolder) != (null);
                if (clickHolderJavaLangObjectNull) {




                    clickHolder.onContentClick(data_1);
                }
                break;
            }
            case 2: {
                // clickHolder != null
                clickHolderJavaLangObjectNull = (clickHolder) != (null);
                if (clickHolderJavaLangObjectNull) {




                    clickHolder.onContentClick(data_1);
                }
                break;
            }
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
