/*
 * Exposes the app's styleable arrays and attribute indexes so custom widgets can read their XML
 * attributes through obtainStyledAttributes. Each int[] field is the attribute set of one widget.
 * Each int field after it, named with that array's name plus an attribute, is the position of that
 * attribute inside the array and inside the TypedArray built from it. A caller passes the array to
 * obtainStyledAttributes, reads values with the matching indexes, then recycles the TypedArray; an
 * index used with a different array's TypedArray reads the wrong attribute.
 */
package app.resources2;

/**
 * The styleables that the code reads as AttrIds.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class AttrIds {
    /**
     * Private, so this final, purely static holder cannot be instantiated.
     */
    private AttrIds() {
    }

    /**
     * An array field holds the same array object as the R entry, because Java assigns array
     * references and does not copy them. Writing into it would change the attribute set that every
     * widget reading it sees.
     */
    public static final int[] widget_animation_attributes = id.branero.mila.R.styleable.widget_animation_attributes;
    /**
     * Index into widget_animation_attributes. For example,
     * a.getBoolean(AttrIds.widget_animation_attributes_animationLoop, false) on a TypedArray
     * obtained with that array returns the XML value, or false when the attribute is absent.
     */
    public static final int widget_animation_attributes_animationLoop = id.branero.mila.R.styleable.widget_animation_attributes_animationLoop;
    public static final int widget_animation_attributes_animationSrc = id.branero.mila.R.styleable.widget_animation_attributes_animationSrc;
    public static final int[] widget_appbar_attributes = id.branero.mila.R.styleable.widget_appbar_attributes;
    public static final int widget_appbar_attributes_isTransparent = id.branero.mila.R.styleable.widget_appbar_attributes_isTransparent;
    public static final int[] widget_barcode_attributes = id.branero.mila.R.styleable.widget_barcode_attributes;
    public static final int widget_barcode_attributes_contentBarcode = id.branero.mila.R.styleable.widget_barcode_attributes_contentBarcode;
    public static final int widget_barcode_attributes_logoBarcode = id.branero.mila.R.styleable.widget_barcode_attributes_logoBarcode;
    public static final int widget_barcode_attributes_typeBarcode = id.branero.mila.R.styleable.widget_barcode_attributes_typeBarcode;
    public static final int[] widget_button_attributes = id.branero.mila.R.styleable.widget_button_attributes;
    /**
     * The _android_ infix marks an index for a framework attribute, here android:enabled, which
     * the widget reads from its own styleable alongside the app-defined size entry.
     */
    public static final int widget_button_attributes_android_enabled = id.branero.mila.R.styleable.widget_button_attributes_android_enabled;
    public static final int widget_button_attributes_android_text = id.branero.mila.R.styleable.widget_button_attributes_android_text;
    public static final int widget_button_attributes_size = id.branero.mila.R.styleable.widget_button_attributes_size;
    public static final int[] widget_chip = id.branero.mila.R.styleable.widget_chip;
    public static final int widget_chip_android_textAppearance = id.branero.mila.R.styleable.widget_chip_android_textAppearance;
    public static final int[] widget_field_attributes = id.branero.mila.R.styleable.widget_field_attributes;
    /**
     * Indexes are positions counted from zero within their own array, so these three are
     * meaningful only inside widget_field_attributes and mean nothing for any other array.
     */
    public static final int widget_field_attributes_fieldMaxLength = id.branero.mila.R.styleable.widget_field_attributes_fieldMaxLength;
    public static final int widget_field_attributes_fieldPrefix = id.branero.mila.R.styleable.widget_field_attributes_fieldPrefix;
    public static final int widget_field_attributes_fieldShowCounterIndicator = id.branero.mila.R.styleable.widget_field_attributes_fieldShowCounterIndicator;
    public static final int[] widget_info_attributes = id.branero.mila.R.styleable.widget_info_attributes;
    public static final int widget_info_attributes_infoActionImage = id.branero.mila.R.styleable.widget_info_attributes_infoActionImage;
    public static final int widget_info_attributes_infoDesc = id.branero.mila.R.styleable.widget_info_attributes_infoDesc;
    public static final int widget_info_attributes_infoDescMaxLines = id.branero.mila.R.styleable.widget_info_attributes_infoDescMaxLines;
    public static final int widget_info_attributes_infoIcon = id.branero.mila.R.styleable.widget_info_attributes_infoIcon;
    public static final int widget_info_attributes_infoTitle = id.branero.mila.R.styleable.widget_info_attributes_infoTitle;
    public static final int widget_info_attributes_infoTitleMaxLines = id.branero.mila.R.styleable.widget_info_attributes_infoTitleMaxLines;
    public static final int widget_info_attributes_isProminent = id.branero.mila.R.styleable.widget_info_attributes_isProminent;
    public static final int[] widget_keyboards_attributes = id.branero.mila.R.styleable.widget_keyboards_attributes;
    public static final int widget_keyboards_attributes_typeKeyboard = id.branero.mila.R.styleable.widget_keyboards_attributes_typeKeyboard;
    public static final int[] widget_loading_button_attributes = id.branero.mila.R.styleable.widget_loading_button_attributes;
    public static final int widget_loading_button_attributes_isLoading = id.branero.mila.R.styleable.widget_loading_button_attributes_isLoading;
    public static final int[] widget_notice_attributes = id.branero.mila.R.styleable.widget_notice_attributes;
    public static final int widget_notice_attributes_notice_description = id.branero.mila.R.styleable.widget_notice_attributes_notice_description;
    public static final int widget_notice_attributes_notice_title = id.branero.mila.R.styleable.widget_notice_attributes_notice_title;
    public static final int[] widget_progress_bar = id.branero.mila.R.styleable.widget_progress_bar;
    public static final int widget_progress_bar_android_progressTint = id.branero.mila.R.styleable.widget_progress_bar_android_progressTint;
    /**
     * Each shimmer styleable has its own array. Its indexes go only with the TypedArray obtained
     * from that same array, never with one built from the other shimmer array.
     */
    public static final int[] widget_shimmer_layout_attributes = id.branero.mila.R.styleable.widget_shimmer_layout_attributes;
    public static final int widget_shimmer_layout_attributes_shimmerLayout = id.branero.mila.R.styleable.widget_shimmer_layout_attributes_shimmerLayout;
    public static final int[] widget_shimmer_mask_attributes = id.branero.mila.R.styleable.widget_shimmer_mask_attributes;
    public static final int widget_shimmer_mask_attributes_maskColorTint = id.branero.mila.R.styleable.widget_shimmer_mask_attributes_maskColorTint;
    public static final int widget_shimmer_mask_attributes_maskRadius = id.branero.mila.R.styleable.widget_shimmer_mask_attributes_maskRadius;
    /**
     * Toolbar attributes: isInvert, subtitle and title are read by index from a TypedArray built
     * with widget_toolbar_attributes, and a missing attribute yields the default passed to the
     * getter.
     */
    public static final int[] widget_toolbar_attributes = id.branero.mila.R.styleable.widget_toolbar_attributes;
    public static final int widget_toolbar_attributes_isInvert = id.branero.mila.R.styleable.widget_toolbar_attributes_isInvert;
    public static final int widget_toolbar_attributes_subtitle = id.branero.mila.R.styleable.widget_toolbar_attributes_subtitle;
    public static final int widget_toolbar_attributes_title = id.branero.mila.R.styleable.widget_toolbar_attributes_title;
}
