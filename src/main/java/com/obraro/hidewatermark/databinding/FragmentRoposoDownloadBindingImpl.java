/*
 * Builds the fragment_roposo_download binding by mapping the inflated views into an 11-slot array
 * and passing the slots to the base constructor. Slot 0 is the root RelativeLayout, slot 1 the
 * LinearLayout that hosts the include, slot 2 the included LayoutHowToBinding, and slots 3 to 10
 * the views with ids. No variable is bound, so the only binding work is forwarding invalidation,
 * the lifecycle owner and execution to the included binding. In mDirtyFlags, bit 0x1 marks a
 * change reported by the included binding and bit 0x2 a full invalidation.
 */
package com.obraro.hidewatermark.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obraro.hidewatermark.R;

public class FragmentRoposoDownloadBindingImpl extends FragmentRoposoDownloadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 11 is the number of slots, indices 0 to 10, that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The include inside the slot 1 view is stored at slot 2 and inflated from layout_how_to.
        sIncludes.setIncludes(1, 
            new String[] {"layout_how_to"},
            new int[] {2},
            new int[] {R.layout.layout_how_to});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id found in the inflated tree goes to its slot; for example et_text goes to slot 6,
        // which the constructor casts to EditText.
        sViewsWithIds.put(R.id.RLTopLayout, 3);
        sViewsWithIds.put(R.id.imInfo, 4);
        sViewsWithIds.put(R.id.RLEdittextLayout, 5);
        sViewsWithIds.put(R.id.et_text, 6);
        sViewsWithIds.put(R.id.RLDownloadLayout, 7);
        sViewsWithIds.put(R.id.login_btn1, 8);
        sViewsWithIds.put(R.id.lnr_main, 9);
        sViewsWithIds.put(R.id.adView, 10);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentRoposoDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the filled array for the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentRoposoDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the included binding, observed under local id 0 as onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.google.android.gms.ads.AdView) bindings[10]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (com.obraro.hidewatermark.databinding.LayoutHowToBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Lets later binding lookups on the root view return this object.
        setRootTag(root);
        // Schedules the first binding pass for this layout and its include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so afterwards only the 0x2 bit is set.
                mDirtyFlags = 0x2L;
        }
        layoutHowTo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is either a dirty bit here or pending work in the included binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutHowTo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored; the value is ignored and true is returned for every id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same owner.
        layoutHowTo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHowTo((com.obraro.hidewatermark.databinding.LayoutHowToBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHowTo(com.obraro.hidewatermark.databinding.LayoutHowToBinding LayoutHowTo, int fieldId) {
        switch (fieldId) {
            // 0 is the "all fields" id
            case 0: {
                synchronized(this) {
                        // ORs in 0x1 so that a 0x2 bit already set is kept; returning true asks
                        // for a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before running the include, so a change during the pass sets a fresh bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutHowTo);
    }
    /**
     * Starts with every bit set, and invalidateAll in the constructor then sets it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
