package resources;

/**
 * The strings that the code reads as StringResources.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class StringResources {
    private StringResources() {
    }

    public static final int cu_textfield_password_hide_link = id.branero.mila.R.string.cu_textfield_password_hide_link;
    public static final int cu_textfield_password_show_link = id.branero.mila.R.string.cu_textfield_password_show_link;
    public static final int la_label_default_value_exceed_limit = id.branero.mila.R.string.la_label_default_value_exceed_limit;
}
