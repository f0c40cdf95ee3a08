/*
 * Concrete binding for the viewer manager layout: it maps 27 slots of the layout onto the base
 * class fields, installs two click listeners and pushes rebinds into the tip stub. Each listener
 * carries a source id (1 for back, 2 for setting) and calls _internalCallbackOnClick, which reads
 * the current click holder at click time. The holder setters set dirty bits and request a rebind.
 * executeBindings writes the views only when the invalidate-all bit 0x8 is set, which the
 * constructor guarantees for the first pass.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.jalvania.kakaowebtoon.R;
import com.jalvania.kakaowebtoon.generated.callback.OnClickListener;
import com.obnevik.kakaowebtoon.app.viewer.ViewerClickHolder;
import com.obnevik.kakaowebtoon.customview.BindingAdaptersKt;
import com.obnevik.kakaowebtoon.customview.layout.StatusBarConstraintLayout;
import com.obnevik.kakaowebtoon.customview.widget.TextSeekBar;
import com.obnevik.kakaowebtoon.customview.widget.ViewerRunModeButton;
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerViewModel;

public class ViewerManagerFragmentBindingImpl extends ViewerManagerFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 4 to 26 are found by view id. Slots 0 to 3 (root, progress text, back button,
        // setting button) are found by layout tag and have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.statusBarContainerLayout, 4);
        sViewsWithIds.put(R.id.viewerManagerContainerLayout, 5);
        sViewsWithIds.put(R.id.brightMaskView, 6);
        sViewsWithIds.put(R.id.leftScreenShotImageView, 7);
        sViewsWithIds.put(R.id.rightScreenShotImageView, 8);
        sViewsWithIds.put(R.id.viewerLoadingImageView, 9);
        sViewsWithIds.put(R.id.viewerSettingContainerLayout, 10);
        sViewsWithIds.put(R.id.viewerMenuFlow, 11);
        sViewsWithIds.put(R.id.viewerPrevButton, 12);
        sViewsWithIds.put(R.id.viewerCommentButton, 13);
        sViewsWithIds.put(R.id.viewerRunButton, 14);
        sViewsWithIds.put(R.id.viewerAutoScrollButton, 15);
        sViewsWithIds.put(R.id.viewerAliveSoundButton, 16);
        sViewsWithIds.put(R.id.viewerNextButton, 17);
        sViewsWithIds.put(R.id.pageViewerSeekBarContainerLayout, 18);
        sViewsWithIds.put(R.id.viewerPageSeekBar, 19);
        sViewsWithIds.put(R.id.topContainerLayout, 20);
        sViewsWithIds.put(R.id.id_top_title, 21);
        sViewsWithIds.put(R.id.leftSpace, 22);
        sViewsWithIds.put(R.id.titleTextView, 23);
        sViewsWithIds.put(R.id.soundImageButton, 24);
        sViewsWithIds.put(R.id.ageGradeView, 25);
        sViewsWithIds.put(R.id.stupTipLayout, 26);
    }
    /**
     * The root CoordinatorLayout in slot 0, kept here because the base class has no field for it.
     */
    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * Created once in the constructor and reused on every pass; source id 1.
     */
    @NonNull
    private final View.OnClickListener mCallback57;
    /**
     * Created once in the constructor and reused on every pass; source id 2.
     */
    @NonNull
    private final View.OnClickListener mCallback58;

    public ViewerManagerFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is one more than the highest slot index, 26, used in the table and the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ViewerManagerFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot indices, not field order; for example, ageGradeView is slot 25 and
        // backButtonImageView is slot 2. Slot 26 holds a ViewStub, which is wrapped in a
        // ViewStubProxy.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[25]
            , (AppCompatImageButton) bindings[2]
            , (View) bindings[6]
            , (ConstraintLayout) bindings[21]
            , (ImageView) bindings[7]
            , (Space) bindings[22]
            , (ConstraintLayout) bindings[18]
            , (AppCompatTextView) bindings[1]
            , (ImageView) bindings[8]
            , (AppCompatImageButton) bindings[3]
            , (AppCompatImageButton) bindings[24]
            , (StatusBarConstraintLayout) bindings[4]
            , new ViewStubProxy((ViewStub) bindings[26])
            , (AppCompatTextView) bindings[23]
            , (RelativeLayout) bindings[20]
            , (AppCompatImageButton) bindings[16]
            , (AppCompatImageButton) bindings[15]
            , (AppCompatImageButton) bindings[13]
            , (AppCompatImageView) bindings[9]
            , (FrameLayout) bindings[5]
            , (Flow) bindings[11]
            , (AppCompatImageButton) bindings[17]
            , (TextSeekBar) bindings[19]
            , (AppCompatImageButton) bindings[12]
            , (ViewerRunModeButton) bindings[14]
            , (FrameLayout) bindings[10]
            );
        this.backButtonImageView.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressTextView.setTag(null);
        this.settingImageButton.setTag(null);
        // Links the stub to this binding before the stub is inflated, so its later binding is
        // attached to this one.
        this.stupTipLayout.setContainingBinding(this);
        setRootTag(root);
        // Built before invalidateAll so they exist when the first binding pass attaches them.
        mCallback57 = new OnClickListener(this, 1);
        mCallback58 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                // The holder is read into a local once, so the null check and the call see the
                // same value. Clicking back while no holder is set does nothing.
                ViewerClickHolder backClickHolder = mBackClickHolder;
                if (backClickHolder != null) {
                    backClickHolder.onClick();
                }
                break;
            }
            case 2: {
                ViewerClickHolder settingClickHolder = mSettingClickHolder;
                if (settingClickHolder != null) {
                    settingClickHolder.onClick();
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, not an OR: bit 0x8 alone already makes executeBindings do
                // all of its work.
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
        // Ids 25, 1 and 22 stand for vm, backClickHolder and settingClickHolder; the last two
        // match the notifyPropertyChanged ids. Any other id returns false.
        if (25 == variableId) {
            setVm((ViewerManagerViewModel) variable);
        }
        else if (1 == variableId) {
            setBackClickHolder((ViewerClickHolder) variable);
        }
        else if (22 == variableId) {
            setSettingClickHolder((ViewerClickHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ViewerManagerViewModel Vm) {
        // Only stores the reference: no dirty bit, no property notification and no rebind request
        // follow.
        this.mVm = Vm;
    }
    @Override
    public void setBackClickHolder(@Nullable ViewerClickHolder BackClickHolder) {
        this.mBackClickHolder = BackClickHolder;
        synchronized(this) {
            // Bit 0x2 marks the back holder; the OR keeps other pending bits.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        // With only 0x2 set, the rebind leaves the views alone, because the listener reads the new
        // holder at click time.
        super.requestRebind();
    }
    @Override
    public void setSettingClickHolder(@Nullable ViewerClickHolder SettingClickHolder) {
        this.mSettingClickHolder = SettingClickHolder;
        synchronized(this) {
            // Bit 0x4 marks the setting holder and is handled the same way as 0x2.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking a snapshot and clearing under the lock means setters that run during this
            // pass set new bits for the next one.
            mDirtyFlags = 0;
        }
        // Bit 0x8 comes only from invalidateAll, so these writes happen on the first pass and
        // after each explicit invalidateAll, not on holder changes.
        if ((dirtyFlags & 0x8L) != 0) {
            // android:onClick="@{() -> backClickHolder.onClick()}"
            this.backButtonImageView.setOnClickListener(mCallback57);
            // Fixed arguments from the layout: the text view gets a material drawable using the
            // grey_2c colour, resolved against the view's context.
            BindingAdaptersKt.setMaterialDrawable(this.progressTextView, 14, ViewDataBinding.getColorFromResource(this.progressTextView, R.color.grey_2c), 0, 0.0F);
            // android:onClick="@{() -> settingClickHolder.onClick()}"
            this.settingImageButton.setOnClickListener(mCallback58);
        }
        // the stub's binding exists only once the stub has been inflated
        if (this.stupTipLayout.getBinding() != null) {
            // Runs the pending bindings of the inflated tip layout on every pass, whichever bits
            // were set.
            ViewDataBinding.executeBindingsOn(this.stupTipLayout.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): backClickHolder
        flag 2 (0x4L): settingClickHolder
        flag 3 (0x8L): null
    flag mapping end*/
}
