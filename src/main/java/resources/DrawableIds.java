/*
 * Fixed integer ids for drawable resources, one public field per drawable name. Each field is set
 * in place from a literal, so it is a compile-time constant that other classes inline when they
 * compile.
 */
package resources;

/**
 * R.drawable id's
 */

public final class DrawableIds {
    public static final int ic_flip_24 = 1912864768;
    public static final int ic_img_large_capture_ktp = 1912864769;
    public static final int ic_img_large_capture_portait = 1912864770;
    public static final int ic_rotate_left_24 = 1912864781;
    public static final int ic_rotate_right_24 = 1912864782;
    public static final int ic_white_arrow_left = 1912864783;
    public static final int img_large_capture_portrait = 1912864784;
    public static final int img_large_scan_qr = 1912864785;
    public static final int sl_widget_capture = 1912864786;
    public static final int sp_widget_capture_selected = 1912864787;
    public static final int sp_widget_capture_unselected = 1912864788;
}
