/*
 * Renders an activity's root view into a bitmap and derives a darkened, mostly opaque color from
 * it.
 */
package app.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

public class ScreenshotUtils {
    public static int darkenColor(int color) {
        float[] hsvColor = new float[3];
        Color.colorToHSV(color, hsvColor);
        // Keeps the hue and saturation but fixes the brightness value at 0.3, then applies alpha
        // 242 out of 255.
        hsvColor[2] = 0.3f;
        return Color.HSVToColor(242, hsvColor);
    }

    public static int getDarkenedPixelColor(Activity activity) {
        // Scales the whole view down to a single unfiltered pixel. If the capture fails, a fixed
        // color constant is used instead.
        Bitmap pixel = captureScreenshot(activity, 1, 1, false);
        return darkenColor(pixel != null ? pixel.getPixel(0, 0) : -16777216);
    }

    /**
     * Draws the activity's root view into a bitmap and scales it. When isCrop is set,
     * width and height are divisors of the view's size rather than target sizes.
     */
    public static Bitmap captureScreenshot(Activity activity, int width, int height, boolean isCrop) {
        Bitmap bitmap = null;
        View rootView = activity.findViewById(android.R.id.content).getRootView();
        // A view that has not been laid out has zero size, and createBitmap rejects zero sizes, so
        // null is returned.
        if (rootView.getWidth() <= 0 || rootView.getHeight() <= 0) {
            return null;
        }
        Bitmap screenshot = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screenshot);
        Drawable background = rootView.getBackground();
        if (background != null) {
            background.draw(canvas);
        } else {
            canvas.drawColor(-1);
        }
        rootView.draw(canvas);
        if (!(screenshot == null || screenshot.getWidth() <= 0 || screenshot.getHeight() <= 0)) {
            if (isCrop) {
                // For example, a 1080x1920 view with width 2 and height 2 gives 540x960. Divisors
                // larger than the view give 0, which skips scaling and returns null.
                width = screenshot.getWidth() / width;
                height = screenshot.getHeight() / height;
            }
            if (width > 0 && height > 0) {
                try {
                    // If memory runs out, the error is logged and null is returned instead.
                    bitmap = Bitmap.createScaledBitmap(screenshot, width, height, false);
                } catch (OutOfMemoryError e) {
                    Logger.info("MixpanelAPI.ActImgUtils", "Not enough memory to produce scaled image, returning a null screenshot");
                }
            }
        }
        return bitmap;
    }
}
