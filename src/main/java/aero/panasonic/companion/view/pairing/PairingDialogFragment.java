/*
 * Shows a dialog that cannot be cancelled and that follows one seat pairing attempt, starting with
 * a looping animation and then switching to a success or error screen. onCreate injects
 * dependencies, and onCreateView inflates the layout, binds the title, subheader and image views
 * and puts the dialog into STATE_PAIRING. Callers then drive it by passing further PairingState
 * values to setDialogState. Each state rewrites the same three views, so the dialog shows only the
 * last state set. The success text reads the seat number from the injected pairingManager, and the
 * pairing animation comes from getAnimationDrawable, which builds it from four themed copies of
 * one vector icon.
 */
package aero.panasonic.companion.view.pairing;

import aero.panasonic.companion.R;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.di.ContainerManager;
import aero.panasonic.companion.util.VectorDrawableUtils;

import android.app.DialogFragment;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * This class is responsible to show the dialog Fragment for displaying details right after entering the
 * seat number and pass code until it gets either Successfully paired or failed for any reason
 * The state is managed by the enum @PairingState.
 */
public class PairingDialogFragment extends DialogFragment {

    /**
     * Lists every state the dialog can be put into; a value with no case of its own in
     * setDialogState falls through to its default branch, which shows a generic incorrect-passcode
     * title with a retry subheader.
     */
    public enum PairingState {
        //pairing in progress
        STATE_PAIRING,
        //paired
        STATE_SUCCESS,
        //pairing failed
        STATE_FAILURE,
        //invalid passCode
        SEAT_PAIRING_ERROR_INVALID_PASSCODE,

        //Device is already paired with one seatback
        SEAT_INITIATE_PAIRING_ERROR_PAIR_SESSION_EXISTS,

        //Device is already paired
        SEAT_PAIRING_ERROR_DEVICE_ALREADY_PAIRED,

        //Seat is already in use
        SEAT_INITIATE_PAIRING_ERROR_SEAT_IN_USE,

        //Seat number could not be found
        SEAT_INITIATE_PAIRING_ERROR_SEAT_NOT_FOUND,

        //Timeout responding to request
        SEAT_INITIATE_PAIRING_ERROR_SEAT_TIMEOUT,

        //Seat is not responding
        SEAT_INITIATE_PAIRING_ERROR_SEAT_NOT_RESPONDING,
        //UNPAIRING Error
        SEAT_UNPAIRING_ERROR_CONNECTION_ERROR,
        /**
         * Has no case in setDialogState, so it is shown through the default branch.
         */
        SEAT_UNPAIRING_ERROR_SERVICE_NOT_FOUND,
        SEAT_INITIATE_PAIRING_ERROR_TEMPORARILY_BLOCKED,
        /**
         * Shown with the announcement-in-progress strings and the error icon.
         */
        SEAT_INITIATE_PAIRING_ERROR_PA_IN_PROGRESS,
    }

    /**
     * The three views below are bound in onCreateView and stay null until it has run, so
     * setDialogState must only be called after the view exists.
     */
    private TextView title;
    private TextView subHeader;
    private ImageView image;
    /**
     * Read only by the success state, for the seat number; nothing in this class assigns it, so it
     * relies on the component injection in onCreate.
     */
    public PairingManager pairingManager;

    public PairingDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment PairingDialogFragment.
     */
    public static PairingDialogFragment newInstance() {
        // No arguments bundle is set; after any recreation, onCreateView puts the dialog back into
        // STATE_PAIRING whatever state was shown before.
        PairingDialogFragment fragment = new PairingDialogFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, ahead of onCreateView and of any setDialogState
        // call that reads pairingManager.
        ContainerManager.getInstance().getComponent().inject(PairingDialogFragment.this);

        super.onCreate(savedInstanceState);
        // Back presses and taps outside the dialog do not close it; it stays up until the code
        // that shows it dismisses it.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The no-title feature has to be requested before the dialog's content is set, which is
        // why it happens here, before the view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.pacm_pairing_dialog, container, false);
        title = (TextView) view.findViewById(R.id.title);
        image = (ImageView) view.findViewById(R.id.image);
        subHeader = (TextView) view.findViewById(R.id.subhead);
        // Every newly created view starts in the pairing state, which also starts the frame
        // animation.
        setDialogState(PairingState.STATE_PAIRING);
        return view;
    }

    /**
     * Rewrites the title, subheader, image and image description for the given state. Every branch
     * sets the subheader's visibility, so moving from an error back to pairing hides it again. All
     * error branches use the same failure icon tinted with the error color and differ only in
     * their texts. A null state throws a NullPointerException at the switch.
     */
    public void setDialogState(PairingState pairingState) {
        switch (pairingState) {
            case STATE_FAILURE:
                subHeader.setVisibility(View.VISIBLE);
                subHeader.setText(R.string.pacm_pairing_try_again);
                title.setText(R.string.pacm_pairing_failed);
                Drawable failureDrawable = VectorDrawableUtils.createVectorDrawable(getActivity(), R.drawable.pacm_ic_connect_fail, R.color.pacm_err_color);

                image.setImageDrawable(failureDrawable);
                image.setContentDescription(getString(R.string.pacm_pairing_failed));
                break;

            // The seat number from pairingManager is formatted into the success string, both for
            // the title and for the image description.
            case STATE_SUCCESS:
                subHeader.setVisibility(View.GONE);
                title.setText(getString(R.string.pacm_pairing_success, pairingManager.getSeatNumber()));
                Drawable successDrawable = VectorDrawableUtils.createVectorDrawable(getActivity(), R.drawable.pacm_ic_connected, R.color.pacm_pair_dialog_connect_active_icon);
                image.setImageDrawable(successDrawable);
                image.setContentDescription(getString(R.string.pacm_pairing_success, pairingManager.getSeatNumber()));
                break;

            case STATE_PAIRING:
                // GONE removes the subheader from the layout rather than only hiding it, so it
                // takes no space while pairing.
                subHeader.setVisibility(View.GONE);
                title.setText(R.string.pacm_pairing_to_seatback);
                // Each call builds a fresh AnimationDrawable; setOneShot(false) makes it loop
                // until the image gets another drawable, and start is called once it is attached
                // to the ImageView.
                AnimationDrawable animationDrawable = getAnimationDrawable();
                image.setContentDescription(getString(R.string.pacm_pairing_to_seatback));
                image.setImageDrawable(animationDrawable);
                animationDrawable.setOneShot(false);
                animationDrawable.start();
                break;

            case SEAT_PAIRING_ERROR_INVALID_PASSCODE:
                subHeader.setVisibility(View.VISIBLE);
                subHeader.setText(R.string.pacm_pairing_try_again);
                title.setText(R.string.pacm_invalid_passcode);
                Drawable invalidPasscodeDrawable = VectorDrawableUtils.createVectorDrawable(getActivity(), R.drawable.pacm_ic_connect_fail, R.color.pacm_err_color);
                image.setImageDrawable(invalidPasscodeDrawable);
                image.setContentDescription(getString(R.string.pacm_pairing_failed));
                break;

            case SEAT_UNPAIRING_ERROR_CONNECTION_ERROR:
                subHeader.setVisibility(View.VISIBLE);
                subHeader.setText(R.string.pacm_connection_error);
                title.setText(R.string.pacm_connectio_error);
                Drawable connectionErrorDrawable = VectorDrawableUtils.createVectorDrawable(getActivity(), R.drawable.pacm_ic_connect_fail, R.color.pacm_err_color);
                image.setImageDrawable(connectionErrorDrawable);
                image.setContentDescription(getString(R.string.pacm_incorrect_passcode));
                break;

            case SEAT_INITIATE_PAIRING_ERROR_SEAT_NOT_RESPONDING:
                subHeader.setVisibility(View.VISIBLE);
                subHeader.setText(R.string.pacm_not_responding);
                title.setText(R.string.pacm_monitor_not_responding);
                Drawable seatNotRespondingDrawable = VectorDrawableUtils.createVectorDrawable(getActivity(), R.drawable.pacm_ic_connect_fail, R.color.pacm_err_color);
                image.setImageDrawable(seatNotRespondingDrawable);
                image.setContentDescription(getString(R.string.pacm_incorrect_passcode));
                break;

            case SEAT_INITIATE_PAIRING_ERROR_SEAT_TIMEOUT:
                subHeader.setVisibility(View.VISIBLE);
                subHeader.setText(R.string.pacm_timeout);
                title.setText(R.string.pacm_seatback_monitor_timeout);
                Drawable seatTimeoutDrawable = VectorDrawableUtils.createVectorDrawable(getActivity(), R.drawable.pacm_ic_connect_fail, R.color.pacm_err_color);
                image.setImageDrawable(seatTimeoutDrawable);
                image.setContentDescription(getString(R.string.pacm_incorrect_passcode));
                break;

            case SEAT_INITIATE_PAIRING_ERROR_SEAT_NOT_FOUND:
                subHeader.setVisibility(View.VISIBLE);
                subHeader.setText(R.string.pacm_invalid_seat);
                title.setText(R.string.pacm_seat_number_not_found);
                Drawable seatNotFoundDrawable = VectorDrawableUtils.createVectorDrawable(getActivity(), R.drawable.pacm_ic_connect_fail, R.color.pacm_err_color);
                image.setImageDrawable(seatNotFoundDrawable);
                image.setContentDescription(getString(R.string.pacm_incorrect_passcode));
                break;

            // These three states share one message saying the device or seat is already paired
            // elsewhere.
            case SEAT_INITIATE_PAIRING_ERROR_SEAT_IN_USE:
            case SEAT_PAIRING_ERROR_DEVICE_ALREADY_PAIRED:
            case SEAT_INITIATE_PAIRING_ERROR_PAIR_SESSION_EXISTS:
                subHeader.setVisibility(View.VISIBLE);
                subHeader.setText(R.string.pacm_seatback_already_paired);
                title.setText(R.string.pacm_paired_another_seatback);
                Drawable seatInUseDrawable = VectorDrawableUtils.createVectorDrawable(getActivity(), R.drawable.pacm_ic_connect_fail, R.color.pacm_err_color);
                image.setImageDrawable(seatInUseDrawable);
                image.setContentDescription(getString(R.string.pacm_incorrect_passcode));
                break;

            case SEAT_INITIATE_PAIRING_ERROR_TEMPORARILY_BLOCKED:
                subHeader.setVisibility(View.VISIBLE);
                subHeader.setText(R.string.pacm_temporary_blocked);
                title.setText(R.string.pacm_device_temporary_blocked);
                Drawable seatInUseTB = VectorDrawableUtils.createVectorDrawable(getActivity(), R.drawable.pacm_ic_connect_fail, R.color.pacm_err_color);
                image.setImageDrawable(seatInUseTB);
                image.setContentDescription(getString(R.string.pacm_incorrect_passcode));
                break;

            case SEAT_INITIATE_PAIRING_ERROR_PA_IN_PROGRESS:
                subHeader.setVisibility(View.VISIBLE);
                subHeader.setText(R.string.pacm_announcement_in_progress);
                title.setText(R.string.pacm_announcement_inprogress);
                Drawable seatInUsePA = VectorDrawableUtils.createVectorDrawable(getActivity(), R.drawable.pacm_ic_connect_fail, R.color.pacm_err_color);
                image.setImageDrawable(seatInUsePA);
                image.setContentDescription(getString(R.string.pacm_incorrect_passcode));
                break;

            // Reached by any state without its own case; among the current values that is only
            // SEAT_UNPAIRING_ERROR_SERVICE_NOT_FOUND.
            default:
                subHeader.setVisibility(View.VISIBLE);
                subHeader.setText(R.string.pacm_pairing_try_again);
                title.setText(R.string.pacm_incorrect_passcode);
                Drawable error = VectorDrawableUtils.createVectorDrawable(getActivity(), R.drawable.pacm_ic_connect_fail, R.color.pacm_err_color);
                image.setImageDrawable(error);
                image.setContentDescription(getString(R.string.pacm_incorrect_passcode));
                break;


        }

    }

    /**
     * gets a drawable that incorporates the frames for animation
     */
    public AnimationDrawable getAnimationDrawable() {
        // Builds a four-frame animation of the same icon, with each frame rendered under a
        // different theme. For example, at 200 ms per frame one loop lasts 4 × 200 = 800 ms. If
        // creating any frame throws, the loop stops and the drawable is returned with only the
        // frames added before the failure, possibly none.
        AnimationDrawable animationDrawable = new AnimationDrawable();
        Drawable drawable = null;
        Resources.Theme theme = null;
        try {
            // The loop index picks the style that colors that frame, so the loop bound has to
            // match the four frame styles listed in the switch.
            for (int i = 0; i < 4; i++) {
                //get the colors from the styles
                switch (i) {
                    case 0:
                        theme = (new ContextThemeWrapper(getActivity(), R.style.pacm_PairingDialogAnimator_Frame0)).getTheme();
                        break;
                    case 1:
                        theme = (new ContextThemeWrapper(getActivity(), R.style.pacm_PairingDialogAnimator_Frame1)).getTheme();
                        break;
                    case 2:
                        theme = (new ContextThemeWrapper(getActivity(), R.style.pacm_PairingDialogAnimator_Frame2)).getTheme();
                        break;
                    case 3:
                        theme = (new ContextThemeWrapper(getActivity(), R.style.pacm_PairingDialogAnimator_Frame3)).getTheme();
                        break;
                }
                // The same vector resource is drawn through the current frame's theme, so only the
                // theme colors change from frame to frame.
                drawable = VectorDrawableUtils.createVectorDrawable(getActivity(), R.drawable.pacm_ic_nav_disconnected, theme);
                animationDrawable.addFrame(drawable, 200);
            }
        } catch (Exception ex) {
        }
        return animationDrawable;
    }

}
