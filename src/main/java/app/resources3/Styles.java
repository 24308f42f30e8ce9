package app.resources3;

/**
 * The styles that the code reads as Styles.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class Styles {
    private Styles() {
    }

    public static final int MilaTabLayout = id.branero.mila.R.style.MilaTabLayout;
    public static final int MilaTabLayoutSelected = id.branero.mila.R.style.MilaTabLayoutSelected;
    public static final int la_widget_checkbox = id.branero.mila.R.style.la_widget_checkbox;
    public static final int la_widget_radio = id.branero.mila.R.style.la_widget_radio;
}
