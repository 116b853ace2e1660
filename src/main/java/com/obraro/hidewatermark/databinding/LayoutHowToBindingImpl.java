/*
 * Binding for layout_how_to that only tracks a dirty flag. Construction and invalidateAll set the
 * flag and ask for a rebind, executeBindings clears it, and hasPendingBindings reports whether it
 * is set.
 */
package com.obraro.hidewatermark.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Layout has no variables and no includes, so there is no observed state.
 */
public class LayoutHowToBindingImpl extends LayoutHowToBinding {

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutHowToBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot with no include table and no id table means mapBindings fills only slot 0,
        // with the root, which becomes mboundView0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private LayoutHowToBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is mboundView0, so its tag is first cleared and setRootTag then puts this
        // binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks a full rebind.
                mDirtyFlags = 0x1L;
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no views to update, so clearing the flag is the whole bind. When this
            // binding is included, its executePendingBindings goes to the containing binding, so
            // this runs from there.
            mDirtyFlags = 0;
        }
    }
    /**
     * Any non-zero value means pending. The constructor sets -1 again and invalidateAll narrows it
     * to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
