package templateresources;

/**
 * The view ids that the code reads as Id.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class Id {
    private Id() {
    }

    public static final int body_item = id.branero.mila.R.id.body_item;
    public static final int bullet_item = id.branero.mila.R.id.bullet_item;
    public static final int desc_item = id.branero.mila.R.id.desc_item;
    public static final int image_item = id.branero.mila.R.id.image_item;
    public static final int title_item = id.branero.mila.R.id.title_item;
}
