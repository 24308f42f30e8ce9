package device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import java.io.File;
import java.util.UUID;

/**
 * The device values the app sends as request headers and hands to the security config (deviceId
 * as the IMEI, imsi). The two phone identifiers come from the TelephonyManager. When it gives
 * either of them empty (no READ_PHONE_STATE grant, no SIM, or a platform that hides them), both
 * are taken from one id kept for this installation, so the pair always comes from a single source
 * and is never empty. Values are read once, in create.
 */
public final class DeviceInfo {

    private static final String PREF_DEVICE = "PREF_DEVICE";
    private static final String KEY_INSTALLATION_ID = "installationId";

    // Paths where a su binary or the Superuser app is found on rooted Android devices
    private static final String[] SU_PATHS = {
            "/system/app/Superuser.apk",
            "/system/bin/su",
            "/system/xbin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/data/local/bin/su",
            "/data/local/xbin/su",
            "/su/bin/su"
    };

    private final String deviceName;
    private final String deviceId;
    private final String osVersion;
    private final String osName;
    private final String osType;
    private final String appVersion;
    private final String imsi;

    private DeviceInfo(String deviceName, String deviceId, String osVersion, String osName,
                       String osType, String appVersion, String imsi) {
        this.deviceName = deviceName;
        this.deviceId = deviceId;
        this.osVersion = osVersion;
        this.osName = osName;
        this.osType = osType;
        this.appVersion = appVersion;
        this.imsi = imsi;
    }

    public static DeviceInfo create(Context context) {
        String[] phoneIds = readPhoneIds(context);
        String deviceId = phoneIds[0];
        String imsi = phoneIds[1];
        if (isEmpty(deviceId) || isEmpty(imsi)) {
            deviceId = getInstallationId(context);
            imsi = deviceId;
        }
        return new DeviceInfo(
                Build.MODEL,
                deviceId,
                Build.VERSION.RELEASE,
                "Android",
                "android",
                readAppVersion(context),
                imsi
        );
    }

    /**
     * Returns {IMEI, IMSI}; an entry is null when the platform does not give it.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    private static String[] readPhoneIds(Context context) {
        String imei = null;
        String imsi = null;
        TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            try {
                imei = Build.VERSION.SDK_INT >= 26 ? telephonyManager.getImei() : telephonyManager.getDeviceId();
                imsi = telephonyManager.getSubscriberId();
            } catch (SecurityException | UnsupportedOperationException e) {
                // Without READ_PHONE_STATE (or on Android 10 and later) the ids are not readable.
            }
        }
        return new String[]{imei, imsi};
    }

    /**
     * A random id made on first use and kept in the app's preferences until the app data is
     * cleared.
     */
    private static String getInstallationId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_DEVICE, Context.MODE_PRIVATE);
        String id = preferences.getString(KEY_INSTALLATION_ID, null);
        if (isEmpty(id)) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_INSTALLATION_ID, id).apply();
        }
        return id;
    }

    private static String readAppVersion(Context context) {
        try {
            String versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName != null ? versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /**
     * True when the system build is signed with test keys or a su binary is present.
     */
    public boolean isRooted() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getOsName() {
        return osName;
    }

    public String getOsType() {
        return osType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getImsi() {
        return imsi;
    }
}
