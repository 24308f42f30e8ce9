package app.sheet;

/**
 * The view ids that the code reads as BlockingIds.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class BlockingIds {
    private BlockingIds() {
    }

    public static final int blocking_action_primary = id.branero.mila.R.id.blocking_action_primary;
    public static final int blocking_action_secondary = id.branero.mila.R.id.blocking_action_secondary;
    public static final int blocking_close = id.branero.mila.R.id.blocking_close;
    public static final int blocking_description = id.branero.mila.R.id.blocking_description;
    public static final int blocking_illustration = id.branero.mila.R.id.blocking_illustration;
    public static final int blocking_title = id.branero.mila.R.id.blocking_title;
    public static final int view_header_blocking = id.branero.mila.R.id.view_header_blocking;
}
