/*
 * Shows a pay-per-view payment player inside a view supplied by the host. showPaymentForm stores
 * the start request and, for a bundle whose status is PAYMENT_REQUIRED, posts showUrl to the main
 * thread. showUrl loads the bundle id into a player, wraps it in a RelativeLayout and adds that to
 * the container view; hidePaymentForm marks the form GONE and hands the request back to the
 * controller. The instance is retained, so viewState and the player survive activity recreation
 * and are reattached in onCreateView. A static reference to the current fragment lets static
 * helpers reach its activity.
 */
package aero.panasonic.inflight.services.payperview;

import aero.panasonic.inflight.services.utils.Log;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Fragment that hosts the Pay Per View payment form.
 */
public class PaymentFormFragment extends Fragment {

    /**
     * DEFAULT before any form is shown and after a full destroy, VISIBLE once showUrl has attached
     * the player, GONE after hidePaymentForm.
     */
    public enum ViewState {
        VISIBLE,
        GONE,
        DEFAULT
    }

    /**
     * Main-looper handler, created in onCreateView, through which all player construction is
     * posted so view work runs on the UI thread.
     */
    private Handler uiHandler;
    private static final String TAG = PaymentFormFragment.class.getSimpleName();
    private PurchasableBundle purchasableBundle;
    // Private data.
    private StartPaymentTransactionRequest formCallback;

    private PayPerViewController mPayPerViewController;
    private ViewState viewState = ViewState.DEFAULT;
    private BasePlayer playerView;
    /**
     * Static so getParentActivity and getApplicationContext work without an instance; set in
     * onCreate and onCreateView, cleared in onDestroy.
     */
    private static PaymentFormFragment currentFragment;
    private RelativeLayout playerContainer;
    private View containerView;

    /**
     * attach fragment to parent
     *
     * @param activity the activity the fragment is attached to
     */

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Create Fragment
     *
     * @param savedInstanceState saved state
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.v(TAG, "onCreate(): ");
        super.onCreate(savedInstanceState);
        // A retained instance keeps playerView, viewState and formCallback across configuration
        // changes, which onCreateView and onActivityCreated depend on.
        setRetainInstance(true);
        currentFragment = this;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.v(TAG, "onCreateView(): " + viewState);
        uiHandler = new Handler(Looper.getMainLooper());
        currentFragment = this;

        // The two checks exclude each other: an existing player is only re-parented, while a
        // visible form with no player is rebuilt.
        if (viewState == ViewState.VISIBLE && playerView != null) {
            wrapPlayer();
        }
        if (viewState == ViewState.VISIBLE && playerView == null) {
            uiHandler.post(this::showUrl);
        }

        // The fragment has no view of its own; the player is placed into containerView instead.
        return null;
    }

    // Builds the payment player for the current bundle and attaches it to the container.
    private void showUrl() {
        // The bundle id doubles as the URL the player loads.
        String url = purchasableBundle.getBundleId();
        Context context = PaymentFormFragment.getApplicationContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View paymentPlayer = inflater.inflate(R.layout.payment_player_layout, null);
        // The old wrapper is detached and the old player released before replacement, so players
        // never stack in the container.
        if(playerContainer != null && playerContainer.getParent() != null) {
            ((ViewGroup) playerContainer.getParent()).removeView(playerContainer);
        }
        if(playerView != null) {
            playerView.release();
        }
        playerView = paymentPlayer.findViewById(R.id.ppv_payment_player);
        playerView.loadUrl(url);
        wrapPlayer();
        // Set only after wrapping, so isPaymentFormVisible stays false while the post is pending.
        viewState = ViewState.VISIBLE;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d(TAG, "Destroying the View");
        // Only the wrapper leaves the container; the player is kept so a recreated view can rewrap
        // it.
        if(playerContainer != null && playerContainer.getParent() != null) {
            ((ViewGroup) playerContainer.getParent()).removeView(playerContainer);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (viewState == ViewState.VISIBLE) {
            // After recreation, a new activity that implements the start listener replaces the
            // listener on the pending request.
            if (formCallback != null && getParentActivity() instanceof PayPerViewV1.StartPaymentTransactionListener) {
                formCallback.setTransactionListener((PayPerViewV1.StartPaymentTransactionListener) getParentActivity());
            }
        }
    }

    /**
     * Releases the player and views unless the activity is only changing configuration.
     */
    @Override
    public void onDestroy() {
        try {
            // On a configuration change the player and state are kept for the retained instance;
            // otherwise they are released and viewState returns to DEFAULT.
            if (getParentActivity() != null && !getParentActivity().isChangingConfigurations()) {
                if(playerContainer != null && playerContainer.getParent() != null) {
                    ((ViewGroup) playerContainer.getParent()).removeView(playerContainer);
                }
                if(playerView != null) {
                    playerView.release();
                }
                playerView = null;
                viewState = ViewState.DEFAULT;
                playerContainer = null;
                containerView = null;
            }
            currentFragment = null;
        } catch (Exception e) {
            Log.e(TAG, "Error in OnDestroy(): " + e.getMessage());
        } finally {
            // Runs even if cleanup throws, as the framework requires super.onDestroy.
            super.onDestroy();
        }
    }

    /**
     * Detach Fragment
     */
    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * @return Parent Activity in which fragment attached
     */
    public static Activity getParentActivity() {

        if (currentFragment != null) {
            return currentFragment.getActivity();
        } else {
            return null;
        }
    }

    /**
     * @return Application Context of Activity in which fragment attached
     */
    public static Context getApplicationContext() {

        if (currentFragment != null) {
            return currentFragment.getActivity()
                    .getApplicationContext();
        } else {
            return null;
        }
    }

    public void setPayPerViewController(PayPerViewController mPayPerViewController) {
        this.mPayPerViewController = mPayPerViewController;
    }

    /**
     * Needs onCreateView to have run first, since uiHandler is created there; bundles in any other
     * status are only stored.
     */
    public void showPaymentForm(StartPaymentTransactionRequest formCallback) {
        this.formCallback = formCallback;
        purchasableBundle = formCallback.getPurchasableBundle();
        if (purchasableBundle.getPaymentStatus() == PayPerViewV1.PaymentStatus.PAYMENT_REQUIRED) {
            if (!isPaymentFormVisible()) {
                uiHandler.post(this::showUrl);
            }
        }
    }

    /**
     * Builds a new wrapper on each call; the player and wrapper are removed from previous parents
     * first, as an Android view can have only one parent.
     */
    private void wrapPlayer() {

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        playerContainer = new RelativeLayout(getParentActivity());
        playerContainer.setLayoutParams(params);
        if(playerView.getParent() != null) {
            ((ViewGroup) playerView.getParent()).removeView(playerView);
        }
        playerView.setLayoutParams(params);
        playerView.updatePopupViewGroup(playerContainer);
        playerContainer.addView(playerView);
        if(playerContainer.getParent() != null) {
            ((ViewGroup)playerContainer.getParent()).removeView(playerContainer);
        }
        ((ViewGroup) containerView).addView(playerContainer);
    }

    /**
     * Views stay attached; the controller decides the transaction's outcome from the stored
     * request.
     */
    public final void hidePaymentForm() {
        viewState = ViewState.GONE;
        if (mPayPerViewController != null) {
            mPayPerViewController.checkPaymentTransaction(formCallback);
        }
    }

    public final boolean isPaymentFormVisible() {
        return viewState == ViewState.VISIBLE;
    }

    /**
     * Must be a ViewGroup, because wrapPlayer casts it to add the wrapper.
     */
    public final void setContainerView(View webContainer) {
        this.containerView = webContainer;
    }
}
