package app.res2;

/**
 * The colours that the code reads as ColorResources.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class ColorResources {
    private ColorResources() {
    }

    public static final int black = id.branero.mila.R.color.black;
    public static final int failed_status = id.branero.mila.R.color.failed_status;
    public static final int header_content_text_color = id.branero.mila.R.color.header_content_text_color;
    public static final int key_text_color = id.branero.mila.R.color.key_text_color;
    public static final int pending_status = id.branero.mila.R.color.pending_status;
    public static final int record_content_text_color = id.branero.mila.R.color.record_content_text_color;
    public static final int success_status = id.branero.mila.R.color.success_status;
}
