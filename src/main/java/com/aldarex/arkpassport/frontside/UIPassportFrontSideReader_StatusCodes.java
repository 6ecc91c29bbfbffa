/*
 * Distinct int codes from 0 to 5 for front-side read outcomes, the same type as the statusCode
 * parameter of the listener's onReadFailed.
 */
package com.aldarex.arkpassport.frontside;

public class UIPassportFrontSideReader_StatusCodes {
    public static final int TCPASSPORT_FRONTSIDE_READ_FAILED = 0;
    public static final int CAMERA_PERMISSION_DENIED = 1;
    public static final int CAMERA_PERMISSION_PERMANENTLY_DENIED = 2;
    public static final int DEVICE_NOT_HAVE_CAMERA_FEATURE = 3;
    public static final int TIMEOUT_MS_OUT_OF_RANGE = 4;
    public static final int UNSUPPORTED_OS = 5;
}
