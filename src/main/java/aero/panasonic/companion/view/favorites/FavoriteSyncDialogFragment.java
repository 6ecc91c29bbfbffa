/*
 * Builds a dialog in code with a title, a syncing animation and a hidden status line. When
 * showSuccess or showFail is called, the animation is swapped for a success or failure message.
 * The title travels through the fragment arguments. The result methods do nothing until
 * onCreateDialog has created the views.
 */
package aero.panasonic.companion.view.favorites;

import aero.panasonic.companion.R;
import aero.panasonic.companion.view.widget.sync.SyncingLayout;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

/**
 * The "syncing …" dialog shown while favorites or playlists are synced with the seat-back. It
 * shows the sync animation until it is told the result.
 */
public class FavoriteSyncDialogFragment extends AppCompatDialogFragment {

    private static final String ARG_TITLE = "arg:title";

    private TextView statusText;
    private SyncingLayout syncingLayout;

    /**
     * The title goes into the arguments bundle, which Android restores when it recreates the
     * fragment, rather than into a field.
     */
    public static FavoriteSyncDialogFragment newInstance(String title) {
        FavoriteSyncDialogFragment fragment = new FavoriteSyncDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        // Converts 16dp to pixels and rounds the result; for example, density 2.0 gives 32 and 1.5
        // gives 24.
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        syncingLayout = new SyncingLayout(requireContext(), null);
        content.addView(syncingLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        statusText = new TextView(requireContext());
        statusText.setGravity(Gravity.CENTER);
        // The status line takes no space until showResult fills it in.
        statusText.setVisibility(View.GONE);
        content.addView(statusText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Without arguments, the dialog is built with a null title.
        String title = getArguments() != null ? getArguments().getString(ARG_TITLE) : null;
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setView(content)
                .create();
    }

    public void showSuccess() {
        showResult(R.string.pacm_sync_success);
    }

    public void showFail() {
        showResult(R.string.pacm_sync_fail);
    }

    private void showResult(int textRes) {
        // statusText is null before onCreateDialog has run, so a result that arrives earlier is
        // dropped and not shown later.
        if (statusText == null) {
            return;
        }
        syncingLayout.setVisibility(View.GONE);
        statusText.setText(textRes);
        statusText.setVisibility(View.VISIBLE);
        // Once a result is on screen, the user can dismiss the dialog.
        setCancelable(true);
    }
}
