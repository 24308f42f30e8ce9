/*
 * Wraps the fragment_download_transaction layout, whose fields reference an AppBarLayout, an
 * AppCompat Toolbar and divider, start and end date fields, a file-type radio group and a download
 * button. The class is FragmentDalriRexBinding, while the layout it inflates is
 * fragment_download_transaction, so code locating the binding by layout name must use this class.
 * inflate creates the views and passes the root to bind. bind checks the seven IDs in order before
 * the private constructor runs.
 */
package module.feature.history.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

import id.branero.mila.history.R;

import module.libraries.widget.button.WidgetButtonSolid;
import module.libraries.widget.divider.WidgetDividerHorizontal;
import module.libraries.widget.field.WidgetFieldDate;
import module.template.collection.input.RadioGroupTemplate;

public final class FragmentDalriRexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final WidgetButtonSolid btnDownload;

  /**
   * The start and end date views are independent WidgetFieldDate instances. Nothing here compares
   * them or checks their order.
   */
  @NonNull
  public final WidgetFieldDate edtEndDate;

  @NonNull
  public final WidgetFieldDate edtStartDate;

  @NonNull
  public final RadioGroupTemplate rdgFileType;

  /**
   * The AppCompat Toolbar type is used here, while R.id.toolbar in activity_history resolves to a
   * WidgetCenterToolbar. The same ID therefore maps to different view types depending on the
   * layout.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WidgetDividerHorizontal viewToolbarDivider;

  /**
   * edtEndDate precedes edtStartDate in this parameter list and in bind, and both share a type.
   * Reordering one without the other would compile and silently exchange the two date fields.
   */
  private FragmentDalriRexBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull WidgetButtonSolid btnDownload,
      @NonNull WidgetFieldDate edtEndDate, @NonNull WidgetFieldDate edtStartDate,
      @NonNull RadioGroupTemplate rdgFileType, @NonNull Toolbar toolbar,
      @NonNull WidgetDividerHorizontal viewToolbarDivider) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnDownload = btnDownload;
    this.edtEndDate = edtEndDate;
    this.edtStartDate = edtStartDate;
    this.rdgFileType = rdgFileType;
    this.toolbar = toolbar;
    this.viewToolbarDivider = viewToolbarDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDalriRexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDalriRexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is fragment_download_transaction, not a resource named after this class.
    // Inflating against parent without attaching lets it receive parent's layout params.
    View root = inflater.inflate(R.layout.fragment_download_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDalriRexBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break from this block leaves id naming the failed lookup. Only completing all seven checks
    // reaches the constructor call.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_download;
      WidgetButtonSolid btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      // The end date is looked up before the start date, so if both are absent, edt_end_date is
      // the one reported.
      id = R.id.edt_end_date;
      WidgetFieldDate edtEndDate = ViewBindings.findChildViewById(rootView, id);
      if (edtEndDate == null) {
        break missingId;
      }

      id = R.id.edt_start_date;
      WidgetFieldDate edtStartDate = ViewBindings.findChildViewById(rootView, id);
      if (edtStartDate == null) {
        break missingId;
      }

      id = R.id.rdg_file_type;
      RadioGroupTemplate rdgFileType = ViewBindings.findChildViewById(rootView, id);
      if (rdgFileType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_toolbar_divider;
      WidgetDividerHorizontal viewToolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarDivider == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. The argument order here must match the
      // constructor, including end date before start date.
      return new FragmentDalriRexBinding((ConstraintLayout) rootView, appbar, btnDownload,
          edtEndDate, edtStartDate, rdgFileType, toolbar, viewToolbarDivider);
    }
    // For example, if every view except rdg_file_type resolves, id is R.id.rdg_file_type and the
    // exception message ends in ":id/rdg_file_type".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
