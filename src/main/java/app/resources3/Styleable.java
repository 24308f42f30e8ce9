package app.resources3;

/**
 * The styleables that the code reads as Styleable.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class Styleable {
    private Styleable() {
    }

    public static final int[] MilaInputText = id.branero.mila.R.styleable.MilaInputText;
    public static final int MilaInputText_android_hint = id.branero.mila.R.styleable.MilaInputText_android_hint;
    public static final int MilaInputText_android_inputType = id.branero.mila.R.styleable.MilaInputText_android_inputType;
    public static final int MilaInputText_android_maxLength = id.branero.mila.R.styleable.MilaInputText_android_maxLength;
    public static final int MilaInputText_android_text = id.branero.mila.R.styleable.MilaInputText_android_text;
    public static final int MilaInputText_android_textColorHint = id.branero.mila.R.styleable.MilaInputText_android_textColorHint;
    public static final int MilaInputText_milaError = id.branero.mila.R.styleable.MilaInputText_milaError;
    public static final int MilaInputText_milaHelper = id.branero.mila.R.styleable.MilaInputText_milaHelper;
    public static final int MilaInputText_milaLabel = id.branero.mila.R.styleable.MilaInputText_milaLabel;
    public static final int MilaInputText_milaLeftIcon = id.branero.mila.R.styleable.MilaInputText_milaLeftIcon;
    public static final int MilaInputText_milaLogo = id.branero.mila.R.styleable.MilaInputText_milaLogo;
}
