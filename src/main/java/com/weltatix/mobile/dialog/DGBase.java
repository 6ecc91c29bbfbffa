/*
 * Base for centred, full-width dialogs built on the dg_base frame: a title row, a ViewStub filled
 * with the subclass layout, positive and negative buttons, and a close icon. The constructor
 * builds everything, including a blur of the host activity window. It therefore requires the
 * Context to be a BaseActivity, whose page data, request queue and analytics calls the dialog
 * forwards to. Clicks on the three frame controls are debounced, can dismiss the dialog, and are
 * then reported to an OnDialogListener. onStart registers on the event bus, starts the blur and
 * logs the class name to Crashlytics, and onStop undoes the bus and blur steps.
 */
package com.weltatix.mobile.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseActivity;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.application.page.ModuleType;
import com.weltatix.mobile.application.page.PageDataMethod;
import com.weltatix.mobile.network.requests.BaseRequest;
import com.weltatix.mobile.util.DeviceUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.fragment.ToolbarProperties;
import com.weltatix.mobile.util.logger.L;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.blurengine.BlurDialogEngine;

public abstract class DGBase extends Dialog implements View.OnClickListener, PageDataMethod {

    private FirebaseCrashlytics crashlytics;

    /**
     * All PageDataMethod calls go to the host activity, so the dialog reads and writes the same
     * page data as its activity.
     */
    @Override
    public ModuleType getModuleType() {
        return getBaseActivity().getModuleType();
    }

    @Override
    public Object getPageData() {
        return getBaseActivity().getPageData();
    }

    @Override
    public void setPageData(Object obj) {
        getBaseActivity().setPageData(obj);
    }

    /**
     * Called from the DGBase constructor, before any subclass field is initialised, so it must
     * return a constant layout id.
     */
    public abstract int getContentLayoutId();


    /**
     * Starts at 0, so a first click is accepted unless it comes within 1200 ms of device boot.
     */
    private Long lastClickTime = 0L;
    private OnDialogListener listener;
    /**
     * While true, each frame-button click dismisses the dialog before the listener is told.
     */
    private boolean dismissOnButtonClick = true;

    /**
     * Its callbacks are empty by default, so callers override only the ones they need.
     * DGBase.onClick calls only onPositiveClicked, onNegativeClicked and onClosedDialog.
     */
    public static class OnDialogListener {

        public void onPositiveClicked() {
        }

        public void onPositiveClickedWithActivity(Activity activity) {
        }

        public void onContentClickListener() {
        }

        public void onClosedDialog() {
        }

        public void onNegativeClicked() {
        }
    }

    //region Views
    public RelativeLayout rlTitle;

    private Context context;
    public TTextView tvTitle;
    public ViewStub vsContainer;
    private BlurDialogEngine blurEngine;
    public LinearLayout llButtons;
    public TButton btnPositive;
    public TButton btnNegative;
    private ImageView imClose;
    public NestedScrollView svStub;
    //endregion

    public DGBase(@NonNull Context context) {
        // The context is stored before the blur engine is created, because getBaseActivity reads
        // this field.
        super(context, R.style.FullWidthDialog);
        this.context = context;
        blurEngine = new BlurDialogEngine(getBaseActivity().getWindow());
        blurEngine.setBlurRadius(4);
        blurEngine.setDownScaleFactor(4.0f);
        blurEngine.setBlurActionBar(false);
        blurEngine.setUseRenderScript(true);

        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setDimAmount(0.8f);
        setCanceledOnTouchOutside(false);
        // Back and outside touches do nothing, so only the frame buttons, or code calling dismiss,
        // close the dialog.
        setCancelable(false);
        setContentView(R.layout.dg_base);

        rlTitle = findViewById(R.id.dgBase_rlTitle);
        tvTitle = findViewById(R.id.dgBase_tvTitle);
        vsContainer = findViewById(R.id.dgBase_vsContainer);
        llButtons = findViewById(R.id.dgBase_llButtons);
        btnPositive = findViewById(R.id.dgBase_btnPositive);
        btnNegative = findViewById(R.id.dgBase_btnNegative);
        imClose = findViewById(R.id.dgBase_imClose);
        svStub = findViewById(R.id.dgBase_svStub);

        btnPositive.setOnClickListener(this);
        btnNegative.setOnClickListener(this);
        imClose.setOnClickListener(this);

        // Replaces the stub with the subclass layout, so subclass views can be looked up with
        // findViewById right after super(context) returns.
        vsContainer.setLayoutResource(getContentLayoutId());
        vsContainer.inflate();
    }

    @Override
    public void onClick(View v) {
        // Ignore repeated clicks within 1200 ms
        if ((SystemClock.elapsedRealtime() - lastClickTime) <= 1200) {
            return;
        }
        // Only accepted clicks reset the timer. Example: a click at 5000 ms is handled; a click at
        // 6100 is ignored (1100 ≤ 1200) and leaves the timer at 5000; a click at 6300 is handled.
        lastClickTime = SystemClock.elapsedRealtime();

        // Dismissal happens first, so listener callbacks run after the dialog is closed.
        if (dismissOnButtonClick)
            dismiss();

        if (listener == null) {
            return;
        }

        // Matches by view identity. Clicks from any other view that uses this listener reach only
        // the dismiss step.
        if (v == btnPositive) {
            listener.onPositiveClicked();
        } else if (v == btnNegative) {
            listener.onNegativeClicked();
        } else if (v == imClose) {
            listener.onClosedDialog();
        }
    }

    /**
     * Set by showCloseButton and read on each show.
     */
    private boolean isCloseButtonShow = false;

    @Override
    public void show() {
        // Skips showing when the context is not an Activity or that activity is finishing.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        // When Utils.isViewGone reports both buttons, the close icon is forced visible. The dialog
        // cannot be cancelled, so this icon is then the only way out. Otherwise the icon follows
        // isCloseButtonShow.
        if (Utils.isViewGone(btnNegative)) {
            if (Utils.isViewGone(btnPositive)) {
                Utils.setViewVisibility(imClose, true);
            } else {
                Utils.setViewVisibility(imClose, isCloseButtonShow);
            }
        } else {
            Utils.setViewVisibility(imClose, isCloseButtonShow);
        }

        // A BadTokenException from a window that is no longer valid is logged instead of crashing.
        try {
            super.show();
        } catch (WindowManager.BadTokenException e) {
            L.e(e.getMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        BusProvider.register(this);
        // Paired with onDetach in onStop, so the blur is applied only while the dialog is started.
        blurEngine.onResume(true);
        // getGAScreenName returns null unless a subclass overrides it, so by default no screen
        // event is sent.
        if (!TextUtils.isEmpty(getGAScreenName())) {
            sendGTMEvent(getGAScreenName());
        }
        crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.log(this.getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        BusProvider.unregister(this);
        blurEngine.onDetach();
    }

    @Override
    public void setTitle(CharSequence title) {
        // Only an exact empty string hides the title row. A null title leaves the row visible,
        // because TextUtils.equals(null, "") is false.
        if (TextUtils.equals(title, "")) {
            rlTitle.setVisibility(View.GONE);
        } else {
            rlTitle.setVisibility(View.VISIBLE);
        }
        tvTitle.setText(title);
    }

    @Override
    public void setTitle(int title) {
        // Unlike the CharSequence overload, this never changes the title row's visibility.
        tvTitle.setText(Strings.getString(title));
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        return null;
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregisters again when the window detaches, in addition to the call in onStop.
        BusProvider.unregister(this);
        super.onDetachedFromWindow();
    }

    public void enqueue(BaseRequest request) {
        getBaseActivity().enqueue(request);
    }

    public BaseActivity getBaseActivity() {
        // Throws ClassCastException if the context is not a BaseActivity. Because the constructor
        // calls this, the failure happens at construction time.
        return (BaseActivity) context;
    }

    public ImageView getImClose() {
        return imClose;
    }

    public void setDismissOnButtonClick(boolean dismissOnButtonClick) {
        this.dismissOnButtonClick = dismissOnButtonClick;
    }

    public void setNegativeButtonText(String text) {
        // Reserves 54 dp at the bottom of the scroll area for the button row that the next lines
        // reveal.
        int padding = DeviceUtil.dp2px(getContext(), 54f);
        svStub.setPadding(svStub.getPaddingLeft(), svStub.getPaddingTop(), svStub.getPaddingRight(), padding);
        llButtons.setVisibility(View.VISIBLE);
        btnNegative.setVisibility(View.VISIBLE);
        btnNegative.setText(text);
    }

    public void setNegativeButtonGone() {
        // Hides only this button. The button row and the scroll padding stay as they are.
        btnNegative.setVisibility(View.GONE);
    }

    public void setPositiveButtonGone() {
        btnPositive.setVisibility(View.GONE);
    }

    public void setOnDialogListener(OnDialogListener listener) {
        this.listener = listener;
    }

    public void setPositiveButtonText(String text) {
        int padding = DeviceUtil.dp2px(getContext(), 54f);
        svStub.setPadding(svStub.getPaddingLeft(), svStub.getPaddingTop(), svStub.getPaddingRight(), padding);
        llButtons.setVisibility(View.VISIBLE);
        btnPositive.setVisibility(View.VISIBLE);
        btnPositive.setText(text);
    }

    public void setPositiveButtonDrawable(int drawableId) {
        btnPositive.setBackground(ContextCompat.getDrawable(getContext(), drawableId));
    }

    public void setPositiveButtonColor(int color) {
        btnPositive.setBackgroundColor(ContextCompat.getColor(getContext(), color));
    }

    public void showCloseButton() {
        // Takes effect on the next call to show, which decides the icon's visibility.
        isCloseButtonShow = true;
    }

    public void sendGTMEvent(String event) {
        getBaseActivity().sendGTMEvent(event);
    }

    public String getGAScreenName() {
        return null;
    }

}
