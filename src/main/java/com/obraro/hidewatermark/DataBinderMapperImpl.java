/*
 * Turns a layout id and its inflated root view into the matching binding object;
 * DataBindingUtil.bind asks each mapper it loads in turn and keeps the first non-null answer.
 */
package com.obraro.hidewatermark;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obraro.hidewatermark.databinding.FragmentRoposoDownloadBindingImpl;
import com.obraro.hidewatermark.databinding.FragmentSchatDownloadBindingImpl;
import com.obraro.hidewatermark.databinding.LayoutHowToBindingImpl;

/**
 * The app's layout-to-binding mapping, which data binding's build would generate; the runtime
 * finds it through META-INF/services.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.fragment_roposo_download:
                return new FragmentRoposoDownloadBindingImpl(bindingComponent, view);
            case R.layout.fragment_schat_download:
                return new FragmentSchatDownloadBindingImpl(bindingComponent, view);
            case R.layout.layout_how_to:
                return new LayoutHowToBindingImpl(bindingComponent, view);
        }
        // Any other layout id gets null. DataBindingUtil.bind then tries the next mapper, and
        // returns null itself if no mapper knows the layout.
        return null;
    }
}
