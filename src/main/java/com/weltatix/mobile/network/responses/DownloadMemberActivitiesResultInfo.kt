/*
 * Holds a file name and PDF content stored as a String, both externally read-only.
 */
package com.weltatix.mobile.network.responses

class DownloadMemberActivitiesResultInfo {
    var pdfFileAsByteArray: String? = null
        private set
    var fileName: String? = null
        private set
}
