package app.res;

/**
 * The layouts that the code reads as OnboardingLayouts.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class OnboardingLayouts {
    private OnboardingLayouts() {
    }

    public static final int view_item_onboarding = id.branero.mila.R.layout.view_item_onboarding;
    public static final int view_template_onboarding = id.branero.mila.R.layout.view_template_onboarding;
}
