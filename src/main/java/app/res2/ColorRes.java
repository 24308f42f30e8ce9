package app.res2;

/**
 * The colours that the code reads as ColorRes.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class ColorRes {
    private ColorRes() {
    }

    public static final int blue = id.branero.mila.R.color.blue;
    public static final int grey = id.branero.mila.R.color.grey;
}
