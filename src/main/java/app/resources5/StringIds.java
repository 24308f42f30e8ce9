package app.resources5;

/**
 * R.string ids read by BaseActivity.
 */
public final class StringIds {

  public static final int la_label_error_default_exception = id.branero.mila.R.string.la_label_error_default_exception;
}
