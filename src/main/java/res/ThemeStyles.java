package res;

/**
 * The styles that the code reads as ThemeStyles.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class ThemeStyles {
    private ThemeStyles() {
    }

    public static final int la_widget_shimmer_auto = id.branero.mila.R.style.la_widget_shimmer_auto;
}
