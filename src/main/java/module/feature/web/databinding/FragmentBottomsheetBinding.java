/*
 * Binds the views of the fragment_bottomsheet layout to typed final fields. inflate creates the
 * tree from R.layout.fragment_bottomsheet and passes its root to bind. bind resolves the app bar,
 * progress bar, title, toolbar, divider view and web view by id in a fixed order. The first id not
 * found ends the lookup, and bind throws a NullPointerException carrying that id's resource name,
 * so a returned instance never holds a null field.
 */
package module.feature.web.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

import id.branero.mila.web.R;

import module.libraries.widget.label.WidgetLabelSubtitle;
import module.libraries.widget.progress.WidgetProgressHorizontal;

public final class FragmentBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Same object as the root: bind casts rootView into this field instead of finding a child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final WidgetProgressHorizontal progressBar;

  @NonNull
  public final WidgetLabelSubtitle textTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Declared as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewToolbarDivider;

  @NonNull
  public final WebView webview;

  private FragmentBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ConstraintLayout contentLayout,
      @NonNull WidgetProgressHorizontal progressBar, @NonNull WidgetLabelSubtitle textTitle,
      @NonNull Toolbar toolbar, @NonNull View viewToolbarDivider, @NonNull WebView webview) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
    this.viewToolbarDivider = viewToolbarDivider;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form: no parent and no attach, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The attach happens through addView, so the root still
    // gets layout params from parent. attachToParent true needs a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomsheetBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.progress_bar;
      // The found view is assigned to the declared type, so a view with this id but of another
      // class throws ClassCastException here instead of reaching the null check.
      WidgetProgressHorizontal progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_title;
      WidgetLabelSubtitle textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_toolbar_divider;
      View viewToolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarDivider == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new FragmentBottomsheetBinding((ConstraintLayout) rootView, appbar, contentLayout,
          progressBar, textTitle, toolbar, viewToolbarDivider, webview);
    }
    // Only reached by break, with id set to the first missing view. For example, a layout lacking
    // toolbar reports toolbar and leaves view_toolbar_divider and webview unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
