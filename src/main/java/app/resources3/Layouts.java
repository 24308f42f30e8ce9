package app.resources3;

/**
 * The layouts that the code reads as Layouts.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class Layouts {
    private Layouts() {
    }

    public static final int item_tab = id.branero.mila.R.layout.item_tab;
}
