/*
 * Binds the menu header layout to a click holder. The constructor resolves the inflated views into
 * an array and hands the typed views to the base binding. It then creates eight click listeners,
 * each tagged with a source id from 1 to 8, and schedules a first bind. On that first pass,
 * executeBindings attaches the listeners and applies setMaterialDrawable with the side menu button
 * background color to four text views. Each click comes back into _internalCallbackOnClick, which
 * reads the current click holder and calls the handler chosen by the source id. The dirty flags
 * are the only shared state, and every read or write of them happens while synchronized on the
 * binding.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class MenuHeaderViewHolderBindingImpl extends MenuHeaderViewHolderBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have an id but no binding expression to fixed slots 9 to 11 of
     * the bindings array, so mapBindings knows where to store them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cashLayout, 9);
        sViewsWithIds.put(R.id.loginGroup, 10);
        sViewsWithIds.put(R.id.cashGroup, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    public MenuHeaderViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 12 covers slots 0 to 8 for the expression-bound views and slots 9 to
        // 11 for the three views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MenuHeaderViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false. The array slots must be cast in the order of the
        // base constructor's parameters, or a view would land in the wrong field or fail its cast.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Clears the tags that were used to locate each view while mapping, now that each view has
        // its slot.
        this.cashAddTextView.setTag(null);
        this.cashHistoryTextView.setTag(null);
        this.cashIconImageView.setTag(null);
        this.cashTextView.setTag(null);
        this.couponRedeemTextView.setTag(null);
        this.loginIconImageView.setTag(null);
        this.loginImageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ticketHistoryTextView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback47 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 8);
        mCallback45 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 6);
        mCallback43 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 4);
        mCallback42 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 3);
        mCallback40 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 1);
        mCallback46 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 7);
        mCallback44 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 5);
        mCallback41 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 2);
        // Sets the 0x2 bit, so the first executeBindings attaches every listener even if no click
        // holder is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced. Only 0x2 is checked
                // by executeBindings, so dropping 0x1 loses nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still pending. No child bindings exist to be asked as
            // well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the click holder, the same id passed to notifyPropertyChanged. Any
        // other id returns false so the caller knows the variable was not accepted. A value of the
        // wrong type throws ClassCastException at the cast.
        if (3 == variableId) {
            setClickHolder((com.obnevik.kakaowebtoon.app.menu.MenuHeaderClickHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHolder(@Nullable com.obnevik.kakaowebtoon.app.menu.MenuHeaderClickHolder ClickHolder) {
        // The listeners read mClickHolder at click time, so a new holder, or null, takes effect at
        // the next click without rebinding.
        this.mClickHolder = ClickHolder;
        synchronized(this) {
            // Bit 0x1 marks the click holder. executeBindings never tests it, so the rebind
            // requested here changes no views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared inside one lock, so a setter that runs during binding
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the initial bit matters here. It comes from invalidateAll or from the all-ones
        // starting value of mDirtyFlags, so listeners and backgrounds are applied once per
        // invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            // mCallback44 has id 5, so a tap here reaches onCashAddClick.
            this.cashAddTextView.setOnClickListener(mCallback44);
            com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setMaterialDrawable(this.cashAddTextView, 8, getColorFromResource(cashAddTextView, R.color.side_menu_button_background_color), 0, 0.0f);
            this.cashHistoryTextView.setOnClickListener(mCallback45);
            com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setMaterialDrawable(this.cashHistoryTextView, 8, getColorFromResource(cashHistoryTextView, R.color.side_menu_button_background_color), 0, 0.0f);
            // Both the cash icon (id 1) and the cash text (id 2) lead to onCashClick. Likewise,
            // both login views (ids 3 and 4) lead to onLoginClick.
            this.cashIconImageView.setOnClickListener(mCallback40);
            this.cashTextView.setOnClickListener(mCallback41);
            this.couponRedeemTextView.setOnClickListener(mCallback47);
            com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setMaterialDrawable(this.couponRedeemTextView, 8, getColorFromResource(couponRedeemTextView, R.color.side_menu_button_background_color), 0, 0.0f);
            this.loginIconImageView.setOnClickListener(mCallback42);
            this.loginImageView.setOnClickListener(mCallback43);
            this.ticketHistoryTextView.setOnClickListener(mCallback46);
            com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setMaterialDrawable(this.ticketHistoryTextView, 8, getColorFromResource(ticketHistoryTextView, R.color.side_menu_button_background_color), 0, 0.0f);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Any source id outside 1 to 8 falls through the switch and does nothing.
        switch(sourceId) {
            // Each case copies mClickHolder into a local first, so a concurrent
            // setClickHolder(null) cannot clear it between the null check and the call. While no
            // holder is set, the click is ignored.
            case 1: {
                // localize variables for thread safety
                // clickHolder
                com.obnevik.kakaowebtoon.app.menu.MenuHeaderClickHolder clickHolder = mClickHolder;
                // clickHolder != null
                boolean clickHolderJavaLangObjectNull = false;



                clickHolderJavaLangObjectNull = (clickHolder) != (null);
                if (clickHolderJavaLangObjectNull) {




                    clickHolder.onCashClick();
                }
                break;
            }
            // Id 2 comes from cashTextView and calls the same handler as id 1.
            case 2: {
                // localize variables for thread safety
                // clickHolder
                com.obnevik.kakaowebtoon.app.menu.MenuHeaderClickHolder clickHolder = mClickHolder;
                // clickHolder != null
                boolean clickHolderJavaLangObjectNull = false;



                clickHolderJavaLangObjectNull = (clickHolder) != (null);
                if (clickHolderJavaLangObjectNull) {


                    clickHolder.onCashClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickHolder
                com.obnevik.kakaowebtoon.app.menu.MenuHeaderClickHolder clickHolder = mClickHolder;
                // clickHolder != null
                boolean clickHolderJavaLangObjectNull = false;



                clickHolderJavaLangObjectNull = (clickHolder) != (null);
                if (clickHolderJavaLangObjectNull) {




                    clickHolder.onLoginClick();
                }
                break;
            }
            // Id 4 comes from loginImageView and calls the same handler as id 3.
            case 4: {
                // localize variables for thread safety
                // clickHolder
                com.obnevik.kakaowebtoon.app.menu.MenuHeaderClickHolder clickHolder = mClickHolder;
                // clickHolder != null
                boolean clickHolderJavaLangObjectNull = false;



                clickHolderJavaLangObjectNull = (clickHolder) != (null);
                if (clickHolderJavaLangObjectNull) {


                    clickHolder.onLoginClick();
                }
                break;
            }
            // Id 5 comes from cashAddTextView.
            case 5: {
                // localize variables for thread safety
                // clickHolder
                com.obnevik.kakaowebtoon.app.menu.MenuHeaderClickHolder clickHolder = mClickHolder;
                // clickHolder != null
                boolean clickHolderJavaLangObjectNull = false;



                clickHolderJavaLangObjectNull = (clickHolder) != (null);
                if (clickHolderJavaLangObjectNull) {


                    clickHolder.onCashAddClick();
                }
                break;
            }
            // Id 6 comes from cashHistoryTextView.
            case 6: {
                // localize variables for thread safety
                // clickHolder
                com.obnevik.kakaowebtoon.app.menu.MenuHeaderClickHolder clickHolder = mClickHolder;
                // clickHolder != null
                boolean clickHolderJavaLangObjectNull = false;



                clickHolderJavaLangObjectNull = (clickHolder) != (null);
                if (clickHolderJavaLangObjectNull) {


                    clickHolder.onCashHistoryClick();
                }
                break;
            }
            // Id 7 comes from ticketHistoryTextView.
            case 7: {
                // localize variables for thread safety
                // clickHolder
                com.obnevik.kakaowebtoon.app.menu.MenuHeaderClickHolder clickHolder = mClickHolder;
                // clickHolder != null
                boolean clickHolderJavaLangObjectNull = false;



                clickHolderJavaLangObjectNull = (clickHolder) != (null);
                if (clickHolderJavaLangObjectNull) {


                    clickHolder.onTicketHistoryClick();
                }
                break;
            }
            // Id 8 comes from couponRedeemTextView.
            case 8: {
                // localize variables for thread safety
                // clickHolder
                com.obnevik.kakaowebtoon.app.menu.MenuHeaderClickHolder clickHolder = mClickHolder;
                // clickHolder != null
                boolean clickHolderJavaLangObjectNull = false;



                clickHolderJavaLangObjectNull = (clickHolder) != (null);
                if (clickHolderJavaLangObjectNull) {


                    clickHolder.onCouponRegisterClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHolder
        flag 1 (0x2L): null
    flag mapping end*/
}
