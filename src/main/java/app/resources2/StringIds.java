package app.resources2;

/**
 * The strings that the code reads as StringIds.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class StringIds {
    private StringIds() {
    }

    public static final int la_label_default_value_exceed_limit = id.branero.mila.R.string.la_label_default_value_exceed_limit;
}
