/*
 * Binds the ticket cancel screen: it locates its views, wires the back button and styles the two
 * panels. The constructor fills a 35-slot array through mapBindings, hands the slots to the
 * superclass, and calls invalidateAll so the first executeBindings attaches mCallback34 to
 * backButton and draws the backgrounds of purchaseLayout and refundLayout. mDirtyFlags, guarded by
 * synchronized(this), records pending work. Bit 0x2 means a full rebind and bit 0x1 means the
 * holder changed. Clicks reach _internalCallbackOnClick, which forwards them to the current
 * MenuClickHolder.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

/**
 * Implementing the Listener interface lets one OnClickListener object send clicks back into this
 * binding, so no per-view anonymous listener is needed.
 */
public class HomeTicketCancelFragmentBindingImpl extends HomeTicketCancelFragmentBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, from slot 4 up to slot 34. Slots 0
        // to 3 (root, purchaseLayout, refundLayout, backButton) have no entry here, so mapBindings
        // finds them by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cancelScrollView, 4);
        sViewsWithIds.put(R.id.purchaseTextView, 5);
        sViewsWithIds.put(R.id.purchaseDate, 6);
        sViewsWithIds.put(R.id.purchaseDateTextView, 7);
        sViewsWithIds.put(R.id.purchaseNumber, 8);
        sViewsWithIds.put(R.id.purchaseNumberTextView, 9);
        sViewsWithIds.put(R.id.purchaseTicket, 10);
        sViewsWithIds.put(R.id.purchaseTicketTextView, 11);
        sViewsWithIds.put(R.id.refundTextView, 12);
        sViewsWithIds.put(R.id.refundTicket, 13);
        sViewsWithIds.put(R.id.refundTicketTextView, 14);
        sViewsWithIds.put(R.id.ticketCash, 15);
        sViewsWithIds.put(R.id.ticketCashTextView, 16);
        sViewsWithIds.put(R.id.refundCash, 17);
        sViewsWithIds.put(R.id.refundCashTextView, 18);
        sViewsWithIds.put(R.id.cashExpired, 19);
        sViewsWithIds.put(R.id.cashExpiredTextView, 20);
        sViewsWithIds.put(R.id.cashAble, 21);
        sViewsWithIds.put(R.id.cashAbleTextView, 22);
        sViewsWithIds.put(R.id.noticePrice, 23);
        sViewsWithIds.put(R.id.desc1NoticePrice, 24);
        sViewsWithIds.put(R.id.desc2NoticePrice, 25);
        sViewsWithIds.put(R.id.noticePolicy, 26);
        sViewsWithIds.put(R.id.desc1NoticePolicy, 27);
        sViewsWithIds.put(R.id.desc2NoticePolicy, 28);
        sViewsWithIds.put(R.id.desc3NoticePolicy, 29);
        sViewsWithIds.put(R.id.desc4NoticePolicy, 30);
        sViewsWithIds.put(R.id.desc5NoticePolicy, 31);
        sViewsWithIds.put(R.id.cancelButton, 32);
        sViewsWithIds.put(R.id.gradientView, 33);
        sViewsWithIds.put(R.id.titleTextView, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback34;

    public HomeTicketCancelFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 35 is the array length and covers slots 0 through 34: four tagged views plus
        // the thirty-one views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private HomeTicketCancelFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from the slot that matches the superclass parameter order. For
        // example, backButton comes from slot 3, cancelButton from 32 and titleTextView from 34.
        // Reordering either list silently swaps views.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[32]
            , (android.widget.ScrollView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView) bindings[27]
            , (com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView) bindings[24]
            , (com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView) bindings[28]
            , (com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView) bindings[25]
            , (com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView) bindings[29]
            , (com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView) bindings[30]
            , (com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView) bindings[31]
            , (android.view.View) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            );
        // These four views were found through their tags. Setting each tag to null removes the
        // markers once the views are held in fields.
        this.backButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.purchaseLayout.setTag(null);
        this.refundLayout.setTag(null);
        // Tags the root with this binding so the binding can be recovered from the view later.
        setRootTag(root);
        // listeners
        mCallback34 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 1);
        // Requests the first rebind with flag 0x2. This call is what attaches the click listener
        // and the backgrounds. Without it, backButton would never respond.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set here. That bit alone drives all the work in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed. Either 0x1 from a holder change or 0x2
            // from invalidateAll makes this return true until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 15 is the same id that setOnBackClickHolder passes to notifyPropertyChanged. Any
        // other id returns false, which tells the caller the variable does not belong to this
        // layout.
        if (15 == variableId) {
            setOnBackClickHolder((com.obnevik.kakaowebtoon.app.menu.MenuClickHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnBackClickHolder(@Nullable com.obnevik.kakaowebtoon.app.menu.MenuClickHolder OnBackClickHolder) {
        // The click callback reads this field when a click happens, so a new holder takes effect
        // on the next click. That is why executeBindings needs no branch for bit 0x1.
        this.mOnBackClickHolder = OnBackClickHolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 15 before scheduling the rebind that flag 0x1 requests.
        notifyPropertyChanged(15);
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
            // The flags are copied and cleared in one locked step. Any flag set while bindings run
            // survives for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: right after construction dirtyFlags is 0x2, so this branch runs. After a later
        // setOnBackClickHolder, dirtyFlags is 0x1, 0x1 & 0x2 is 0, and nothing is reapplied.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(mCallback34);
            // Both panels receive identical arguments, and the colour is resolved from
            // R.color.ticket_cancel_item_bg_color against each panel's own context.
            com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setMaterialDrawable(this.purchaseLayout, 12, ViewDataBinding.getColorFromResource(this.purchaseLayout, R.color.ticket_cancel_item_bg_color), 0, 0.0f);
            com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setMaterialDrawable(this.refundLayout, 12, ViewDataBinding.getColorFromResource(this.refundLayout, R.color.ticket_cancel_item_bg_color), 0, 0.0f);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onBackClickHolder
        com.obnevik.kakaowebtoon.app.menu.MenuClickHolder onBackClickHolder = mOnBackClickHolder;
        // onBackClickHolder != null
        boolean onBackClickHolderJavaLangObjectNull = false;



        // mOnBackClickHolder is read once into a local. The null check and the call then use the
        // same reference even if the field changes between them.
        onBackClickHolderJavaLangObjectNull = (onBackClickHolder) != (null);
        if (onBackClickHolderJavaLangObjectNull) {




            // Runs only when a holder is set. With a null holder the click is dropped, and
            // sourceId and callbackArg_0 are not used.
            onBackClickHolder.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onBackClickHolder
        flag 1 (0x2L): null
    flag mapping end*/
}
