/*
 * Gives nine names fixed int values; la_bold, la_regular and la_strong are blank finals set by the
 * static block, filling 2131230724 to 2131230728 with the two declared la_ values, while the
 * montserrat names take 2131230738 to 2131230741.
 */
package app.resources2;

public final class FontResources {
    public static final int la_bold;
    public static final int la_light = 2131230725;
    public static final int la_regular;
    public static final int la_semi_bold = 2131230727;
    public static final int la_strong;
    public static final int montserrat_bold = 2131230738;
    public static final int montserrat_medium = 2131230739;
    public static final int montserrat_regular = 2131230740;
    public static final int montserrat_semi_bold = 2131230741;

    static {
        la_bold = 2131230724;
        la_regular = 2131230726;
        la_strong = 2131230728;
    }
}
