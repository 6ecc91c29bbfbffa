/*
 * Dialog listener that finishes the given activity on both the positive button and dialog close.
 * On the positive button, before finishing, it first starts a view intent for the url when that
 * url is neither null nor empty; an empty url just closes the activity.
 */
package com.weltatix.mobile.ui.main

import android.content.Intent
import android.net.Uri

import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty

class MainActivityForceUpdateListener(val url: String?, val activity: MainActivity) :
    DGBase.OnDialogListener() {
    override fun onPositiveClicked() {
        if (url.isNotNullAndEmpty()) {
            val i = Intent(Intent.ACTION_VIEW)
            i.setData(Uri.parse(url))
            activity.startActivity(i)
        }
        activity.finish()
    }

    override fun onClosedDialog() {
        activity.finish()
    }
}
