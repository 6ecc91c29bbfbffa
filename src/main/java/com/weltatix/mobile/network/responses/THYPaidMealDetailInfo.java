/*
 * Paid meal reservation detail that adds nothing to THYReservationDetailInfo.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo;

public class THYPaidMealDetailInfo extends THYReservationDetailInfo {

}
