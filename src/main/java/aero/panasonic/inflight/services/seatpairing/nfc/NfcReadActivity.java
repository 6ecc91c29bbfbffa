/*
 * Waits for an NFC tag while in the foreground, records the outcome in the shared NfcData
 * singleton, and then closes itself. Foreground dispatch is turned on in onResume and off in
 * onPause, so tag intents reach this activity only while it is visible. A tag, a wrong action, a
 * missing or disabled adapter, the cancel button, the back key or the 60-tick countdown each store
 * a tag or an error before finishing. A stop broadcast only finishes the activity and stores
 * nothing. The receivers and the countdown set up in onCreate are released in onDestroy.
 */
package aero.panasonic.inflight.services.seatpairing.nfc;

import aero.panasonic.inflight.services.seatpairing.NfcData;
import aero.panasonic.inflight.services.seatpairing.R;
import aero.panasonic.inflight.services.seatpairing.SeatPairingV1;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class NfcReadActivity extends Activity {
    /**
     * Broadcast action that makes an open reader close; it is accepted both as a normal broadcast
     * and through LocalBroadcastManager.
     */
    public static final String ACTION_STOP_LISTEN_TO_NFC = "aero.panasonic.inflight.services.seatpairing.STOP_LISTEN_TO_NFC";
    private static final String TAG = "NfcReadActivity";
    private NfcAdapter nfcAdapter;
    private PendingIntent pendingIntent;

    private BroadcastReceiver stopReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            Log.d(TAG, "onReceive:" + intent.getAction());
            if (ACTION_STOP_LISTEN_TO_NFC.equals(intent.getAction()) && !isFinishing()) {
                finish();
            }
        }
    };

    /**
     * Countdown ticks left, one per second; reaching zero records NFC_CANCELED.
     */
    private int timerCount = 60;
    private Handler timerHandler = null;
    private Runnable timerRunnable = null;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");

        setContentView(R.layout.nfc_reader);

        // Transparent window background.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));

        nfcAdapter = NfcAdapter.getDefaultAdapter(this);

        // SINGLE_TOP makes a tag intent reach this running instance through onNewIntent instead of
        // starting a new activity.
        Intent intent = new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);

        IntentFilter filter = new IntentFilter();
        filter.addAction(NfcAdapter.ACTION_NDEF_DISCOVERED);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addAction(ACTION_STOP_LISTEN_TO_NFC);
        // The filter also lists the NDEF action, but the receiver acts only on the stop action and
        // ignores the rest.
        registerReceiver(stopReceiver, filter);

        IntentFilter localFilter = new IntentFilter(ACTION_STOP_LISTEN_TO_NFC);
        // The same receiver is also registered locally, so either kind of broadcast can stop the
        // reader; onDestroy undoes both registrations.
        LocalBroadcastManager.getInstance(this).registerReceiver(stopReceiver, localFilter);

        try {

            View view = findViewById(R.id.cancel);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        setNfcData(null, SeatPairingV1.Error.NFC_CANCELED);
                        NfcReadActivity.this.finish();
                    }
                });
            }
        } catch (NoSuchFieldError ignore) {
            // R.id.cancel may be missing from the resources
        }

        // The countdown starts at creation and keeps running while paused, so the limit counts
        // from onCreate, not from onResume.
        startTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        if (nfcAdapter != null) {
            // Null filters and tech lists send every discovered tag to this activity while it is
            // in the foreground.
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, null, null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause");
        if (nfcAdapter != null) {
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Store the tag or the error in NfcData
        Log.d(TAG, "onNewIntent");

        Log.d(TAG, "readNFCTag");
        // An adapter that is present but turned off is recorded as NFC_CANCELED, the same as a
        // device without NFC.
        if (nfcAdapter == null || !nfcAdapter.isEnabled()) {
            // fail
            Log.e(TAG, "This device doesn't support NFC.");
            setNfcData(null, SeatPairingV1.Error.NFC_CANCELED);
        } else {
            String action = intent.getAction();
            Log.d(TAG, "handleIntent action=" + action);

            // Only the NDEF_DISCOVERED action counts as success; any other action, including null,
            // records NFC_DATA_ERROR.
            if (action != null && action.equals(NfcAdapter.ACTION_NDEF_DISCOVERED)) {
                Log.d(TAG, " mime type: " + intent.getType());
                // The extra is stored as it is, so if it is absent a null tag is recorded with no
                // error.
                Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
                // success
                setNfcData(tag, null);
            } else {
                // fail
                Log.e(TAG, "Wrong nfc tag");
                setNfcData(null, SeatPairingV1.Error.NFC_DATA_ERROR);
            }
        }
        // Every outcome ends the activity, so each instance reads at most one tag.
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Log.d(TAG, "onBackPressed");
        setNfcData(null, SeatPairingV1.Error.NFC_CANCELED);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");
        // These calls undo the two registrations made in onCreate; both must stay paired, or the
        // receiver leaks or unregistering fails.
        unregisterReceiver(stopReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(stopReceiver);

        // Removes the pending tick so the countdown cannot store a result or call finish after
        // destruction.
        stopTimer();
    }

    @Override
    public boolean onTouchEvent(MotionEvent tap) {
        Log.d(TAG, "onTouch");
        // Marks every touch that reaches the activity as handled; it does nothing but log.
        return true;
    }

    /**
     * Static, so other classes can also record a result; it overwrites what is held in the NfcData
     * singleton.
     */
    public static void setNfcData(Tag tag, SeatPairingV1.Error error) {
        NfcData.getInstance().setData(tag, error);
    }

    // Counts down once a second and finishes the activity when the count reaches zero.
    private void startTimer() {
        Log.v(TAG,"startTimer() is called.");
        if ( timerHandler == null ) {
            // Created during onCreate, so the handler uses the main thread's looper and the ticks
            // run on the UI thread.
            timerHandler = new Handler();
        }
        if ( timerHandler != null ) {
            timerRunnable = new Runnable() {
                @Override
                public final void run() {
                    // The runnable posts itself again each second; starting from 60, the 60th tick
                    // brings the count to 0 after about 60 seconds.
                    --timerCount;
                    Log.v(TAG,"mTimerCnt= " + timerCount);
                    if ( timerCount == 0 ) {
                        setNfcData(null, SeatPairingV1.Error.NFC_CANCELED);
                        NfcReadActivity.this.finish();
                    }
                    else {
                        timerHandler.postDelayed(timerRunnable,1000);
                    }
                }
            };
            timerHandler.postDelayed(timerRunnable,1000);
        }
    }

    private void stopTimer() {
        Log.v(TAG,"stopTimer() is called.");
        if ( timerHandler != null ){
            // The handler and runnable are cleared together, so a second call does nothing.
            if ( timerRunnable != null ) {
                Log.v(TAG, "stopTimer(): removeCallbacks.");
                timerHandler.removeCallbacks(timerRunnable);
                timerRunnable = null;
                timerHandler = null;
            }
        }
    }
}
