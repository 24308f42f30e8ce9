/*
 * Collects style resource ids so code can apply a fixed style directly, without going through a
 * theme attribute. A style id can serve, for example, as the defStyleRes of
 * obtainStyledAttributes, the theme of a ContextThemeWrapper, or a text appearance. Each field is
 * a plain int copied from the R style entry of the same name, and the class holds no state. Many
 * names match an entry in DefaultStyles without its _style suffix, but nothing in this code links
 * a pair.
 */
package app.resources2;

/**
 * The styles that the code reads as StyleResources.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class StyleResources {
    /**
     * Private, so this final, all-static holder is never instantiated.
     */
    private StyleResources() {
    }

    /**
     * A style id names one fixed set of attribute values, so unlike a theme attribute it gives the
     * same result whatever theme is active. Passed as defStyleRes, it applies only if the
     * defStyleAttr argument is 0 or is not set in the theme.
     */
    public static final int la_widget_animation_auto = id.branero.mila.R.style.la_widget_animation_auto;
    public static final int la_widget_animation_manual = id.branero.mila.R.style.la_widget_animation_manual;
    public static final int la_widget_button_ghost = id.branero.mila.R.style.la_widget_button_ghost;
    public static final int la_widget_button_nude = id.branero.mila.R.style.la_widget_button_nude;
    public static final int la_widget_button_solid = id.branero.mila.R.style.la_widget_button_solid;
    public static final int la_widget_card = id.branero.mila.R.style.la_widget_card;
    public static final int la_widget_checkbox_default = id.branero.mila.R.style.la_widget_checkbox_default;
    public static final int la_widget_checkbox_list = id.branero.mila.R.style.la_widget_checkbox_list;
    public static final int la_widget_chip_secondary = id.branero.mila.R.style.la_widget_chip_secondary;
    public static final int la_widget_chip_secondary_text_appearance = id.branero.mila.R.style.la_widget_chip_secondary_text_appearance;
    public static final int la_widget_divider_horizontal = id.branero.mila.R.style.la_widget_divider_horizontal;
    public static final int la_widget_divider_vertical = id.branero.mila.R.style.la_widget_divider_vertical;
    public static final int la_widget_edit_text = id.branero.mila.R.style.la_widget_edit_text;
    public static final int la_widget_fab_neutral = id.branero.mila.R.style.la_widget_fab_neutral;
    public static final int la_widget_identifier_information = id.branero.mila.R.style.la_widget_identifier_information;
    public static final int la_widget_indicator_page = id.branero.mila.R.style.la_widget_indicator_page;
    /**
     * When applied with TextView.setTextAppearance or TextViewCompat.setTextAppearance, these
     * _appearance entries set only the text attributes the style defines and leave the view's
     * other attributes as they were.
     */
    public static final int la_widget_label_body_default_appearance = id.branero.mila.R.style.la_widget_label_body_default_appearance;
    public static final int la_widget_label_body_extra_small_appearance = id.branero.mila.R.style.la_widget_label_body_extra_small_appearance;
    public static final int la_widget_label_body_small_appearance = id.branero.mila.R.style.la_widget_label_body_small_appearance;
    public static final int la_widget_label_heading_4_appearance = id.branero.mila.R.style.la_widget_label_heading_4_appearance;
    public static final int la_widget_label_heading_default_appearance = id.branero.mila.R.style.la_widget_label_heading_default_appearance;
    public static final int la_widget_label_heading_large_appearance = id.branero.mila.R.style.la_widget_label_heading_large_appearance;
    public static final int la_widget_label_headline_xlarge_appearance = id.branero.mila.R.style.la_widget_label_headline_xlarge_appearance;
    public static final int la_widget_label_subtitle_default_appearance = id.branero.mila.R.style.la_widget_label_subtitle_default_appearance;
    public static final int la_widget_label_title_default_appearance = id.branero.mila.R.style.la_widget_label_title_default_appearance;
    public static final int la_widget_label_title_medium_appearance = id.branero.mila.R.style.la_widget_label_title_medium_appearance;
    public static final int la_widget_label_title_small_appearance = id.branero.mila.R.style.la_widget_label_title_small_appearance;
    /**
     * Names here are in alphabetical order through la_widget_toggle, so a new la_widget_ style
     * goes in its place among them rather than at the end.
     */
    public static final int la_widget_otp = id.branero.mila.R.style.la_widget_otp;
    public static final int la_widget_pin = id.branero.mila.R.style.la_widget_pin;
    public static final int la_widget_progress_bar = id.branero.mila.R.style.la_widget_progress_bar;
    public static final int la_widget_progress_regular = id.branero.mila.R.style.la_widget_progress_regular;
    public static final int la_widget_progress_small = id.branero.mila.R.style.la_widget_progress_small;
    public static final int la_widget_radio_list = id.branero.mila.R.style.la_widget_radio_list;
    public static final int la_widget_shimmer_auto = id.branero.mila.R.style.la_widget_shimmer_auto;
    public static final int la_widget_shimmer_manual = id.branero.mila.R.style.la_widget_shimmer_manual;
    public static final int la_widget_snackbar = id.branero.mila.R.style.la_widget_snackbar;
    public static final int la_widget_toggle = id.branero.mila.R.style.la_widget_toggle;
    /**
     * This is the one entry without the la_widget_ prefix, placed last. It shares its stem with
     * DefaultStyles.spotlight_caution_style but holds a style id, not an attr id, so it applies
     * the style directly rather than through a theme.
     */
    public static final int spotlight_caution = id.branero.mila.R.style.spotlight_caution;
}
