/*
 * Two display helpers: dp-to-pixel scaling from the display's density, and an even blend of two
 * colors.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;

public class DisplayUtils {
    public static float dpToPixels(float dp, Context ctx) {
        // For example, 10 dp at 320 dpi gives 320/160 * 10 = 20 pixels.
        return ((float) ctx.getResources().getDisplayMetrics().densityDpi / 160.0f) * dp;
    }

    public static int mixColors(int color1, int color2) {
        // Each channel is halved with integer division before the two halves are added, so 255 and
        // 255 give 254. Alpha is dropped.
        return Color.rgb((int) ((((float) (Color.red(color1) / 2)) + ((float) (Color.red(color2) / 2))) * 1.0f), (int) ((((float) (Color.green(color1) / 2)) + ((float) (Color.green(color2) / 2))) * 1.0f), (int) ((((float) (Color.blue(color1) / 2)) + ((float) (Color.blue(color2) / 2))) * 1.0f));
    }
}
