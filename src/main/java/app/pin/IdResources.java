package app.pin;

/**
 * The view ids that the code reads as IdResources.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class IdResources {
    private IdResources() {
    }

    public static final int pin_area = id.branero.mila.R.id.pin_area;
    public static final int pin_close = id.branero.mila.R.id.pin_close;
    public static final int pin_content = id.branero.mila.R.id.pin_content;
    public static final int pin_desc = id.branero.mila.R.id.pin_desc;
    public static final int pin_error = id.branero.mila.R.id.pin_error;
    public static final int pin_keyboard = id.branero.mila.R.id.pin_keyboard;
    public static final int pin_link_button = id.branero.mila.R.id.pin_link_button;
    public static final int pin_title = id.branero.mila.R.id.pin_title;
}
