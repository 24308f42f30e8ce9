package otp;

/**
 * The layouts that the code reads as OtpLayouts.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class OtpLayouts {
    private OtpLayouts() {
    }

    public static final int view_template_otp = id.branero.mila.R.layout.view_template_otp;
}
