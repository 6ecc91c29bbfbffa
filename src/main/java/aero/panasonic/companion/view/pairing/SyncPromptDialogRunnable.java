/*
 * Replaces the pairing dialog with a question asking whether to sync favorites, 1000 ms after the
 * success state appears. The prompt is not cancelable, so the user must answer: No goes to
 * CancelSyncClickListener, Yes to PositiveSyncClickListener.
 */
package aero.panasonic.companion.view.pairing;

import aero.panasonic.companion.R;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

class SyncPromptDialogRunnable implements Runnable {
    public final SuccessStateRunnable successTask;

    public SyncPromptDialogRunnable(SuccessStateRunnable successStateRunnable) {
        this.successTask = successStateRunnable;
    }

    public void run() {
        this.successTask.listener.pairActivity.dialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(this.successTask.listener.pairActivity);
        this.successTask.listener.pairActivity.askSyncDialog = builder.setMessage(R.string.pacm_do_you_want_to_sync_favorites).setTitle(R.string.pacm_sync_playlists).setCancelable(false).setPositiveButton(this.successTask.listener.pairActivity.getString(R.string.pacm_yes), null).setNegativeButton(this.successTask.listener.pairActivity.getString(R.string.pacm_no), new CancelSyncClickListener(this)).show();
        // The buttons exist only once show() has run, so they are fetched afterwards.
        Button positiveButton = this.successTask.listener.pairActivity.askSyncDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button negativeButton = this.successTask.listener.pairActivity.askSyncDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        positiveButton.setTextColor(ContextCompat.getColor(this.successTask.listener.pairActivity, R.color.pacm_button_active));
        negativeButton.setTextColor(ContextCompat.getColor(this.successTask.listener.pairActivity, R.color.pacm_button_active));
        // The Yes listener is set on the button itself instead of through the builder, so a click
        // does not auto-dismiss the dialog. PositiveSyncClickListener hides the buttons and closes
        // the dialog itself.
        positiveButton.setOnClickListener(new PositiveSyncClickListener(this, positiveButton, negativeButton));

    }
}
