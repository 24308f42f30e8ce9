/*
 * Despite its name, this class has no state or behaviour and only holds int view ids for toolbars,
 * a numeric keypad, notice views, labelled rows and a menu action. Ids like these are what
 * findViewById looks up, so a field here finds a view only inside a layout that declares the
 * matching id.
 */
package resources;

/**
 * The view ids that the code reads as DeliveryOptionsViewModel.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class DeliveryOptionsViewModel {
    /**
     * Private, so the holder is never instantiated.
     */
    private DeliveryOptionsViewModel() {
    }

    public static final int action_menu = id.branero.mila.R.id.action_menu;
    /**
     * The keypad has twelve ids: a back key, ten digit keys and a triple-zero key.
     */
    public static final int customKeyboard_button_backAction = id.branero.mila.R.id.customKeyboard_button_backAction;
    public static final int customKeyboard_button_number_0 = id.branero.mila.R.id.customKeyboard_button_number_0;
    /**
     * number_000 sorts between number_0 and number_1 because the fields follow the alphabetical
     * order of their names, not the order of the keys; a new field can keep that order.
     */
    public static final int customKeyboard_button_number_000 = id.branero.mila.R.id.customKeyboard_button_number_000;
    public static final int customKeyboard_button_number_1 = id.branero.mila.R.id.customKeyboard_button_number_1;
    public static final int customKeyboard_button_number_2 = id.branero.mila.R.id.customKeyboard_button_number_2;
    public static final int customKeyboard_button_number_3 = id.branero.mila.R.id.customKeyboard_button_number_3;
    public static final int customKeyboard_button_number_4 = id.branero.mila.R.id.customKeyboard_button_number_4;
    public static final int customKeyboard_button_number_5 = id.branero.mila.R.id.customKeyboard_button_number_5;
    public static final int customKeyboard_button_number_6 = id.branero.mila.R.id.customKeyboard_button_number_6;
    public static final int customKeyboard_button_number_7 = id.branero.mila.R.id.customKeyboard_button_number_7;
    public static final int customKeyboard_button_number_8 = id.branero.mila.R.id.customKeyboard_button_number_8;
    public static final int customKeyboard_button_number_9 = id.branero.mila.R.id.customKeyboard_button_number_9;
    public static final int icon = id.branero.mila.R.id.icon;
    public static final int label_description = id.branero.mila.R.id.label_description;
    public static final int label_title = id.branero.mila.R.id.label_title;
    public static final int label_value = id.branero.mila.R.id.label_value;
    /**
     * Seven notice ids follow: its button, close button, description, divider, image, pagination
     * and title.
     */
    public static final int notice_button = id.branero.mila.R.id.notice_button;
    public static final int notice_button_close = id.branero.mila.R.id.notice_button_close;
    public static final int notice_desc = id.branero.mila.R.id.notice_desc;
    public static final int notice_divider = id.branero.mila.R.id.notice_divider;
    public static final int notice_image = id.branero.mila.R.id.notice_image;
    public static final int notice_pagination = id.branero.mila.R.id.notice_pagination;
    public static final int notice_title = id.branero.mila.R.id.notice_title;
    public static final int subtitle_toolbar = id.branero.mila.R.id.subtitle_toolbar;
    public static final int title_toolbar = id.branero.mila.R.id.title_toolbar;
}
