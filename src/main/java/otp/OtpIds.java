package otp;

/**
 * The view ids that the code reads as OtpIds.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class OtpIds {
    private OtpIds() {
    }

    public static final int container_otp_message = id.branero.mila.R.id.container_otp_message;
    public static final int otp_action = id.branero.mila.R.id.otp_action;
    public static final int otp_appbar = id.branero.mila.R.id.otp_appbar;
    public static final int otp_close = id.branero.mila.R.id.otp_close;
    public static final int otp_content = id.branero.mila.R.id.otp_content;
    public static final int otp_error = id.branero.mila.R.id.otp_error;
    public static final int otp_field = id.branero.mila.R.id.otp_field;
    public static final int otp_illustration = id.branero.mila.R.id.otp_illustration;
    public static final int otp_keyboard = id.branero.mila.R.id.otp_keyboard;
    public static final int otp_message_timer = id.branero.mila.R.id.otp_message_timer;
    public static final int otp_message_title = id.branero.mila.R.id.otp_message_title;
    public static final int otp_native_field = id.branero.mila.R.id.otp_native_field;
    public static final int otp_title = id.branero.mila.R.id.otp_title;
}
