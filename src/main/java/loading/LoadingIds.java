package loading;

/**
 * The view ids that the code reads as LoadingIds.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class LoadingIds {
    private LoadingIds() {
    }

    public static final int loading_progress = id.branero.mila.R.id.loading_progress;
    public static final int message_progress = id.branero.mila.R.id.message_progress;
}
