/*
 * Holds twenty-one int constants, each copied from the id.branero.mila.R.id field of the same name
 * when the class is initialised. Code reads them as IdNames.name.
 */
package commonresources;

/**
 * The view ids that the code reads as IdNames.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class IdNames {
    /**
     * The private constructor means the class is never instantiated.
     */
    private IdNames() {
    }

    public static final int area_field = id.branero.mila.R.id.area_field;
    public static final int button_close = id.branero.mila.R.id.button_close;
    /**
     * contentLoadingProgressBar keeps the camelCase spelling of its R field, unlike the snake_case
     * names around it.
     */
    public static final int contentLoadingProgressBar = id.branero.mila.R.id.contentLoadingProgressBar;
    public static final int edit_field = id.branero.mila.R.id.edit_field;
    public static final int error_field = id.branero.mila.R.id.error_field;
    public static final int icon_field = id.branero.mila.R.id.icon_field;
    public static final int icon_location = id.branero.mila.R.id.icon_location;
    public static final int img_illustration = id.branero.mila.R.id.img_illustration;
    public static final int img_refresh = id.branero.mila.R.id.img_refresh;
    public static final int label_address = id.branero.mila.R.id.label_address;
    public static final int label_field = id.branero.mila.R.id.label_field;
    public static final int label_info = id.branero.mila.R.id.label_info;
    public static final int label_title = id.branero.mila.R.id.label_title;
    public static final int prefix_field = id.branero.mila.R.id.prefix_field;
    public static final int suffix_field = id.branero.mila.R.id.suffix_field;
    public static final int text_description = id.branero.mila.R.id.text_description;
    public static final int text_message_dialog = id.branero.mila.R.id.text_message_dialog;
    /**
     * text_title and the tv_title in commonresources.ViewIds are different R fields, so they hold
     * different ids. No name appears in both classes of this package.
     */
    public static final int text_title = id.branero.mila.R.id.text_title;
    public static final int txt_state_description = id.branero.mila.R.id.txt_state_description;
    public static final int txt_state_title = id.branero.mila.R.id.txt_state_title;
    /**
     * The constant is named view, after its R field, so callers write IdNames.view.
     */
    public static final int view = id.branero.mila.R.id.view;
}
