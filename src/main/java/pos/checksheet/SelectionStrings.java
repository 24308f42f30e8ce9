package pos.checksheet;

/**
 * The strings that the code reads as SelectionStrings.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class SelectionStrings {
    private SelectionStrings() {
    }

    public static final int cu_selection_placeholder = id.branero.mila.R.string.cu_selection_placeholder;
}
