/*
 * Distinct int codes 0 through 5 naming why a read failed or could not start, usable as switch
 * cases.
 */
package com.aldarex.arktcnc.frontside;

public class UITCNCFrontSideReader_StatusCodes {
    public static final int TCNC_FRONTSIDE_READ_FAILED = 0;
    public static final int CAMERA_PERMISSION_DENIED = 1;
    public static final int CAMERA_PERMISSION_PERMANENTLY_DENIED = 2;
    public static final int DEVICE_NOT_HAVE_CAMERA_FEATURE = 3;
    public static final int TIMEOUT_MS_OUT_OF_RANGE = 4;
    public static final int UNSUPPORTED_OS = 5;


}
