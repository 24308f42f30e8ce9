package templateinfo;

/**
 * The view ids that the code reads as SheetIds.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class SheetIds {
    private SheetIds() {
    }

    public static final int action_info_sheet = id.branero.mila.R.id.action_info_sheet;
    public static final int handle_info_sheet = id.branero.mila.R.id.handle_info_sheet;
    public static final int info_view = id.branero.mila.R.id.info_view;
}
