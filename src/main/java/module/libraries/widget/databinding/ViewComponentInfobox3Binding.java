/*
 * Binds the infobox3 layout, taken from the app's R class, to four children: an image, a title, a
 * description and an additional text. inflate creates the tree and hands its root to bind. bind
 * finds the children in that order and builds the binding once all four exist. The root is kept as
 * a plain View and never cast, so any root view class is accepted.
 */
package module.libraries.widget.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import com.google.android.material.imageview.ShapeableImageView;

import id.branero.mila.R;

public final class ViewComponentInfobox3Binding implements ViewBinding {
  private View root;

  @NonNull
  public final ShapeableImageView infobox3Image;

  @NonNull
  public final AppCompatTextView infobox3Title;

  @NonNull
  public final AppCompatTextView infobox3Description;

  @NonNull
  public final AppCompatTextView infobox3Additional;

  private ViewComponentInfobox3Binding(@NonNull View root, @NonNull ShapeableImageView infobox3Image,
      @NonNull AppCompatTextView infobox3Title, @NonNull AppCompatTextView infobox3Description,
      @NonNull AppCompatTextView infobox3Additional) {
    this.root = root;
    this.infobox3Image = infobox3Image;
    this.infobox3Title = infobox3Title;
    this.infobox3Description = infobox3Description;
    this.infobox3Additional = infobox3Additional;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * parent has no nullness annotation, but it must be non-null when attachToParent is true,
   * because addView is called on it.
   */
  @NonNull
  public static ViewComponentInfobox3Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_component_infobox3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComponentInfobox3Binding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the missing child's id. For example,
    // a missing infobox3_title stops the search before description and additional are looked up.
    int id;
    missingId: {
      id = R.id.infobox3_image;
      ShapeableImageView infobox3Image = ViewBindings.findChildViewById(rootView, id);
      if (infobox3Image == null) {
        break missingId;
      }
      id = R.id.infobox3_title;
      AppCompatTextView infobox3Title = ViewBindings.findChildViewById(rootView, id);
      if (infobox3Title == null) {
        break missingId;
      }
      id = R.id.infobox3_description;
      AppCompatTextView infobox3Description = ViewBindings.findChildViewById(rootView, id);
      if (infobox3Description == null) {
        break missingId;
      }
      id = R.id.infobox3_additional;
      AppCompatTextView infobox3Additional = ViewBindings.findChildViewById(rootView, id);
      if (infobox3Additional == null) {
        break missingId;
      }
      return new ViewComponentInfobox3Binding(rootView, infobox3Image, infobox3Title,
          infobox3Description, infobox3Additional);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
