/*
 * Header row naming an airport and its lounge; both names start null, and it reports
 * CIP_LOUNGE_HEADER as its ancillary view model type.
 */
package com.weltatix.mobile.util.cip.viewmodel

import com.weltatix.mobile.util.ancillary.AncillaryViewModelType
import com.weltatix.mobile.util.ancillary.BaseAncillaryViewModel

class OrderedCipAirportLoungeHeaderViewModel:BaseAncillaryViewModel{
    var airportName: String?= null
    var airportLoungeName: String?= null
    override fun getAncillaryViewModelType(): AncillaryViewModelType {
        return AncillaryViewModelType.CIP_LOUNGE_HEADER
    }
}
