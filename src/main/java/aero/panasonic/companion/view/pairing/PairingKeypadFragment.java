/*
 * Collects a four-digit pairing code from ten on-screen digit buttons and a backspace button,
 * shows it with dashes for the missing digits, and hands the completed code to the hosting
 * activity through PairingCallback. The typed digits live in one StringBuilder that the digit and
 * backspace listeners share, and clearKeypad resets it. The hosting activity must implement
 * PairingCallback, because onAttach casts it to that type. The help link opens either an activity
 * or a dialog, depending on configuration. When QR pairing is enabled, an options-menu item asks
 * the callback to switch to the QR screen.
 */
package aero.panasonic.companion.view.pairing;

import aero.panasonic.companion.R;
import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.di.ContainerManager;
import aero.panasonic.companion.util.VectorDrawableUtils;
import aero.panasonic.companion.view.BaseFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import javax.inject.Inject;

public class PairingKeypadFragment extends BaseFragment {
    /**
     * Sets how many digits the code holds, which is when pairing fires and how many slots
     * updateKeypadText draws.
     */
    private static final int MAX_PASSCODE_LENGTH = 4;

    /**
     * Holds the digits typed so far, from zero up to MAX_PASSCODE_LENGTH characters.
     */
    private final StringBuilder buffer = new StringBuilder();
    private TextView keypadText;
    private View keypadBlocker;
    private View backspace;

    public static PairingKeypadFragment newInstance() {
        return new PairingKeypadFragment();
    }

    @Inject
    public AnalyticsManager analyticsManager;
    @Inject
    public AppConfiguration appConfiguration;

    private PairingCallback callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here so that analyticsManager and appConfiguration are set before
        // onCreateView and onResume use them.
        ContainerManager.getInstance().getComponent().inject(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the activity does not implement PairingCallback.
        callback = (PairingCallback) activity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pacm_fragment_pair_type_code, container, false);
        keypadText = view.findViewById(R.id.keypadText);
        keypadBlocker = view.findViewById(R.id.keypadBlocker);
        backspace = view.findViewById(R.id.backspace);
        view.findViewById(R.id.pairingHelpLink).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (appConfiguration.pairingHelpType() == AppConfiguration.PairingHelpType.ACTIVITY) {
                    showPairingHelpActivity();
                } else {
                    showPairingHelpDialog();
                }
            }
        });

        setUpKeypad(view);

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
        // Logs the keypad screen event on every resume, not only the first one.
        analyticsManager.onScreenEvent(AnalyticsManager.EventType.PAIRING_KEYPAD);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The QR menu item exists only when QR pairing is supported, which is why
        // onOptionsItemSelected checks the same flag.
        if (appConfiguration.supportsQrCodePairing()) {
            inflater.inflate(R.menu.pacm_actionbar_pairing_qr, menu);
            updateQrIcon(menu.findItem(R.id.launch_qr));
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (appConfiguration.supportsQrCodePairing()) {
            if (item.getItemId() == R.id.launch_qr) {
                callback.showQrFragment();
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    private void updateQrIcon(MenuItem menu) {
        // Replaces the menu icon with a vector drawable tinted in the primary colour.
        menu.setIcon(VectorDrawableUtils.createVectorDrawable(getContext(), R.drawable.pacm_ic_menu_qr, R.color.pacm_primary));
    }

    private void setUpKeypad(View view) {
        // clearKeypad needs keypadText, so this call depends on onCreateView having looked up the
        // views first.
        clearKeypad();

        for (int i = 0; i < 10; i++) {
            // Digit buttons are found by resource name, "number0" to "number9". getIdentifier
            // returns 0 for a missing name, so that button is skipped.
            int id = getActivity().getResources().getIdentifier("number" + i, "id", getActivity().getPackageName());
            if (id != 0) {
                // Copies the loop index into a final local so each listener appends its own digit.
                final int index = i;
                view.findViewById(id).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        // Presses after the fourth digit are ignored.
                        if (buffer.length() < MAX_PASSCODE_LENGTH) {
                            buffer.append(index);
                            updateKeypadText();

                            // Typing 1, 2, 3 and 4 leaves the buffer at "1234", and pairWithCode
                            // then receives "1234". The buffer is read when the posted runnable
                            // runs, not at the time of the click.
                            if (buffer.length() == MAX_PASSCODE_LENGTH) {
                                // Pair once the current click has been handled.
                                view.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.pairWithCode(buffer.toString());
                                    }
                                });
                            }
                        }
                    }
                });
            }
        }
        backspace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Backspace on an empty buffer does nothing.
                if (buffer.length() > 0) {
                    buffer.deleteCharAt(buffer.length() - 1);
                    updateKeypadText();
                }
            }
        });
    }

    private void updateKeypadText() {
        // Shows typed digits followed by dashes. For example, "12" gives "1 2 – –" and "1234"
        // gives "1 2 3 4 ". The placeholder in clearKeypad must match MAX_PASSCODE_LENGTH.
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < MAX_PASSCODE_LENGTH; ++i) {
            if (buffer.length() > i) {
                text.append(buffer.charAt(i));
                text.append(" ");
            } else {
                if (i < 3) {
                    text.append("– ");
                } else {
                    text.append("–");
                }
            }
        }
        keypadText.setText(text.toString());
    }

    /**
     * Public so the caller can reset the entry. It relies on keypadText having been set in
     * onCreateView.
     */
    public void clearKeypad() {
        buffer.setLength(0);
        keypadText.setText("– – – –");
    }

}
