/*
 * Reads the builder's current config, compares its stored rotation with the requested one, and
 * writes the new rotation. Only if both rotations are set and differ by a quarter turn does it
 * rewrite the stored target resolution with width and height exchanged.
 */
package app.camera.rotation;

import android.util.Size;

import usecase.ImageCaptureConfig;
import usecase.UseCaseConfig;

import orientation.RotationUtils;

public final class UseCaseRotation {
    /**
     * Default passed to the config getter, so -1 means no rotation is stored yet.
     */
    private static final int ROTATION_UNSET = -1;

    /**
     * Sets the builder's target rotation. When the rotation turns by a quarter,
     * the width and height of an already set target resolution are swapped.
     */
    public static void applyTargetRotation(UseCaseConfig.Builder<?, ?, ?> builder, int rotation) {
        // Both casts require an ImageCaptureConfig builder; a builder of any other type throws
        // ClassCastException.
        ImageCaptureConfig currentConfig = (ImageCaptureConfig) builder.getUseCaseConfig();
        int selectedRotation = currentConfig.getTargetRotation(ROTATION_UNSET);

        if (selectedRotation == ROTATION_UNSET || selectedRotation != rotation) {
            ((ImageCaptureConfig.Builder) builder).setTargetRotation(rotation);
        }

        if (selectedRotation != ROTATION_UNSET && rotation != ROTATION_UNSET && selectedRotation != rotation) {
            int oldRotationDegrees = RotationUtils.toDegrees(selectedRotation);
            int newRotationDegrees = RotationUtils.toDegrees(rotation);
            // Example: 0 to 270 degrees gives 270 % 180 = 90, so the size is swapped; 90 to 270
            // gives 180 % 180 = 0, so it is not.
            boolean oldIsVertical = (Math.abs(oldRotationDegrees - newRotationDegrees) % 180 == 90);
            if (oldIsVertical) {
                Size resolution = currentConfig.getTargetResolution(null);
                if (resolution != null) {
                    ((ImageCaptureConfig.Builder) builder).setTargetResolution(new Size(resolution.getHeight(), resolution.getWidth()));
                }
            }
        }
    }
}
