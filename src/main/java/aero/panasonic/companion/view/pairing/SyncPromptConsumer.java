/*
 * Passes the sync check's answer, delivered on the main thread, to showSyncPrompt: true leads to
 * the sync prompt, false to finishPairing.
 */
package aero.panasonic.companion.view.pairing;

import io.reactivex.functions.Consumer;

class SyncPromptConsumer implements Consumer<Boolean> {
    public final PairCompletionListener listener;

    public SyncPromptConsumer(PairCompletionListener pairCompletionListener) {
        this.listener = pairCompletionListener;
    }

    @Override
    public void accept(Boolean shouldSync) throws Exception {
        this.listener.showSyncPrompt(shouldSync.booleanValue());
    }
}
