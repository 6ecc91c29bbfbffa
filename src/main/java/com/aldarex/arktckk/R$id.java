/*
 * Integer identifier constants for the overlay, mask and preview views of the front-side reader
 * and the MRZ reader. Each value is one greater than the one before it.
 */
package com.aldarex.arktckk;

public final class R$id {
    public static final int uifrontsidereader_black_mask = 2131370359;
    public static final int uifrontsidereader_camera1_preview_view = 2131370360;
    public static final int uifrontsidereader_camera_overlay = 2131370361;
    public static final int uifrontsidereader_preview_view = 2131370362;
    public static final int uifrontsidereader_surfaceview_overlay = 2131370363;
    public static final int uifrontsidereader_view_overlay = 2131370364;
    public static final int uimrzreader_black_mask = 2131370365;
    public static final int uimrzreader_camera1_preview_view = 2131370366;
    public static final int uimrzreader_camera_overlay = 2131370367;
    public static final int uimrzreader_preview_view = 2131370368;
    public static final int uimrzreader_surfaceview_overlay = 2131370369;
    public static final int uimrzreader_view_overlay = 2131370370;

    /**
     * The private constructor stops instances from being created, so the fields are only used as
     * static constants.
     */
    private R$id() {
    }
}
