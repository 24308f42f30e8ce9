package app.res;

/**
 * The view ids that the code reads as OnboardingIds.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class OnboardingIds {
    private OnboardingIds() {
    }

    public static final int action_primary = id.branero.mila.R.id.action_primary;
    public static final int action_secondary = id.branero.mila.R.id.action_secondary;
    public static final int desc_onboarding = id.branero.mila.R.id.desc_onboarding;
    public static final int image_onboarding = id.branero.mila.R.id.image_onboarding;
    public static final int progress_container = id.branero.mila.R.id.progress_container;
    public static final int subtitle_onboarding = id.branero.mila.R.id.subtitle_onboarding;
    public static final int view_pager = id.branero.mila.R.id.view_pager;
    public static final int widget_appbar = id.branero.mila.R.id.widget_appbar;
    public static final int widget_toolbar = id.branero.mila.R.id.widget_toolbar;
}
