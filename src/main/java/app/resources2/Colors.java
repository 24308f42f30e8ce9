package app.resources2;

/**
 * The colours that the code reads as Colors.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class Colors {
    private Colors() {
    }

    public static final int carbon_massive = id.branero.mila.R.color.carbon_massive;
    public static final int carbon_root = id.branero.mila.R.color.carbon_root;
    public static final int flare_fair = id.branero.mila.R.color.flare_fair;
    public static final int flare_heavy = id.branero.mila.R.color.flare_heavy;
    public static final int pearl_massive = id.branero.mila.R.color.pearl_massive;
    public static final int pearl_soft = id.branero.mila.R.color.pearl_soft;
}
