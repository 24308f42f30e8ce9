package templateresources;

/**
 * The layouts that the code reads as Layout.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class Layout {
    private Layout() {
    }

    public static final int view_template_info_item_bullet = id.branero.mila.R.layout.view_template_info_item_bullet;
    public static final int view_template_info_item_content = id.branero.mila.R.layout.view_template_info_item_content;
    public static final int view_template_info_item_divider = id.branero.mila.R.layout.view_template_info_item_divider;
    public static final int view_template_info_item_image = id.branero.mila.R.layout.view_template_info_item_image;
    public static final int view_template_info_item_space = id.branero.mila.R.layout.view_template_info_item_space;
    public static final int view_template_info_item_title_desc = id.branero.mila.R.layout.view_template_info_item_title_desc;
}
