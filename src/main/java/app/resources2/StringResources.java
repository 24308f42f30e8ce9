package app.resources2;

/**
 * The strings that the code reads as StringResources.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class StringResources {
    private StringResources() {
    }

    public static final int cu_notice_button_done = id.branero.mila.R.string.cu_notice_button_done;
    public static final int cu_notice_button_next = id.branero.mila.R.string.cu_notice_button_next;
    public static final int cu_notice_from = id.branero.mila.R.string.cu_notice_from;
}
