/*
 * A HandlerThread that builds its Handler on its own looper once the thread has started.
 * getHandler returns null until onLooperPrepared has run there.
 */
package aero.panasonic.inflight.services.user.utils.syncfavoritescallbackmanager;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

public class FavoritesSyncReceiverHandlerThread extends HandlerThread {
	private static final int HANDLER_REPLY = 0;
	private Handler		handler;

	public FavoritesSyncReceiverHandlerThread(String name) {
		super(name);
	}

	public FavoritesSyncReceiverHandlerThread(String name, int priority) {
		super(name, priority);
	}

	@Override
	public void onLooperPrepared() {
		super.onLooperPrepared();

		// A no-argument Handler binds to the looper of the thread it is made on, which is this
		// thread. HANDLER_REPLY messages are accepted and do nothing.
		handler = new Handler() {
			@Override
			public final void handleMessage(Message msg) {
				switch(msg.what) {
				case HANDLER_REPLY:
					break;
				}
			}
		};
	}

	public Handler getHandler() {
		return handler;
	}

	@TargetApi(Build.VERSION_CODES.ECLAIR)
	public void onDestroy() {
		if(handler != null) {
			handler.removeMessages(HANDLER_REPLY);
			handler = null;
		}
		quit();
	}
}
