/*
 * Int identifiers for views of the front-side reader UI, with consecutive values; the private
 * constructor prevents instances, so the class only holds constants.
 */
package com.aldarex.arkpassport;

public final class R$id {
    public static final int uitcpassportfrontsidereader_black_mask = 2131370371;
    public static final int uitcpassportfrontsidereader_camera1_preview_view = 2131370372;
    public static final int uitcpassportfrontsidereader_camera_overlay = 2131370373;
    public static final int uitcpassportfrontsidereader_preview_view = 2131370374;
    public static final int uitcpassportfrontsidereader_surfaceview_overlay = 2131370375;
    public static final int uitcpassportfrontsidereader_view_overlay = 2131370376;
    private R$id() {
    }
}
