package app.deviceinfo;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.TypedValue;

import com.akamai.botman.CYFMonitor;
import com.cyberfend.cyfsecurity.CCADialogActivity;
import com.cyberfend.cyfsecurity.R;

public class ChallengePresenter {
    public interface  CCAPresenterCallback{
        void updateCountdown(float progress);

        void onFinished();
    }

    private static final String LOG_TAG = "";
    private static final ChallengePresenter INSTANCE = new ChallengePresenter();
    private CCAPresenterCallback presenterCallback;
    private CYFMonitor.ChallengeActionCallback challengeCallback;

    private String challengeId = "";

    private static final int STATE_IDLE = 0;
    private static final int STATE_ACTIVE = 1;

    private int state;
    private float progress;

    public static ChallengePresenter getInstance(){
        return INSTANCE;
    }

    private void startCryptoChallenge() {
        CryptoChallenge.CCADialogCallback callback = new CryptoChallenge.CCADialogCallback() {

            @Override
            public void onCCAProgress(float f) {
                progress = f;
                presenterCallback.updateCountdown(progress);
            }

            @Override
            public void onCCASuccess() {
                challengeCallback.onChallengeActionSuccess();
            }

            @Override
            public void onFinish() {
                if(state == STATE_IDLE){
                    return;
                }

                presenterCallback.onFinished();

                synchronized (this) {
                    state = STATE_IDLE;
                    progress = 0;
                }
            }

            @Override
            public void onCCACancel() {
                challengeCallback.onChallengeActionCancel();
            }

            @Override
            public void onCCAFailure(String message) {
                challengeCallback.onChallengeActionFailure(message);
            }
        };
        CryptoChallenge.getInstance().computeChallengeAction(callback, challengeId);
        presenterCallback.updateCountdown(progress);
    }

    public void ccaCancel(){
        CryptoChallenge.getInstance().stopCryptoChallenge();
    }

    public void setCCAPresenterCallback(CCAPresenterCallback presenterCallback) {
        this.presenterCallback = presenterCallback;
        startCryptoChallenge();
    }


    public boolean showChallengeAction(Context context, String header, String body, String cancel, CYFMonitor.ChallengeActionCallback callback, String id) {
        if (state == STATE_ACTIVE) {
            //Crypto challenge in progress
            return false;
        }

        if (callback == null) {
            //`ChallengeActionCallback` object is null
            return false;
        }

        this.challengeCallback = callback;

        if (CryptoChallenge.getInstance().getBaseUrl() == null || CryptoChallenge.getInstance().getBaseUrl().equals("")) {
            callback.onChallengeActionFailure(StringDecoder.decode(""));
            return false;
        }
        this.challengeId = id;
        Intent intent = new Intent(context, CCADialogActivity.class);
        TypedValue typedValue = new TypedValue();
        TypedArray a = context.obtainStyledAttributes(typedValue.data, new int[] { R.attr.colorPrimary });
        int color = a.getColor(0, 0);
        a.recycle();
        intent.putExtra(StringDecoder.decode(""), header);
        intent.putExtra(StringDecoder.decode(""), body);
        intent.putExtra(StringDecoder.decode(""), cancel);
        intent.putExtra(StringDecoder.decode(""), color);
        context.startActivity(intent);

        synchronized (this) {
            state = STATE_ACTIVE;
        }

        return true;
    }
}
