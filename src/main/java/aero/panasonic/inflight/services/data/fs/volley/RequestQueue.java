/*
 * Builds and shares one Volley request queue per InFlightServices key. The constructor makes two
 * SSL contexts, one from each trust manager factory, and passes both socket factories to an
 * HttpConnection. That connection backs a BasicNetwork, which is joined with a disk cache and
 * inline delivery into a Volley queue that starts at once. Callers fetch the shared instance
 * through getInstance, then enqueue with submitRequest or cancel by tag with cancelRequest.
 */
package aero.panasonic.inflight.services.data.fs.volley;

import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.security.CertificateKeyManager;
import aero.panasonic.inflight.services.service.HttpConnection;
import aero.panasonic.inflight.services.utils.Log;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.ExecutorDelivery;
import com.android.volley.Request;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import text.codec.support.FileUpload;

import java.io.File;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.concurrent.Executor;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class RequestQueue {
	
    private static long decodeKey;

	static {
		// The static block sets the key before any constructor can call decodeString for the
		// SSLContext protocol names.
		setChecksum();
	}

	private static final String TAG = RequestQueue.class.getSimpleName();
	/**
	 * Entries are only added, never removed, so each queue lasts as long as the class is loaded.
	 */
	private static HashMap<InFlightServices, RequestQueue> instances = new HashMap<InFlightServices, RequestQueue>();

	private HttpConnection httpConnection;
	private BasicNetwork network;
	private Cache cache;
	private ExecutorDelivery delivery;
	private com.android.volley.RequestQueue requestQueue;

	private RequestQueue(Context context) {
		TrustManagerFactory trustManagerFactory = CertificateKeyManager.getTrustManagerFactory();
		TrustManagerFactory trustManagerFactoryGnd = CertificateKeyManager.getGroundTrustManagerFactory();
		SSLContext sslContext = null;
		SSLContext sslContextGnd = null;
		try {
			sslContext = SSLContext.getInstance(decodeString("", 1 - Color.argb(0, 0, 0, 0)).intern());
			sslContextGnd = SSLContext.getInstance(decodeString("", 1 - TextUtils.getTrimmedLength("")).intern());
			// Null key managers mean no client certificate is presented, and a null SecureRandom
			// selects the default source.
			sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
			sslContextGnd.init(null, trustManagerFactoryGnd.getTrustManagers(), null);
		} catch (NoSuchAlgorithmException | KeyManagementException e) {
		}
		httpConnection = new HttpConnection(null, sslContext.getSocketFactory(), sslContextGnd.getSocketFactory(),
				context.getPackageName());

		httpConnection.setUserAgent(InFlight.getUserAgentString(context));
		network = new BasicNetwork(httpConnection);

		File externalcacheDir = new File(context.getCacheDir(), "PacMetadataCache");
		Log.v(TAG, "force DiskBasedCache");
		// getCacheSize caps its result at Integer.MAX_VALUE, so this int cast cannot overflow.
		cache = new DiskBasedCache(externalcacheDir, (int)getCacheSize(context));
		// responses are delivered on the thread that completes the request
		delivery = new ExecutorDelivery(new Executor() {
			@Override
			public void execute(Runnable command) {
				command.run();
			}
		});

		// A single network dispatcher thread means network requests run one at a time.
		requestQueue = new com.android.volley.RequestQueue(cache, network,
				1, delivery);

		VolleyLog.setTag("Volley");
		VolleyLog.DEBUG = false;

		// start launches the dispatcher threads, and requests added later are served by them.
		requestQueue.start();
	}

	/**
	 * Takes one eighth of the total size of the volume, not its free space. A 64 GiB volume gives
	 * 8 GiB, which is capped to 2147483647. An 8 GiB volume gives 1 GiB.
	 */
	private static long getCacheSize(Context ctx) {
		File rootFile = ctx.getCacheDir();
		long total = rootFile.getTotalSpace();
		long cacheSize = (total / 8L);
		Log.v(TAG, "Queue: internalMemory= " + total + "; cacheSize=" + cacheSize);
		if (cacheSize <= Integer.MAX_VALUE) {
		} else {
			cacheSize = Integer.MAX_VALUE;
		}
		return cacheSize;
	}

	/**
	 * The context is used only on the first call for a key. Later calls return the existing queue
	 * whatever context is passed.
	 */
	public static RequestQueue getInstance(Context context, InFlightServices key) {
		if (instances.get(key) == null) {
			instances.put(key, new RequestQueue(context));
		}
		return instances.get(key);
	}

	public void submitRequest(Request request) {
		// Replaces any existing policy with a 15000 ms timeout and one retry. The 1.0 multiplier
		// keeps the retry at the same timeout.
		request.setRetryPolicy(
				new DefaultRetryPolicy(15000, 
						1, 1.0f));
		requestQueue.add(request);
	}

	/**
	 * Volley cancels every queued request whose tag equals this id, so callers must tag their
	 * requests with the extension id.
	 */
	public void cancelRequest(String extensionId) {
		requestQueue.cancelAll(extensionId);
	}

	// Decodes an obfuscated string constant using the checksum key.
	private static String decodeString(String encodedString, int n) {
        char[] charArray = (encodedString != null) ? encodedString.toCharArray() : (char[]) null;
        // The loop keeps its counters in FileUpload's static fields, so the lock stops concurrent
        // callers from sharing them.
        synchronized(FileUpload.getImages) {
            char[] decoded = FileUpload.TestHelper(RequestQueue.decodeKey, charArray, n);
            FileUpload.Image = 4;
            while (FileUpload.Image < decoded.length) {
                FileUpload.getPrevious = FileUpload.Image - 4;
                // From index 4 on, each char is XORed with one of the first four chars in turn and
                // with the index times the key.
                decoded[FileUpload.Image] = (char)(decoded[FileUpload.Image] ^ decoded[FileUpload.getPrevious % 4] ^ FileUpload.getPrevious * RequestQueue.decodeKey);
                FileUpload.Image++;
            }
            // The first four chars serve only as the XOR source and are left out of the result.
            return new String(decoded, 4, decoded.length - 4);
        }

    }

	public static void setChecksum() {
        decodeKey = -5137183730910224321L;
    }
}
