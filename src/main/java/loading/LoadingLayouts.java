package loading;

/**
 * The layouts that the code reads as LoadingLayouts.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class LoadingLayouts {
    private LoadingLayouts() {
    }

    public static final int view_template_block_loading = id.branero.mila.R.layout.view_template_block_loading;
}
