/*
 * Plain holder for a nullable list of label strings and a nullable list of UserProperty entries,
 * which may themselves be null.
 */
package com.weltatix.mobile.network.responses

class MemberStoryOffersResultInfo {
    var labelList: ArrayList<String>? = null
    var userPropertyList: ArrayList<UserProperty?>? = null
}
