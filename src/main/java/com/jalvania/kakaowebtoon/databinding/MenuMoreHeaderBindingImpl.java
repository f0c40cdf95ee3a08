/*
 * Implements the menu header binding. It keeps a title resource id and a back-click holder, shows
 * the title in the text view, and routes back-button clicks to the holder. The setters mark bits
 * in mDirtyFlags and request a rebind, and executeBindings then applies only the marked parts. The
 * button listener is one callback object created in the constructor and attached on the first full
 * pass. Each click reads mBackClick at that moment, so replacing the holder needs no rebinding.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MenuMoreHeaderBindingImpl extends MenuMoreHeaderBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id map, so all three views (root, title and back button) are reached by
        // their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton backButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public MenuMoreHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the title text view at 1 and the back button at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MenuMoreHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (androidx.appcompat.widget.AppCompatImageButton) bindings[2];
        this.backButton.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It is the only bit that attaches the click
                // listener, and through the 0x5 mask it also re-applies the title.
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
        // Id 26 is the title and id 1 is the back click; any other id returns false.
        if (26 == variableId) {
            setTitle((Integer) variable);
        }
        else if (1 == variableId) {
            setBackClick((com.obnevik.kakaowebtoon.app.menu.MenuClickHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable Integer Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setBackClick(@Nullable com.obnevik.kakaowebtoon.app.menu.MenuClickHolder BackClick) {
        this.mBackClick = BackClick;
        synchronized(this) {
            // No view update in executeBindings depends on this bit, although setting it still
            // schedules a pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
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
            mDirtyFlags = 0;
        }
        Integer title = mTitle;
        int titleGet = 0;
        // 0x5 means the title bit or a full refresh. Example: setTitle leaves 0x1, and 0x1 & 0x5
        // is nonzero, so the title is unboxed and set. setBackClick alone leaves 0x2, which
        // matches neither mask, so that pass changes no view.
        if ((dirtyFlags & 0x5L) != 0) {
            // read ViewDataBinding.safeUnbox(title)
            titleGet = androidx.databinding.ViewDataBinding.safeUnbox(title);
        }
        // The listener is attached only on a full refresh because the listener object never
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.backButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleTextView.setText(titleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): backClick
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // backClick != null
        boolean backClickJavaLangObjectNull = false;
        // backClick
        com.obnevik.kakaowebtoon.app.menu.MenuClickHolder backClick = mBackClick;

        // The field is read once into a local, so a setBackClick(null) from another thread between
        // the check and the call cannot become a null dereference. With no holder the click does
        // nothing, and sourceId is not consulted because there is only one callback.
        backClickJavaLangObjectNull = (backClick) != (null);
        if (backClickJavaLangObjectNull) {
            backClick.onClick();
        }
    }
}
