/*
 * Holds only the newest state passed to setPaState, and if it differs from the last delivered
 * state, posts a message delayed by 100 ms to a background HandlerThread. The handler delivers the
 * pending state to the listener once it is at least 100 ms old and otherwise reposts, so a rapid
 * burst of changes reaches the listener as its final value. event and last are shared between
 * caller threads and the worker thread. onDestroy drops queued messages and stops the thread.
 */
package aero.panasonic.inflight.services.data.iicore.internal;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/**
 * Manager that delivers changes of the PA state to a listener - to act as event system
 */
public class PAEventManager {

    private PaState last;
    private PaState event;
    private PaWorker worker;
    private OnPaStateChangListener listener;

    public PAEventManager(OnPaStateChangListener listener) {

        this.listener = listener;
        worker = new PaWorker(PAEventManager.class.getSimpleName());
        worker.start();
    }

    public synchronized void setPaState(int state) {
        event = new PaState(state);
        // PaState equality compares only the state number, so repeating the delivered state queues
        // nothing, though the pending event is still replaced.
        if (!event.equals(last)) {
            worker.addToQueue();
        }

    }

    private synchronized void dispatchPending() {

        if (event != null) {

            // The pending event becomes last and is cleared before the listener runs; the listener
            // is called while the manager's lock is held.
            last = event;
            event = null;

            if (listener != null) {
                listener.onPaStateChanged(last.state);
            }
        }
    }

    public void onDestroy() {

        if (worker != null) {
            worker.removeFromQueue();
            worker.quit();
            worker = null;
        }
    }

    public final class PaWorker extends HandlerThread {

        private Handler messageHandler;

        public PaWorker(String name) {
            super(name);
        }

        @Override
        public final void onLooperPrepared() {
            super.onLooperPrepared();
            // The no-argument Handler binds to the current thread's looper, which here is the
            // worker's own.
            messageHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {

                    if (event != null && !event.equals(last)) {
                        // For an event set at t=1000, a message running at t=1100 gives 100 and
                        // dispatches; if a newer setPaState at t=1050 replaced it, the delay is 50
                        // and the message is reposted.
                        long delay = System.currentTimeMillis() - event.timestamp;
                        if (delay >= 100) // min delay for consecutive events
                        {
                            dispatchPending();
                        } else {
                            addToQueue();
                        }
                    }
                }
            };

            // setPaState calls made before the looper was ready found no handler and posted
            // nothing, so a pending event is queued here.
            if (event != null && messageHandler != null) {
                messageHandler.sendEmptyMessageDelayed(0, 100);
            }
        }

        public final void addToQueue() {
            if (messageHandler != null) {
                messageHandler.sendEmptyMessageDelayed(0, 100);
            }
        }

        public final void removeFromQueue() {
            if (messageHandler != null) {
                messageHandler.removeMessages(0);
                messageHandler = null;
            }
        }
    }

    public final class PaState {
        public int state;
        public long timestamp;

        public PaState(int state) {
            this.timestamp = System.currentTimeMillis();
            this.state = state;
        }

        @Override
        public final int hashCode() {
            // Returns the state alone, matching equals, which ignores the timestamp.
            return state;
        }

        @Override
        public final boolean equals(Object o) {
            return o instanceof PaState && ((PaState) o).state == state;
        }
    }

    public interface OnPaStateChangListener {
        void onPaStateChanged(int state);
    }
}
