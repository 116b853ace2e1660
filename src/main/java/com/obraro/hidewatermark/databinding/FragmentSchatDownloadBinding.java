/*
 * Binding for the fragment_schat_download layout. It holds the layout's views that have ids as
 * final non-null fields, plus a nested LayoutHowToBinding for the included how-to layout. The
 * static inflate and bind overloads pass either the default binding component or a given one to
 * ViewDataBinding, which builds the binding from R.layout.fragment_schat_download. The overloads
 * that take an explicit component are deprecated. The subclass FragmentSchatDownloadBindingImpl
 * locates the views and supplies them to the protected constructor.
 */
package com.obraro.hidewatermark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.obraro.hidewatermark.R;

public abstract class FragmentSchatDownloadBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout RLDownloadLayout;

  @NonNull
  public final RelativeLayout RLEdittextLayout;

  @NonNull
  public final RelativeLayout RLTopLayout;

  @NonNull
  public final AdView adView;

  @NonNull
  public final EditText etText;

  @NonNull
  public final ImageView imInfo;

  /**
   * A nested binding rather than a View, giving access to the views of the included layout.
   */
  @NonNull
  public final LayoutHowToBinding layoutHowTo;

  @NonNull
  public final LinearLayout lnrMain;

  @NonNull
  public final TextView loginBtn1;

  /**
   * _localFieldCount is the number of observable fields the base class tracks for this binding.
   */
  protected FragmentSchatDownloadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout RLDownloadLayout, RelativeLayout RLEdittextLayout,
      RelativeLayout RLTopLayout, AdView adView, EditText etText, ImageView imInfo,
      LayoutHowToBinding layoutHowTo, LinearLayout lnrMain, TextView loginBtn1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RLDownloadLayout = RLDownloadLayout;
    this.RLEdittextLayout = RLEdittextLayout;
    this.RLTopLayout = RLTopLayout;
    this.adView = adView;
    this.etText = etText;
    this.imInfo = imInfo;
    this.layoutHowTo = layoutHowTo;
    // Registers this binding as the container of the included one, so the include's rebind
    // requests go through here.
    setContainedBinding(this.layoutHowTo);
    this.lnrMain = lnrMain;
    this.loginBtn1 = loginBtn1;
  }

  @NonNull
  public static FragmentSchatDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSchatDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: when true, the inflated root is added to root.
    return ViewDataBinding.<FragmentSchatDownloadBinding>inflateInternal(inflater, R.layout.fragment_schat_download, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSchatDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSchatDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nothing; the caller places the returned root view.
    return ViewDataBinding.<FragmentSchatDownloadBinding>inflateInternal(inflater, R.layout.fragment_schat_download, null, false, component);
  }

  public static FragmentSchatDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSchatDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of this layout.
    return (FragmentSchatDownloadBinding)bind(component, view, R.layout.fragment_schat_download);
  }
}
