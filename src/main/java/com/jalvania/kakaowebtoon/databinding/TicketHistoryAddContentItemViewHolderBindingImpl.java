/*
 * Binds one ticket-history list row: five text views show the fields of a
 * TicketHistoryAddContentViewData, and clicks on the title and add-number views go to a
 * TicketHistoryAddClickHolder. Each setter records a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes those bits and clears them under the object lock, then updates only
 * the views those bits cover. Click listeners are installed once, on the full-invalidation pass,
 * and always dispatch through _internalCallbackOnClick, which reads the current holder and data at
 * click time.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;
import com.jalvania.kakaowebtoon.generated.callback.OnClickListener;

public class TicketHistoryAddContentItemViewHolderBindingImpl extends TicketHistoryAddContentItemViewHolderBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so this stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The divider has no binding expression, so mapBindings locates it by id and stores it in
        // slot 6 of the 7-slot bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dividerView, 6);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback128;
    /**
     * mCallback128 carries source id 1 and is set on title; mCallback127 carries source id 2 and
     * is set on addNum.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback127;

    /**
     * mapBindings walks root and collects the seven views into an array, which the private
     * constructor then unpacks by slot.
     */
    public TicketHistoryAddContentItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TicketHistoryAddContentItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These casts fix which slot becomes which view: slot 0 is the root ConstraintLayout and
        // slot 6 the divider, so changing the id map above means changing these indices too.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Once mapBindings has found the views, their tags are cleared; the divider, found by id,
        // is not touched.
        this.addNum.setTag(null);
        this.cash.setTag(null);
        this.cashState.setTag(null);
        this.contentContainerLayout.setTag(null);
        this.date.setTag(null);
        this.title.setTag(null);
        // Attaches this binding to the root view so a later lookup on that view can return it.
        setRootTag(root);
        // listeners
        mCallback128 = new OnClickListener(this, 1);
        // The listeners must exist before invalidateAll, because the first binding pass installs
        // them.
        mCallback127 = new OnClickListener(this, 2);
        // Marks the whole layout dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than ORing them. 0x4 alone makes executeBindings
                // take both branches: the listener branch directly, and the text branch because
                // 0x4 & 0x6 is non-zero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock the setters use, so a bit set on another thread
        // is seen here.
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
        // Id 3 routes to setClickHolder and 5 to setData, matching the ids each setter passes to
        // notifyPropertyChanged. Any other id returns false, and an object of the wrong type fails
        // the cast with ClassCastException.
        if (3 == variableId) {
            setClickHolder((com.obnevik.kakaowebtoon.app.menu.tickethistory.TicketHistoryAddClickHolder) variable);
        }
        else if (5 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.add.TicketHistoryAddContentViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHolder(@Nullable com.obnevik.kakaowebtoon.app.menu.tickethistory.TicketHistoryAddClickHolder ClickHolder) {
        // The field is written before the flag, so the pass triggered by requestRebind sees the
        // new holder.
        this.mClickHolder = ClickHolder;
        synchronized(this) {
            // Bit 0x1 falls in neither mask in executeBindings, so a new holder updates no view;
            // _internalCallbackOnClick picks it up at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.add.TicketHistoryAddContentViewData Data) {
        this.mData = Data;
        synchronized(this) {
            // Example: dirty 0x2 gives 0x2 & 0x6 = 0x2, so all five texts are reread and set, and
            // 0x2 & 0x4 = 0, so the listeners are not installed again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding watches no observable fields (its local field count is 0), so no field
        // change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping to zero under the lock means a setter that runs during this pass leaves its bit
        // for the next pass rather than losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        java.lang.String dataDate = null;
        java.lang.String dataCashState = null;
        java.lang.String dataAddNum = null;
        java.lang.String dataCash = null;
        com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.add.TicketHistoryAddContentViewData data = mData;

        if ((dirtyFlags & 0x6L) != 0) {



                // When data is null, all five strings stay null and each text view is given null.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.date
                    dataDate = data.getDate();
                    // read data.cashState
                    dataCashState = data.getCashState();
                    // read data.addNum
                    dataAddNum = data.getAddNum();
                    // read data.cash
                    dataCash = data.getCash();
                }
        }
        // Only a full invalidation installs the listeners; they never need replacing, because they
        // read the holder when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.addNum.setOnClickListener(mCallback127);
            this.title.setOnClickListener(mCallback128);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addNum, dataAddNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cash, dataCash);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cashState, dataCashState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, dataDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHolder
        com.obnevik.kakaowebtoon.app.menu.tickethistory.TicketHistoryAddClickHolder clickHolder = mClickHolder;
        // data
        com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.add.TicketHistoryAddContentViewData data = mData;
        // clickHolder != null
        boolean clickHolderJavaLangObjectNull = false;
        // clickHolder != null
        boolean clickHolderJavaLangObjectNull1 = false;



        // Source id 1 comes from the title listener and 2 from addNum. Both pass the data captured
        // above to onContentClick, and a null holder makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // clickHolder != null
                clickHolderJavaLangObjectNull = (clickHolder) != (null);
                if (clickHolderJavaLangObjectNull) {
                    clickHolder.onContentClick(data);
                }
                break;
            }
            case 2: {
                // clickHolder != null
                clickHolderJavaLangObjectNull1 = (clickHolder) != (null);
                if (clickHolderJavaLangObjectNull1) {
                    clickHolder.onContentClick(data);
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
