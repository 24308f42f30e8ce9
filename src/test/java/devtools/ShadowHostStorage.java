package devtools;

import android.os.Environment;
import java.io.File;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The device's shared storage: one root (Environment.getExternalStorageDirectory) holds the public folders
 * (Download, Documents) and the apps' own folders (Android/data/&lt;package&gt;), so a FileProvider's external-path
 * root contains the files written there. Robolectric's Environment puts that root in another temporary folder
 * than the public ones. Registered for every run in robolectric.properties.
 */
@Implements(Environment.class)
public class ShadowHostStorage extends ShadowEnvironment {
    @Implementation
    protected static File getExternalStorageDirectory() {
        return Environment.getExternalStoragePublicDirectory(null);
    }
}
