package app.resources2;

/**
 * The strings that the code reads as WidgetStrings.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class WidgetStrings {
    private WidgetStrings() {
    }

    public static final int cu_emptystate_mini_body = id.branero.mila.R.string.cu_emptystate_mini_body;
    public static final int cu_emptystate_mini_title = id.branero.mila.R.string.cu_emptystate_mini_title;
}
