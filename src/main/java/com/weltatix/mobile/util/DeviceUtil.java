/*
 * Static helpers that read device state for the rest of the app (identifiers, screen metrics,
 * connectivity, location mode, country, free memory and emulator hints), plus writing bitmaps to
 * JPEG files and copying text to the clipboard. Each method stands alone and takes what it needs
 * from the Context passed in or from Build. Only getUUID keeps state, persisting its value through
 * Preferences. Several lookups catch failures and fall back to null, false or 0. saveImage throws
 * IOException, and the screen, memory and status bar helpers expect a non-null Context.
 */
package com.weltatix.mobile.util;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import com.weltatix.mobile.util.logger.L;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.UUID;

public final class DeviceUtil {
    /**
     * Suffix shared by the temp-cache file and the gallery file written below; saveImage puts it
     * after the timestamp.
     */
    private static final String JPEF_FILE_FORMAT = ".jpeg";

    private DeviceUtil() {
    }

    /**
     * Returns null rather than throwing when the lookup fails, for example on a null context.
     */
    public static String getAndroidId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Generated once and stored under DEVICE_UUID, so later calls return the same random UUID
     * until that preference is cleared; an empty stored string counts as absent and is replaced.
     */
    public static String getUUID() {
        Preferences.Keys uuidKey = Preferences.Keys.DEVICE_UUID;
        String uuid = Preferences.getString(uuidKey);
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            Preferences.setString(uuidKey, uuid);
        }

        return uuid;
    }

    /**
     * API level as a decimal string, so level 33 gives "33".
     */
    public static String getOsVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    /**
     * A null context gives 0. Integer division yields half the width minus a twelfth: a 1080 px
     * wide screen gives 540 - 90 = 450, left of the true center.
     */
    public static int getHorizontalCenterOfScreen(Context context) {
        if (context == null) {
            return 0;
        }
        int width = getScreenSize(context)[0];

        return width / 2 - width / 12;
    }

    /**
     * Index 0 is width and index 1 is height, in pixels of the default display; the other screen
     * helpers here rely on this order, and a null context throws.
     */
    public static int[] getScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return new int[]{size.x, size.y};
    }

    public static int getDeviceScreenHeightByPercentage(Context context,
                                                        float percentage) {
        // percentage is a fraction, not 0 to 100: 0.25 on a 1920 px tall screen gives 480, and the
        // cast truncates toward zero.
        return (int) ((percentage) * (getScreenSize(context)[1]));
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's own status_bar_height dimension by name; getIdentifier returns 0
        // when none exists, leaving result at 0.
        int resourceId = context.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static boolean isJellybeanOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    /**
     * If LOCATION_MODE cannot be read, the error is logged and locationMode stays 0, which equals
     * LOCATION_MODE_OFF, so location is reported as disabled.
     */
    public static boolean isLocationEnabled(Context context) {
        int locationMode = 0;

        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);

        } catch (Settings.SettingNotFoundException e) {
            L.e(e);
        }

        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }

        // Only a network with NET_CAPABILITY_VALIDATED counts, so one that is up but not confirmed
        // to reach the internet, such as behind a captive portal, gives false.
        Network activeNetwork = connectivityManager.getActiveNetwork();

        if (activeNetwork != null) {
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);

            return networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }

        return false;
    }

    public static boolean isNetworkConnected(Context context, boolean wifiOnly) {
        // With wifiOnly false this is the same validated-network check as the one-argument
        // overload.
        if (!wifiOnly) {
            return isNetworkConnected(context);
        }

        if (context == null) {
            return false;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }

        // Prefers the network the process is bound to, then the default active one; the result is
        // true as soon as either exists, without reading its capabilities.
        Network wifiNetwork = connectivityManager.getBoundNetworkForProcess();
        if (wifiNetwork == null) {
            wifiNetwork = connectivityManager.getActiveNetwork();
        }

        if (wifiNetwork != null) {
            return true;
        }

        return false;
    }

    /**
     * Sets pnr as the plain-text primary clip under the label "label"; any exception, such as a
     * null context or service, returns false instead.
     */
    public static boolean copyToClipboard(Context context, String pnr) {
        try {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);

            ClipData clip = android.content.ClipData.newPlainText("label", pnr);
            clipboard.setPrimaryClip(clip);

            return true;

        } catch (Exception e) {
            return false;
        }
    }

    public static void galleryAddPic(Context context, String passportPhotoPath) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(passportPhotoPath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }

    /**
     * Tries the SIM's ISO country first, then the registered network's, but the network code is
     * used only on non-CDMA phones. A code is accepted only at exactly two characters and is
     * lowercased with Locale.US, so "TR" gives "tr". Any exception yields null.
     */
    public static String getUserCountry(Context context) {
        try {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            final String simCountry = tm.getSimCountryIso();
            if (simCountry != null && simCountry.length() == 2) { // SIM country code is available
                return simCountry.toLowerCase(Locale.US);
            } else if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) { // not a CDMA phone
                String networkCountry = tm.getNetworkCountryIso();
                if (networkCountry != null && networkCountry.length() == 2) { // network country code is available
                    return networkCountry.toLowerCase(Locale.US);
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    public static File saveBitmapToCache(Context context, Bitmap bitmap, String fileName) {
        FileOutputStream outStream = null;
        File tmpFile = null;

        try {
            // createTempFile puts a random part between fileName and .jpeg and throws
            // IllegalArgumentException, not caught here, for a prefix under three characters; a
            // null external cache dir makes it use the default temp directory.
            tmpFile = File.createTempFile(fileName, JPEF_FILE_FORMAT, context.getExternalCacheDir());
            outStream = new FileOutputStream(tmpFile);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            outStream.flush();

        } catch (IOException ex) {
            // On an I/O failure the partly written file is deleted and null is returned.
            L.e(ex);
            if (tmpFile != null) {
                tmpFile.delete();
                tmpFile = null;
            }

        } finally {
            // Closing runs whether or not writing failed, and a close failure is only logged, so
            // the file is still returned.
            if (outStream != null) {
                try {
                    outStream.close();

                } catch (IOException ex) {
                    L.e(ex);
                }
            }
        }

        return tmpFile;
    }

    public static File saveImage(Bitmap finalBitmap, String fileName) throws IOException {
        // Writes into a weltatix folder under the shared Pictures directory; the mkdirs result is
        // ignored, so a folder that cannot be made surfaces as an IOException when the stream
        // opens.
        final String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        final File myDir = new File(root + "/weltatix");
        myDir.mkdirs();

        final String fname;
        // A DateUtil timestamp is always added, so an empty name gives Image-timestamp.jpeg and
        // "visa" gives visa_timestamp.jpeg.
        if (TextUtils.isEmpty(fileName))
            fname = "Image-" + DateUtil.getDateTimeForFile() + JPEF_FILE_FORMAT;
        else
            fname = fileName + "_" + DateUtil.getDateTimeForFile() + JPEF_FILE_FORMAT;

        final File file = new File(myDir, fname);

        // A failed delete is only logged; opening the stream below truncates the existing file
        // anyway.
        if (file.exists() && !file.delete()) {
            L.e("Can't delete file");
        }

        final FileOutputStream out = new FileOutputStream(file);
        // The stream is closed even if compress or flush throws, and that exception still reaches
        // the caller.
        try {
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } finally {
            out.close();
        }

        return file;
    }

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 5 dp at density
        // 2.75 is 13.75, plus 0.5 is 14.25, giving 14.
        return (int) (dpValue * scale + 0.5f);
    }

    public static String getScreenSizeAsString(Context context) {
        int[] size = getScreenSize(context);
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale; a 1080 by 2340 screen
        // gives "1080x2340".
        return String.format(Locale.ENGLISH, "%dx%d", size[0], size[1]);
    }

    public static Integer getFreeMemory(Context context) {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        // availMem is in bytes; dividing by 0x100000 (1,048,576) gives whole mebibytes, and
        // toIntExact throws ArithmeticException only if that exceeds the int range.
        return Math.toIntExact(mi.availMem / 0x100000L);
    }

    public static boolean isEmulator() {
        // && binds tighter than ||, so the first test needs both BRAND and DEVICE to start with
        // "generic"; after it, any single match is enough. BOOTLOADER is null-checked before
        // lowercasing.
        return Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                || Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.PRODUCT.contains("sdk")
                || Build.PRODUCT.contains("google_sdk")
                || Build.PRODUCT.contains("sdk_google")
                || Build.PRODUCT.contains("sdk_x86")
                || Build.PRODUCT.contains("vbox86")
                || Build.PRODUCT.contains("emulator")
                || Build.HARDWARE.contains("vbox86")
                || Build.BOARD.toLowerCase().contains("nox")
                || (Build.BOOTLOADER != null && Build.BOOTLOADER.toLowerCase().contains("nox"));
    }

    /**
     * Gets its result exactly as isNetworkConnected(Context) does: false for a null context or
     * service, otherwise true only for an active network with NET_CAPABILITY_VALIDATED.
     */
    public static boolean isNetworkServiceAvailable(Context context) {

        if (context == null) {
            return false;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }

        Network activeNetwork = connectivityManager.getActiveNetwork();

        if (activeNetwork != null) {
            NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(activeNetwork);

            return nc != null && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }

        return false;
    }
}
