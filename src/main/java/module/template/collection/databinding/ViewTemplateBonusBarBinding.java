/*
 * Wraps the bonus bar layout so its two labels are reached through typed fields. inflate builds
 * the view tree and passes its root to bind, which finds each label by id and calls the private
 * constructor only once both exist, so every instance has all fields set.
 */
package module.template.collection.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import module.libraries.widget.label.WidgetLabelBody;
import module.libraries.widget.label.WidgetLabelTitle;

import res.R;

/**
 * Use {@link ViewTemplateBonusBarBinding#inflate} or {@link ViewTemplateBonusBarBinding#bind}
 * to create an instance.
 */
public final class ViewTemplateBonusBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final WidgetLabelBody subtitleBalance;

  @NonNull
  public final WidgetLabelTitle titleBalance;

  private ViewTemplateBonusBarBinding(@NonNull ConstraintLayout root,
      @NonNull WidgetLabelBody subtitleBalance, @NonNull WidgetLabelTitle titleBalance) {
    this.root = root;
    this.subtitleBalance = subtitleBalance;
    this.titleBalance = titleBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewTemplateBonusBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the root layout params from parent but
    // returns the root itself, not parent; addView below attaches it only on request.
    View root = inflater.inflate(R.layout.view_template_bonus_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTemplateBonusBarBinding bind(@NonNull View rootView) {
    // Each step stores its id here before searching, so a break leaves the failing id behind;
    // subtitle_balance is checked first and is the one reported if both labels are missing.
    int id;
    missingId: {
      id = R.id.subtitle_balance;
      WidgetLabelBody subtitleBalance = ViewBindings.findChildViewById(rootView, id);
      if (subtitleBalance == null) {
        break missingId;
      }

      id = R.id.title_balance;
      WidgetLabelTitle titleBalance = ViewBindings.findChildViewById(rootView, id);
      if (titleBalance == null) {
        break missingId;
      }

      return new ViewTemplateBonusBarBinding((ConstraintLayout) rootView, subtitleBalance,
          titleBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
