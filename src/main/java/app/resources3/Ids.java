package app.resources3;

/**
 * The view ids that the code reads as Ids.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class Ids {
    private Ids() {
    }

    public static final int tv_tab_title = id.branero.mila.R.id.tv_tab_title;
}
