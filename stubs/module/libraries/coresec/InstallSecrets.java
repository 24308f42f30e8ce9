// Stand-in part of the private library module.libraries.coresec (not shipped with the sources): per-install random
// secrets (32 bytes each, from SecureRandom) kept in the app's private no-backup folder, one file per name
// ("coresec-<name>.key"). The library gets no Context from its callers, so it asks the running app's ActivityThread
// for the Application (works on Android and under Robolectric). Without an Android app (plain JVM), the secret
// lives in memory for the process.
package module.libraries.coresec;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

final class InstallSecrets {
    private static final int SIZE = 32;
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, byte[]> CACHE = new HashMap<>();

    private InstallSecrets() {
    }

    static synchronized byte[] get(String name) {
        File dir = appPrivateDir();
        File file = dir == null ? null : new File(dir, "coresec-" + name + ".key");
        String cacheKey = file == null ? "memory:" + name : file.getAbsolutePath();
        byte[] secret = CACHE.get(cacheKey);
        if (secret != null && (file == null || file.isFile())) return secret;
        secret = file == null ? null : read(file);
        if (secret == null) {
            secret = new byte[SIZE];
            RANDOM.nextBytes(secret);
            if (file != null) write(file, secret);
        }
        CACHE.put(cacheKey, secret);
        return secret;
    }

    private static byte[] read(File file) {
        try {
            byte[] data = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
            return data != null && data.length == SIZE ? data : null;
        } catch (IOException e) {
            return null;
        }
    }

    private static void write(File file, byte[] secret) {
        File tmp = new File(file.getParentFile(), file.getName() + ".tmp");
        try {
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(tmp)) {
                out.write(secret);
            }
            if (!tmp.renameTo(file)) throw new IOException("cannot rename " + tmp);
        } catch (IOException e) {
            throw new IllegalStateException("cannot store the install secret " + file, e);
        }
    }

    /** The no-backup files folder of the running Android app, or null when there is none. */
    private static File appPrivateDir() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app == null) return null;
            Object dir = app.getClass().getMethod("getNoBackupFilesDir").invoke(app);
            return dir instanceof File ? (File) dir : null;
        } catch (ReflectiveOperationException | LinkageError | RuntimeException e) {
            return null;
        }
    }
}
