package com.quararo.location.databinding;

import a2.a_2;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Binding whose only member is the LinearLayoutCompat root returned by getRoot().
 */
public final class ViewLocationMapAddressShimmerLoadingBinding implements a_2 {
  private LinearLayoutCompat rootView;

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
