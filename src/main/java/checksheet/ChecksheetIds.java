package checksheet;

/**
 * The view ids that the code reads as ChecksheetIds.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class ChecksheetIds {
    private ChecksheetIds() {
    }

    public static final int close_sheet = id.branero.mila.R.id.close_sheet;
    public static final int divider_sheet = id.branero.mila.R.id.divider_sheet;
    public static final int header_sheet = id.branero.mila.R.id.header_sheet;
    public static final int list_sheet = id.branero.mila.R.id.list_sheet;
    public static final int search_sheet = id.branero.mila.R.id.search_sheet;
    public static final int title_sheet = id.branero.mila.R.id.title_sheet;
}
