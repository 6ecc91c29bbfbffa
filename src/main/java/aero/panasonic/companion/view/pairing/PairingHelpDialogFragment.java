/*
 * Shows a dialog of pairing instructions with a title, a list of steps taken from a string array
 * and an OK button that closes it. onCreateView builds the content and makes the window background
 * transparent, and onResume resizes the window each time the dialog resumes.
 */
package aero.panasonic.companion.view.pairing;

import aero.panasonic.companion.R;
import aero.panasonic.companion.view.widget.OrderedListLayout;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.Arrays;

/**
 * Displays a simple dialog to the user with pairing instructions
 */
public class PairingHelpDialogFragment extends DialogFragment {

    @Override
    public void onResume() {
        super.onResume();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The width comes from a dimension resource and the height wraps the content; both are
        // reapplied on every resume.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = getResources().getDimensionPixelSize(R.dimen.pacm_dialog_max_width);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Hide title bar
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Make main window background transparent so only inner content area background shows
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Inflate the layout for this fragment
        View dialog = LayoutInflater.from(getActivity()).inflate(R.layout.pacm_fragment_pairing_help_dialog, container, false);
        TextView pairingHelpTitle = (TextView) dialog.findViewById(R.id.title);
        OrderedListLayout detailsList = (OrderedListLayout) dialog.findViewById(R.id.list);
        TextView okButton = (TextView) dialog.findViewById(R.id.okay);

        pairingHelpTitle.setText(R.string.pacm_pairing_help_title);
        okButton.setText(R.string.pacm_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing closes only this dialog; no result is passed back to the caller.
                dismiss();
            }
        });
        // Arrays.asList gives a fixed-size list backed by the resource array, so the layout
        // receives every entry in resource order.
        detailsList.setList(Arrays.asList(getResources().getStringArray(R.array.pacm_pairing_help)));

        return dialog;
    }
}
