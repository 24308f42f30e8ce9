package app.res2;

/**
 * The strings that the code reads as StringResources.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class StringResources {
    private StringResources() {
    }

    public static final int cu_inquiry_label_failed = id.branero.mila.R.string.cu_inquiry_label_failed;
    public static final int cu_inquiry_label_pending = id.branero.mila.R.string.cu_inquiry_label_pending;
    public static final int cu_inquiry_label_success = id.branero.mila.R.string.cu_inquiry_label_success;
}
