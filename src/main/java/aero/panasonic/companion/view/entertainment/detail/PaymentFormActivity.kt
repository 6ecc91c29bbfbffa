/*
 * Shows a pay-per-view payment screen for one media URI carried in the launching Intent. On create
 * it injects its dependencies and builds the chrome, toolbar, announcement and connectivity
 * delegates. It then attaches itself to PaymentFormPresenter and asks it to present the URI, and
 * it detaches on destroy. Through its PaymentFormView methods, initPPVService binds the in-flight
 * PayPerViewV1 service into the form's frame and reports success or failure through two callbacks.
 * showPurchaseError shows a toast, and close finishes the activity.
 */
package aero.panasonic.companion.view.entertainment.detail

import aero.panasonic.companion.R
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.view.BaseActivity
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory
import aero.panasonic.companion.view.toast
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory
import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.payperview.PayPerViewV1
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import org.slf4j.LoggerFactory
import javax.inject.Inject

class PaymentFormActivity : BaseActivity(), PaymentFormView {

    companion object {

        private const val EXTRA_MEDIA_URI = "extra:media_uri"

        /**
         * This is the only place EXTRA_MEDIA_URI is written; onCreateInternal reads it back.
         */
        fun newIntent(context: Context, mediaUri: String): Intent {
            val intent = Intent(context, PaymentFormActivity::class.java)
            intent.putExtra(EXTRA_MEDIA_URI, mediaUri)

            return intent
        }

        private val LOG = LoggerFactory.getLogger(PaymentFormActivity::class.java)
    }

    @Inject lateinit var inFlight: InFlight
    @Inject lateinit var presenter: PaymentFormPresenter
    @Inject lateinit var chromeDelegateFactory: ChromeDelegateFactory
    @Inject lateinit var navToolbarDelegateFactory: NavToolbarDelegateFactory
    @Inject lateinit var announcementDelegateFactory: AnnouncementDelegateFactory
    @Inject lateinit var connectivityDelegateFactory: ConnectivityDelegateFactory

    override fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreateInternal(savedInstanceState)
        // Injection must run before the lateinit factories below are read. Reading them earlier
        // would throw UninitializedPropertyAccessException.
        ContainerManager.getInstance().component.inject(this)

        val chrome = chromeDelegateFactory.create(this)
        chrome.contentLayoutId = R.layout.pacm_activity_payment_form
        chrome.enableBackNavigationArrow = true
        chrome.toolbarDelegate = navToolbarDelegateFactory.create(chrome)

        val announcements = announcementDelegateFactory.create(this)
        val connectivity = connectivityDelegateFactory.create(this)

        setDelegates(chrome, announcements, connectivity)

        // getStringExtra returns null when the extra is missing, and toString() turns that into
        // the text "null" instead of failing. The presenter therefore always receives a non-null
        // String.
        val mediaUri = intent.getStringExtra(EXTRA_MEDIA_URI).toString()
        // The view is attached before present is called, so the presenter has a view to call back
        // into.
        presenter.attach(this)
        presenter.present(mediaUri)
    }

    override fun onDestroyInternal() {
        super.onDestroyInternal()
        presenter.detach()
    }

    override fun close() {
        finish()
    }

    override fun initPPVService(listener: (ppv: PayPerViewV1) -> Unit, errorListener: () -> Unit) {
        val frame = findViewById<FrameLayout>(R.id.paymentFormFrame)
        // The service renders into the paymentFormFrame container of the inflated layout, so this
        // must run after the content layout is set.
        PayPerViewV1.initService(this, frame, object: IInFlightCallback {
            override fun onInitServiceComplete(serviceObject: Any?, clientId: String?) {
                // Completion alone is not success. A service object of any other type, or a null
                // one, is routed to errorListener just like an outright failure.
                if (serviceObject is PayPerViewV1) {
                    listener.invoke(serviceObject)
                } else {
                    LOG.error("Error initializing PPV")
                    errorListener.invoke()
                }
            }

            override fun onInitServiceFailed(clientId: String?, error: InFlight.Error?) {
                // The error may be null, in which case the logged name is null.
                LOG.error("Error initializing PPV={}", error?.name)
                errorListener.invoke()
            }
        }, inFlight)
    }

    override fun showPurchaseError(errorDescription: String) {
        toast(R.string.pacm_error_purchasing_item)
    }

}
