/*
 * Runs pay-per-view requests between an Android activity and two remote services: a data service
 * bound through ServiceUtil under "catalog" (DataServiceConnection) and an
 * IfePayPerViewServiceConnection that holds the purchasable bundle, the tokens and the transaction
 * state. A request goes through sendRequest. When the data service is bound it goes to
 * RequestThread, which posts messages to RequestHandler on its own looper; otherwise it waits in
 * pendingRequests until onServiceConnected replays it. Replies arrive on the IPayPerViewCallback
 * stub, which looks up the request in activeRequests by the id the service assigned, and the
 * handler thread then delivers the data or a mapped error to the request. The payment form lives
 * in a PaymentFormFragment found or added under a shared static tag. startPaymentTransaction shows
 * that form, and completePaymentTransaction goes ahead only once the bundle is PAYMENT_INITIATED.
 * finalize runs onStop, which unregisters, unbinds and stops the thread.
 */
package aero.panasonic.inflight.services.payperview;

import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi;
import aero.panasonic.inflight.services.ifedataservice.aidl.IPayPerViewCallback;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.shared.decoder.DecodeState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

class PayPerViewController implements IfePayPerViewServiceConnection.IAodConnectionListener {
	// State for the opaque branch predicates
	private static int branchSeed;
	/**
	 * Subtracted from every table entry that decode reads; initDecodeTables sets it to 159.
	 */
	private static int decodeOffset;
	// Fixed tag for Fragment initially attached
	private static String fragmentTag;
	/**
	 * Selects the header-character path in decode, which is used only when useBytes is false;
	 * initDecodeTables sets both flags to true.
	 */
	private static boolean useChars;
	/**
	 * Lookup table that decode indexes with shifted input codes; initDecodeTables replaces it with
	 * a new array.
	 */
	private static char[] decodeTable;
	private static boolean useBytes;
	/**
	 * The class's simple name, used as the log tag here, by the nested classes through getTag, and
	 * as the prefix of the RequestThread name.
	 */
	private static final String TAG;
	/**
	 * Process-wide counter that gives each payment form its own fragment tag; its first
	 * incrementAndGet returns 1.
	 */
	private static AtomicInteger requestIdCounter;
	private static int branchState;
	/**
	 * Either the fragment found under fragmentTag or a new one made by attachFragment; it stays
	 * null if the activity has no FragmentManager.
	 */
	private PaymentFormFragment paymentFormFragment;
	private String themeId;
	/**
	 * Written only through setPurchaseRequired from the listener in checkPurchaseRequired, so it
	 * lags behind the check that is in flight.
	 */
	private boolean purchaseRequired;
	private String formLanguage;
	/**
	 * Created once in the constructor and never reassigned in this class; onStop unbinds it but
	 * keeps the reference.
	 */
	private IfePayPerViewServiceConnection payPerViewConnection = null;
	private Activity activity;
	private Context context;
	private View rootView;
	/**
	 * Identifies this controller to the data service on every register, send, cancel and
	 * unregister call, so replies reach the right callback.
	 */
	private int controllerHash;
	private IPayPerViewReadyListener readyListener;
	private DataServiceConnection dataConnection;
	/**
	 * Set to null by onStop, which is why sendRequest and cancelRequest check it before use.
	 */
	private RequestThread requestThread;
	/**
	 * Requests made while the data service is not bound, kept in call order; onServiceConnected
	 * sends them through requestThread and then clears the list.
	 */
	private ArrayList<PayPerViewRequestBase> pendingRequests;
	/**
	 * Maps the id that the data service returned for each sent request to that request;
	 * DataServiceConnection.sendRequest fills it and the callback stub removes entries as replies
	 * arrive.
	 */
	private Map<String, PayPerViewRequestBase> activeRequests;
	/**
	 * Id of the thread that ran the constructor.
	 */
	private long threadId;

	static {
		branchState = 1;
		// Must run before decode, because decode reads the table, the offset and the flags that
		// this call sets.
		initDecodeTables();
		// For any double-tap timeout below 65536 ms the shift is 127; the interned result is not
		// stored.
		decode(127 - (ViewConfiguration.getDoubleTapTimeout() >> 16), null, null, "").intern();
		TAG = PayPerViewController.class.getSimpleName();
		requestIdCounter = new AtomicInteger();
		int temp = branchSeed + 17;
		branchState = temp % 128;
		int temp2 = temp % 2;
	}

	/**
	 * Gives the nested handler and thread classes and the anonymous listeners the controller's log
	 * tag.
	 */
	public static String getTag() {
		int temp = branchState + 105;
		int temp2 = branchSeed = temp % 128;
		int temp3 = temp % 2;
		String tag = TAG;
		int temp4 = temp2 + 109;
		branchState = temp4 % 128;
		if ((temp4 % 2 == 0 ? 0 : 1) != 0) {
			return tag;
		}
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Lets DataServiceConnection pass this controller's identity to the data service.
	 */
	public static int getControllerHash(PayPerViewController controller) {
		int seed = PayPerViewController.branchSeed;
		int temp = seed + 89;
		branchState = temp % 128;
		int temp2 = temp % 2 == 0 ? 1 : 0;
		int hash = controller.controllerHash;
		if (temp2 == 0) {
			seed += 109;
			branchState = seed % 128;
			int temp3 = seed % 2;
			return hash;
		}
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Stores the flag and returns the same value; the purchase-info listener in
	 * checkPurchaseRequired calls it from its callbacks.
	 */
	public static boolean setPurchaseRequired(PayPerViewController controller, boolean purchaseRequired) {
		int temp = branchState + 49;
		int temp2 = branchSeed = temp % 128;
		int temp3 = temp % 2;
		controller.purchaseRequired = purchaseRequired;
		int temp4 = temp2 + 93;
		branchState = temp4 % 128;
		int temp5 = temp4 % 2;
		return purchaseRequired;
	}

	/**
	 * Used by RequestHandler for errors whose IS_PAYMENT_ERROR flag is false, which are the ones
	 * reported by the data-service callback; it delegates to mapDataError.
	 */
	public static PayPerViewV1.Error mapServiceError(int errorId) {
		int temp = branchState + 69;
		branchSeed = temp % 128;
		int temp2 = temp % 2;
		PayPerViewV1.Error error = mapDataError(errorId);
		int temp3 = branchSeed + 99;
		branchState = temp3 % 128;
		int temp4 = temp3 % 2;
		return error;
	}

	/**
	 * Returns the live list, not a copy, so the caller's clear() empties the controller's own
	 * queue.
	 */
	public static ArrayList getPendingRequests(PayPerViewController controller) {
		int temp = branchState + 77;
		branchSeed = temp % 128;
		int temp2 = temp % 2 != 0 ? 77 : 23;
		ArrayList<PayPerViewRequestBase> requests = controller.pendingRequests;
		if (temp2 == 77) {
			try {
				int temp3 = 67 / 0;
			} catch (Throwable e) {
				throw e;
			}
		}
		return requests;
	}

	/**
	 * Returns the live map; the callback stub removes entries from it directly.
	 */
	public static Map getActiveRequests(PayPerViewController controller) {
		int temp = branchState;
		int temp2 = temp + 13;
		branchSeed = temp2 % 128;
		int temp3 = temp2 % 2;
		Map<String, PayPerViewRequestBase> requests = controller.activeRequests;
		int temp4 = temp + 81;
		branchSeed = temp4 % 128;
		int temp5 = temp4 % 2;
		return requests;
	}

	/**
	 * Read by the anonymous purchase-info listener to set the payment status on the connection.
	 */
	public static IfePayPerViewServiceConnection getPayPerViewConnection(PayPerViewController controller) {
		int temp = branchSeed + 63;
		branchState = temp % 128;
		int temp2 = temp % 2 == 0 ? 49 : 62;
		IfePayPerViewServiceConnection connection = controller.payPerViewConnection;
		if (temp2 != 62) {
			try {
				int temp3 = 83 / 0;
			} catch (Throwable e) {
				throw e;
			}
		}
		return connection;
	}

	/**
	 * Read by the binder callbacks and the replay loop; they check for null because onStop clears
	 * the field.
	 */
	public static RequestThread getRequestThread(PayPerViewController controller) {
		int seed = PayPerViewController.branchSeed;
		int temp = seed + 13;
		branchState = temp % 128;
		int temp2 = temp % 2;
		RequestThread thread = controller.requestThread;
		int temp3 = seed + 15;
		branchState = temp3 % 128;
		if ((temp3 % 2 == 0 ? 51 : 48) != 51) {
			return thread;
		}
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Used by the posted runnable in attachFragment, which checks the activity again when it runs.
	 */
	public static Activity getActivity(PayPerViewController controller) {
		int temp = branchSeed + 5;
		int temp2 = branchState = temp % 128;
		int temp3 = temp % 2;
		Activity activity = controller.activity;
		int temp4 = temp2 + 73;
		branchSeed = temp4 % 128;
		int temp5 = temp4 % 2;
		return activity;
	}

	/**
	 * Used by RequestHandler for errors flagged IS_PAYMENT_ERROR, which covers every error that
	 * this controller raises itself.
	 */
	public static PayPerViewV1.Error mapPaymentError(int errorId) {
		int temp = branchState + 81;
		branchSeed = temp % 128;
		int temp2 = temp % 2;
		PayPerViewV1.Error error = mapPaymentErrorById(errorId);
		int temp3 = branchSeed + 37;
		branchState = temp3 % 128;
		if ((temp3 % 2 == 0 ? 53 : 16) != 53) {
			return error;
		}
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * The order of steps matters. dataConnection and requestThread must exist, and pendingRequests
	 * must be allocated, before bindDataService, because onServiceConnected reads all three. The
	 * thread is started before any request so that its looper can build the handler.
	 */
	public PayPerViewController(Activity activity, View rootView, IPayPerViewReadyListener listener) {
		this.activity = activity;
		// The application context is used for binding and unbinding, while the activity is kept
		// for its FragmentManager and its finishing state.
		this.context = activity.getApplicationContext();
		this.rootView = rootView;
		// Object.hashCode is not overridden in this class, so this is the identity-based hash of
		// this instance.
		controllerHash = hashCode();
		this.readyListener = listener;
		Context context = this.context;
		// Tag taken from the package name's hash, so after the activity is recreated the same tag
		// finds the fragment added before. For example, a package whose name hashes to -91 gives
		// the tag "-91".
		if (context != null && context.getPackageName() != null) {
			fragmentTag = String.valueOf(this.context.getPackageName().hashCode());
		} else {
			// TextUtils.lastIndexOf on an empty string returns -1, so the shift passed to decode
			// here is 127.
			fragmentTag = String.valueOf(decode(TextUtils.lastIndexOf("", '0') + 128, null, null, "")
					.intern().hashCode());
		}
		// The byte argument only selects the public constructor; its value is ignored.
		dataConnection = new DataServiceConnection((byte) 0);
		requestThread = new RequestThread(dataConnection, this);
		(payPerViewConnection = new IfePayPerViewServiceConnection(this.context.getApplicationContext()))
				.setConnectionListener(this);
		requestThread.start();
		pendingRequests = new ArrayList<>();
		activeRequests = new HashMap<>();
		threadId = -1L;
		// threadId was set to -1 just before, so this branch is always taken. new Handler() throws
		// on a thread without a Looper, so the controller must be built on a looper thread such as
		// the main thread.
		if (Thread.currentThread().getId() != threadId) {
			new Handler();
			threadId = Thread.currentThread().getId();
		}
		bindDataService();
		attachFragment(this.rootView);
	}

	@Override
	public void onAodServiceConnected() {
		String tag = PayPerViewController.TAG;
		StringBuilder builder = new StringBuilder("onAodServiceConnected. ");
		IfePayPerViewServiceConnection connection = this.payPerViewConnection;
		int temp = 0;
		boolean connected;
		if (connection != null && (connection.isServiceBound() ? 0 : 1) != 1) {
			int seed = PayPerViewController.branchSeed;
			int temp2 = seed + 111;
			branchState = temp2 % 128;
			int temp3 = temp2 % 2;
			int temp4 = seed + 7;
			branchState = temp4 % 128;
			int temp5 = temp4 % 2;
			connected = true;
		} else {
			connected = false;
		}
		Log.v(tag, builder.append(connected).toString());
		IPayPerViewReadyListener listener = this.readyListener;
		if ((listener != null ? 1 : temp) == 1) {
			listener.onPayPerViewReady();
		}
	}

	/**
	 * Reuses the fragment already registered under fragmentTag, re-pointing its container view and
	 * controller at this instance. Otherwise it creates one and adds it. Nothing changes when the
	 * activity has no FragmentManager.
	 */
	private void attachFragment(View view) {
		int temp = branchState + 73;
		branchSeed = temp % 128;
		int temp2 = temp % 2;
		FragmentManager fragmentManager = this.activity.getFragmentManager();
		if ((fragmentManager != null ? 0 : 1) == 0) {
			PaymentFormFragment fragment = (PaymentFormFragment) fragmentManager.findFragmentByTag(fragmentTag);
			paymentFormFragment = fragment;
			if (fragment == null) {
				(paymentFormFragment = new PaymentFormFragment()).setContainerView(view);
				paymentFormFragment.setPayPerViewController(this);
				Activity activity = this.activity;
				// The fragment is added only while the activity is not finishing;
				// commitAllowingStateLoss lets the add go through even after the activity's state
				// was saved.
				if (activity != null && (!activity.isFinishing() ? 8 : 97) == 8) {
					int temp3 = branchState + 71;
					branchSeed = temp3 % 128;
					int temp4 = temp3 % 2;
					fragmentManager.beginTransaction().add(paymentFormFragment, fragmentTag)
							.commitAllowingStateLoss();
					int temp5 = branchState + 123;
					branchSeed = temp5 % 128;
					int temp6 = temp5 % 2;
				}
				// Runs pending transactions on the main looper so the new fragment is attached
				// soon after the add; the runnable checks the activity again because it may have
				// finished by the time the runnable runs.
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public final void run() {
						if (PayPerViewController.getActivity(PayPerViewController.this) != null
								&& !PayPerViewController.getActivity(PayPerViewController.this).isFinishing()
								&& PayPerViewController.getActivity(PayPerViewController.this).getFragmentManager()
								!= null) {
							PayPerViewController.getActivity(PayPerViewController.this).getFragmentManager()
									.executePendingTransactions();
						}
					}
				});
				return;
			}
			// Reuse path: a fragment that survived from an earlier controller is bound to this
			// controller's view and callbacks.
			fragment.setContainerView(view);
			paymentFormFragment.setPayPerViewController(this);
		}
		int temp3 = branchState + 107;
		branchSeed = temp3 % 128;
		if (temp3 % 2 != 0) {
			try {
				int temp4 = 89 / 0;
				return;
			} catch (Throwable e) {
				throw e;
			}
		}
	}

	/**
	 * The bind result arrives asynchronously through dataConnection's onServiceConnected and
	 * onServiceDisconnected.
	 */
	private void bindDataService() {
		new ServiceUtil(this.context).bindToIfeDataService("catalog", this.dataConnection);
		int temp = branchSeed + 17;
		branchState = temp % 128;
		int temp2 = temp % 2;
	}

	/**
	 * There are three outcomes. With no request thread the call is only logged and the request is
	 * dropped. With the data service bound the request goes to the thread. With the service still
	 * binding the request is queued.
	 */
	public final void sendRequest(PayPerViewRequestBase request) {
		int temp = branchState;
		int temp2 = temp + 77;
		branchSeed = temp2 % 128;
		int temp3 = temp2 % 2;
		if ((requestThread == null ? 22 : 57) != 22) {
			if ((dataConnection.isBound() ? 19 : 83) != 83) {
				int temp4 = branchState + 89;
				branchSeed = temp4 % 128;
				int temp5 = temp4 % 2;
				requestThread.sendRequest(request);
				return;
			}
			// Queued requests are replayed in the order they were added once onServiceConnected
			// runs.
			pendingRequests.add(request);
			return;
		}
		temp += 101;
		branchSeed = temp % 128;
		int temp4 = temp % 2;
		Log.e(TAG, "Request Handler Thread is not created.");
	}

	/**
	 * A cancel is forwarded only while the data service is bound; when it is not bound nothing is
	 * sent and pendingRequests is left as it is.
	 */
	public final void cancelRequest(PayPerViewRequestBase request) {
		int temp = branchState;
		int temp2 = temp + 43;
		branchSeed = temp2 % 128;
		int temp3 = temp2 % 2;
		int temp4 = requestThread == null ? 66 : 37;
		int temp5 = 79;
		if (temp4 != 66) {
			if (dataConnection.isBound()) {
				int temp6 = branchSeed + 83;
				branchState = temp6 % 128;
				int temp7 = temp6 % 2 != 0 ? 50 : temp5;
				requestThread.sendCancelRequest(request);
				if (temp7 != 50) {
					try {
						throw null;
					} catch (Throwable e) {
						throw e;
					}
				}
			}
			int temp6 = branchSeed + 103;
			branchState = temp6 % 128;
			if ((temp6 % 2 == 0 ? 34 : 87) != 34) {
				return;
			}
			try {
				int temp7 = 50 / 0;
				return;
			} catch (Throwable e) {
				throw e;
			}
		}
		temp += 19;
		branchSeed = temp % 128;
		if ((temp % 2 == 0 ? 7 : temp5) == 7) {
			Log.e(TAG, "Request Handler Thread is not created.");
			return;
		}
		Log.e(TAG, "Request Handler Thread is not created.");
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Returns the connection's current bundle; with no connection it returns a new bundle whose
	 * status is PAYMENT_FAILED, so callers never get null from this path.
	 */
	public final PurchasableBundle getPurchaseBundle() {
		int temp = branchState + 67;
		int temp2 = temp % 128;
		branchSeed = temp2;
		if ((temp % 2 != 0 ? 1 : 0) != 1) {
			if (this.payPerViewConnection != null) {
				temp2 += 77;
				branchState = temp2 % 128;
				int temp3 = temp2 % 2;
				return this.payPerViewConnection.getPurchasableBundle();
			}
		} else {
			IfePayPerViewServiceConnection connection = this.payPerViewConnection;
			int temp3;
			try {
				int temp4 = 81 / 0;
				temp3 = connection != null ? 18 : 7;
			} catch (Throwable e) {
				throw e;
			}
			if (temp3 != 7) {
				temp2 += 77;
				branchState = temp2 % 128;
				int temp4 = temp2 % 2;
				return this.payPerViewConnection.getPurchasableBundle();
			}
		}
		// Fallback used only when payPerViewConnection is null.
		PurchasableBundle purchasableBundle = new PurchasableBundle();
		purchasableBundle.setPaymentStatus(PayPerViewV1.PaymentStatus.PAYMENT_FAILED);
		return purchasableBundle;
	}

	/**
	 * Returns the payment token held by the pay-per-view connection, or "" when there is no
	 * connection.
	 */
	public final String getToken() {
		int seed = PayPerViewController.branchSeed;
		int temp = seed + 11;
		branchState = temp % 128;
		int temp2 = temp % 2;
		IfePayPerViewServiceConnection connection = this.payPerViewConnection;
		int temp3 = 1;
		if ((connection != null ? 1 : 0) != 1) {
			return "";
		}
		seed += 27;
		branchState = seed % 128;
		int temp4 = seed % 2 == 0 ? 0 : temp3;
		String paymentToken = connection.getPaymentToken();
		if (temp4 == 0) {
			try {
				int temp5 = 41 / 0;
			} catch (Throwable e) {
				throw e;
			}
		}
		return paymentToken;
	}

	/**
	 * Ignored when there is no connection; otherwise the token is kept by the connection and is
	 * read back later through getToken.
	 */
	public final void setPaymentToken(String token) {
		int temp = branchSeed + 67;
		branchState = temp % 128;
		int temp2 = temp % 2;
		int temp3 = 1;
		if (temp2 == 0) {
			IfePayPerViewServiceConnection connection = this.payPerViewConnection;
			int temp4;
			try {
				int temp5 = 53 / 0;
				temp4 = connection != null ? 1 : 0;
			} catch (Throwable e) {
				throw e;
			}
			if (temp4 != 0) {
				this.payPerViewConnection.setPaymentToken(token);
			}
		} else if (this.payPerViewConnection != null) {
			this.payPerViewConnection.setPaymentToken(token);
		}
		int temp4 = branchState + 59;
		branchSeed = temp4 % 128;
		if ((temp4 % 2 == 0 ? 0 : temp3) == 0) {
			return;
		}
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	/** The ppv token kept by the AOD service; "" while it is not bound (like getToken). */
	public final String getPpvToken() {
		// completePaymentTransaction does not read this token; only the connection keeps it.
		IfePayPerViewServiceConnection connection = this.payPerViewConnection;
		return connection != null ? connection.getPpvToken() : "";
	}

	/** Stores the ppv token a reply handed back (CheckPurchaseRequest, CompletePaymentRequest). */
	public final void setPpvToken(String ppvToken) {
		IfePayPerViewServiceConnection connection = this.payPerViewConnection;
		if (connection != null) {
			connection.setPpvToken(ppvToken);
		}
	}

	/**
	 * Returns "" when there is no connection; requestPurchaseInfo uses this value to choose
	 * between the two purchase-info request types.
	 */
	public final String getTransactionRef() {
		int seed = PayPerViewController.branchSeed;
		int temp = 1;
		int temp2 = seed + 1;
		branchState = temp2 % 128;
		if (temp2 % 2 != 0) {
			IfePayPerViewServiceConnection connection = this.payPerViewConnection;
			if ((connection != null ? 90 : 1) != 1) {
				String transactionReference = connection.getTransactionRef();
				int temp3 = branchState + 83;
				branchSeed = temp3 % 128;
				if ((temp3 % 2 == 0 ? 27 : temp) != 27) {
					try {
						int temp4 = 26 / 0;
						return transactionReference;
					} catch (Throwable e) {
						throw e;
					}
				}
				return transactionReference;
			}
			return "";
		}
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Forwarded to the connection; without a connection the state is dropped.
	 */
	public final void setTransactionState(String state) {
		int seed = PayPerViewController.branchSeed;
		int temp = seed + 87;
		branchState = temp % 128;
		int temp2 = temp % 2;
		IfePayPerViewServiceConnection connection = this.payPerViewConnection;
		if ((connection != null ? 1 : 0) != 0) {
			seed += 101;
			branchState = seed % 128;
			int temp3 = seed % 2;
			connection.setTransactionState(state);
		}
	}

	/**
	 * Picks the request type from the transaction reference. A non-empty reference sends a
	 * CheckPaymentRequest by item, while a null or empty reference sends a CheckPurchaseRequest by
	 * id. For example, with reference "" the call ends in requestPurchaseInfoById.
	 */
	public final void requestPurchaseInfo(String bundleId, PayPerViewV1.PurchaseInfoListener listener) {
		if ((getTransactionRef() != null ? 18 : 39) == 18) {
			int temp = branchState + 9;
			branchSeed = temp % 128;
			int temp2 = temp % 2;
			int temp3 = 0;
			if (temp2 != 0) {
				boolean empty = getTransactionRef().isEmpty();
				try {
					int temp4 = 65 / 0;
				} catch (Throwable e) {
					throw e;
				}
				if (empty) {
					requestPurchaseInfoById(bundleId, listener);
					return;
				}
			} else if ((!getTransactionRef().isEmpty() ? 1 : temp3) == 0) {
				requestPurchaseInfoById(bundleId, listener);
				return;
			}
			requestPurchaseInfoByItem(bundleId, listener);
			int temp4 = branchState + 17;
			branchSeed = temp4 % 128;
			if ((temp4 % 2 != 0 ? 93 : 90) == 90) {
				return;
			}
			try {
				throw null;
			} catch (Throwable e) {
				throw e;
			}
		}
		requestPurchaseInfoById(bundleId, listener);
	}

	/**
	 * Sends the bundle id as the media token only if the id is non-null and non-empty and a
	 * listener is given. Otherwise the request, which was never sent, still gets
	 * ERROR_REQUIRED_FIELD_MISSING on the handler thread.
	 */
	private void requestPurchaseInfoByItem(String bundleId, PayPerViewV1.PurchaseInfoListener listener) {
		CheckPaymentRequest getBundleBoughtInfoRequest = new CheckPaymentRequest(this, listener);
		if ((bundleId != null ? 0 : 1) != 1 && (!bundleId.isEmpty() ? 95 : 66) != 66 && listener != null) {
			int temp = branchSeed + 57;
			branchState = temp % 128;
			int temp2 = temp % 2;
			getBundleBoughtInfoRequest.setMediaToken(bundleId);
			getBundleBoughtInfoRequest.executeAsync();
			return;
		}
		RequestThread thread = this.requestThread;
		PayPerViewV1.Error error = PayPerViewV1.Error.ERROR_REQUIRED_FIELD_MISSING;
		// The final true marks this as a payment error, so RequestHandler maps the id through
		// mapPaymentError rather than mapDataError.
		thread.notifyError(getBundleBoughtInfoRequest, error.getErrorId(), error.name(), true);
		int temp = branchState + 55;
		branchSeed = temp % 128;
		int temp2 = temp % 2;
	}

	/**
	 * Applies the same checks as requestPurchaseInfoByItem, using a CheckPurchaseRequest;
	 * checkPurchaseRequired also relies on this method.
	 */
	private void requestPurchaseInfoById(String bundleId, PayPerViewV1.PurchaseInfoListener listener) {
		CheckPurchaseRequest itemBoughtInfoRequest = new CheckPurchaseRequest(this, listener);
		if ((bundleId != null ? 0 : 1) == 0) {
			int temp = branchState + 69;
			branchSeed = temp % 128;
			int temp2 = temp % 2;
			if (!bundleId.isEmpty() && (listener != null ? 70 : 59) == 70) {
				int temp3 = branchState + 39;
				branchSeed = temp3 % 128;
				int temp4 = temp3 % 2;
				itemBoughtInfoRequest.setMediaToken(bundleId);
				itemBoughtInfoRequest.executeAsync();
				return;
			}
		}
		RequestThread thread = this.requestThread;
		PayPerViewV1.Error error = PayPerViewV1.Error.ERROR_REQUIRED_FIELD_MISSING;
		// A missing bundle id or a null listener is reported to the request on the handler thread
		// rather than thrown to the caller.
		thread.notifyError(itemBoughtInfoRequest, error.getErrorId(), error.name(), true);
	}

	/**
	 * Kept until the next startPaymentTransaction, which copies it into its request.
	 */
	public final void setThemeId(String themeId) {
		int temp = branchState;
		int temp2 = temp + 47;
		branchSeed = temp2 % 128;
		int temp3 = temp2 % 2;
		this.themeId = themeId;
		int temp4 = temp + 25;
		branchSeed = temp4 % 128;
		int temp5 = temp4 % 2;
	}

	/**
	 * Like themeId, this is read only when startPaymentTransaction builds its request.
	 */
	public final void setFormLanguage(String language) {
		int temp = branchState;
		int temp2 = temp + 105;
		branchSeed = temp2 % 128;
		int temp3 = temp2 % 2;
		this.formLanguage = language;
		int temp4 = temp + 125;
		branchSeed = temp4 % 128;
		int temp5 = temp4 % 2;
	}

	/**
	 * Rejects a null listener with ERROR_REQUIRED_FIELD_MISSING. It then requires an existing
	 * fragment whose form is hidden, stores the bundle on the connection, builds the form request
	 * with a fresh fragment tag, theme and language, and shows it.
	 */
	public final void startPaymentTransaction(PurchasableBundle purchasableBundle,
			PayPerViewV1.StartPaymentTransactionListener startPaymentTransactionListener) {
		StartPaymentTransactionRequest startPaymentTransactionRequest =
				new StartPaymentTransactionRequest(this, startPaymentTransactionListener);
		if (startPaymentTransactionListener != null) {
			String tag = PayPerViewController.TAG;
			StringBuilder builder = new StringBuilder("mPaymentFormFragment.isPaymentFormVisible(): ");
			PaymentFormFragment fragment = paymentFormFragment;
			boolean visible;
			if ((fragment != null ? 85 : 27) != 27 && fragment.isPaymentFormVisible()) {
				int temp = branchState + 13;
				branchSeed = temp % 128;
				int temp2 = temp % 2;
				visible = true;
			} else {
				visible = false;
			}
			Log.v(tag, builder.append(visible).toString());
			PaymentFormFragment currentFragment = paymentFormFragment;
			// A null fragment also takes this branch, so the form is shown only when a fragment
			// exists and its form is not visible; both cases report
			// ERROR_PAYMENT_TRANSACTION_ALREADY_IN_PROGRESS.
			if ((currentFragment != null ? 79 : 45) != 79
					|| (!currentFragment.isPaymentFormVisible() ? 19 : 47) == 47) {
				RequestThread thread = this.requestThread;
				PayPerViewV1.Error error = PayPerViewV1.Error.ERROR_PAYMENT_TRANSACTION_ALREADY_IN_PROGRESS;
				thread.notifyError(startPaymentTransactionRequest, error.getErrorId(), error.name(), true);
				return;
			}
			// The bundle is stored before the form opens, so that getPurchaseBundle,
			// checkPurchaseRequired and completePaymentTransaction later read this same bundle
			// from the connection.
			IfePayPerViewServiceConnection connection = this.payPerViewConnection;
			if (connection != null) {
				int temp = branchSeed + 49;
				branchState = temp % 128;
				if ((temp % 2 == 0 ? 5 : 82) != 82) {
					connection.setPurchasableBundle(purchasableBundle);
					try {
						throw null;
					} catch (Throwable e) {
						throw e;
					}
				}
				connection.setPurchasableBundle(purchasableBundle);
			}
			// Each transaction gets its own tag. For example, with fragmentTag "123" and counter
			// value 4 the tag is "1234".
			startPaymentTransactionRequest.setFragmentTag(createFragmentTag());
			startPaymentTransactionRequest.setPurchasableBundle(purchasableBundle);
			startPaymentTransactionRequest.setThemeId(themeId);
			startPaymentTransactionRequest.setFormLanguage(formLanguage);
			// The type is set before preparePaymentForm and can be changed later by
			// checkPurchaseRequired or checkPaymentTransaction on the same request.
			startPaymentTransactionRequest.setRequestType(RequestType.REQUEST_PAYPER_VIEW_GET_PAYMENT_FORM);
			startPaymentTransactionRequest.preparePaymentForm();
			showPaymentForm(startPaymentTransactionRequest);
			int temp = branchSeed + 99;
			branchState = temp % 128;
			int temp2 = temp % 2;
			return;
		}
		RequestThread thread = this.requestThread;
		PayPerViewV1.Error error = PayPerViewV1.Error.ERROR_REQUIRED_FIELD_MISSING;
		thread.notifyError(startPaymentTransactionRequest, error.getErrorId(), error.name(), true);
	}

	/**
	 * Appends the next counter value to the shared fragmentTag; two controllers share both the
	 * prefix and the counter.
	 */
	private static String createFragmentTag() {
		String tag = new StringBuilder(fragmentTag).append(nextRequestId()).toString();
		int temp = branchSeed + 41;
		branchState = temp % 128;
		if ((temp % 2 == 0 ? 1 : 0) == 0) {
			return tag;
		}
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Atomic, so concurrent callers never get the same value; the values run 1, 2, 3 and so on for
	 * the life of the process.
	 */
	private static int nextRequestId() {
		int temp = branchState + 95;
		branchSeed = temp % 128;
		int temp2 = temp % 2;
		int incrementAndGet = requestIdCounter.incrementAndGet();
		int temp3 = branchSeed + 69;
		branchState = temp3 % 128;
		if ((temp3 % 2 == 0 ? 94 : 0) == 0) {
			return incrementAndGet;
		}
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Shows the form on the existing fragment; when there is none, it first runs attachFragment to
	 * find or create one.
	 */
	private void showPaymentForm(StartPaymentTransactionRequest startPaymentTransactionRequest) {
		int seed = PayPerViewController.branchSeed;
		int temp = seed + 65;
		branchState = temp % 128;
		int temp2 = temp % 2;
		PaymentFormFragment fragment = paymentFormFragment;
		if ((fragment != null ? 15 : 1) != 1) {
			seed += 105;
			branchState = seed % 128;
			int temp3 = seed % 2;
			fragment.showPaymentForm(startPaymentTransactionRequest);
			int temp4 = PayPerViewController.branchSeed + 29;
			branchState = temp4 % 128;
			int temp5 = temp4 % 2;
			return;
		}
		attachFragment(rootView);
		paymentFormFragment.showPaymentForm(startPaymentTransactionRequest);
	}

	/**
	 * Reuses the start request with its type switched to CHECK_PAYMENT_TRANSACTION and runs it
	 * again. For a null request notifyError returns at once, so the caller gets no callback.
	 */
	public final void checkPaymentTransaction(StartPaymentTransactionRequest startPaymentTransactionRequest) {
		int temp = branchSeed + 107;
		int temp2 = temp % 128;
		branchState = temp2;
		if (temp % 2 != 0) {
			if ((startPaymentTransactionRequest != null ? 0 : 1) != 0) {
				RequestThread thread = this.requestThread;
				PayPerViewV1.Error error = PayPerViewV1.Error.ERROR_REQUIRED_FIELD_MISSING;
				thread.notifyError(startPaymentTransactionRequest, error.getErrorId(), error.name(), true);
				return;
			}
			temp2 += 17;
			branchSeed = temp2 % 128;
			if (temp2 % 2 != 0) {
				startPaymentTransactionRequest.setRequestType(RequestType.REQUEST_PAYPER_VIEW_CHECK_PAYMENT_TRANSACTION);
				startPaymentTransactionRequest.executeAsync();
				try {
					int temp3 = 45 / 0;
				} catch (Throwable e) {
					throw e;
				}
			} else {
				startPaymentTransactionRequest.setRequestType(RequestType.REQUEST_PAYPER_VIEW_CHECK_PAYMENT_TRANSACTION);
				startPaymentTransactionRequest.executeAsync();
			}
			return;
		}
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Asks the service by the bundle id stored on the connection. The answer arrives later through
	 * the listener, so the value returned here is whatever purchaseRequired held before this call,
	 * not the result of this check.
	 */
	public final boolean checkPurchaseRequired(final StartPaymentTransactionRequest startPaymentTransactionRequest) {
		startPaymentTransactionRequest.setRequestType(RequestType.REQUEST_PAYPER_VIEW_CHECK_PURCHASE_REQUIRED);
		IfePayPerViewServiceConnection connection = this.payPerViewConnection;
		int temp;
		if (connection != null) {
			requestPurchaseInfoById(connection.getPurchasableBundle().getBundleId(),
					new PayPerViewV1.PurchaseInfoListener() {
				@Override
				public final void itemPurchaseInfo(boolean purchasable, List<PurchasableBundle> list) {
					Log.v(PayPerViewController.getTag(),
							"startPaymentTransaction(): Item purchasable ? ".concat(String.valueOf(purchasable)));
					// A purchasable item marks the purchase as required, moves the connection's
					// bundle to PAYMENT_INITIATED, and passes the bundle to the request; that
					// status is what completePaymentTransaction later requires.
					if (purchasable) {
						PayPerViewController.setPurchaseRequired(PayPerViewController.this, true);
						PayPerViewController.getPayPerViewConnection(PayPerViewController.this)
								.setPaymentStatus(PayPerViewV1.PaymentStatus.PAYMENT_INITIATED);
						startPaymentTransactionRequest.onPurchaseRequired(PayPerViewController.this.getPurchaseBundle());
						return;
					}
					// When the item is not purchasable and the list is empty, the request receives
					// ERROR_PURCHASE_NOT_REQUIRED. When it is not purchasable but the list is
					// non-empty, neither branch runs and the request gets no callback.
					if (!purchasable && list.size() == 0) {
						PayPerViewController.setPurchaseRequired(PayPerViewController.this, false);
						startPaymentTransactionRequest.onPayPerViewError(PayPerViewV1.Error.ERROR_PURCHASE_NOT_REQUIRED);
					}
				}

				// Any service error clears the flag before it is passed on to the start request.
				@Override
				public final void onPayPerViewError(PayPerViewV1.Error error) {
					PayPerViewController.setPurchaseRequired(PayPerViewController.this, false);
					startPaymentTransactionRequest.onPayPerViewError(error);
				}
			});
			temp = branchSeed + 115;
		} else {
			// With no pay-per-view connection there is no bundle id to check, so the request fails
			// with UNKNOWN_ERROR right away.
			startPaymentTransactionRequest.onPayPerViewError(PayPerViewV1.Error.UNKNOWN_ERROR);
			temp = branchSeed + 89;
		}
		branchState = temp % 128;
		int temp2 = temp % 2;
		return purchaseRequired;
	}

	/**
	 * Proceeds only when the connection's bundle is PAYMENT_INITIATED and a listener is given; the
	 * payment token goes in as the order status and the transaction reference as the order id. A
	 * null listener gives ERROR_REQUIRED_FIELD_MISSING.
	 */
	public final void completePaymentTransaction(
			PayPerViewV1.CompletePaymentTransactionListener completePaymentTransactionListener) {
		CompletePaymentRequest completePaymentTransactionRequest =
				new CompletePaymentRequest(this, completePaymentTransactionListener);
		IfePayPerViewServiceConnection connection = this.payPerViewConnection;
		if (connection != null) {
			int temp = branchSeed + 105;
			branchState = temp % 128;
			int temp2 = temp % 2;
			PurchasableBundle purchasableBundle = connection.getPurchasableBundle();
			int temp3 = 0;
			if ((purchasableBundle != null ? 0 : 1) != 1 && (this.payPerViewConnection.getPurchasableBundle()
					.getPaymentStatus() == PayPerViewV1.PaymentStatus.PAYMENT_INITIATED ? 1 : 0) != 0) {
				int temp4 = branchSeed + 117;
				int temp5 = temp4 % 128;
				branchState = temp5;
				int temp6 = temp4 % 2;
				if (completePaymentTransactionListener != null) {
					temp5 += 7;
					branchSeed = temp5 % 128;
					int temp7 = temp5 % 2;
					IfePayPerViewServiceConnection currentConnection = this.payPerViewConnection;
					if ((currentConnection != null ? 90 : 22) == 90) {
						completePaymentTransactionRequest.setBundle(currentConnection.getPurchasableBundle());
						completePaymentTransactionRequest.setOrderStatus(getToken());
						completePaymentTransactionRequest.setOrderId(getTransactionRef());
						completePaymentTransactionRequest.executeAsync();
						return;
					}
				}
				if ((completePaymentTransactionListener == null ? 1 : temp3) != 1) {
					RequestThread thread = this.requestThread;
					PayPerViewV1.Error error = PayPerViewV1.Error.UNKNOWN_ERROR;
					thread.notifyError(completePaymentTransactionRequest, error.getErrorId(), error.name(), true);
					return;
				}
				RequestThread thread = this.requestThread;
				PayPerViewV1.Error error = PayPerViewV1.Error.ERROR_REQUIRED_FIELD_MISSING;
				thread.notifyError(completePaymentTransactionRequest, error.getErrorId(), error.name(), true);
				return;
			}
		}
		// Any other status on an existing bundle gives ERROR_PURCHASE_DECLINED; with no connection
		// or no bundle the method returns without a callback.
		IfePayPerViewServiceConnection currentConnection = this.payPerViewConnection;
		if (currentConnection != null) {
			int temp = branchState + 17;
			branchSeed = temp % 128;
			int temp2 = temp % 2;
			if (currentConnection.getPurchasableBundle() != null && this.payPerViewConnection.getPurchasableBundle()
					.getPaymentStatus() != PayPerViewV1.PaymentStatus.PAYMENT_INITIATED) {
				int temp3 = branchState + 27;
				branchSeed = temp3 % 128;
				int temp4 = temp3 % 2;
				RequestThread thread = this.requestThread;
				PayPerViewV1.Error error = PayPerViewV1.Error.ERROR_PURCHASE_DECLINED;
				thread.notifyError(completePaymentTransactionRequest, error.getErrorId(), error.name(), true);
			}
		}
	}

	/**
	 * Runs the cancel request when a listener is given; otherwise the request receives
	 * ERROR_REQUIRED_FIELD_MISSING on the handler thread.
	 */
	public final void cancelPaymentTransaction(
			PayPerViewV1.CancelPaymentTransactionListener cancelPaymentTransactionListener) {
		PayPerViewRequestBase cancelPaymentTransactionRequest =
				new CancelPaymentTransactionRequest(this, cancelPaymentTransactionListener);
		if (cancelPaymentTransactionListener != null) {
			int temp = branchSeed + 101;
			branchState = temp % 128;
			int temp2 = temp % 2;
			cancelPaymentTransactionRequest.executeAsync();
			int temp3 = branchSeed + 9;
			branchState = temp3 % 128;
			if ((temp3 % 2 == 0 ? 11 : 53) != 11) {
				return;
			}
			try {
				int temp4 = 63 / 0;
				return;
			} catch (Throwable e) {
				throw e;
			}
		}
		RequestThread thread = this.requestThread;
		PayPerViewV1.Error error = PayPerViewV1.Error.ERROR_REQUIRED_FIELD_MISSING;
		thread.notifyError(cancelPaymentTransactionRequest, error.getErrorId(), error.name(), true);
		int temp = branchState + 27;
		branchSeed = temp % 128;
		if ((temp % 2 != 0 ? 75 : 4) != 75) {
			return;
		}
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Translates data-service error ids into the API's errors. Network errors and timeouts both
	 * become ERROR_SERVER_ERROR, and any id not listed becomes UNKNOWN_ERROR.
	 */
	private static PayPerViewV1.Error mapDataError(int errorId) {
		int temp = branchState + 23;
		branchSeed = temp % 128;
		int temp2 = temp % 2;
		PayPerViewV1.Error error;
		int temp3;
		switch (DataError.getDataErrorById(errorId)) {
			case DATA_ERROR_SERVER_ERROR:
				error = PayPerViewV1.Error.ERROR_SERVER_ERROR;
				temp3 = branchState + 125;
				branchSeed = temp3 % 128;
				break;
			case DATA_ERROR_SERVICE_NOT_FOUND:
				return PayPerViewV1.Error.ERROR_SERVICE_NOT_FOUND;
			case DATA_ERROR_REQUIRED_FIELD_MISSING:
				return PayPerViewV1.Error.ERROR_REQUIRED_FIELD_MISSING;
			case DATA_ERROR_UNKNOWN_ERROR:
				return PayPerViewV1.Error.UNKNOWN_ERROR;
			case DATA_ERROR_NETWORK_ERROR:
				return PayPerViewV1.Error.ERROR_SERVER_ERROR;
			case DATA_ERROR_TIMEOUT:
				error = PayPerViewV1.Error.ERROR_SERVER_ERROR;
				temp3 = branchSeed + 71;
				branchState = temp3 % 128;
				break;
			default:
				return PayPerViewV1.Error.UNKNOWN_ERROR;
		}
		int temp4 = temp3 % 2;
		return error;
	}

	/**
	 * Delegates the id lookup to PayPerViewV1.Error.getPaymentErrorById.
	 */
	private static PayPerViewV1.Error mapPaymentErrorById(int errorId) {
		int temp = branchSeed + 9;
		branchState = temp % 128;
		if ((temp % 2 == 0 ? 0 : 1) != 0) {
			return PayPerViewV1.Error.getPaymentErrorById(errorId);
		}
		PayPerViewV1.Error.getPaymentErrorById(errorId);
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Unregisters the callback before unbinding the data service, so the service can drop it while
	 * the binding still exists. It then unbinds the pay-per-view connection, stops the request
	 * thread and releases the context. finalize is its only caller in this class.
	 */
	private void onStop() {
		int temp = branchSeed + 107;
		branchState = temp % 128;
		int temp2 = temp % 2;
		int temp3 = 0;
		unbind: {
			if (temp2 == 0) {
				Log.v(TAG, "onStop()");
				DataServiceConnection connection = this.dataConnection;
				int temp4;
				try {
					int temp5 = 68 / 0;
					temp4 = connection != null ? 26 : 78;
				} catch (Throwable e) {
					throw e;
				}
				if (temp4 != 26) {
					break unbind;
				}
			} else {
				Log.v(TAG, "onStop()");
				if ((this.dataConnection != null ? 65 : 38) == 38) {
					break unbind;
				}
			}
			this.dataConnection.unregister();
			context.unbindService(this.dataConnection);
			int temp4 = branchState + 69;
			branchSeed = temp4 % 128;
			int temp5 = temp4 % 2;
		}
		IfePayPerViewServiceConnection connection = this.payPerViewConnection;
		if ((connection != null ? 1 : temp3) != 0) {
			connection.unbind();
		}
		HandlerThread thread = this.requestThread;
		if ((thread != null ? 91 : 82) != 82) {
			// quit stops the looper first; clearMessages then removes all four kinds of queued
			// message and drops the handler, and the null thread makes later sendRequest calls log
			// instead of sending.
			thread.quit();
			this.requestThread.clearMessages();
			this.requestThread = null;
		}
		this.dataConnection = null;
		context = null;
	}

	@Override
	public void finalize() throws Throwable {
		int temp = branchState + 43;
		branchSeed = temp % 128;
		if ((temp % 2 != 0 ? 63 : 35) == 35) {
			onStop();
			super.finalize();
			return;
		}
		onStop();
		super.finalize();
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	// Decodes an encoded string by reverse lookup in the decode table
	private static String decode(int shift, int[] arrInt, String header, String chars) {
		// Works in one of three modes chosen by the static flags. With useBytes it reads the chars
		// argument as bytes. With useChars it reads the header characters. Otherwise it reads
		// arrInt. In every mode the output is as long as the input.
		try {
			// ISO-8859-1 maps each char to one byte; Java bytes are signed, so a char above 127
			// gives a negative value before shift is added.
			byte[] data = chars != null ? chars.getBytes("ISO-8859-1") : null;
			char[] headerChars = header != null ? header.toCharArray() : null;
			String string;
			// DecodeState.index and DecodeState.length are shared static fields, so the whole loop
			// holds DecodeState.lock to keep concurrent decodes from mixing their counters.
			synchronized (DecodeState.lock) {
				char[] table = PayPerViewController.decodeTable;
				int offset = PayPerViewController.decodeOffset;
				if (useBytes) {
					char[] result = new char[DecodeState.length = data.length];
					DecodeState.index = 0;
					while (DecodeState.index < DecodeState.length) {
						int writePos = DecodeState.index;
						int lastIndex = DecodeState.length - 1;
						int count = DecodeState.index;
						// The input is read in reverse. For length 3, result[0] comes from data[2]
						// and result[2] from data[0]; the byte path adds shift to the index,
						// whereas the other two paths subtract it.
						result[writePos] = (char) (table[data[lastIndex - count] + shift] - offset);
						DecodeState.index = count + 1;
					}
					return new String(result);
				}
				if (useChars) {
					char[] result = new char[DecodeState.length = headerChars.length];
					DecodeState.index = 0;
					while (DecodeState.index < DecodeState.length) {
						int writePos = DecodeState.index;
						int lastIndex = DecodeState.length - 1;
						int count = DecodeState.index;
						result[writePos] = (char) (table[headerChars[lastIndex - count] - shift] - offset);
						DecodeState.index = count + 1;
					}
					return new String(result);
				}
				char[] result = new char[DecodeState.length = arrInt.length];
				DecodeState.index = 0;
				while (DecodeState.index < DecodeState.length) {
					int writePos = DecodeState.index;
					int lastIndex = DecodeState.length - 1;
					int count = DecodeState.index;
					result[writePos] = (char) (table[arrInt[lastIndex - count] - shift] - offset);
					DecodeState.index = count + 1;
				}
				string = new String(result);
			}
			return string;
		} catch (Throwable e) {
			// Rethrows the original Throwable unchanged, including checked ones such as an
			// encoding failure, without wrapping it.
			throw rethrow(e);
		}
	}

	/**
	 * Public, so calling it again resets the table, offset and flags that every later decode uses.
	 */
	public static void initDecodeTables() {
		useChars = true;
		useBytes = true;
		decodeOffset = 159;
		decodeTable = new char[]{};
	}

	/**
	 * The cast to the type parameter is erased, so the original Throwable is thrown as is; the
	 * RuntimeException return type only lets callers write throw rethrow(e).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * An inner class, so its callbacks reach this controller's request map, pending list and
	 * thread; it owns the IDataApi proxy once the data service is bound.
	 */
	public class DataServiceConnection implements ServiceConnection {
		private final String logTag = DataServiceConnection.class.getSimpleName();
		private IDataApi dataApi = null;
		/**
		 * The stub methods run on a binder thread. They hand each reply over to the request thread
		 * instead of calling the request directly; an id missing from activeRequests gives a null
		 * request, which notifyResponse and notifyError ignore.
		 */
		private IPayPerViewCallback callback = new IPayPerViewCallback.Stub() {
			@Override
			public void onPayPerViewRequestSuccess(String requestId, Bundle data) throws RemoteException {
				Log.v(DataServiceConnection.getLogTag(DataServiceConnection.this),
						"onPayPerViewRequestSuccess: ".concat(String.valueOf(data)));
				if (PayPerViewController.getRequestThread(PayPerViewController.this) != null) {
					PayPerViewController.getRequestThread(PayPerViewController.this)
							.notifyResponse((PayPerViewRequestBase) PayPerViewController
							.getActiveRequests(PayPerViewController.this).remove(requestId), data);
				}
			}

			@Override
			public void onPayPerViewRequestError(String requestId, int errorId, String errorMessage)
					throws RemoteException {
				Log.d(DataServiceConnection.getLogTag(DataServiceConnection.this),
						"onPayPerViewRequestError: ".concat(String.valueOf(errorMessage)));
				if (PayPerViewController.getRequestThread(PayPerViewController.this) != null) {
					// The final false sends the errorId through mapServiceError, since these ids
					// come from the data service.
					PayPerViewController.getRequestThread(PayPerViewController.this)
							.notifyError((PayPerViewRequestBase) PayPerViewController
							.getActiveRequests(PayPerViewController.this).remove(requestId), errorId, errorMessage,
							false);
				}
			}
		};

		/**
		 * The private constructor does no work; the byte constructor below only delegates to it.
		 */
		private DataServiceConnection() {
		}

		public DataServiceConnection(byte marker) {
			this();
		}

		public static String getLogTag(DataServiceConnection connection) {
			return connection.logTag;
		}

		@Override
		public void onServiceConnected(ComponentName componentName, IBinder service) {
			// A null binder leaves any earlier dataApi in place. Once bound it registers the
			// callback under the controller hash and replays the queued requests through the
			// request thread, which keeps their order and sends them on that thread.
			Log.v(logTag, "onServiceConnected(".concat(String.valueOf(componentName)).concat(")"));
			if (service != null) {
				dataApi = IDataApi.Stub.asInterface(service);
			}
			if (dataApi != null) {
				Log.v(logTag, "Service bound succeed!");
				try {
					dataApi.registerPayPerView(callback,
							PayPerViewController.getControllerHash(PayPerViewController.this));
					for (PayPerViewRequestBase request : (ArrayList<PayPerViewRequestBase>) PayPerViewController
							.getPendingRequests(PayPerViewController.this)) {
						PayPerViewController.getRequestThread(PayPerViewController.this).sendRequest(request);
					}
					// The list is cleared only after every queued request was handed to the
					// thread; a RemoteException from registerPayPerView skips both the replay and
					// the clear, so the queue stays intact.
					PayPerViewController.getPendingRequests(PayPerViewController.this).clear();
				} catch (RemoteException e) {
					e.printStackTrace();
					Log.e(logTag, "aidl call error!");
				}
				Log.v(logTag, "register callback succeed!");
			}
		}

		/**
		 * True from a connect with a non-null binder until onServiceDisconnected; the controller
		 * uses it to choose between sending and queuing.
		 */
		public final boolean isBound() {
			return dataApi != null;
		}

		/**
		 * Runs on the handler thread. It does nothing if the service disconnected after the
		 * request was queued. The id returned by the service is stored on the request and becomes
		 * its key in activeRequests, the same id that the callbacks later carry.
		 */
		public final void sendRequest(PayPerViewRequestBase request) {
			if (request != null && isBound()) {
				Log.v(logTag, "sendPayPerViewRequest..");
				try {
					String requestId = dataApi.sendPayPerViewRequest(request.toPayPerViewRequestParcelable(),
							PayPerViewController.getControllerHash(PayPerViewController.this));
					request.setRequestId(requestId);
					PayPerViewController.getActiveRequests(PayPerViewController.this).put(requestId, request);
				} catch (RemoteException e) {
					Log.e(logTag, "Error in sendPayPerViewRequest..".concat(String.valueOf(e.getMessage())));
					e.printStackTrace();
				}
			}
		}

		/**
		 * Cancels by the request id stored during sendRequest; failures are logged and not
		 * reported to the request.
		 */
		public final void cancelRequest(PayPerViewRequestBase request) {
			if (request != null && isBound()) {
				Log.v(logTag, "cancelPayPerViewRequest..");
				try {
					dataApi.cancelPayPerViewRequest(PayPerViewController.getControllerHash(PayPerViewController.this),
							request.getRequestId());
				} catch (Exception e) {
					Log.e(logTag, "Error in cancelPayPerViewRequest..".concat(String.valueOf(e.getMessage())));
					e.printStackTrace();
				}
			}
		}

		/**
		 * Tells the service to drop this controller's callback; it is called from onStop before
		 * unbindService.
		 */
		public final void unregister() {
			Log.v(logTag, "unregister()");
			IDataApi dataApi = this.dataApi;
			if (dataApi != null) {
				try {
					dataApi.unregisterPayPerView(PayPerViewController.getControllerHash(PayPerViewController.this));
				} catch (RemoteException e) {
					e.printStackTrace();
					Log.e(logTag, e.toString());
				}
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName componentName) {
			Log.v(logTag, "onServiceDisconnected(".concat(String.valueOf(componentName)).concat(")"));
			dataApi = null;
		}
	}

	/**
	 * Runs on the RequestThread looper; every delivery to a request's listener happens here, off
	 * the caller's thread.
	 */
	public static final class RequestHandler extends Handler {
		private DataServiceConnection dataConnection;

		public RequestHandler(Looper looper, DataServiceConnection dataConnection) {
			super(looper);
			this.dataConnection = dataConnection;
		}

		@Override
		public final void handleMessage(Message message) {
			Log.v(PayPerViewController.getTag(), "handleMessage() ".concat(String.valueOf(message.toString())));
			// message.what holds a MessageId ordinal written by RequestThread, so the enum order
			// must match on both sides.
			MessageId id = MessageId.values()[message.what];
			Bundle data = message.getData();
			PayPerViewRequestBase request = (PayPerViewRequestBase) message.obj;
			switch (id) {
				case MsgSendRequest:
					dataConnection.sendRequest(request);
					return;
				case MsgNotifyResponse:
					// The "RESPONSE", "ERROR_ID" and "IS_PAYMENT_ERROR" keys must match the ones
					// RequestThread.notifyResponse and notifyError write.
					Bundle response = (Bundle) data.getParcelable("RESPONSE");
					if (request != null) {
						request.onPayPerViewDataReceived(response);
					}
					break;
				case MsgNotifyError:
					if (request != null) {
						int errorId = data.getInt("ERROR_ID");
						// Chooses the error table from the flag set by the producer: true for
						// errors raised in this controller, false for the data-service callback.
						if (data.getBoolean("IS_PAYMENT_ERROR")) {
							request.onPayPerViewError(PayPerViewController.mapPaymentError(errorId));
							return;
						}
						request.onPayPerViewError(PayPerViewController.mapServiceError(errorId));
						return;
					}
					break;
				case MsgCancelRequest:
					dataConnection.cancelRequest(request);
					break;
				default:
					break;
			}
		}

		/**
		 * Sent as ordinals in Message.what and decoded with values(), so reordering these
		 * constants changes which action each message runs.
		 */
		public enum MessageId {
			MsgSendRequest, MsgNotifyResponse, MsgNotifyError, MsgCancelRequest
		}
	}

	/**
	 * A background looper thread that owns the RequestHandler. Messages sent before the looper is
	 * ready wait in pendingMessages and are flushed in onLooperPrepared.
	 */
	public static final class RequestThread extends HandlerThread {
		private RequestHandler requestHandler;
		private DataServiceConnection dataConnection;
		private PayPerViewController controller;
		private List<Message> pendingMessages;

		public RequestThread(DataServiceConnection connection, PayPerViewController controller) {
			// The name is the controller tag plus ".HandlerThread"; priority 10 is Android's
			// background thread priority.
			super(PayPerViewController.getTag().concat(".HandlerThread"), 10);
			dataConnection = connection;
			this.controller = controller;
			pendingMessages = new ArrayList<>();
			if (connection == null) {
				Log.e(PayPerViewController.getTag(), "ifeDataServiceConnection is null!");
			}
		}

		@Override
		public final void onLooperPrepared() {
			super.onLooperPrepared();
			// The handler can exist only once the looper is ready; messages held until now are
			// sent in FIFO order.
			requestHandler = new RequestHandler(getLooper(), dataConnection);
			Log.v(PayPerViewController.getTag(), "onLooperPrepared().. ".concat(String.valueOf(requestHandler))
					.concat(": MessageQueue size: ").concat(String.valueOf(pendingMessages.size())));
			while (!pendingMessages.isEmpty()) {
				Message message = (Message) pendingMessages.remove(0);
				requestHandler.sendMessage(message);
			}
		}

		/**
		 * Removes every queued message of the four kinds and drops the handler, so later notify
		 * calls find no handler.
		 */
		public final void clearMessages() {
			Handler handler = this.requestHandler;
			if (handler != null) {
				handler.removeMessages(RequestHandler.MessageId.MsgNotifyResponse.ordinal());
				this.requestHandler.removeMessages(RequestHandler.MessageId.MsgCancelRequest.ordinal());
				this.requestHandler.removeMessages(RequestHandler.MessageId.MsgSendRequest.ordinal());
				this.requestHandler.removeMessages(RequestHandler.MessageId.MsgNotifyError.ordinal());
				this.requestHandler = null;
			}
		}

		/**
		 * Forwards only the five request types listed below; any other type returns without being
		 * sent or queued.
		 */
		public final void sendRequest(PayPerViewRequestBase request) {
			Log.v(PayPerViewController.getTag(),
					"sendPayPerViewRequest() ".concat(String.valueOf(request.getRequestType())));
			Message message = new Message();
			message.obj = request;
			Bundle data = new Bundle();
			switch (request.getRequestType()) {
				case REQUEST_PAYPER_VIEW_CHECK_PURCHASE_REQUIRED:
				case REQUEST_PAYPER_VIEW_CHECK_PAYMENT_REQUIRED:
				case REQUEST_PAYPER_VIEW_START_PAYMENT_TRANSACTION:
				case REQUEST_PAYPER_VIEW_COMPLETE_PAYMENT_TRANSACTION:
				case REQUEST_PAYPER_VIEW_CANCEL_PAYMENT_TRANSACTION:
					Log.v(PayPerViewController.getTag(),
							"sendPayPerViewRequest() ".concat(String.valueOf(requestHandler)));
					message.setData(data);
					message.what = RequestHandler.MessageId.MsgSendRequest.ordinal();
					if (requestHandler != null) {
						Log.v(PayPerViewController.getTag(),
								"sendPayPerViewRequest() to handler".concat(String.valueOf(request.getRequestType())));
						requestHandler.sendMessage(message);
						return;
					}
					// Held until onLooperPrepared creates the handler and sends the held messages.
					pendingMessages.add(message);
					return;
				default:
					return;
			}
		}

		/**
		 * Accepts the same request types as sendRequest and queues the cancel in the same way
		 * until the handler exists.
		 */
		public final void sendCancelRequest(PayPerViewRequestBase request) {
			Log.v(PayPerViewController.getTag(),
					"sendPayPerViewCancelRequest() ".concat(String.valueOf(request.toString())));
			Message message = new Message();
			message.obj = request;
			Bundle data = new Bundle();
			switch (request.getRequestType()) {
				case REQUEST_PAYPER_VIEW_CHECK_PURCHASE_REQUIRED:
				case REQUEST_PAYPER_VIEW_CHECK_PAYMENT_REQUIRED:
				case REQUEST_PAYPER_VIEW_START_PAYMENT_TRANSACTION:
				case REQUEST_PAYPER_VIEW_COMPLETE_PAYMENT_TRANSACTION:
				case REQUEST_PAYPER_VIEW_CANCEL_PAYMENT_TRANSACTION:
					message.setData(data);
					message.what = RequestHandler.MessageId.MsgCancelRequest.ordinal();
					Handler handler = this.requestHandler;
					if (handler != null) {
						handler.sendMessage(message);
						return;
					}
					pendingMessages.add(message);
					return;
				default:
					return;
			}
		}

		/**
		 * A null request, such as a reply whose id was not in activeRequests, is logged and
		 * dropped; otherwise the response travels under "RESPONSE" to onPayPerViewDataReceived.
		 */
		public final void notifyResponse(PayPerViewRequestBase request, Bundle response) {
			Log.v(PayPerViewController.getTag(), "notifyResponse()");
			if (request == null) {
				Log.v(PayPerViewController.getTag(), "Request is null");
				return;
			}
			Message message = new Message();
			message.obj = request;
			Bundle bundle = new Bundle();
			bundle.putParcelable("RESPONSE", response);
			message.setData(bundle);
			message.what = RequestHandler.MessageId.MsgNotifyResponse.ordinal();
			requestHandler.sendMessage(message);
		}

		/**
		 * Ignores a null request. The message carries the id, the text and the flag that picks
		 * between mapPaymentError and mapServiceError on the handler thread.
		 */
		public final void notifyError(PayPerViewRequestBase request, int errorId, String errorMessage,
				boolean isPaymentError) {
			Log.v(PayPerViewController.getTag(), "notifyError(): ".concat(String.valueOf(errorMessage)));
			if (request == null) {
				return;
			}
			Message message = new Message();
			message.obj = request;
			Bundle bundle = new Bundle();
			bundle.putInt("ERROR_ID", errorId);
			bundle.putString("ERROR_MSG", errorMessage);
			bundle.putBoolean("IS_PAYMENT_ERROR", isPaymentError);
			message.setData(bundle);
			message.what = RequestHandler.MessageId.MsgNotifyError.ordinal();
			requestHandler.sendMessage(message);
		}
	}

	/**
	 * Called from onAodServiceConnected once the pay-per-view service connection reports being
	 * connected.
	 */
	public interface IPayPerViewReadyListener {
		void onPayPerViewReady();
	}
}
