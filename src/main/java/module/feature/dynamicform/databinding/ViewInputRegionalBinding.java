/*
 * Binds the regional input layout, a LinearLayout root holding four WidgetFieldMenu views, to
 * typed final fields. inflate builds the tree from LayoutIds.view_input_regional and hands its
 * root to bind. bind looks up the menus in a fixed order and throws on the first one not found, so
 * a returned binding never holds a null menu.
 */
package module.feature.dynamicform.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import resources.LayoutIds;
import resources.ViewIds;

import module.libraries.widget.field.WidgetFieldMenu;

/**
 * A view binding class for the view_input_regional.xml layout file...
 */
public final class ViewInputRegionalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final WidgetFieldMenu cityMenu;

  @NonNull
  public final WidgetFieldMenu districtMenu;

  @NonNull
  public final WidgetFieldMenu provinceMenu;

  @NonNull
  public final WidgetFieldMenu subDistrictMenu;

  private ViewInputRegionalBinding(@NonNull LinearLayout root,
      @NonNull WidgetFieldMenu cityMenu, @NonNull WidgetFieldMenu districtMenu,
      @NonNull WidgetFieldMenu provinceMenu, @NonNull WidgetFieldMenu subDistrictMenu) {
    this.root = root;
    this.cityMenu = cityMenu;
    this.districtMenu = districtMenu;
    this.provinceMenu = provinceMenu;
    this.subDistrictMenu = subDistrictMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewInputRegionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout parameters while still
    // returning the layout root itself, which bind needs. If attachToParent is true and parent is
    // null, the addView below throws.
    View root = inflater.inflate(LayoutIds.view_input_regional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputRegionalBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so breaking out of this block leaves it naming the
    // missing view. Example: if only sub_district_menu is absent, the message carries the resource
    // name of ViewIds.sub_district_menu.
    missingId: {
      id = ViewIds.city_menu;
      WidgetFieldMenu cityMenu = (WidgetFieldMenu) ViewBindings.findChildViewById(rootView, id);
      if (cityMenu == null) {
        break missingId;
      }

      id = ViewIds.district_menu;
      WidgetFieldMenu districtMenu = (WidgetFieldMenu) ViewBindings.findChildViewById(rootView, id);
      if (districtMenu == null) {
        break missingId;
      }

      id = ViewIds.province_menu;
      WidgetFieldMenu provinceMenu = (WidgetFieldMenu) ViewBindings.findChildViewById(rootView, id);
      if (provinceMenu == null) {
        break missingId;
      }

      id = ViewIds.sub_district_menu;
      WidgetFieldMenu subDistrictMenu = (WidgetFieldMenu) ViewBindings.findChildViewById(rootView, id);
      if (subDistrictMenu == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ViewInputRegionalBinding((LinearLayout) rootView, cityMenu, districtMenu,
          provinceMenu, subDistrictMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
