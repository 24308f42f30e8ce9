/*
 * Binds a layout rooted directly in a ContentIconTitleDescriptionWithActionLabel, storing that
 * root and no children. inflate creates the view and routes it through bind, which validates and
 * casts it before the private constructor keeps it for getRoot.
 */
package module.template.collection.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import module.libraries.widget.component.ui.content.ContentIconTitleDescriptionWithActionLabel;

import res.Layouts;

public final class ItemTemplateCellIconTitleDescriptionWithActionLabelBinding implements ViewBinding {
  @NonNull
  private final ContentIconTitleDescriptionWithActionLabel rootView;

  @NonNull
  public static ItemTemplateCellIconTitleDescriptionWithActionLabelBinding bind(@NonNull View rootView) {
    // Null stops here with a NullPointerException naming rootView; a view of any other class
    // passes this check but fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemTemplateCellIconTitleDescriptionWithActionLabelBinding((ContentIconTitleDescriptionWithActionLabel) rootView);
  }

  @NonNull
  public static ItemTemplateCellIconTitleDescriptionWithActionLabelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView call below so bind always gets the inflated root
    // itself; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(Layouts.item_template_cell_icon_title_description_with_action_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ContentIconTitleDescriptionWithActionLabel getRoot() {
    return rootView;
  }

  private ItemTemplateCellIconTitleDescriptionWithActionLabelBinding(
      @NonNull ContentIconTitleDescriptionWithActionLabel rootView) {
    this.rootView = rootView;
  }
}
