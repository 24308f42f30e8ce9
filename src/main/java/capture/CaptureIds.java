/*
 * Holds twenty int constants, each copied from the id.branero.mila.R.id field of the same name
 * when the class is initialised. Code reads them as CaptureIds.name.
 */
package capture;

/**
 * The view ids that the code reads as CaptureIds.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class CaptureIds {
    /**
     * The private constructor blocks instances, so the class only carries constants.
     */
    private CaptureIds() {
    }

    public static final int action_primary_sheet = id.branero.mila.R.id.action_primary_sheet;
    public static final int action_secondary_sheet = id.branero.mila.R.id.action_secondary_sheet;
    public static final int camera_preview = id.branero.mila.R.id.camera_preview;
    public static final int capture_camera = id.branero.mila.R.id.capture_camera;
    /**
     * capture_toolbar, confirmation_app_toolbar and toolbar are separate R fields, so each holds
     * its own id and they cannot be swapped.
     */
    public static final int capture_toolbar = id.branero.mila.R.id.capture_toolbar;
    /**
     * This holds the same value as close_sheet in app.resources4.ViewIds, ChecksheetIds and
     * FeatureManager.
     */
    public static final int close_sheet = id.branero.mila.R.id.close_sheet;
    public static final int confirmation_app_toolbar = id.branero.mila.R.id.confirmation_app_toolbar;
    public static final int description_text_view = id.branero.mila.R.id.description_text_view;
    public static final int facing_camera = id.branero.mila.R.id.facing_camera;
    public static final int flash_camera = id.branero.mila.R.id.flash_camera;
    public static final int guideline = id.branero.mila.R.id.guideline;
    public static final int guideline_button = id.branero.mila.R.id.guideline_button;
    public static final int masking_bottom = id.branero.mila.R.id.masking_bottom;
    public static final int masking_guide = id.branero.mila.R.id.masking_guide;
    public static final int masking_layout = id.branero.mila.R.id.masking_layout;
    public static final int masking_top = id.branero.mila.R.id.masking_top;
    public static final int menu_info = id.branero.mila.R.id.menu_info;
    public static final int preview_sheet = id.branero.mila.R.id.preview_sheet;
    /**
     * title_page is a separate field from the title_sheet found in the other sheet id holders.
     */
    public static final int title_page = id.branero.mila.R.id.title_page;
    public static final int toolbar = id.branero.mila.R.id.toolbar;
}
