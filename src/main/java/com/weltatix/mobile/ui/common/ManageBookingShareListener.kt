/*
 * Handles the booking share dialog's two choices, each rendering the manage booking root view to a
 * bitmap. Capture saves it under the PNR and adds it to the gallery. Mail caches it and attaches
 * it to a mail intent. Any failure shows a toast.
 */
package com.weltatix.mobile.ui.common

import com.weltatix.mobile.R
import com.weltatix.mobile.dialog.DGBookingShare
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.DeviceUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.IntentUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.logger.L
import java.io.IOException

class ManageBookingShareListener(private val booking: FRManageBooking) : DGBookingShare.OnCaptureSelectedListener {
    override fun onCaptureSelected() {
        try {
            // An IOException from either save step lands in the catch, so the success toast
            // appears only after both finish.
            val file = DeviceUtil.saveImage(Utils.loadBitmapFromView(booking.binding?.frManageBookingLlRoot), booking.pageData.pnr)
            DeviceUtil.galleryAddPic(
                booking.baseActivity.applicationContext,
                file.path
            )
            DialogUtils.showToast(booking.context, booking.getStrings(R.string.ScreenCaptured))
        } catch (e: IOException) {
            L.e(e)
            DialogUtils.showToast(booking.context, booking.getStrings(R.string.SaveAsImageFailMessage))
        }
    }

    override fun onMailSelected(subject: String, text: String) {
        // For PNR ABC123 the name is ABC123_ followed by the timestamp from getDateTimeForFile.
        val fileName = booking.pageData.pnr + "_" + DateUtil.getDateTimeForFile()
        val file = DeviceUtil.saveBitmapToCache(booking.context, Utils.loadBitmapFromView(booking.binding?.frManageBookingLlRoot), fileName)
        // A null file means the cache save failed, so no mail intent is started.
        if (file == null) {
            DialogUtils.showToast(booking.context, booking.getStrings(R.string.SaveAsImageFailMessage))
            return
        }
        IntentUtil.startMailIntent(booking.context, subject, text, file)
    }
}
