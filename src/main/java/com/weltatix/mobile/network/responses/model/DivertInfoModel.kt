/*
 * Holds a mutable list of IrrEmdInfoModel entries that stays null until assigned.
 */
package com.weltatix.mobile.network.responses.model

import java.util.ArrayList

class DivertInfoModel {
	var irrEmdWarningInfoList: ArrayList<IrrEmdInfoModel>? = null
}
