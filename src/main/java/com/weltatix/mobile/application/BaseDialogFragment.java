package com.weltatix.mobile.application;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.page.ModuleType;
import com.weltatix.mobile.application.page.PageDataMethod;
import com.weltatix.mobile.network.requests.BaseRequest;
import com.weltatix.mobile.ui.splash.FRSplash;
import com.weltatix.mobile.util.OnBackPressedListener;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.fragment.FragmentFactory;
import com.weltatix.mobile.util.fragment.ToolbarProperties;
import com.weltatix.mobile.util.logger.L;
import com.weltatix.mobile.util.logger.RemoteLogger;
import com.weltatix.mobile.widget.TToolbar;

import java.util.ArrayList;

/**
 * Abstract child class of {@link DialogFragment} implements main methods to inherit
 */
public abstract class BaseDialogFragment extends DialogFragment implements OnBackPressedListener, PageDataMethod {
    /**
     * {@link BaseDialogFragment} own container view. Everything is in this view for now
     */
    private View container;

    /**
     * {@link DialogFragment}'s own toolbar. It may be null when the layout has no toolbar
     */
    @BindView(R.id.frBase_toolbar)
    public TToolbar toolbar;

    /**
     * Set only in show() and cleared in dismiss() or when the dialog is dismissed by the framework.
     */
    private boolean isShowing = false;
    private boolean isBackEnable = false;
    private FirebaseCrashlytics crashlytics;
    /**
     * Requests enqueued through this dialog. Entries stay until onDestroy, which cancels those
     * flagged cancel-on-destroy.
     */
    private ArrayList<BaseRequest> calls = new ArrayList<>();

    @Override
    public ModuleType getModuleType() {
        return getBaseActivity().getModuleType();
    }

    @Override
    public Object getPageData() {
        return getBaseActivity().getPageData();
    }

    @Override
    public void setPageData(Object pageData) {
        getBaseActivity().setPageData(pageData);
    }

    public abstract void onDialogViewCreated();

    /**
     * {@inheritDoc}
     */
    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties properties = new ToolbarProperties();
        properties.setColor(ToolbarProperties.ToolbarColor.BLACK);
        properties.setIconType(ToolbarProperties.IconType.BACK);
        properties.setToolbarLayoutId(R.layout.toolbar_base);

        // Every module except booking gets a cancel action; booking uses the back icon, which
        // calls onBackPressed.
        if (getModuleType() != ModuleType.BOOKING)
            properties.setActionType(ToolbarProperties.ActionType.CANCEL);

        properties.setShowWithAnimation(false);

        return properties;
    }

    /**
     * Current Fragment's toolbar's properties setter method.
     *
     * @param properties the toolbar properties that will represent the toolbar in this Fragment.
     */
    public void setToolbarProperties(ToolbarProperties properties) {
        // toolbar is null when the layout has no frBase_toolbar or data binding was used; the
        // properties are then ignored.
        if (toolbar != null) {
            toolbar.setToolbarProperties(properties);

            if (properties.isUseToolbarElevation()) {
                toolbar.setElevation(getResources().getDimensionPixelSize(R.dimen.unit12));
            } else {
                toolbar.setElevation(0);
            }
        }
    }

    /**
     * Get the current Fragment's back button is active or not
     *
     * @return the back button is active or not
     */
    @Override
    public boolean isBackEnable() {
        return isBackEnable;
    }

    /**
     * Updates back button's flag of Fragment
     *
     * @param backEnable the back button is active or not
     */
    public void setBackEnable(boolean backEnable) {
        isBackEnable = backEnable;
    }

    /**
     * Overridden back button click event
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Gets current Fragment's custom created view ID
     *
     * @return Custom Fragment create layout ID
     */
    public int getCustomLayoutId() {
        // -1 means no custom layout. onCreateView then inflates fr_base and places getLayoutId()
        // in its stub.
        return -1;
    }

    /**
     * Whether the dialog has been shown and not yet dismissed.
     *
     * @return if it is, return true otherwise return false.
     */
    @Override
    public boolean isPageShowing() {
        return isShowing;
    }

    public void setContainer(View v) {
        container = v;
    }

    /**
     * Overridden on Create View method. It checks fragment's custom created layout id
     * than check it's data binding is enable or not. It simply creates layout for fragment
     *
     * @param inflater           is used to inflate the layout file
     * @param container          is the parent layout of the Fragment
     * @param savedInstanceState keeps last status of Fragment
     * @return the DialogFragment's own container view
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container must be inflated before binding, because both binders look up views inside
        // it.
        if (getCustomLayoutId() != -1) {
            this.container = inflater.inflate(getCustomLayoutId(), container, false);
        } else {
            this.container = inflater.inflate(R.layout.fr_base, container, false);
            inflateContainerLayout();
        }

        // Only one binder runs. With data binding enabled ButterKnife is skipped, so toolbar stays
        // null and the toolbar setup below does nothing.
        if (isBindingEnable()) {
            ViewDataBinding binding = DataBindingUtil.bind(this.container);
            onBindingFragment(binding);
        } else {
            // Binding errors are logged, not thrown, so the dialog still opens with unbound
            // fields.
            try {
                ButterKnife.bind(this, this.container);
            } catch (Exception exception) {
                L.e(exception.getMessage());
            }
        }

        // Toolbar setup runs only for the default fr_base layout; custom layouts set up their own
        // toolbar.
        if (getCustomLayoutId() == -1) {
            setSupportActionBar(toolbar);
            setToolbarProperties(getToolbarProperties());
        }

        try {
            // Any failure is logged and only leaves the status bar colour unchanged.
            getDialog().getWindow().setStatusBarColor(getToolbarProperties().getColor().getStatusBarColor());
        } catch (Exception exception) {
            L.e(exception.getMessage());
        }

        // Runs after the view is built so onDialogViewCreated fires after the first layout pass.
        setDialogStartedListener();

        // keep the keyboard hidden initially and pan the window when it opens
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        return this.container;
    }

    /**
     * Called with the data binding of the inflated layout.<br/>
     * <b>Note that:</b> If developer wants to use this method, {@link #isBindingEnable()} must return true
     *
     * @param binding the data binding of layout file. It will represent user's private layout file.
     */
    public void onBindingFragment(ViewDataBinding binding) {
    }

    /**
     * Called immediately after onCreateView(LayoutInflater, ViewGroup, Bundle)
     * has returned, but before any saved state has been restored in to the view
     *
     * @param view               The View returned by onCreateView(LayoutInflater, ViewGroup, Bundle)
     * @param savedInstanceState The Bundle previously passed to onActivityCreated(Bundle)
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * If user overrides custom created view, this method will not call.
     * Else will inflate the layout of {@link #getLayoutId()} into the BaseDialogFragment's container stub
     */
    private void inflateContainerLayout() {
        // -1 is not a layout id, so subclasses that use fr_base must override getLayoutId() or
        // this inflate fails.
        ViewStub stub = container.findViewById(R.id.frBase_vsContainer);
        stub.setLayoutResource(getLayoutId());
        stub.inflate();
    }

    /**
     * Gives current Fragment's layout file id
     *
     * @return Fragment's layout file id
     */
    @LayoutRes
    public int getLayoutId() {
        return -1;
    }

    /**
     * Called when current Fragment starts
     */
    @Override
    public void onResume() {
        super.onResume();

        // No screen event is sent for a null or empty name, which is the default.
        if (!TextUtils.isEmpty(getGAScreenName()))
            sendGTMEvent(getGAScreenName());

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Forces full width on every resume, overriding the width that comes from the dialog
        // style.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);

        RemoteLogger.reportFragmentScreenEventToFirebase(getBaseActivity().getClass(), getClass(), "OnResume");
    }

    /**
     * Called when current Fragment is on pause
     */
    @Override
    public void onPause() {
        super.onPause();
        RemoteLogger.reportFragmentScreenEventToFirebase(getBaseActivity().getClass(), getClass(), "OnPause");
    }

    /**
     * Called when current Fragment will destroyed
     */
    @Override
    public void onDestroy() {
        // Unregistered first so no bus events reach the fragment while its requests are being
        // cancelled.
        BusProvider.unregister(this);

        // FRSplash is exempt, so its requests keep running after it is destroyed.
        if (!(this instanceof FRSplash)) {
            for (BaseRequest request : calls) {
                if (request.isCancelOnDestroy())
                    getBaseActivity().cancelCall(request);
            }
        }

        RemoteLogger.reportFragmentScreenEventToFirebase(getBaseActivity().getClass(), getClass(), "OnDestroy");
        super.onDestroy();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The flag is set before the commit. commitAllowingStateLoss lets show() run after state
        // is saved, but the add can then be lost on restore.
        isShowing = true;

        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        isShowing = false;
        // Allowing state loss lets dismiss() run after onSaveInstanceState without throwing.
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        isShowing = false;
        super.onDismiss(dialog);
    }

    /**
     * Initial method for Fragment
     *
     * @param savedInstanceState used to save fragment's state
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        crashlytics = FirebaseCrashlytics.getInstance();

        // setStyle must run here, before onCreateDialog builds the dialog with getTheme().
        setStyle(DialogFragment.STYLE_NORMAL, getDialogStyle());
        BusProvider.register(this);
    }

    @Override

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        L.i("onCreateView: " + getClass().getSimpleName());

        // A custom Dialog is built only when a subclass overrides onBackPressed. It sends back
        // presses to the fragment while isBackEnable() is true and otherwise closes as usual.
        if (Utils.isMethodOverrided(getClass(), "onBackPressed")) {
            return new Dialog(getActivity(), getTheme()) {
                @Override
                public void onBackPressed() {
                    if (BaseDialogFragment.this.isBackEnable()) {
                        BaseDialogFragment.this.onBackPressed();
                    } else {
                        super.onBackPressed();
                    }
                }
            };
        } else {
            return super.onCreateDialog(savedInstanceState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        RemoteLogger.reportFragmentScreenEventToFirebase(getBaseActivity().getClass(), getClass(), "OnStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        RemoteLogger.reportFragmentScreenEventToFirebase(getBaseActivity().getClass(), getClass(), "OnStop");
    }

    /**
     * Gets binding function is enable for current request. this method for user's own private customized layout file
     * that generally user use adapters to fill it. If user does not care of binding or if he use default container layout
     * this method will not needed. This method must return true to use {@link #onBindingFragment(ViewDataBinding)}
     *
     * @return current Fragment's binding options is enable or not
     */
    public boolean isBindingEnable() {
        return false;
    }

    /**
     * Gives back which Google Analytics screen is this Fragment belongs to
     *
     * @return the Google Analytics screen string
     */
    public String getGAScreenName() {
        return null;
    }

    /**
     * Gets Fragment's dialog style which will represent background color and following background's status
     * bar color
     *
     * @return the dialog style id
     */
    @StyleRes
    public int getDialogStyle() {
        return R.style.Dialog_Fragment_EnableDim;
    }

    /**
     * Calls onDialogViewCreated once, either after the first global layout or at once when there
     * is no container. If the observer is not alive, it is not called.
     */
    public void setDialogStartedListener() {
        ViewTreeObserver observer;
        if (container != null) {
            observer = container.getViewTreeObserver();

            if (observer.isAlive()) {
                observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        ViewTreeObserver obs = container.getViewTreeObserver();
                        if (obs != null && obs.isAlive()) {
                            // Removed before the callback so later layout passes do not call it
                            // again.
                            obs.removeOnGlobalLayoutListener(this);
                            onDialogViewCreated();
                        }
                    }
                });
            }


        } else {
            onDialogViewCreated();
        }


    }

    public void cancelCall(BaseRequest baseRequest) {
        getBaseActivity().cancelCall(baseRequest);
    }

    public void enqueue(BaseRequest baseRequest) {
        // When the host is not a BaseActivity the request is neither tracked nor sent.
        if (!(getActivity() instanceof BaseActivity))
            return;

        calls.add(baseRequest);
        getBaseActivity().enqueue(baseRequest);
    }

    public View findInToolbar(@IdRes int viewId) {
        if (toolbar == null)
            return null;

        return toolbar.findViewById(viewId);
    }

    /**
     * Throws ClassCastException if the host is not a BaseActivity. All page-data, logging and
     * request calls go through this cast.
     */
    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public String getStrings(@StringRes int resId, Object... formatArgs) {
        return getBaseActivity().getStrings(resId, formatArgs);
    }

    public void setSupportActionBar(Toolbar toolbar) {
        if (toolbar instanceof TToolbar) {
            final ToolbarProperties toolbarProperties = getToolbarProperties();

            // Uses the bound field rather than the argument; in onCreateView both refer to the
            // same toolbar.
            this.toolbar.initialize(toolbarProperties, new TToolbar.OnToolbarClickListener() {
                @Override
                public void onBackClicked() {
                    // Booking runs its own back flow through onBackPressed, while other modules
                    // just close the dialog.
                    if (getModuleType() == ModuleType.BOOKING)
                        onBackPressed();
                    else
                        dismiss();
                }

                @Override
                public void onMenuClicked() {
                }

                @Override
                public void onActionClicked(ToolbarProperties.ActionType type) {
                    dismiss();
                }
            });
        }
    }

    public void showFragment(FragmentFactory factory) {
        if (!(getActivity() instanceof BaseActivity))
            throw new IllegalArgumentException("Fragment's activity must be instance of BaseActivity to use this function");

        getBaseActivity().showFragment(factory);
    }


    public void sendGTMEvent(String screenName) {
        getBaseActivity().sendGTMEvent(screenName);
    }

    public void sendGTMEventByModule(String screenName) {
        sendGTMEvent(getGTMEventByModule(screenName));
    }

    /**
     * Returns null for modules other than booking and reissue. For example, BOOKING with "Seat"
     * gives "OBSeat", and REISSUE gives "My_TripsSeat".
     */
    public String getGTMEventByModule(String screenName) {
        String moduleName = null;
        switch (getModuleType()) {
            case BOOKING:
                moduleName = "OB" + screenName;
                break;
            case REISSUE:
                moduleName = "My_Trips" + screenName;
                break;
        }

        return moduleName;
    }

    /**
     * Permission request for fragments
     *
     * @param requestCode  the Activity's own permission request code to identify which permission will
     *                     be used.
     * @param permission one of Manifest.permission.*
     */
    public void requestPermission(int requestCode, String... permission) {
        // The fragment API takes the permission array first, so the arguments are passed in
        // swapped order.
        requestPermissions(permission, requestCode);
    }
}
