package commonresources;

/**
 * The view ids that the code reads as ViewIds.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int ic_icon = id.branero.mila.R.id.ic_icon;
    public static final int tv_desc = id.branero.mila.R.id.tv_desc;
    public static final int tv_title = id.branero.mila.R.id.tv_title;
}
