/*
 * Works out whether the camera facing a given direction is a legacy camera2 device, and returns
 * Legacy or UpToDate. It inspects only the first camera whose lens direction matches. Every path
 * that cannot confirm a non-legacy level falls back to Legacy: an old platform, no matching
 * camera, an unreadable level or any exception. So callers get UpToDate only when a level is
 * actually read and is not legacy.
 */
package com.aldarex.arkcore;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.os.Build;
import android.util.Log;

public class Camera
    {
    private final static String LogTag = "CameraUtil";
    /**
     * Two-way result: Legacy covers INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY and every case that
     * cannot be determined, while UpToDate covers any other reported level.
     */
    public enum CameraHardwareLevel
        {
        Legacy,
        UpToDate
        }


    /**
     * lensFacing is compared with CameraCharacteristics.LENS_FACING, so callers pass a
     * LENS_FACING_* constant. The first matching id in getCameraIdList order decides the result
     * and later cameras are never examined.
     */
    public static CameraHardwareLevel determineRearCameraHardwareLevel(Context context, int lensFacing)
        {
        try
            {
            int sdkVersion = Build.VERSION.SDK_INT;
            Log.i(LogTag, "Android SDK version is '" + sdkVersion + "'");

            // API levels up to and including N return Legacy at once, without querying the camera
            // service.
            if(sdkVersion <= Build.VERSION_CODES.N) {
                Log.i(LogTag, "CameraHardwareLevel is legacy because SDK Version is lower than 25");
                return CameraHardwareLevel.Legacy;
            }

            CameraManager cm = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            String[] cameras = cm.getCameraIdList();
            Log.i(LogTag, "Camera count : '" + cameras.length + "'");
            int index = 0;
            while (index < cameras.length)
                {
                String camera = cameras[index];
                CameraCharacteristics chars = cm.getCameraCharacteristics(camera);

                Integer camLensFacing = chars.get(CameraCharacteristics.LENS_FACING);

                // The null check must come first because unboxing a null Integer in the comparison
                // would throw. A camera with no reported direction is skipped.
                if (camLensFacing != null && camLensFacing == lensFacing)
                    {
                    Log.i(LogTag, "Found rear camera. CameraId : '" + camera + "'");
                    Integer supportedHardwareLevel = chars.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
                    if (supportedHardwareLevel != null)
                        {
                        Log.i(LogTag, "Rear camera SUPPORTED_HARDWARE_LEVEL : '" + supportedHardwareLevel + "'");
                        // Any other value, for example LIMITED, FULL or LEVEL_3, takes the
                        // UpToDate branch.
                        if (supportedHardwareLevel == CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY)
                            {
                            Log.i(LogTag, "Rear camera is a legacy device because it's SUPPORTED_HARDWARE_LEVEL is legacy.");
                            return CameraHardwareLevel.Legacy;
                            }
                        else
                            {
                            Log.i(LogTag, "Rear camera is a upToDate device because it's SUPPORTED_HARDWARE_LEVEL is not legacy.");
                            return CameraHardwareLevel.UpToDate;
                            }
                        }
                    else
                        {
                        Log.i(LogTag, "Rear camera is a legacy device because couldn't read it's SUPPORTED_HARDWARE_LEVEL.");
                        return CameraHardwareLevel.Legacy;
                        }
                    }
                index++;
                }
            }
        catch (Exception e)
            {
            // Failures from the camera manager, such as a CameraAccessException while reading ids
            // or characteristics, are logged and mapped to Legacy instead of propagating.
            Log.i(LogTag, "Rear camera is a legacy device because exception thrown while determining camera condition.");
            return CameraHardwareLevel.Legacy;
            }
        //No camera is found. Although we don't know if this is the real case, we log this situation and return Legacy level.
        Log.i(LogTag, "Rear camera is a legacy device because couldn't find/access the camera.");
        // Reached after every id has been scanned with no direction match, which includes an empty
        // camera list.
        return CameraHardwareLevel.Legacy;
        }
    }
