package com.obraro.hidewatermark.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout_how_to, included by both download fragments; it binds no views of its own.
 */
public abstract class LayoutHowToBinding extends ViewDataBinding {
  /**
   * The impl passes 0 here, because the layout observes no fields.
   */
  protected LayoutHowToBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
