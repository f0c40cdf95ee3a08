/*
 * Binds the device-settings layout to three variables: a device click holder, the device view data
 * and an OK click holder. A static table maps view ids to slots in a 20-slot bindings array, and
 * the constructor takes the typed views from that array. Each setter stores its variable, sets a
 * dirty bit and requests a rebind; executeBindings then reads and clears those bits. Only the
 * full-invalidation bit 0x8 leads to work: it styles contentView and attaches the three click
 * callbacks. Clicks come back through _internalCallbackOnClick, which reads the holders and data
 * at click time. mDirtyFlags is guarded by synchronizing on this.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.jalvania.kakaowebtoon.generated.callback.OnClickListener;
import com.obnevik.kakaowebtoon.app.menu.MenuClickHolder;
import com.obnevik.kakaowebtoon.app.menu.setting.DeviceClickHolder;
import com.obnevik.kakaowebtoon.customview.BindingAdaptersKt;
import com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView;
import com.obnevik.kakaowebtoon.framework.repository.menu.setting.device.SettingsDeviceViewData;

public class SettingsDeviceFragmentBindingImpl extends SettingsDeviceFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and slots 1–4 (contentView, firstDeviceBtn, secondDeviceBtn,
        // registerButton) are not in this table; the constructor reads them from those slots and
        // clears their tags, so ids here start at 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.deviceLayout, 5);
        sViewsWithIds.put(R.id.emptyDevice, 6);
        sViewsWithIds.put(R.id.firstDeviceName, 7);
        sViewsWithIds.put(R.id.firstDeviceDate, 8);
        sViewsWithIds.put(R.id.dividerView, 9);
        sViewsWithIds.put(R.id.secondDeviceName, 10);
        sViewsWithIds.put(R.id.secondDeviceDate, 11);
        sViewsWithIds.put(R.id.firstDeviceGroup, 12);
        sViewsWithIds.put(R.id.secondDeviceGroup, 13);
        sViewsWithIds.put(R.id.bottomGroup, 14);
        sViewsWithIds.put(R.id.detailText1, 15);
        sViewsWithIds.put(R.id.detailText2, 16);
        sViewsWithIds.put(R.id.detailText3, 17);
        sViewsWithIds.put(R.id.detailText4, 18);
        sViewsWithIds.put(R.id.backButton, 19);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // click listeners
    @Nullable
    private final View.OnClickListener mCallback15;
    @Nullable
    private final View.OnClickListener mCallback13;
    @Nullable
    private final View.OnClickListener mCallback14;

    public SettingsDeviceFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the highest slot, 19, plus one; a new view id placed past 19 needs this count
        // raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private SettingsDeviceFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, which is why onFieldChange returns
        // false; each cast must match the view type held in that slot or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (AppCompatImageButton) bindings[19]
            , (Group) bindings[14]
            , (ConstraintLayout) bindings[1]
            , (DrawableLeftTopTextView) bindings[15]
            , (DrawableLeftTopTextView) bindings[16]
            , (DrawableLeftTopTextView) bindings[17]
            , (DrawableLeftTopTextView) bindings[18]
            , (ConstraintLayout) bindings[5]
            , (View) bindings[9]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[8]
            , (Group) bindings[12]
            , (AppCompatTextView) bindings[7]
            , (AppCompatButton) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[11]
            , (Group) bindings[13]
            , (AppCompatTextView) bindings[10]
            );
        // These four views and the root were found through layout tags during mapping, and the
        // tags are cleared once the views are held.
        this.contentView.setTag(null);
        this.firstDeviceBtn.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.registerButton.setTag(null);
        this.secondDeviceBtn.setTag(null);
        // Ties this binding to the root view so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 3);
        // Each callback's number is the sourceId seen in _internalCallbackOnClick: mCallback15
        // carries 3 for registerButton, this one 1 for firstDeviceBtn, and mCallback14 2 for
        // secondDeviceBtn.
        mCallback13 = new OnClickListener(this, 1);
        mCallback14 = new OnClickListener(this, 2);
        // Runs after the callbacks exist, because the first executeBindings attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with 0x8, the one bit executeBindings acts on; variable bits
                // 0x1–0x4 set before this are dropped.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts, including the variable bits that executeBindings takes no
            // action on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 6, 5 and 19 are the same ids passed to notifyPropertyChanged in the setters; an
        // unknown id stores nothing and returns false.
        if (6 == variableId) {
            setDeviceClickHolder((DeviceClickHolder) variable);
        }
        else if (5 == variableId) {
            setData((SettingsDeviceViewData) variable);
        }
        else if (19 == variableId) {
            setOnOkClickHolder((MenuClickHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceClickHolder(@Nullable DeviceClickHolder DeviceClickHolder) {
        // Stored before the flag so the next click reads the new holder; the 0x1 bit requests a
        // rebind, but executeBindings changes no view for it.
        this.mDeviceClickHolder = DeviceClickHolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable SettingsDeviceViewData Data) {
        // Bit 0x2; the data is read only when a device button is clicked, to get that button's
        // device id.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setOnOkClickHolder(@Nullable MenuClickHolder OnOkClickHolder) {
        // Bit 0x4; read only when registerButton is clicked.
        this.mOnOkClickHolder = OnOkClickHolder;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during binding sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only full invalidation reaches this block, so it runs after construction or
        // invalidateAll and not when a variable changes.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdaptersKt.setOutlineRadius(this.contentView, 12);
            BindingAdaptersKt.setMaterialDrawable(this.contentView, 0, 0, ViewDataBinding.getColorFromResource(contentView, R.color.settings_item_background_color), 0, 0);
            // Listeners are set once; they need no rebinding because each callback reads the
            // current variables when it fires.
            this.firstDeviceBtn.setOnClickListener(mCallback13);
            this.registerButton.setOnClickListener(mCallback15);
            this.secondDeviceBtn.setOnClickListener(mCallback14);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId 1 maps to the first device, 2 to the second device and 3 to the OK holder; any
        // other value does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                DeviceClickHolder deviceClickHolder = mDeviceClickHolder;
                SettingsDeviceViewData data = mData;
                // A click before both the holder and the data are set does nothing.
                if (deviceClickHolder != null && data != null) {
                    deviceClickHolder.onClick(data.getFirstDeviceId());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                DeviceClickHolder deviceClickHolder = mDeviceClickHolder;
                SettingsDeviceViewData data = mData;
                if (deviceClickHolder != null && data != null) {
                    deviceClickHolder.onClick(data.getSecondDeviceId());
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                MenuClickHolder onOkClickHolder = mOnOkClickHolder;
                // Only the OK holder is needed here; the data is not read.
                if (onOkClickHolder != null) {
                    onOkClickHolder.onClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceClickHolder
        flag 1 (0x2L): data
        flag 2 (0x4L): onOkClickHolder
        flag 3 (0x8L): null
        flag mapping end*/
}
