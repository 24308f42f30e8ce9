/*
 * Binds the expense success fragment layout to typed fields: a ConstraintLayout root with two
 * buttons, an illustration image and two text views. Both inflate overloads end in bind, which
 * looks up btn_check, btn_create, img_illustration, txt_description and txt_title in that order.
 * bind stops at the first one missing and throws a NullPointerException with its resource name, so
 * a returned binding has all five child fields set.
 */
package module.feature.expense.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import id.branero.mila.expense.R;

import module.libraries.widget.button.WidgetButtonNude;
import module.libraries.widget.button.WidgetButtonSolid;

/**
 * A view binding class for the fragment_expense_success.xml layout file...
 */
public final class FragmentExpenseSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final WidgetButtonNude checkButton;

  @NonNull
  public final WidgetButtonSolid createButton;

  @NonNull
  public final AppCompatImageView illustration;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView title;

  private FragmentExpenseSuccessBinding(@NonNull ConstraintLayout root,
      @NonNull WidgetButtonNude checkButton, @NonNull WidgetButtonSolid createButton,
      @NonNull AppCompatImageView illustration, @NonNull AppCompatTextView description,
      @NonNull AppCompatTextView title) {
    this.root = root;
    this.checkButton = checkButton;
    this.createButton = createButton;
    this.illustration = illustration;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentExpenseSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root is inflated standalone and addView is never
    // reached with the null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpenseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root that bind casts; parent, when
    // given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_expense_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpenseSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Example: if btn_check and btn_create are present but img_illustration is absent, the break
    // leaves id at R.id.img_illustration. The two text views are never looked up, and the message
    // names img_illustration.
    missingId: {
      id = R.id.btn_check;
      WidgetButtonNude checkButton = (WidgetButtonNude) ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.btn_create;
      WidgetButtonSolid createButton = (WidgetButtonSolid) ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.img_illustration;
      AppCompatImageView illustration = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }

      id = R.id.txt_description;
      AppCompatTextView description = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentExpenseSuccessBinding((ConstraintLayout) rootView, checkButton,
          createButton, illustration, description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
