package app.resources3;

/**
 * The theme attributes that the code reads as Attrs.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class Attrs {
    private Attrs() {
    }

    public static final int la_widget_radio_style = id.branero.mila.R.attr.la_widget_radio_style;
}
