/*
 * Shows a dialog for a received DenNotification and, when the user accepts it, opens the screen
 * the notification asks for. The init block reads actionType, label, campaignId, param1 and param2
 * from the notification's custom parameter list, and setUI must then be called to fill in the
 * title and message and attach the button listeners. The positive listener stores the campaign id,
 * and sometimes the label, on the THYApp instance. It then copies param1 and param2 into pnr and
 * surname, dispatches on actionType to a page helper or openWebView, and dismisses the dialog.
 * Each page helper uses Utils.checkParam1AndParam2 to choose between a prefilled intent and an
 * empty form.
 */
package com.weltatix.mobile.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import com.weltatix.mobile.R
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.ui.booking.ACBooking
import com.weltatix.mobile.ui.checkin.ACCheckin
import com.weltatix.mobile.ui.common.FRWebPage
import com.weltatix.mobile.ui.common.util.enums.PushNotificationActionType
import com.weltatix.mobile.ui.main.MainActivity
import com.weltatix.mobile.ui.reissue.ACReissue
import com.weltatix.mobile.ui.reissue.util.enums.FlowType
import com.weltatix.mobile.util.IntentUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.notification.models.DenNotification
import com.weltatix.mobile.widget.TTextView

/**
 * actionRequired decides when the label is pushed: false pushes it as soon as setUI runs, while
 * true pushes it only when the positive button is tapped.
 */
class DGDenNotification(
    val mContext: Context,
    private var denNotification: DenNotification?,
    private var actionRequired: Boolean,
    ) : DGBase(mContext) {

    /*** PushNotificationActionType sadece param1 url ve param1 ve param2 'de biri parametre bekliyor ***/

    var label: String = ""
    /**
     * Holds whatever PushNotificationActionType.parse returns for the actionType value, or for ""
     * when that key is missing; any value the positive listener's when does not match only
     * dismisses the dialog.
     */
    var actionType: PushNotificationActionType? = null
    /**
     * pnr and surname stay "" until the positive click copies param1 and param2 into them, so a
     * helper receives "" for any missing parameter.
     */
    var pnr: String = ""
    var campaignId: String = ""
    var surname: String = ""
    var param1: String = ""
    var param2: String = ""
    /**
     * Only openWebView assigns this, from param1; because it is public, a value set from outside
     * is used when param1 is empty.
     */
    var url: String = ""

    init {
        // find keeps only the first entry with each key, and a null notification or list leaves
        // every field as "".
        actionType = PushNotificationActionType.parse(denNotification?.customParamsList?.find { it.key == "actionType" }?.value.orEmpty())
        label = denNotification?.customParamsList?.find { it.key == "label" }?.value.orEmpty()
        campaignId = denNotification?.customParamsList?.find { it.key == "campaignId" }?.value.orEmpty()
        param1 = denNotification?.customParamsList?.find { it.key == "param1" }?.value.orEmpty()
        param2 = denNotification?.customParamsList?.find { it.key == "param2" }?.value.orEmpty()
    }

    /**
     * Closes the dialog without storing the label or campaign id.
     */
    private val negativeButtonClickListener = View.OnClickListener {
        dismiss()
    }

    private fun openWebView() {
        if (param1.isNotNullAndEmpty()) url = param1

        if (url.isEmpty()) return

        // BROWSER passes the url to an external view intent, while WEBVIEW shows FRWebPage in the
        // current activity under the notification's title.
        if (actionType == PushNotificationActionType.BROWSER)
            IntentUtil.startActionViewIntent(context, url)
        else
            baseActivity.showFragment(
                FRWebPage.newInstance(
                    denNotification?.title,
                    url,
                    true,
                    null,
                    null,
                    false,
                    false
                )
            )
    }

    private val positiveButtonClickListener = View.OnClickListener {
        // The campaign id is stored before routing so the opened screen can read it from THYApp.
        setCampaignId()

        // With actionRequired true, the label is pushed only here, on accept, and only while the
        // negative button is visible.
        if (actionRequired && btnNegative.visibility == View.VISIBLE)
            setLabel()

        //Storyly de param1 varsa param2 yi bakmıyoruz
        if (param1.isNotNullAndEmpty())
            pnr = param1

        if (param2.isNotNullAndEmpty())
            surname = param2

        // For example, SEAT with param1 "ABC123" and param2 "DOE" calls getSeatPage("ABC123",
        // "DOE").
        when (actionType) {
            PushNotificationActionType.BUP -> getBupPage(pnr, surname)
            PushNotificationActionType.SEAT -> getSeatPage(pnr, surname)
            PushNotificationActionType.XBAG -> getXbagPage(pnr, surname)
            PushNotificationActionType.BOOKER -> getBookerPage()
            PushNotificationActionType.CHECKIN -> getCheckinPage(pnr, surname)
            PushNotificationActionType.MY_TRIPS -> getMyTripsPage(pnr, surname)
            PushNotificationActionType.WEBVIEW -> openWebView()
            PushNotificationActionType.STORYLY -> getStorylyPage()
            PushNotificationActionType.BROWSER -> openWebView()
            else -> {}
        }

        // The dialog is dismissed after routing, and also for action types that match no branch.
        dismiss()
    }

    /**
     * Looks up the content view by id, so the dg_notification layout from getContentLayoutId must
     * already be in place.
     */
    fun setUI() {
        val tvContent = findViewById<TTextView>(R.id.dgNotification_tvContent)

        setTitle(denNotification?.title)
        tvContent.text = denNotification?.message

        if (!actionRequired)
            setLabel()

        btnNegative.setOnClickListener(negativeButtonClickListener)
        btnPositive.setOnClickListener(positiveButtonClickListener)
        setPositiveButtonText(Strings.getString(R.string.Ok))
    }

    private fun startRedirectedActivity(intent: Intent) {
        baseActivity.startActivity(intent)
    }

     private fun getStorylyPage() {
        // Launches only when param1 contains the storyly link; otherwise it does nothing and the
        // positive listener still dismisses.
        if (this.param1.isNotNullAndEmpty() && (this.param1.contains("air.tk/storyly") || this.param1.contains("air.tk/storyly/"))) {
            startRedirectedActivity(
                MainActivity.newStorylyIntent(
                    this.context,
                    this.param1
                )
            )
            dismiss()
        }
    }

    /**
     * Every page helper follows this pattern: a passing checkParam1AndParam2 gives an intent
     * prefilled with both values; otherwise the business-upgrade PNR form opens.
     */
    private fun getBupPage(param1: String, param2: String) {
        param1.apply {
            if (Utils.checkParam1AndParam2(param1, param2)) {
                startRedirectedActivity(
                    ACReissue.newIntentForBusinessUpgradeFromNotificationPage(
                        baseActivity,
                        param1,
                        param2
                    )
                )
            } else {
                startRedirectedActivity(
                    ACReissue.newIntentForBusinessUpgradePnrForm(
                        baseActivity,
                        FlowType.BUSINESS_UPGRADE,
                        true
                    )
                )
            }
        }
    }

    /**
     * Passing values open seat selection for that booking; otherwise the plain seat entry screen
     * opens.
     */
    private fun getSeatPage(param1: String, param2: String) {
        param1.apply {
            if (Utils.checkParam1AndParam2(this, param2)) {
                startRedirectedActivity(
                    ACReissue.newIntentForSeat(
                        baseActivity,
                        this,
                        param2,
                        FlowType.SELECT_ONLY_SEAT,
                        true
                    )
                )
            } else {
                startRedirectedActivity(ACReissue.newIntentForSeat(baseActivity, true))
            }
        }
    }

    /**
     * Passing values open extra baggage for that booking; otherwise the generic extra baggage
     * screen opens.
     */
    private fun getXbagPage(param1: String, param2: String) {
        param1.apply {
            if (Utils.checkParam1AndParam2(this, param2)) {
                startRedirectedActivity(
                    ACReissue.newIntentForExtraBaggage(
                        baseActivity,
                        this,
                        param2,
                        FlowType.EXTRA_BAGGAGE,
                        true
                    )
                )
            } else {
                startRedirectedActivity(ACReissue.newIntentForExtraBaggage(baseActivity))
            }
        }
    }

    /**
     * Passing values open check-in directly; otherwise the check-in PNR form opens.
     */
    private fun getCheckinPage(param1: String, param2: String) {
        param1.apply {
            if (Utils.checkParam1AndParam2(this, param2)) {
                startRedirectedActivity(
                    ACCheckin.newIntent(
                        baseActivity,
                        this,
                        param2
                    )
                )
            } else {
                startRedirectedActivity(
                    ACCheckin.newIntentPnrForm(
                        baseActivity
                    )
                )
            }
        }
    }

    /**
     * Passing values open the trip from the notification; otherwise the empty PNR form opens.
     */
    private fun getMyTripsPage(param1: String, param2: String) {
        param1.apply {
            if (Utils.checkParam1AndParam2(this, param2)) {
                startRedirectedActivity(
                    ACReissue.newNotificationIntentPnrForm(
                        baseActivity,
                        this,
                        param2
                    )
                )
            } else {
                startRedirectedActivity(
                    ACReissue.newIntentPnrForm(
                        baseActivity
                    )
                )
            }
        }
    }

    /**
     * Reads the param1 and param2 fields directly, which hold the same values as pnr and surname;
     * on failure it opens booking with a cleared back stack.
     */
    private fun getBookerPage() {
        param1.apply {
            if (Utils.checkParam1AndParam2(this, param2)) {
                startRedirectedActivity(
                    ACBooking.newIntentForDashboard(
                        baseActivity,
                        this,
                        param2
                    )
                )
            } else {
                startRedirectedActivity(
                    ACBooking.newClearBackStackIntent(context)
                )
            }
        }
    }

    private fun setLabel() {
        // An empty label leaves any earlier pushLabel unchanged.
        if(label.isNotNullAndEmpty())
            THYApp.getInstance().pushLabel = label
    }

    private fun setCampaignId() {
        // An empty campaign id leaves any earlier value on THYApp unchanged.
        if(campaignId.isNotNullAndEmpty())
            THYApp.getInstance().campaignId = campaignId
    }

    override fun getContentLayoutId(): Int {
        return R.layout.dg_notification
    }
}
