/*
 * Lists theme attribute ids that the current theme resolves to styles. Widgets can pass one as the
 * defStyleAttr argument of a constructor or of obtainStyledAttributes and pick up whatever style
 * the active theme assigns. Unlike a style id, an attr id carries no style itself: the same id
 * yields different styles under different themes. When the theme leaves it unset,
 * obtainStyledAttributes falls back to its defStyleRes argument.
 */
package app.resources2;

/**
 * The theme attributes that the code reads as DefaultStyles.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class DefaultStyles {
    /**
     * Private constructor on a final class with only static fields, so nothing creates an
     * instance.
     */
    private DefaultStyles() {
    }

    /**
     * Fields are in name order; each ends in _style, and all but the last start with la_widget_.
     */
    public static final int la_widget_animation_auto_style = id.branero.mila.R.attr.la_widget_animation_auto_style;
    public static final int la_widget_animation_manual_style = id.branero.mila.R.attr.la_widget_animation_manual_style;
    public static final int la_widget_button_ghost_style = id.branero.mila.R.attr.la_widget_button_ghost_style;
    public static final int la_widget_button_nude_style = id.branero.mila.R.attr.la_widget_button_nude_style;
    public static final int la_widget_button_solid_style = id.branero.mila.R.attr.la_widget_button_solid_style;
    public static final int la_widget_edit_text_style = id.branero.mila.R.attr.la_widget_edit_text_style;
    public static final int la_widget_fab_neutral_style = id.branero.mila.R.attr.la_widget_fab_neutral_style;
    public static final int la_widget_indicator_page_style = id.branero.mila.R.attr.la_widget_indicator_page_style;
    /**
     * These are resolved against the theme of the Context given to the view, so wrapping that
     * Context in a ContextThemeWrapper changes which style applies.
     */
    public static final int la_widget_label_body_default_style = id.branero.mila.R.attr.la_widget_label_body_default_style;
    public static final int la_widget_label_body_extra_small_style = id.branero.mila.R.attr.la_widget_label_body_extra_small_style;
    public static final int la_widget_label_body_small_style = id.branero.mila.R.attr.la_widget_label_body_small_style;
    public static final int la_widget_label_heading_4_style = id.branero.mila.R.attr.la_widget_label_heading_4_style;
    public static final int la_widget_label_heading_default_style = id.branero.mila.R.attr.la_widget_label_heading_default_style;
    public static final int la_widget_label_heading_large_style = id.branero.mila.R.attr.la_widget_label_heading_large_style;
    public static final int la_widget_label_headline_xlarge_style = id.branero.mila.R.attr.la_widget_label_headline_xlarge_style;
    public static final int la_widget_label_subtitle_default_style = id.branero.mila.R.attr.la_widget_label_subtitle_default_style;
    public static final int la_widget_label_title_default_style = id.branero.mila.R.attr.la_widget_label_title_default_style;
    public static final int la_widget_label_title_medium_style = id.branero.mila.R.attr.la_widget_label_title_medium_style;
    public static final int la_widget_label_title_small_style = id.branero.mila.R.attr.la_widget_label_title_small_style;
    public static final int la_widget_radio_list_style = id.branero.mila.R.attr.la_widget_radio_list_style;
    public static final int la_widget_shimmer_auto_style = id.branero.mila.R.attr.la_widget_shimmer_auto_style;
    public static final int la_widget_shimmer_manual_style = id.branero.mila.R.attr.la_widget_shimmer_manual_style;
    /**
     * To read the style a theme assigns here, resolve it with Theme.resolveAttribute, which fills
     * a TypedValue and returns false when the theme leaves this attribute unset.
     */
    public static final int spotlight_caution_style = id.branero.mila.R.attr.spotlight_caution_style;
}
