/*
 * Lets the user type a seat number and starts seat pairing through PairingCallback when the
 * keyboard's Go action fires or onClickOk is called. Empty text is ignored. On resume, the field
 * takes focus and the soft keyboard opens after a short delay. The help link opens a web page when
 * a help URL is configured, and otherwise opens an activity or a dialog, depending on the pairing
 * help type.
 */
package aero.panasonic.companion.view.pairing;

import aero.panasonic.companion.R;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.configuration.WebScreenIntentDefinition;
import aero.panasonic.companion.di.ContainerManager;
import aero.panasonic.companion.view.BaseFragment;
import aero.panasonic.companion.view.WebActivity;
import aero.panasonic.companion.view.stringresolver.ResourceStringSource;
import aero.panasonic.companion.view.stringresolver.SimpleStringSource;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import javax.inject.Inject;

public class SeatSelectionFragment extends BaseFragment {
    /**
     * Set in onAttach from the hosting activity and used by onClickOk.
     */
    private PairingCallback callback;

    private EditText seatNumberField;

    @Inject
    public AppConfiguration appConfiguration;

    public static SeatSelectionFragment newInstance() {
        return new SeatSelectionFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills appConfiguration before the help link listener can read it.
        ContainerManager.getInstance().getComponent().inject(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the activity does not implement PairingCallback.
        callback = (PairingCallback) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.pacm_fragment_seat_selection, container, false);
        seatNumberField = view.findViewById(R.id.pairing_seat_number);
        view.findViewById(R.id.pairingHelpLink).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A configured help URL takes precedence over the pairing help type.
                if (appConfiguration.getPairingHelpUrl() != null) {
                    // Builds a web screen with the help title resource and the configured URL,
                    // then launches it through WebActivity.
                    WebScreenIntentDefinition intentDefinition = new WebScreenIntentDefinition.Builder()
                            .titleSource(new ResourceStringSource(R.string.pacm_pairing_help_title))
                            .urlSource(new SimpleStringSource(appConfiguration.getPairingHelpUrl())).build();
                    view.getContext().startActivity(WebActivity.createIntent(view.getContext(), intentDefinition));
                } else {
                    if (appConfiguration.pairingHelpType() == AppConfiguration.PairingHelpType.ACTIVITY) {
                        showPairingHelpActivity();
                    } else {
                        showPairingHelpDialog();
                    }
                }
            }
        });
        // Must run after seatNumberField has been looked up just above.
        setUpActionListener();
        return view;
    }

    private void showPairingHelpDialog() {
        new PairingHelpDialogFragment().show(getFragmentManager(), "pairing_help");
    }

    private void showPairingHelpActivity() {
        startActivity(new Intent(getActivity(), PairingHelpActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Waits 333 milliseconds after resume before focusing the field and opening the keyboard.
        seatNumberField.postDelayed(new Runnable() {
            @Override
            public void run() {
                seatNumberField.requestFocus();

                Activity activity = getActivity();
                // The fragment may have been detached by the time the runnable runs. getActivity
                // then returns null, so the keyboard is skipped, although focus has already been
                // requested.
                if (activity == null) {
                    return;
                }
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(seatNumberField, 0);
            }
        }, 333);
    }

    private void setUpActionListener() {
        seatNumberField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Go action is consumed. Returning false for other actions leaves them to
                // the default handling.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    onClickOk();
                    return true;
                }

                return false;
            }
        });
    }

    /**
     * Public, so it can be triggered from outside as well as by the Go action.
     */
    public void onClickOk() {
        String seatNumber = seatNumberField.getText().toString();
        // TextUtils.isEmpty rejects only zero-length text. A value such as " 12A" passes through
        // untrimmed.
        if (!TextUtils.isEmpty(seatNumber)) {
            callback.initPairWithSeatNumber(seatNumber);
        }
    }
}
