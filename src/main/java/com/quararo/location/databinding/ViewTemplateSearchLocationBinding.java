package com.quararo.location.databinding;

import a2.a_2;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding whose only member is the ConstraintLayout root returned by getRoot().
 */
public final class ViewTemplateSearchLocationBinding implements a_2 {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
