/*
 * Gives the app's fragments one shared base that forwards most work to the hosting BaseActivity,
 * which is captured in onAttach and must be set before nearly any other method runs. onCreateView
 * inflates getLayoutId(), binds views, registers with the bus and can optionally set up data
 * binding. onViewCreated pushes toolbar settings to the activity. onResume makes this fragment the
 * activity's action, cancel and (when overridden) back listener. Requests sent through enqueue are
 * recorded so onDestroyView can cancel those flagged cancel-on-destroy, after clearing Rx
 * subscriptions and unregistering from the bus. It also builds module-prefixed screen event names
 * and shows route restriction dialogs after removing duplicate descriptions.
 */
package com.weltatix.mobile.application;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.pager.FRRestrictionsInfoDialog;
import com.weltatix.mobile.adapter.pager.RestrictionsDialog;
import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.application.page.ModuleType;
import com.weltatix.mobile.application.page.PageDataMethod;
import com.weltatix.mobile.db.entities.RouteRestriction;
import com.weltatix.mobile.network.requests.BaseRequest;
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;
import com.weltatix.mobile.network.responses.model.THYWebInfo;
import com.weltatix.mobile.ui.common.FRWebPage;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.OnActionClickListener;
import com.weltatix.mobile.util.OnBackPressedListener;
import com.weltatix.mobile.util.OnCancelListener;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.enums.AnimationType;
import com.weltatix.mobile.util.fragment.FragmentFactory;
import com.weltatix.mobile.util.fragment.ToolbarProperties;
import com.weltatix.mobile.util.logger.L;
import com.weltatix.mobile.util.logger.RemoteLogger;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

public abstract class BaseFragment extends Fragment implements OnBackPressedListener, OnActionClickListener, PageDataMethod, OnCancelListener {

    public static final String FRAGMENT_TITLE = "FRAGMENT_TITLE";

    /**
     * Fragment activity
     */
    private BaseActivity activity;

    /**
     * Set false in onCreateView and true in onDestroyView, so isPageShowing is false while the
     * fragment is still added but has no view.
     */
    public boolean isViewDestroyed = false;
    /**
     * Holds every request passed to enqueue while an activity is attached. Nothing here removes
     * entries, so onDestroyView checks every request this fragment has ever enqueued.
     */
    private ArrayList<BaseRequest> calls = new ArrayList<>();
    /**
     * Stored only for callers through the getter and setter; this class never launches it.
     */
    private ActivityResultLauncher<String[]> requestPermissionLauncher;

    public ActivityResultLauncher<String[]> getRequestPermissionLauncher() {
        return requestPermissionLauncher;
    }

    public void setRequestPermissionLauncher(ActivityResultLauncher<String[]> requestPermissionLauncher) {
        this.requestPermissionLauncher = requestPermissionLauncher;
    }

    private FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

    /**
     * Module type and page data live on the activity, so all fragments hosted by one activity read
     * and write the same values.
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
    public void setPageData(Object data) {
        getBaseActivity().setPageData(data);
    }

    /**
     * Subclasses add subscriptions through getBaseDisposable. onDestroyView uses clear(), which
     * disposes them but leaves the container usable when the view is created again.
     */
    private CompositeDisposable baseDisposable = new CompositeDisposable();

    public CompositeDisposable getBaseDisposable(){
        return baseDisposable;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties toolbarProperties = getBaseActivity().getToolbarProperties();
        // The flag is set on whatever object the activity returns before that object is handed
        // back.
        toolbarProperties.setShowWithAnimation(false);
        return toolbarProperties;
    }

    @Override
    public boolean isPageShowing() {
        // For example, between onDestroyView and detach, isAdded() is still true but
        // isViewDestroyed is true, so this returns false.
        return this.isAdded() && !this.isDetached() && !this.isRemoving() && !isViewDestroyed;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // activity is assigned only for an Activity context; otherwise it keeps its previous value
        // and getBaseActivity may return null.
        if (context instanceof Activity) {
            this.activity = (BaseActivity) context;
        }
    }

    /**
     * Tries sources in order: application context, getContext(), getActivity(), the stored
     * activity, then the view's context. It returns null only when all of them are missing.
     */
    public Context getBaseContext(){
        Context ctx=null;
        if(THYApp.getInstance()!=null && THYApp.getInstance().getApplicationContext()!=null){
            ctx=THYApp.getInstance().getApplicationContext();
        }else if(getContext()!=null){
            ctx=getContext();
        }else if(getActivity()!=null){
            ctx=getActivity();
        }else if(activity!=null){
            ctx=activity;
        }else if(getView()!=null && getView().getContext()!=null){
            ctx=getView().getContext();
        }
        return ctx;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View v = inflater.inflate(getLayoutId(), container, false);
        isViewDestroyed = false;
        try {
            ButterKnife.bind(this, v);
        } catch (Exception e) {
            L.e(e.getMessage());
        }

        // The fragment registers here and again in onResume; the only unregister is in
        // onDestroyView.
        BusProvider.register(this);
        L.i("onCreateView: " + this.getClass().getSimpleName());

        // Data binding runs only when a subclass returns true from isBindingEnable, and the result
        // goes to the onBindFragment hook.
        if (isBindingEnable()) {
            ViewDataBinding binding = DataBindingUtil.bind(v);
            onBindFragment(binding);
        }

        return v;
    }

    public void onBindFragment(ViewDataBinding dataBinding) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ToolbarProperties toolbarProperties = getToolbarProperties();
        if (toolbarProperties.getToolbar() != null) {
            getBaseActivity().setCustomSupportActionBar(toolbarProperties.getToolbar(), toolbarProperties);
        }

        // The method name is passed as a string, so renaming getToolbarProperties would break this
        // check. Properties are stored back on the activity only when a subclass overrides the
        // method.
        if (Utils.isMethodOverrided(getClass(), "getToolbarProperties")) {
            getBaseActivity().setToolbarProperties(toolbarProperties);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart, onPause, onStop and onDestroyView each report a screen event with the activity
        // class, the fragment class and the lifecycle stage name.
        RemoteLogger.reportFragmentScreenEventToFirebase(getBaseActivity().getClass(), this.getClass(), "OnStart");
    }

    /**
     * Every time is resumed needs to register
     */
    @Override
    public void onResume() {
        super.onResume();
        BusProvider.register(this);
        // The back listener is replaced only when this class overrides onBackPressed; otherwise
        // the activity keeps its current one. Action click and cancel listeners are always taken
        // over by the resumed fragment.
        if (Utils.isMethodOverrided(getClass(), "onBackPressed"))
            getBaseActivity().setOnBackPressedListener(this);
        getBaseActivity().setOnActionClickListener(this);
        getBaseActivity().setOnCancelListener(this);

        // The default getGAScreenName returns null, so no event is sent unless a subclass supplies
        // a name.
        if(!TextUtils.isEmpty(getGAScreenName())){
            sendGTMEvent(getGAScreenName());
        }
        // Adds a breadcrumb to crash reports naming the activity and fragment that resumed.
        crashlytics.log("OnResume:"+getBaseActivity().getClass().getSimpleName()+" - "+this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        RemoteLogger.reportFragmentScreenEventToFirebase(getBaseActivity().getClass(), this.getClass(), "OnPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        RemoteLogger.reportFragmentScreenEventToFirebase(getBaseActivity().getClass(), this.getClass(), "OnStop");
    }

    /**
     * When View is destroyed needs to unregister
     */
    @Override
    public void onDestroyView() {

        // Cleanup runs before super.onDestroyView, while getBaseActivity is still available for
        // the cancel calls.
        baseDisposable.clear();
        BusProvider.unregister(this);

        RemoteLogger.reportFragmentScreenEventToFirebase(getBaseActivity().getClass(), this.getClass(), "OnDestroyView");

        isViewDestroyed = true;
        // Only requests whose isCancelOnDestroy is true are cancelled; the others may still
        // complete after the view is gone.
        if (!CollectionUtil.isNullOrEmpty(calls)) {
            for (BaseRequest request : calls) {
                if (request.isCancelOnDestroy())
                    getBaseActivity().cancelCall(request);
            }
        }
        super.onDestroyView();
    }

    @Override
    public boolean isBackEnable() {
        return false;
    }

    @Override
    public boolean isRhsShow() {
        return false;
    }

    @Override
    public void onClickedActionType(ToolbarProperties.ActionType actionType) {

    }

    /**
     * Empty by default; a subclass that overrides it is installed as the activity's back listener
     * in onResume.
     */
    @Override
    public void onBackPressed() {

    }

    public void cancelCall(BaseRequest request) {
        getBaseActivity().cancelCall(request);
    }

    public boolean clearBackStack() {
        return getBaseActivity().clearBackStack();
    }

    @Override
    public void clearAdditionalServices() {
    }

    /**
     * Will try to close the menu
     */
    public void closeMenu() {
        getBaseActivity().closeMenu();
    }

    /**
     * A request is silently dropped when no activity is attached; otherwise it is tracked for
     * cancellation and then handed to the activity.
     */
    public void enqueue(BaseRequest request) {
        if(getBaseActivity()==null)
            return;
        calls.add(request);
        getBaseActivity().enqueue(request);
    }

    /**
     * Used to get toolbar inside View
     *
     * @param id Resource ID
     * @return View
     */
    public View findInToolbar(int id) {
        return getBaseActivity().findInToolbar(id);
    }

    public BaseActivity getBaseActivity() {
        return activity;
    }

    public String getLoggedInUserEmail() {
        return getBaseActivity().getLoggedInUserEmail();
    }

    public abstract int getLayoutId();

    public FragmentFactory.OnSendDataListener getOnSendDataListener() {
        return onSendDataListener;
    }

    private FragmentFactory.OnSendDataListener onSendDataListener;

    public void setOnSendDataListener(FragmentFactory.OnSendDataListener onSendDataListener) {
        this.onSendDataListener = onSendDataListener;
    }

    /**
     * Returns an empty string when no activity is attached, whereas most forwarders here
     * dereference getBaseActivity() directly.
     */
    public String getStrings(int idRes,Object...args) {
        if (getBaseActivity ()!=null)
        return getBaseActivity ().getStrings (idRes,args);
        return "";
    }

    public void goToPage(String pageTag) {
        getBaseActivity().goToPage(pageTag);
    }

    public boolean isActivityPaused() {
        return getBaseActivity().isActivityPaused();
    }

    public boolean isBindingEnable() {
        return false;
    }

    public void onHideLoading() {
        getBaseActivity().onHideLoading();
    }

    public void onShowLoading() {
        // Uses the activity overload that takes an argument, passing null.
        getBaseActivity().onShowLoading(null);
    }

    public void openLeftMenu() {
        getBaseActivity().openLeftMenu();
    }

    public void redirectToModule() {
        getBaseActivity().redirectToModule();
    }

    public void redirectToSplash() {
        getBaseActivity().redirectToSplash();
    }

    public void setTitleText(String title) {
        // Does nothing when the toolbar has no view with this id.
        TextView textView = (TextView) findInToolbar(R.id.toolbarBase_tvTitle);
        if (textView != null)
            textView.setText(title);
    }

    public void showWebFragment(String pageTitle, String url, boolean isUrl, String className, String key) {
        showFragment(FRWebPage.newInstance(pageTitle, url, isUrl, className, key));
    }

    public void showWebFragment(String pageTitle, String url, boolean isUrl) {
        showFragment(FRWebPage.newInstance(pageTitle, url, isUrl));
    }

    public void showFragment(FragmentFactory factory) {
        // Hides the keyboard by default.
        showFragment(factory, true);
    }

    public void showFragment(Fragment fragment, boolean addToBackStack, boolean clearBackStack) {
        getBaseActivity().showFragment(fragment, addToBackStack, clearBackStack);
    }

    public void showFragment(FragmentFactory factory, boolean hideKeyboard) {
        // Only this overload checks the host type; it throws IllegalArgumentException when the
        // activity is not a BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            getBaseActivity().showFragment(factory, hideKeyboard);
        } else {
            throw new IllegalArgumentException("Fragment's activity must be instance of BaseActivity to use this function");
        }
    }

    public void showFragment(Fragment fragment, String tag) {
        getBaseActivity().showFragment(fragment, tag);
    }

    public void showFragment(Fragment fragment) {
        getBaseActivity().showFragment(fragment);
    }

    public void showFragment(Fragment fragment, AnimationType animationType) {
        getBaseActivity().showFragment(fragment, animationType);
    }

    public void showFragment(Fragment fragment, AnimationType animationType, boolean saveToBackStack) {
        getBaseActivity().showFragment(fragment, animationType, saveToBackStack);
    }

    public void showFragment(DialogFragment fragment) {
        // Hides the keyboard by default.
        showFragment(fragment, true);
    }

    public void showFragment(DialogFragment fragment, boolean hideKeyboard) {
        getBaseActivity().showFragment(fragment, hideKeyboard);
    }

    public void startActivity(Class nextClass) {
        getBaseActivity().startActivity(nextClass);
    }

    public void startActivity(Class nextClass, Bundle bundle) {
        getBaseActivity().startActivity(nextClass, bundle);
    }

    public void sendGTMEvent(String screenName){
        getBaseActivity().sendGTMEvent(screenName);
    }

    public String getGAScreenName() {
        return null;
    }

    public String getGAMainScreenKey(){
        return null;
    }

    /**
     * An empty key sends nothing; otherwise the name built by getGTMEventByModule is sent, and
     * that name can be null.
     */
    public void sendGTMEventByModule(String key){
        if(TextUtils.isEmpty(key)){
            return;
        }
        sendGTMEvent(getGTMEventByModule(key));
    }

    public String getGTMEventByModule(String key){
        if(TextUtils.isEmpty(key)){
            return null;
        }

        String event=null;
        // The module prefix is prepended to the key; for example, key "Summary" gives "OBSummary"
        // in BOOKING and "My_TripsSummary" in REISSUE. Any other module returns null.
        switch (getModuleType()){
            case BOOKING:
                event="OB";
                break;
            case REISSUE:
                event="My_Trips";
                break;
        }
        if(event!=null){
            event+=key;
        }

        return event;
    }

    public String getGAScreenNameByModule(BasePage page, String key){
        if(TextUtils.isEmpty(key)){
            return null;
        }

        String name=null;
        // SEAT shares the REISSUE branch, and getReissueTypeForGTM(page) is inserted between the
        // prefix and the key. Unlike getGTMEventByModule, this method also produces a name for
        // SEAT.
        switch (getModuleType()){
            case BOOKING:
                name="OB";
                break;
            case REISSUE:
            case SEAT:
                name="My_Trips";
                name+=getBaseActivity().getReissueTypeForGTM(page);
                break;
        }
        if(name!=null){
            name+=key;
        }

        return name;
    }

    public void showWebFragmentWithKey(String urlKey,String pageTitle){

        // Looks up the web URL for the key in app data. If none is found, a warning dialog is
        // shown only when a context exists. Otherwise the URL opens as a web page with isUrl true.
        THYWebInfo webInfo= THYAppData.getInstance().getWebUrl(urlKey);
        if(webInfo==null){
            if(getContext()!=null){
                DialogUtils.showMessageDialog(getContext(),getStrings(R.string.Warning));
            }
        }else{
            showWebFragment(pageTitle,webInfo.getUrl(),true);
        }
    }

    /**
     * Both dialog fragments are kept so that checkIfDialogIsShowing can stop a second restrictions
     * dialog from opening on top of one already visible.
     */
    private RestrictionsDialog restrictionsDialog;
    private FRRestrictionsInfoDialog restrictionsInfoDialog;

    /**
     * Nothing happens while either restrictions dialog is visible. After duplicates are removed,
     * several entries open the info dialog, exactly one opens the single dialog, and an empty list
     * shows nothing. commitAllowingStateLoss lets the dialog be added even after state has been
     * saved.
     */
    public void showRestrictions(ArrayList<RouteRestriction> list) {
        if(!checkIfDialogIsShowing()){

            // clearDuplicates edits the caller's list in place, so the caller also sees the
            // entries removed.
            list=clearDuplicates(list);
            if(list.size()>1){
                FragmentManager manager= getActivity().getSupportFragmentManager();
                restrictionsInfoDialog=FRRestrictionsInfoDialog.newInstance(list);
                FragmentTransaction transaction=manager.beginTransaction();
                if(!restrictionsInfoDialog.isStateSaved()){
                    transaction.add(restrictionsInfoDialog,null);
                    transaction.commitAllowingStateLoss();
                }
            } else if(list.size() == 0)
                return;
            else{
                FragmentManager manager=getActivity().getSupportFragmentManager();
                restrictionsDialog=RestrictionsDialog.newInstance(list);
                FragmentTransaction transaction=manager.beginTransaction();
                if(!restrictionsDialog.isStateSaved()){
                    transaction.add(restrictionsDialog,null);
                    transaction.commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Keeps the first entry for each description and compares every later pair. Trace with
     * descriptions [A,B,A,A]: when i=0 and y=2, an A is removed to give [A,B,A], y steps back to
     * 2, and the next A is removed, leaving [A,B].
     */
    private ArrayList<RouteRestriction> clearDuplicates(ArrayList<RouteRestriction> list) {
        // A list with fewer than two entries cannot contain duplicates and is returned unchanged.
        if(list.size()<2){
            return list;
        }

        for(int i=0;i<list.size();i++){
            for(int y=i+1;y<list.size();y++){
                if(list.get(i).getDescription().equals(list.get(y).getDescription())){
                    list.remove(y);
                    // the next element has shifted into index y
                    y--;
                }
            }
        }
        return list;
    }
    /**
     * A stored dialog fragment whose Dialog is null or hidden counts as not showing, so references
     * kept from earlier dialogs do not block new ones.
     */
    private boolean checkIfDialogIsShowing(){
        boolean isShowing = false;

        if(restrictionsDialog != null && restrictionsDialog.getDialog() != null && restrictionsDialog.getDialog().isShowing()){
            isShowing = true;
        }

        if (restrictionsInfoDialog != null && restrictionsInfoDialog.getDialog() != null && restrictionsInfoDialog.getDialog().isShowing()){
            isShowing = true;
        }

        return isShowing;
    }


    public THYMemberDetailInfo getLoginUserInfo() {
        return getBaseActivity().getLoginUserInfo();
    }

    public boolean isMsUserLoggedIn() {
        return getBaseActivity().isMsUserLoggedIn();
    }

    public void requestPermission(int requestCode, String...permissions){
        // The arguments are passed to Fragment.requestPermissions in swapped order. The result
        // arrives through onRequestPermissionsResult, not through requestPermissionLauncher.
        requestPermissions(permissions,requestCode);
    }

    /**
     * The runnable runs immediately only when the fragment is added and has a context; otherwise
     * it is dropped without being queued.
     */
    public void runIfAttached(Runnable runnable){
        if(isAdded() && getContext()!=null ){
            runnable.run();
        }
    }

    /**
     * Returns null by default and is not read anywhere in this class.
     */
    public Object getViewModelForBinding() {
        return null;
    }
}
