/*
 * Exposes a LinearLayoutCompat root through the ViewBinding contract; getRoot returns the rootView
 * field as it stands.
 */
package com.quararo.location.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.appcompat.widget.LinearLayoutCompat;

public final class ViewLocationMapAddressShimmerLoadingBinding implements ViewBinding {
  private LinearLayoutCompat rootView;

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
