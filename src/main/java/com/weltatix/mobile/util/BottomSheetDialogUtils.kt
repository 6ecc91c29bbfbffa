/*
 * Opens the contact-information update bottom sheet, passing the passenger, contact details,
 * hosting fragment, finish flag and both reservation models straight to
 * BSContactInformationUpdate.
 */
package com.weltatix.mobile.util

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.weltatix.mobile.application.BaseFragment
import com.weltatix.mobile.network.requests.model.THYDivideReservationModel
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo
import com.weltatix.mobile.ui.reissue.BSContactInformationUpdate

class BottomSheetDialogUtils {
    companion object {
        private val TAG: String = BottomSheetDialogUtils::class.java.simpleName

        fun showContactInformationUpdateDialog(
            passenger: THYTravelerPassenger,
            email: String?,
            phoneNumber: String?,
            fragmentRef: BaseFragment,
            isFinishActivity: Boolean,
            newPnr: THYReservationDetailInfo,
            oldPnr: THYDivideReservationModel
        ) {
            val bottomSheetDialog: BSContactInformationUpdate = BSContactInformationUpdate(
                passenger,
                email,
                phoneNumber,
                fragmentRef,
                isFinishActivity,
                newPnr,
                oldPnr
            )
            // The behavior is configured before show(), so the sheet appears fully expanded
            // instead of in the behavior's default state, and it can still be dragged by the user.
            bottomSheetDialog.getBehavior().state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetDialog.getBehavior().isDraggable = true
            bottomSheetDialog.show()
        }
    }
}
