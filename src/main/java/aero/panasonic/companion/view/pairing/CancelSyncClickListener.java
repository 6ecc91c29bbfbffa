/*
 * Handles the No button of the sync prompt: it closes the prompt and finishes the pairing
 * activity, so neither favorites nor playlist are synced.
 */
package aero.panasonic.companion.view.pairing;

import android.content.DialogInterface;

class CancelSyncClickListener implements DialogInterface.OnClickListener {
    public final SyncPromptDialogRunnable promptTask;

    public CancelSyncClickListener(SyncPromptDialogRunnable syncPromptDialogRunnable) {
        this.promptTask = syncPromptDialogRunnable;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        this.promptTask.successTask.listener.pairActivity.finish();
    }
}
