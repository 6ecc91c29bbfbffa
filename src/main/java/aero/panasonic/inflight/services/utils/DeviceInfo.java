/*
 * Gathers device facts for the SDK: cached values that callers fill through setters (Android ID,
 * app files path, rooted flag), plus lookups for display metrics, a network hardware address, the
 * OS release and the CPU class. getPlatformInfo and getCPUInfo map what they find onto the int
 * constants below. The cached getters return their defaults ("" or false) until the matching
 * setter has run, so setup code must call the setters first.
 */
package aero.panasonic.inflight.services.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Scanner;

public class DeviceInfo {

    /**
     * Codes returned by getPlatformInfo; NOTHING and JELLYBEAN3 are not produced there.
     */
    public static final int INFLIGHT_PLATFORM_NOTHING = 0;
    public static final int INFLIGHT_PLATFORM_CUPCAKE = 21; // 1.5
    public static final int INFLIGHT_PLATFORM_DONUT = 22; // 1.6
    public static final int INFLIGHT_PLATFORM_ECLAIR = 33; // 2.1
    public static final int INFLIGHT_PLATFORM_FROYO = 34; // 2.2
    public static final int INFLIGHT_PLATFORM_GINGERBREAD = 48; // 2.3
    public static final int INFLIGHT_PLATFORM_HONEYCOMB = 49; // 3.x
    public static final int INFLIGHT_PLATFORM_ICECREAM_SANDWICH = 64; // 4.0
    public static final int INFLIGHT_PLATFORM_JELLYBEAN = 65; // 4.1, 4.2, 4.3
    public static final int INFLIGHT_PLATFORM_JELLYBEAN3 = 67;
    public static final int INFLIGHT_PLATFORM_KITKAT = 68; // any other version

    /**
     * Codes returned by getCPUInfo; ARMV5 is the fallback when neither the emulator check nor the
     * architecture prefix matches.
     */
    public static final int INFLIGHT_CPU_ARMV5 = 5;
    public static final int INFLIGHT_CPU_ARMV6 = 6;
    public static final int INFLIGHT_CPU_ARMV7 = 7;
    public static final int INFLIGHT_CPU_X86 = 134;

    private static final String TAG = "DeviceInfo";

    /**
     * One shared instance: each getDisplayMetrics call refills and returns this same object, so
     * every caller holds a reference to the latest values.
     */
    private static DisplayMetrics displayMetrics = new DisplayMetrics();

    private static String appPrivatePath = "";

    private static boolean deviceRooted = false;

    /**
     * Stays "" until setDeviceID runs with a non-null context.
     */
    private static String deviceId = "";

    public static String getDeviceID() {
        return deviceId;
    }

    public static void setDeviceID(Context context) {
        // A null context leaves the previously stored ID in place.
        if (context != null) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
    }

    /**
     * Get MAC Address information of returns MAC address.
     */
    @SuppressLint("DefaultLocale")
    public static String getMACAddress() {
        // Picks the interface whose lower-cased name sorts last, e.g. of "eth0", "lo" and "wlan0"
        // it takes "wlan0". Any exception along the way is swallowed and yields "".
        try {
            /*
             * Returns an enumeration of all the interfaces on this machine. The
             * returned enumeration contains an element for each network
             * interface available to the Java virtual machine. If the
             * underlying operating system has no interface then the returned list
             * is empty. Returns: an enumeration of the interfaces available on
             * this machine Throws: SocketException if an I/O error occurs, or if
             * the platform does not have at least one configured network
             * interface.
             */
            if (NetworkInterface.getNetworkInterfaces() == null) {
                Log.i(TAG, "No Network Interfaces available");
                return "";
            }

            HashMap<String, NetworkInterface> map = new HashMap<String, NetworkInterface>();
            List<String> interfaceNames = new ArrayList<String>();

            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                String interfaceName = intf.getName().toLowerCase();
                map.put(interfaceName, intf);
                interfaceNames.add(interfaceName);
            }
            Collections.sort(interfaceNames);

            // With an empty interface list this index is -1 and the get throws, which the outer
            // catch turns into "".
            String InterfaceName = interfaceNames.get(interfaceNames.size() - 1);
            NetworkInterface obj = map.get(InterfaceName);

            Log.v(TAG, "Network Interface found: " + obj.getName());

            /*
             * Returns the hardware address (usually MAC) of the interface if it
             * has one and if it can be accessed given the current privileges.
             * If a security manager is set, then the caller must have the
             * permission NetPermission("getNetworkInformation"). Returns: a byte
             * array containing the address, or null if the address doesn't
             * exist, is not accessible or a security manager is set and
             * permission to access it is denied.
             */
            byte[] macBytes = obj.getHardwareAddress();

            // No hardware address, or no permission to read it, gives "".
            if (macBytes == null)
                return "";

            /*
             * StringBuilder object to append MAC address
             */
            StringBuilder mac = new StringBuilder();

            /*
             * Append the each value obtained using interface
             */
            for (int i = 0; i < macBytes.length; i++) {
                mac.append(String.format("", macBytes[i]));
            }

            if (mac.length() > 0) {
                mac.deleteCharAt(mac.length() - 1);
            }

            return mac.toString();
        } catch (Exception e) {

        }
        return "";

    }

    public static boolean getDeviceRooted() {
        return deviceRooted;
    }

    public static void setDeviceRooted(boolean deviceRootedStatus) {
        deviceRooted = deviceRootedStatus;
    }

    /**
     * Get device resolution information from Display Metrics.
     * 
     * @return DisplayMetrics class.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        // Needs a non-null context; the metrics are written into the shared displayMetrics field.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(displayMetrics);
        return displayMetrics;
    }

    public static String getAppPrivatePath() {
        return appPrivatePath;
    }

    public static void setAppPrivatePath(Context context) {
        if (context != null) {
            // Absolute path of the app's internal files directory; a null context keeps the old
            // value.
            appPrivatePath = context.getFilesDir().getAbsolutePath();
        }
    }

    /**
     * Get Platform version information and returns the appropriate key.
     */
    public static int getPlatformInfo() {
        // Every branch below overwrites this initial value.
        int platform = INFLIGHT_PLATFORM_JELLYBEAN;

        String versionName = Build.VERSION.RELEASE;
        Log.v(TAG, "PLATFORM INFO: " + versionName);

        // Matching is by prefix of the release string, checked in order; any release matching
        // none, such as "4.4" or "10", falls to KITKAT.
        if (versionName.startsWith("1.5")) {
            platform = INFLIGHT_PLATFORM_CUPCAKE;
        } else if (versionName.startsWith("1.6")) {
            platform = INFLIGHT_PLATFORM_DONUT;
        } else if (versionName.startsWith("2.1")) {
            platform = INFLIGHT_PLATFORM_ECLAIR;
        } else if (versionName.startsWith("2.2")) {
            platform = INFLIGHT_PLATFORM_FROYO;
        } else if (versionName.startsWith("2.3")) {
            platform = INFLIGHT_PLATFORM_GINGERBREAD;
        } else if (versionName.startsWith("3.")) {
            platform = INFLIGHT_PLATFORM_HONEYCOMB;
        } else if (versionName.startsWith("4.0")) {
            platform = INFLIGHT_PLATFORM_ICECREAM_SANDWICH;
        } else if (versionName.startsWith("4.1") || versionName.startsWith("4.2") || versionName.startsWith("4.3")) {
            platform = INFLIGHT_PLATFORM_JELLYBEAN;
        } else {
            platform = INFLIGHT_PLATFORM_KITKAT;
        }
        return platform;
    }

    /**
     * Finds a "key\t: value" line, then falls back to "key: value", and returns the text up to the
     * next newline; for "\nFeatures\t: half neon\n" and key "Features" it returns "half neon". The
     * newline in the prefix means the key must start a line after the first, and null is returned
     * when neither form is found.
     */
    private static String findCpuInfoValue(String CpuInfo, String key) {
        String newline = "\n";
        String prefix = newline + key + "\t: ";

        int start = CpuInfo.indexOf(prefix);
        if (start < 0) {
            prefix = newline + key + ": ";
            start = CpuInfo.indexOf(prefix);
        }

        if (start < 0)
        	return null;

        start += prefix.length();
        int end = CpuInfo.indexOf(newline, start);

        // readCpuInfo ends every line with "\n", so a match found in its output always has a
        // closing newline.
        return CpuInfo.substring(start, end);
    }

    private static String readCpuInfo() {
        // Stays "" if /proc/cpuinfo is missing or reading fails.
        StringBuffer result = new StringBuffer("");
        String propName = "/proc/cpuinfo";
        String line;
        BufferedReader input = null;
        File file = null;
        try {
            file = new File(propName);
            if (file.exists()) {
                input = new BufferedReader(new InputStreamReader(
                        new FileInputStream(propName), "UTF-8"));
                while ((line = input.readLine()) != null) {
                    result.append(line).append("\n");
                }
                input.close();
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return result.toString();
    }

    /**
     * Treats the device as x86 when the getprop check below passes. Otherwise it classifies by the
     * "CPU architecture" value: 7 or 8 with "neon" among the features gives ARMV7, 7 or 8 without
     * it gives ARMV6, 6 gives ARMV6, and anything else keeps ARMV5.
     */
    public static int getCPUInfo() {
        int platform = INFLIGHT_CPU_ARMV5;
        String cpuInfoString = DeviceInfo.readCpuInfo();
        String cpuArchitecturer = findCpuInfoValue(cpuInfoString, "CPU architecture");
        String cpuFeatures = findCpuInfoValue(cpuInfoString, "Features");
        Log.v(TAG, "cpuArchitecturer: " + cpuArchitecturer);
        Log.v(TAG, "CPU INFO: " + cpuInfoString);

        InputStream inputStream = null;
        boolean isViaEmulator = false;
        try {
            // If exec fails, inputStream stays null; the Scanner below then throws, that is
            // caught, and isViaEmulator stays false.
            java.lang.Process process = Runtime.getRuntime().exec(
                    "/system/bin/getprop");
            inputStream = process.getInputStream();
        } catch (Exception e) {
        }

        try {
            Scanner scan = new Scanner(inputStream, "UTF-8").useDelimiter("");
            String properties = scan.next();
            if (properties.contains("")
                    && properties.contains("ro.product.cpu.abi"))
                isViaEmulator = true;
        } catch (Exception ex) {
        }

        if (isViaEmulator) {
            platform = INFLIGHT_CPU_X86;
        } else {
            boolean isNeon = cpuFeatures.contains("neon");
            // Example: architecture "7" with features "swp half thumb fastmult vfp edsp neon"
            // yields ARMV7.
            if (cpuArchitecturer.startsWith("7") || cpuArchitecturer.startsWith("8")) {
                if (isNeon) {
                    platform = INFLIGHT_CPU_ARMV7;
                } else {
                    platform = INFLIGHT_CPU_ARMV6;
                }
            } else if (cpuArchitecturer.startsWith("6")) {
                platform = INFLIGHT_CPU_ARMV6;
            }
        }

        return platform;
    }

    public static long getDeviceTime() {
        // Wall-clock milliseconds since the Unix epoch, so it changes if the user resets the
        // device clock.
        return System.currentTimeMillis();
    }

}
