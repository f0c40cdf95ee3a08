/*
 * Turns isFirst, isLast and a HomeTicketUseHistoryContentViewData into a history row. The data
 * supplies three texts, isLast controls the divider line, and both flags set the root background's
 * corner values. Each setter stores its input, sets its own dirty bit and schedules a rebind.
 * executeBindings then takes and clears the bits and uses masks to update only the views whose
 * inputs changed. invalidateAll sets bit 0x8, which every mask includes, so a full invalidate
 * refreshes all views.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt;
import com.obnevik.kakaowebtoon.env.R;
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.use.HomeTicketUseHistoryContentViewData;

public class HomeTicketUseHistoryItemViewHolderBindingImpl extends HomeTicketUseHistoryItemViewHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings finds all five views through their binding tags, and the
        // slots read by the constructor below come from that mapping.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public HomeTicketUseHistoryItemViewHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeTicketUseHistoryItemViewHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the date view, 1 the episode title, 4 the line and 3 the used-type view; the
        // arguments follow the parent's parameter order.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (View) bindings[4]
            , (AppCompatTextView) bindings[3]
            );
        // Each mapped view's tag is reset to null, the root's included.
        this.dateTextView.setTag(null);
        this.episodeTitleTextView.setTag(null);
        this.lineView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.usedTypeTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the starting all-ones value with only the invalidate bit; since every
                // mask in executeBindings includes 0x8, this bit alone triggers all updates.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 11, 12 and 5 are the same ids the setters pass to notifyPropertyChanged; any other
        // id changes nothing and returns false.
        if (11 == variableId) {
            setIsFirst((Boolean) variable);
        }
        else if (12 == variableId) {
            setIsLast((Boolean) variable);
        }
        else if (5 == variableId) {
            setData((HomeTicketUseHistoryContentViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFirst(@Nullable Boolean IsFirst) {
        // The field is written before the bit is set under the lock, so a pass that sees the bit
        // also reads the new value.
        this.mIsFirst = IsFirst;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers at once; the view update itself waits for the pass scheduled
        // by requestRebind.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setIsLast(@Nullable Boolean IsLast) {
        this.mIsLast = IsLast;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable HomeTicketUseHistoryContentViewData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
            dirtyFlags = mDirtyFlags;
            // Copying and then clearing under the lock lets setters called during this pass mark
            // bits for the next pass instead of having them wiped.
            mDirtyFlags = 0;
        }
        Boolean isFirst = mIsFirst;
        Boolean isLast = mIsLast;
        HomeTicketUseHistoryContentViewData data = mData;
        String dataUsedMessage = null;
        String dataDate = null;
        String dataUsedType = null;
        // corner radii: the first item rounds its top, the last item its bottom
        int firstCornerRadius = 0;
        int lastCornerRadius = 0;
        boolean isNotLast = false;

        // Mask 0xb covers isFirst, isLast and invalidate, so a change to either flag recomputes
        // both corner values from the current fields. Example: setIsLast(true) alone sets 0x2,
        // which gives lastCornerRadius 12 and isNotLast false, while the text block under mask 0xc
        // is skipped.
        if ((dirtyFlags & 0xbL) != 0) {
                // safeUnbox turns a null Boolean into false, so an unset flag gives a corner value
                // of 0, and an unset isLast gives isNotLast true.
                boolean isFirstUnboxed = ViewDataBinding.safeUnbox(isFirst);
                boolean isLastUnboxed = ViewDataBinding.safeUnbox(isLast);
                if ((dirtyFlags & 0xbL) != 0) {
                    dirtyFlags |= isFirstUnboxed ? 0x80L : 0x40L;
                }
                if ((dirtyFlags & 0xbL) != 0) {
                    dirtyFlags |= isLastUnboxed ? 0x20L : 0x10L;
                }
                firstCornerRadius = isFirstUnboxed ? 12 : 0;
                lastCornerRadius = isLastUnboxed ? 12 : 0;
                // Mask 0xa is isLast or invalidate, and isNotLast feeds only the line's
                // visibility.
                if ((dirtyFlags & 0xaL) != 0) {
                    isNotLast = !isLastUnboxed;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
                    // With null data the three strings stay null and the text views receive null.
                    if (data != null) {
                        dataUsedMessage = data.getUsedMessage();
                        dataDate = data.getDate();
                        dataUsedType = data.getUsedType();
                    }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Runs on a data change or invalidate, setting the texts from the data's date, used
            // message and used type.
            TextViewBindingAdapter.setText(this.dateTextView, dataDate);
            TextViewBindingAdapter.setText(this.episodeTitleTextView, dataUsedMessage);
            TextViewBindingAdapter.setText(this.usedTypeTextView, dataUsedType);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Passes isNotLast, so with isLast true the line gets false.
            BindingAdaptersKt.setVisibility(this.lineView, isNotLast);
        }
        if ((dirtyFlags & 0xbL) != 0) {
                // Uses both corner values, then the color from
                // R.color.ticket_history_item_background_color resolved against the root, then 0
                // and 0.
                com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setMaterialDrawable(this.mboundView0, firstCornerRadius, lastCornerRadius, ViewDataBinding.getColorFromResource(mboundView0, R.color.ticket_history_item_background_color), 0, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isFirst
        flag 1 (0x2L): isLast
        flag 2 (0x4L): data
        flag 3 (0x8L): null
        flag mapping end*/
}
