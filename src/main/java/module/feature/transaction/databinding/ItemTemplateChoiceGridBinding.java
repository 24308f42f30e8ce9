/*
 * Exposes a WidgetChipSecondary as the root view of this ViewBinding, returned as is by getRoot.
 */
package module.feature.transaction.databinding;

import androidx.viewbinding.ViewBinding;

import module.libraries.widget.chip.WidgetChipSecondary;

public final class ItemTemplateChoiceGridBinding implements ViewBinding {
  private WidgetChipSecondary rootView;

  @Override
  public WidgetChipSecondary getRoot() {
    return rootView;
  }
}
