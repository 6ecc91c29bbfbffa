/*
 * Builds an AlertDialog from strings or string resource ids stored in the fragment's argument
 * bundle, so the framework can rebuild the dialog from its arguments alone. The factories fill the
 * bundle. onAttach looks up a callback when a negative button was requested and none was passed
 * in. onCreateDialog reads each text, preferring the resource id, and wires the positive button to
 * the callback.
 */
package aero.panasonic.companion.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

/**
 * A simple message dialog: title, message and a button that closes it; with a {@link Callback},
 * also a second button, and the callback hears the positive one.
 */
public class MessageDialogFragment extends AppCompatDialogFragment {

    /**
     * Called when the positive button is pressed.
     */
    public interface Callback {
        void onOkay();
    }

    /**
     * For each text, the plain-string key and the matching _RES key are alternatives; text() uses
     * the _RES key whenever it is present.
     */
    private static final String ARG_TITLE = "arg:title";
    private static final String ARG_MESSAGE = "arg:message";
    private static final String ARG_POSITIVE = "arg:positive";
    private static final String ARG_NEGATIVE = "arg:negative";
    private static final String ARG_TITLE_RES = "arg:title_res";
    private static final String ARG_MESSAGE_RES = "arg:message_res";
    private static final String ARG_POSITIVE_RES = "arg:positive_res";
    private static final String ARG_NEGATIVE_RES = "arg:negative_res";

    /**
     * Only the callback factory sets this directly, so it is null after the fragment is
     * re-created; onAttach then looks it up again from the parent fragment or the host context.
     */
    private Callback callback;

    public static MessageDialogFragment newInstance(int titleRes, int messageRes) {
        // android.R.string.ok gives the single button the platform's own OK label.
        return newInstance(titleRes, messageRes, android.R.string.ok);
    }

    public static MessageDialogFragment newInstance(int titleRes, int messageRes, int buttonRes) {
        Bundle args = new Bundle();
        args.putInt(ARG_TITLE_RES, titleRes);
        args.putInt(ARG_MESSAGE_RES, messageRes);
        args.putInt(ARG_POSITIVE_RES, buttonRes);
        return withArguments(args);
    }

    public static MessageDialogFragment newInstance(String title, String message, String button) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_POSITIVE, button);
        return withArguments(args);
    }

    /**
     * Only this factory stores a negative button, and onAttach checks for that key to decide
     * whether a callback is wanted.
     */
    public static MessageDialogFragment newInstance(Callback callback, int titleRes, int messageRes,
                                                    int positiveRes, int negativeRes) {
        Bundle args = new Bundle();
        args.putInt(ARG_TITLE_RES, titleRes);
        args.putInt(ARG_MESSAGE_RES, messageRes);
        args.putInt(ARG_POSITIVE_RES, positiveRes);
        args.putInt(ARG_NEGATIVE_RES, negativeRes);
        MessageDialogFragment fragment = withArguments(args);
        fragment.callback = callback;
        return fragment;
    }

    private static MessageDialogFragment withArguments(Bundle args) {
        MessageDialogFragment fragment = new MessageDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The negative-resource key marks a two-button dialog. One-button dialogs never get a
        // callback here, even when the host implements Callback, and a parent fragment is
        // preferred over the activity context.
        if (callback == null && requireArguments().containsKey(ARG_NEGATIVE_RES)) {
            if (getParentFragment() instanceof Callback) {
                callback = (Callback) getParentFragment();
            } else if (context instanceof Callback) {
                callback = (Callback) context;
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(text(args, ARG_TITLE, ARG_TITLE_RES));
        builder.setMessage(text(args, ARG_MESSAGE, ARG_MESSAGE_RES));
        // The callback runs before the dismiss; with a null callback the button only closes the
        // dialog.
        builder.setPositiveButton(text(args, ARG_POSITIVE, ARG_POSITIVE_RES), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null) {
                    callback.onOkay();
                }
                dialog.dismiss();
            }
        });
        // The single-button factories store neither negative key, so text() returns null and no
        // negative button is added; a negative button with a null listener just closes the dialog.
        CharSequence negative = text(args, ARG_NEGATIVE, ARG_NEGATIVE_RES);
        if (negative != null) {
            builder.setNegativeButton(negative, null);
        }
        return builder.create();
    }

    /**
     * Arguments from newInstance(title, message, button) hold only plain keys, so the stored
     * string is returned; a missing plain key gives null.
     */
    private CharSequence text(Bundle args, String key, String resKey) {
        if (args.containsKey(resKey)) {
            return getString(args.getInt(resKey));
        }
        return args.getString(key);
    }
}
