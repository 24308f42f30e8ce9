/*
 * Wraps a ConstraintLayout root for the ViewBinding contract; getRoot returns whatever the
 * rootView field holds.
 */
package com.quararo.location.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewTemplateSearchLocationBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
