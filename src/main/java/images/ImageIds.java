package images;

/**
 * The drawables that the code reads as ImageIds.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class ImageIds {
    private ImageIds() {
    }

    public static final int ic_img_large_capture_ktp = id.branero.mila.R.drawable.ic_img_large_capture_ktp;
}
