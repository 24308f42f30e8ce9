package capture;

/**
 * The layouts that the code reads as CaptureLayouts.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class CaptureLayouts {
    private CaptureLayouts() {
    }

    public static final int view_template_capture = id.branero.mila.R.layout.view_template_capture;
    public static final int view_template_confirmation_container = id.branero.mila.R.layout.view_template_confirmation_container;
    public static final int view_template_crop_image = id.branero.mila.R.layout.view_template_crop_image;
    public static final int view_template_preview = id.branero.mila.R.layout.view_template_preview;
}
