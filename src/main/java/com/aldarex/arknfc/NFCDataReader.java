/*
 * Drives one NFC chip read for a host Activity and reports the outcome to an NFCDataReaderListener
 * on the UI thread. start() checks for NFC hardware, a 24-character encodedMrzString and an
 * enabled adapter, then only marks the reader as started. resume() arms the optional timeout and
 * foreground dispatch, pause() releases them, and the host passes each discovered Tag to
 * onNfcTagReceived(), which launches ReadDataFromNfcAsync with this object as its callback. The
 * task's callbacks forward progress, store the results and call stop(). The lifecycle flags are
 * shared between these paths, and the entry points change them under lock1. The getters return
 * results only after a successful read.
 */
package com.aldarex.arknfc;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;

import com.aldarex.arkcore.Other;
import com.aldarex.arknfc.structs.DataGroup;
import com.aldarex.arknfc.structs.DocumentType;
import com.aldarex.arknfc.tasks.ReadDataFromNfcAsync;
import com.aldarex.arknfc.tasks.ReadDataFromNfcListener;

public class NFCDataReader implements ReadDataFromNfcListener {

    private static final String LogTag = "ArkNfc";

    // Params
    private NfcAdapter mAdapter;

    // Inputs
    final private Activity activity;
    final private Context context;
    final private NFCDataReaderListener nfcDataReaderListener;
    /**
     * Must be exactly 24 characters or start() rejects it with reason 2; it is passed unchanged to
     * every read task.
     */
    final private String encodedMrzString;
    /**
     * Zero or negative means no timeout. The value is read only in resume(), so a change takes
     * effect at the next resume.
     */
    private int timeoutDurationInMilliseconds_New = 0;
    /**
     * Passed unchanged to each read task together with the MRZ string and document type.
     */
    private byte[] externalAuthChallange = null;
    private DocumentType documentType;

    // Internals
    private boolean isStarted = false;
    /**
     * True from the moment a task is launched until stop() or pause() clears it; while it is set,
     * further tags are ignored.
     */
    private boolean isProcessing = false;
    private boolean isPaused = false;
    private boolean isSuccessfullyCompleted = false;
    /**
     * Guards the lifecycle flags in start, stop, resume, pause and onNfcTagReceived. Java monitors
     * are reentrant, so stop() can be called from code that already holds it.
     */
    private final Object lock1 = new Object();
    private DataGroup dataGroup;
    private byte[] internalAuthChallange;
    private byte[] internalAuthResponse;
    private Handler timeoutHandler;
    private boolean voiceGuide = false;
    private int nfcSound;
    private ReadDataFromNfcAsync task;

    // Constructor
    public NFCDataReader(Activity activity, NFCDataReaderListener nfcDataReaderListener, String encodedMrzString, byte[] externalAuthChallange, DocumentType documentType) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.nfcDataReaderListener = nfcDataReaderListener;
        this.encodedMrzString = encodedMrzString;
        this.externalAuthChallange = externalAuthChallange;
        this.documentType = documentType;
        Log.i(LogTag, "Constructor is called.");
    }

    /**
     * Validates the device and the input and then sets only the flags; foreground dispatch is not
     * enabled until resume(). Failure codes sent to the listener are 3 when there is no NFC
     * feature or adapter, 2 for a bad MRZ string, 0 when getting the adapter throws and 9 when NFC
     * is disabled.
     */
    public void start() {
        synchronized (lock1) {
            Log.i(LogTag, "Start is called.");
            if (isStarted) {
                Log.w(LogTag, "Doing nothing, NFCDataReader already started.");
                return;
            }

            // A paused reader cannot be started; the host has to resume first.
            if (isPaused) {
                Log.w(LogTag, "Doing nothing, NFCDataReader is paused.");
                return;
            }

            /* Check if device has NFC features. */
            PackageManager pm = activity.getPackageManager();
            if(!pm.hasSystemFeature(PackageManager.FEATURE_NFC)) {
                Log.w(LogTag, "Device does not have NFC feature.");
                isStarted = false;
                isProcessing = false;
                isPaused = false;

                if (nfcDataReaderListener != null) {
                    Log.w(LogTag, "Calling onNfcReadFailed.");
                    activity.runOnUiThread(() -> nfcDataReaderListener.onReadFailed(3));
                }

                return;
            }

            /* Check if encodedMrzString is valid. */
            if (encodedMrzString == null || encodedMrzString.length() != 24) {
                Log.w(LogTag, "There is a problem with encodedMrzString.");
                isStarted = false;
                isProcessing = false;
                isPaused = false;

                if (nfcDataReaderListener != null) {
                    Log.w(LogTag, "Calling onReadFromNfcFailed.");
                    // isStarted is false here, so onReadFromNfcFailed skips stop() and just
                    // forwards reason 2 to the listener.
                    activity.runOnUiThread(() -> onReadFromNfcFailed(2));
                }

                return;
            }

            /* Try to get NFC Adapter. */
            try {
                mAdapter = NfcAdapter.getDefaultAdapter(context);
            } catch (Exception ex) {
                Log.e(LogTag, "Exception while trying to get NFC Adapter. Ex : '" + ex.getMessage() + "'");

                if (nfcDataReaderListener != null) {
                    Log.w(LogTag, "Calling onNfcReadFailed.");
                    activity.runOnUiThread(() -> nfcDataReaderListener.onReadFailed(0));
                }

                return;
            }

            /* Check NFC status. */
            if (mAdapter == null) {
                Log.w(LogTag, "Device does not have NFC feature.");

                if (nfcDataReaderListener != null) {
                    Log.w(LogTag, "Calling onNfcReadFailed.");
                    activity.runOnUiThread(() -> nfcDataReaderListener.onReadFailed(3));
                }

                return;
            }

            if (!mAdapter.isEnabled()) {
                Log.w(LogTag, "NFC is disabled.");

                if (nfcDataReaderListener != null) {
                    Log.w(LogTag, "Calling onNfcReadFailed.");
                    activity.runOnUiThread(() -> nfcDataReaderListener.onReadFailed(9));
                }

                return;
            }

            /* start */
            isStarted = true;
            isProcessing = false;
            isPaused = false;
            isSuccessfullyCompleted = false;
        }
    }

    public void setTimeoutDurationMs(int timeoutDurationInMilliseconds) {
        this.timeoutDurationInMilliseconds_New = timeoutDurationInMilliseconds;
        Log.i(LogTag, "setTimeoutDurationMs is called. '" + timeoutDurationInMilliseconds + "'");
    }

    public void setVoiceGuide(boolean isVoiceGuide) {
        Log.i(LogTag, "VoiceGuide is called - " + isVoiceGuide);
        voiceGuide = isVoiceGuide;
    }

    public void setNFCSound(int nfcSound){
        Log.i(LogTag,"setNFCSound is called - " + nfcSound);
        this.nfcSound = nfcSound;
    }

    /**
     * Cancels any running task and the timeout and clears the flags. Foreground dispatch is left
     * as it is, because only pause() disables it.
     */
    public void stop() {
        synchronized (lock1) {
            Log.i(LogTag, "Stop is called.");
            if (!isStarted) {
                Log.w(LogTag, "Already stopped.");
                return;
            }

            /* Stop running tasks */
            if (mAdapter != null) {
                try {
                    if (isProcessing) {
                        Log.i(LogTag, "Stopping async task.");
                        task.cancel(true);
                        Log.i(LogTag, "Stopped async task.");
                    }
                } catch (Exception ex) {
                    Log.e(LogTag, "Couldn't stop async task.");
                }
                // This clears a success flag set earlier, so callers that mark success must do so
                // after calling stop().
                isSuccessfullyCompleted = false;
            }

            if (timeoutHandler != null) {
                Log.i(LogTag, "Stopping timeout handler.");
                timeoutHandler.removeCallbacksAndMessages(null);
            }

            isStarted = false;
            isProcessing = false;
            isPaused = false;
        }
    }

    /**
     * Progress is forwarded without the bytes argument. Callbacks that arrive after stop or pause
     * are dropped.
     */
    @Override
    public void onReadDataGroupFromNfc(String nfcStatus, int dataGroupId,
                                       int maxValue, int step, byte[] bytes) {
        Log.i(LogTag, "onReadDataGroupFromNfc is called.");
        if (!isStarted || isPaused) {
            Log.i(LogTag, "Doing nothing, because not started or paused.");
            return;
        }

        /* Inform listener */
        if (nfcDataReaderListener != null) {
            Log.i(LogTag, "Calling onDataGroupRead.");
            activity.runOnUiThread(() -> nfcDataReaderListener.onDataGroupRead(nfcStatus, dataGroupId, maxValue, step));
        }
    }

    @Override
    public void onReadFromNfcCompleted(DataGroup dataGroup,byte[] internalAuthChallange,byte[] internalAuthResponse) {
        Log.i(LogTag, "onReadFromNfcCompleted is called.");
        if (!isStarted || isPaused) {
            Log.i(LogTag, "Doing nothing, because not started or paused.");
            return;
        }

        /* Stop running processes */
        Log.i(LogTag, "SDK is calling stop() function.");
        // Must come before the fields below, because stop() clears isSuccessfullyCompleted;
        // reversing the order would make every getter return null after a good read.
        stop();

        /* process data */
        this.dataGroup = dataGroup;
        this.internalAuthChallange = internalAuthChallange;
        this.internalAuthResponse = internalAuthResponse;
        isSuccessfullyCompleted = true;

        /* inform listener */
        if (nfcDataReaderListener != null) {
            Log.i(LogTag, "Calling onNfcReadSuccessfully.");
            activity.runOnUiThread(nfcDataReaderListener::onReadSuccessfully);
        }
    }

    /**
     * Unlike the other callbacks, this one always reaches the listener, even when the reader is
     * not started or is paused; it only skips stop() in that case.
     */
    @Override
    public void onReadFromNfcFailed(int reason) {
        Log.i(LogTag, "onReadFromNfcFailed is called.");
        isSuccessfullyCompleted = false;
        if (!isStarted || isPaused) {
            Log.i(LogTag, "Doing nothing, because not started or paused.");
        }
        else {
            /* stop running processes */
            Log.i(LogTag, "SDK is calling stop() function.");
            stop();
        }

        if (nfcDataReaderListener != null) {
            Log.i(LogTag, "Calling onNfcReadFailed.");
            activity.runOnUiThread(() -> nfcDataReaderListener.onReadFailed(reason));
        }
    }

    /**
     * Each call restarts the full timeout window, so the limit counts from the most recent resume.
     * With setTimeoutDurationMs(30000), if no tag is handed over within 30 s the runnable stops
     * the reader and calls onReadTimeout.
     */
    public void resume() {
        synchronized (lock1) {
            Log.i(LogTag, "resume is called.");
            if (!isStarted) {
                Log.i(LogTag, "Doing nothing because not started.");
            }
            else {
                Log.i(LogTag, "Resuming.");

                /* start timeoutHandler */
                if (timeoutDurationInMilliseconds_New > 0) {
                    Log.i(LogTag, "Restarted timeout handler.");
                    // The no-argument Handler binds to the calling thread's Looper, so the timeout
                    // runs on the thread that called resume().
                    timeoutHandler = new Handler();
                    timeoutHandler.postDelayed(() -> {
                        Log.i(LogTag, "Timeout happened.");
                        Log.i(LogTag, "SDK is calling stop() function.");
                        stop();
                        isStarted = false;
                        isProcessing = false;
                        isPaused = false;
                        if (nfcDataReaderListener != null) {
                            Log.i(LogTag, "Calling onNfcReadTimeout.");
                            activity.runOnUiThread(nfcDataReaderListener::onReadTimeout);
                        }
                    }, timeoutDurationInMilliseconds_New);
                } else {
                    timeoutHandler = null;
                }

                /* Set foreground dispatch */
                // Construct an intent that brings this activity back to the top when a tag is discovered
                final Intent nfcIntent = new Intent(activity, activity.getClass());
                // SINGLE_TOP delivers the tag intent to the running activity instance instead of
                // creating a new one.
                nfcIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                nfcIntent.putExtra("requestCode", 48941);
                // Create a PendingIntent that holds the NFC intent
                PendingIntent pendingIntent;
                // On Android 12 and later the PendingIntent must be mutable so the system can add
                // the tag extras. Reusing the same request code with FLAG_UPDATE_CURRENT replaces
                // the previous PendingIntent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    pendingIntent = PendingIntent.getActivity(context, 48941, nfcIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                else
                    pendingIntent = PendingIntent.getActivity(context, 48941, nfcIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                /* enable foreground dispatch */
                try {
                    Log.i(LogTag, "EnablingForegroundDispatch");
                    // Null filters and tech lists make every discovered tag go to this activity
                    // while it is in the foreground. The call throws if the activity is not
                    // resumed, which leads to stop() and reason 0.
                    mAdapter.enableForegroundDispatch(activity, pendingIntent, null,null);
                } catch (Exception ex) {
                    Log.e(LogTag, "enableForegroundDispatch exception. Ex : '" + ex.getMessage() +"'");
                    Log.i(LogTag, "SDK is calling stop event.");
                    stop(); /* stop doing any tasks. */
                    if (nfcDataReaderListener != null) {
                        Log.w(LogTag, "Calling onNfcReadFailed.");
                        activity.runOnUiThread(() -> nfcDataReaderListener.onReadFailed(0));
                    }
                    return;
                }

                /* update status */
                isStarted = true;
                isPaused = false;
            }

            // Runs even when the reader is not started, but not after a dispatch failure, because
            // that path returns first.
            if(voiceGuide){
                Other.playActionVoice(context,nfcSound,1000);
            }
        }
    }

    /**
     * Dispatch is disabled before the state check, so it is released even when the reader is
     * stopped or already paused. Any in-flight read is cancelled and isProcessing is cleared, so
     * the next tag after resume() starts a fresh read. Setting isPaused makes late callbacks from
     * the cancelled task be ignored.
     */
    public void pause() {
        synchronized (lock1) {
            Log.i(LogTag, "pause is called.");

            /* Disable foreground dispatch */
            if (mAdapter != null) {
                try {
                    Log.i(LogTag, "Disabling foregroundDispatch.");
                    mAdapter.disableForegroundDispatch(activity);
                } catch (Exception ex) {
                    Log.e(LogTag, "disableforegrounddispatch exception Ex : '" + ex.getMessage() + "'");
                }
            }

            if (!isStarted || isPaused) {
                Log.i(LogTag, "Doing nothing, because not started or already paused.");
                return;
            }

            /* stop timeout handler */
            try {
                Log.i(LogTag, "Cancelling timeoutHandler because pause called.");
                timeoutHandler.removeCallbacksAndMessages(null);
            } catch (Exception ex) {
                Log.e(LogTag, "Problem while cancelling timeoutHandler. Ex : '" + ex.getMessage() + "'");
            }


            if (isProcessing) {
                isSuccessfullyCompleted = false;
                if (mAdapter != null) {
                    try {
                        Log.i(LogTag, "Stopping async task.");
                        task.cancel(true);
                        Log.i(LogTag, "Stopped async task.");
                    } catch (Exception ex) {
                        Log.e(LogTag, "Couldn't stop async task.");
                    }
                }
                isProcessing = false;
            }

            /* update status */
            isPaused = true;
        }
    }

    /**
     * Meant to be called by the host with the Tag from the dispatched intent. A tag that arrives
     * while a read is running is dropped rather than queued.
     */
    public void onNfcTagReceived(Tag tag) {
        synchronized (lock1) {
            Log.i(LogTag, "onNfcTagReceived is called.");

            if (!isStarted) {
                Log.i(LogTag, "Doing nothing, because not started.");
                return;
            }

            if (isProcessing) {
                Log.i(LogTag, "Doing nothing, because not already processing previous nfc tag.");
                return;
            }

            /* Stop timeout handler */
            if (timeoutHandler != null) {
                Log.i(LogTag, "Cancelling timeoutHandler because NFC tag read.");
                // Once a tag is being read, the timeout no longer applies; only a later resume()
                // re-arms it.
                timeoutHandler.removeCallbacksAndMessages(null);
            }

            isSuccessfullyCompleted = false;

            Log.i(LogTag, "Starting async task to process newly received nfc tag.");
            isProcessing = true;

            task = new ReadDataFromNfcAsync();
            task.execute(this,tag, encodedMrzString,  externalAuthChallange,  documentType);
        }
    }

    /**
     * Returns the stored array itself, or null unless the last read completed successfully.
     */
    public byte[] getInternalAuthChallange(){
        Log.i(LogTag, "getInternalAuthChallange is called.");
        if (!isSuccessfullyCompleted || dataGroup == null) {
            return null;
        }
        return internalAuthChallange;
    }

    public String getInternalAuthChallangeBase64(){
        Log.i(LogTag, "getInternalAuthChallangeBase64 is called.");
        if (!isSuccessfullyCompleted || dataGroup == null) {
            return null;
        }

        if (internalAuthChallange == null) {
            Log.w(LogTag, "internalAuthChallange is null.");
            return null;
        }

        // NO_WRAP keeps the Base64 output on one line with no line breaks.
        String auth = Base64.encodeToString(internalAuthChallange, Base64.NO_WRAP);
        return  auth;
    }

    public byte[] getInternalAuthResponse(){
        Log.i(LogTag, "getInternalAuthResponse is called.");
        if (!isSuccessfullyCompleted || dataGroup == null) {
            return null;
        }
        return internalAuthResponse;
    }

    public String getInternalAuthResponseBase64(){
        Log.i(LogTag, "getInternalAuthResponseBase64 is called.");
        if (!isSuccessfullyCompleted || dataGroup == null) {
            return null;
        }

        if (internalAuthResponse == null) {
            Log.w(LogTag, "internalAuthResponse is null.");
            return null;
        }

        String auth = Base64.encodeToString(internalAuthResponse, Base64.NO_WRAP);
        return  auth;
    }

    /**
     * Returns null until a read succeeds and again after any stop(), pause() cancellation or
     * failure clears the success flag.
     */
    public DataGroup getDataGroup() {
        Log.i(LogTag, "GetDataGroup is called.");
        if (!isSuccessfullyCompleted) {
            return null;
        }

        if (dataGroup == null) {
            return null;
        }

        return dataGroup;
    }
}
