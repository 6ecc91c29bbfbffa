package aero.panasonic.companion.view;

import aero.panasonic.companion.di.ContainerManager;
import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.userdata.UserDataStore;
import aero.panasonic.companion.userdata.seatclass.SeatClassManager;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.typeface.TypefaceLoader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.concurrent.Executor;

import javax.inject.Inject;

/**
 * Entry screen of the module. It loads the typefaces off the UI thread (every
 * {@link LifeCycleHookActivity} sends the user back here while they are not loaded), makes sure a
 * seat class is stored, provisions Widevine when the configuration asks for it, and then hands
 * over to {@link LaunchActivityHelper#goToStartActivity(Activity)}.
 */
public class SplashActivity extends CustomLayoutInflatorActivity {
    private static final String TAG = "SplashActivity";

    @Inject public Executor backgroundExecutor;
    @Inject public UiExecutor foregroundExecutor;
    @Inject public AppConfiguration configuration;
    @Inject public View view;
    @Inject public UserDataStore userDataStore;
    @Inject public TypefaceLoader typefaceLoader;
    @Inject public SeatClassManager seatClassManager;
    @Inject public LaunchActivityHelper launchActivityHelper;
    @Inject public NetworkDao networkDao;
    @Inject public WidevineProvisionUtil widevineProvisionUtil;

    private boolean launched;
    private boolean destroyed;

    /**
     * Clears the task and starts the module again from the splash screen.
     */
    public static void reset(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The inflater factory is read on the first inflation, so injection comes first.
        ContainerManager.getInstance().getComponent().inject(this);
        super.onCreate(savedInstanceState);

        FrameLayout root = new FrameLayout(this);
        ProgressBar progressBar = new ProgressBar(this);
        root.addView(progressBar, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);

        view.onCreate(this);

        backgroundExecutor.execute(() -> {
            typefaceLoader.load();
            foregroundExecutor.execute(this::onTypefacesLoaded);
        });
    }

    private void onTypefacesLoaded() {
        if (destroyed) {
            return;
        }
        if (seatClassManager.seatClass().isEmpty()) {
            seatClassManager.setSeatClass(configuration.defaultSeatClass());
        }
        // Starts the connectivity check early; the result reaches the registered listeners.
        networkDao.ping(connected -> Log.d(TAG, "initial ping: " + connected));

        if (configuration.requireDrmProvisioning() && !widevineProvisionUtil.isProvisioned()) {
            boolean started = widevineProvisionUtil.provision(new WidevineProvisionUtil.ProvisionCallback() {
                @Override
                public void onProvisionComplete() {
                    launch();
                }

                @Override
                public void onProvisionError(Error error) {
                    Log.e(TAG, "Widevine provisioning failed", error);
                    launch();
                }
            });
            if (!started) {
                launch();
            }
        } else {
            launch();
        }
    }

    private void launch() {
        if (launched || destroyed) {
            return;
        }
        launched = true;
        launchActivityHelper.goToStartActivity(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        view.onDestroy(this);
        super.onDestroy();
    }

    /**
     * Hook told about the splash screen's creation and destruction, supplied by the configuration.
     * EMPTY does nothing.
     */
    public interface View {
        View EMPTY = new View() {
            @Override
            public void onCreate(Activity activity) {
            }

            @Override
            public void onDestroy(Activity activity) {
            }
        };

        void onCreate(Activity activity);

        void onDestroy(Activity activity);
    }
}
