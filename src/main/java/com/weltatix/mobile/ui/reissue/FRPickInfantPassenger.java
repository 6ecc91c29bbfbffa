/*
 * Lets the user pick infants to add to an existing reservation during reissue, then prices the
 * addition and moves on to payment. On a first visit it gathers locally saved passengers and, for
 * a logged-in member, server companions. It renumbers them and builds a PickPassengerController
 * that starts with one infant group, then stores the controller on the shared PageDataReissue so a
 * return visit reuses it instead of rebuilding. Selection, add, edit, delete and login changes
 * arrive through adapter callbacks and bus events, and each one refreshes the adapter and button
 * state. Continue checks every selected infant's surname against the reservation's travelers and
 * sends the calculation request; the response writes prices onto pageData before the payment
 * screen opens.
 */
package com.weltatix.mobile.ui.reissue;

import android.os.Bundle;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.list.PickPassengerExpandableListAdapter;
import com.weltatix.mobile.application.BindableBaseFragment;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.databinding.FrPickInfantPassengerBinding;
import com.weltatix.mobile.network.requests.GetCalculateInfantAdditionRequest;
import com.weltatix.mobile.network.requests.GetCompanionListRequest;
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.BasePassenger;
import com.weltatix.mobile.network.responses.GetCalculateInfantAdditionResponse;
import com.weltatix.mobile.network.responses.GetCompanionsListResponse;
import com.weltatix.mobile.network.responses.model.THYCalculateInfantAdditionInfo;
import com.weltatix.mobile.ui.booking.util.model.EventEditPassengerModel;
import com.weltatix.mobile.ui.common.FRAddNewPassenger;
import com.weltatix.mobile.ui.common.FREditPassengerDialog;
import com.weltatix.mobile.ui.common.util.PickPassengerController;
import com.weltatix.mobile.ui.common.util.enums.PassengerProviderType;
import com.weltatix.mobile.ui.common.util.model.PassengerAdditionEvent;
import com.weltatix.mobile.ui.common.util.model.PassengerChildItem;
import com.weltatix.mobile.ui.common.util.model.PassengerDeleteEvent;
import com.weltatix.mobile.ui.common.util.model.PassengerListItem;
import com.weltatix.mobile.ui.login.ACLogin;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.ImageUrlUtil;
import com.weltatix.mobile.util.PassengerUtil;
import com.weltatix.mobile.util.Preferences;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.ReissueUtil;
import com.weltatix.mobile.util.SavedPassengerUtil;
import com.weltatix.mobile.util.analytics.ga4.GA4Util;
import com.weltatix.mobile.util.analytics.ga4.model.LoginEventCategory;
import com.weltatix.mobile.util.busevent.LoginEvent;
import com.weltatix.mobile.util.enums.FontType;
import com.weltatix.mobile.util.enums.PassengerTypeCode;
import com.weltatix.mobile.util.fragment.FragmentFactory;
import com.weltatix.mobile.util.fragment.ToolbarProperties;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class FRPickInfantPassenger extends BindableBaseFragment<FrPickInfantPassengerBinding> implements PickPassengerExpandableListAdapter.ListItemListener, PickPassengerExpandableListAdapter.AddClickListener, View.OnClickListener {
    /**
     * Most recent addition event that carried a passenger; the SERVER branch reads its type
     * requirement right after it is assigned.
     */
    public PassengerAdditionEvent addEvent;
    public PassengerDeleteEvent deleteEvent;
    private PickPassengerExpandableListAdapter adapter;
    private PickPassengerController pickPassengerController;
    /**
     * Group rows shown by the adapter, taken from the controller so both work on the same list;
     * nulled on login so that setAdapter rebuilds it.
     */
    private List<PassengerListItem> passengerListItems;
    /**
     * Static, so one value is shared by every instance and outlives the fragment; the add and edit
     * callbacks set it, and a later PassengerAdditionEvent uses it to choose the group that
     * receives the new passenger.
     */
    private static int groupPosition;
    /**
     * Candidate passengers, with locally saved ones first and server companions appended when the
     * companion list arrives; read only when a new controller is built.
     */
    private List<THYTravelerPassenger> passengers;
    /**
     * Shared reissue state: the source of the infant limit and the saved controller, and the
     * target for added passengers and prices.
     */
    private PageDataReissue pageData;

    /**
     * Upper bound on infant groups; onCheckedChanged adds groups only while the active group count
     * is below it.
     */
    private int addableInfantCount;

    /**
     * The bundle is left empty because all input comes from the page data read in onViewCreated.
     */
    public static FRPickInfantPassenger newInstance() {
        Bundle bundle = new Bundle();
        FRPickInfantPassenger fragment = new FRPickInfantPassenger();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_pick_infant_passenger;
    }

    @Override
    public String getGAScreenName() {
        return "My_Trips_Manage_Reservation_Manage_Menu_Add_Infant_Passenger";
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setColor(ToolbarProperties.ToolbarColor.WHITE);
        toolbarProperties.setTitle(getStrings(R.string.AddInfant));
        return toolbarProperties;
    }

    @Override
    public boolean isBackEnable() {
        // Back is enabled only while a controller is stored on pageData.
        return pageData.getPickPassengerController() != null;
    }

    @Override
    public void onBackPressed() {
        // Clearing the stored controller makes the next visit rebuild from storage and the server
        // instead of restoring the current selections.
        pageData.setPickPassengerController(null);
        getBaseActivity().onBackPressed();
    }

    /**
     * Dispatches by comparing the clicked view with the bound views; the continue button delivers
     * no clicks while changeContinueButtonState keeps it unclickable.
     */
    @Override
    public void onClick(View view) {
        if (view == getBinding().frPickPassengerBtnContinue) {
            onClickedContinue();
        } else if (view == getBinding().frPickPassengerRlSignInMSLogo) {
            onClickedSignIn();
        }
    }

    private void setListeners() {
        getBinding().frPickPassengerBtnContinue.setOnClickListener(this);
        getBinding().frPickPassengerRlSignInMSLogo.setOnClickListener(this);
    }

    @Override
    public void onAddClicked(int position) {
        // Kept in the static field so the PassengerAdditionEvent that comes back later lands in
        // this group; a group without a type requirement opens nothing.
        groupPosition = position;
        if (passengerListItems.get(groupPosition).getThyPassengerTypeReq() != null) {
            showFragment(new FragmentFactory.Builder(FRAddNewPassenger.newInstance(passengerListItems.get(groupPosition).getThyPassengerTypeReq(), pickPassengerController)).build());
        }
    }

    @Override
    public void onCheckedChanged(int position, boolean isChecked) {
        if (isChecked) {
            getBinding().frPickPassengerAelvPassenger.collapseGroupWithAnimation(position);
        }
        // A further infant group is added only when every active group already has a selection and
        // the limit is not yet reached. Example: with a limit of 2 and one group whose passenger
        // is checked, 2 > 1 and 1 == 1, so a second group appears; checking a passenger there
        // gives 2 > 2, which is false, so no third group is added.
        if(isChecked && addableInfantCount > pickPassengerController.getAllActiveGroupCount()
                && pickPassengerController.getAllActiveGroupCount() == pickPassengerController.getSelectedItemCount()) {
                pickPassengerController.addNewGroup(getInfantPassengerTypeReq());
                adapter.notifyDataSetChanged();
        }

        // The banner hides and the continue button enables as soon as any passenger is selected.
        boolean isSelected = pickPassengerController.isAnyPassengerSelected();
        changeSignInLogoState(isSelected);
        changeContinueButtonState(isSelected);
    }

    @Override
    public void onFFNumberRequiredForDiscount(int groupPosition, int childPosition) {

    }

    @Override
    public void onEditClickListener(int groupPosition, int childPosition) {
        // Remembers the group statically and opens the edit dialog for that child's passenger; the
        // cast expects the child at this position to be a PassengerChildItem.
        FRPickInfantPassenger.groupPosition = groupPosition;
        FREditPassengerDialog frEditPassengerDialog = FREditPassengerDialog.newInstance(((PassengerChildItem) passengerListItems.get(groupPosition).getChildItems().get(childPosition)).getTravelerPassenger(), FRPickInfantPassenger.class.getSimpleName(), false);
        showFragment(new FragmentFactory.Builder(frEditPassengerDialog).build());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        pageData = (PageDataReissue) getPageData();
        getBinding().frPickPassengerClTotal.setVisibility(View.GONE);
        getBinding().frPickPassengerImTaxArrow.setVisibility(View.GONE);
        ImageUrlUtil.loadImageIntoView(view.getContext(), "MS_Login_Banner", getBinding().frPickPassengerImSignInMSLogo);
        // Without pageData the limit stays 0 and the controller stays null, so the fresh-build
        // path below runs.
        if(pageData!=null){
            addableInfantCount = pageData.getAddableInfantCount();
            this.pickPassengerController = pageData.getPickPassengerController();
            pageData.setRefund(false);
        }
        setListeners();
        getBinding().frPickPassengerVpFlights.setVisibility(View.GONE);

        // First visit: build from local storage and, when logged in, defer the adapter until the
        // companion response arrives, because that handler calls setAdapter.
        if(pickPassengerController == null) {
            setUpSignMSLogo();
            changeContinueButtonState(false);
            setUpPassengers();
            if (THYApp.getInstance().getLoginInfo() != null) {
                getMSPassengers();
            } else {
                setAdapter();
            }
        } else {
            // Returning visit: reuse the stored controller's groups and selections and restore the
            // banner and button state from them.
            this.passengerListItems = pickPassengerController.getListItems();
            changeSignInLogoState(pickPassengerController.isAnyPassengerSelected());
            changeContinueButtonState(pickPassengerController.isAnyPassengerSelected());
            setAdapter();
        }
    }

    /**
     * Copies the saved passengers and skips null entries; when nothing is stored, passengers stays
     * empty.
     */
    private void setUpPassengers() {
        passengers = new ArrayList<>();
        ArrayList<THYTravelerPassenger> localPassengers = getLocalStoredPassengers();
        if (getLocalStoredPassengers() != null && (!getLocalStoredPassengers().isEmpty())) {
            for (THYTravelerPassenger thyTravelerPassenger : localPassengers) {
                if (thyTravelerPassenger != null) {
                    passengers.add(thyTravelerPassenger);
                }
            }
        }
    }

    private void setUpSignMSLogo() {
        // The sign-in banner shows only when no member is logged in.
        if (THYApp.getInstance().getLoginInfo() != null) {
            getBinding().frPickPassengerRlSignInMSLogo.setVisibility(View.GONE);
        } else {
            getBinding().frPickPassengerRlSignInMSLogo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True gives a red, clickable button and false a grey one that cannot be clicked; setClickable
     * is what actually stops onClickedContinue from running.
     */
    private void changeContinueButtonState(boolean isTrue) {
        if (isTrue) {
            getBinding().frPickPassengerBtnContinue.setTextAppearance(R.style.TextNormal, FontType.BOLD);
            getBinding().frPickPassengerBtnContinue.setBackgroundResource(R.drawable.button_red);
        } else {
            getBinding().frPickPassengerBtnContinue.setTextAppearance(R.style.TextNormal_Gray, FontType.BOLD);
            getBinding().frPickPassengerBtnContinue.setBackgroundResource(R.drawable.button_gray);
        }

        getBinding().frPickPassengerBtnContinue.setClickable(isTrue);
    }

    private void changeSignInLogoState(boolean isTrue) {
        // A selection hides the banner; with no selection, visibility falls back to the login
        // check.
        if (isTrue) {
            getBinding().frPickPassengerRlSignInMSLogo.setVisibility(View.GONE);
        } else {
            setUpSignMSLogo();
        }
    }

    /**
     * Type requirement for one infant aged 0 to 2. The earliest birth date is today minus two
     * years plus one day, so a child born exactly two years ago falls outside the range and one
     * born a day later is the oldest allowed. The latest birth date is today, and both dates come
     * from the clock at each call.
     */
    public THYPassengerTypeReq getInfantPassengerTypeReq() {
        THYPassengerTypeReq thyPassengerTypeReq = new THYPassengerTypeReq();
        thyPassengerTypeReq.setTypeCode(PassengerTypeCode.INF);
        thyPassengerTypeReq.setMinAge(0);
        thyPassengerTypeReq.setMaxAge(2);
        thyPassengerTypeReq.setQuantity(1);
        Calendar calendarMin = Calendar.getInstance();
        calendarMin.add(Calendar.YEAR, -2);
        calendarMin.add(Calendar.DATE, 1);
        thyPassengerTypeReq.setDefaultMinDate(calendarMin.getTime());
        thyPassengerTypeReq.setDefaultMaxDate(Calendar.getInstance().getTime());
        return thyPassengerTypeReq;
    }

    /**
     * Parses the saved-passenger JSON with Gson, where the TypeToken keeps the element type of the
     * generic list; callers treat a null result as no saved passengers.
     */
    public ArrayList<THYTravelerPassenger> getLocalStoredPassengers() {
        Type type = new TypeToken<List<THYTravelerPassenger>>() {
        }.getType();
        return THYApp.getInstance().getGson().fromJson(Preferences.getString(Preferences.Keys.SAVED_TRAVELER_PASSENGER), type);
    }

    /**
     * Asks for the companion list with add-self set; the answer is handled in
     * onResponse(GetCompanionsListResponse).
     */
    public void getMSPassengers() {
        GetCompanionListRequest getCompanionListRequest = new GetCompanionListRequest();
        getCompanionListRequest.setAddSelf(true);
        enqueue(getCompanionListRequest);
    }

    public void onClickedContinue() {
        // A missing traveler list on pageData is reported with the same surname message and stops
        // the flow here.
        if(pageData.getTravelerPassengers() == null) {
            DialogUtils.showMessageDialog(getContext(),getStrings(R.string.Information), getStrings(R.string.SurnamesNotMatched));
            return;
        }
        // The reservation's traveler count is passed with the selection to setUniqueID, and the
        // returned list is what gets checked, stored and sent.
        int maxPassengerIndex = pageData.getTravelerPassengers().size();

        ArrayList<THYTravelerPassenger> selectedPassengers =  (ArrayList<THYTravelerPassenger>) pickPassengerController.getSelectedPassengers();
        ArrayList<THYTravelerPassenger> indexedPassengers = PassengerUtil.setUniqueID(maxPassengerIndex,selectedPassengers,true);

        // Every selected infant's surname must match the reservation's travelers, and the loop
        // stops at the first mismatch; an empty selection leaves the flag true.
        boolean isSurnamesMatched = true;
        for (BasePassenger p : indexedPassengers) {
            isSurnamesMatched = ReissueUtil.Companion.checkIfInfantSurnameMatch(pageData.getReservationDetailInfo().getAirTravelerList(),p.getSurname());
            if(!isSurnamesMatched){
                break;
            }
        }

        if(!isSurnamesMatched){
            DialogUtils.showMessageDialog(getContext(),getStrings(R.string.Information), getStrings(R.string.SurnamesNotMatched));
            return;
        }

        // Stored before the request so the chosen passengers are already on pageData when the
        // pricing response leads on to payment.
        pageData.setAddedPassengers(indexedPassengers);

        GetCalculateInfantAdditionRequest request = new GetCalculateInfantAdditionRequest();
        request.setPnrNumber(pageData.getPnr());
        request.setSurname(pageData.getLastName());
        request.setAirTravelerList(indexedPassengers);
        enqueue(request);
    }

    public void onClickedSignIn() {
        // Tags the login analytics category and opens login with from_booking set; a later
        // LoginEvent is handled by onLoginEvent.
        GA4Util.setLoginEventCategory(LoginEventCategory.PICK_INFANT_PASSENGER);
        Bundle bundle = new Bundle();
        bundle.putBoolean("from_booking", true);
        startActivity(ACLogin.class, bundle);
    }

    @Subscribe
    public void onEvent(EventEditPassengerModel passengerModel) {
        // Only locally stored passengers are persisted. The stored entry with the same passenger
        // index is replaced in place, keeping its position, and the list is written back; only the
        // first match is replaced. Server and transient edits just refresh the list.
        if (passengerModel.getThyTravelerPassenger() != null) {
            switch (passengerModel.getThyTravelerPassenger().getPassengerProviderType()) {
                case SERVER:
                    break;
                case LOCAL:
                    List<THYTravelerPassenger> thyTravelerPassengers = getLocalStoredPassengers();
                    for (int i = 0; i < thyTravelerPassengers.size(); i++) {
                        if (thyTravelerPassengers.get(i).getPassengerIndex() == passengerModel.getThyTravelerPassenger().getPassengerIndex()) {
                            thyTravelerPassengers.remove(i);
                            thyTravelerPassengers.add(i, passengerModel.getThyTravelerPassenger());
                            Preferences.setString(Preferences.Keys.SAVED_TRAVELER_PASSENGER, THYApp.getInstance().getGson().toJson(thyTravelerPassengers));
                            break;
                        }
                    }
                    break;
                case TRANSIENT:
                    break;
                default:
                    break;
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onEvent(PassengerAdditionEvent passengerAdditionEvent) {
        // Adds the new passenger to the group held in the static groupPosition; local passengers
        // are first saved through SavedPassengerUtil. In this handler the continue state follows
        // isAllPassengersSelected rather than the any-selected check used elsewhere.
        if (passengerAdditionEvent.getThyTravelerPassenger() != null) {
            addEvent = passengerAdditionEvent;
            THYTravelerPassenger thyTravelerPassenger = passengerAdditionEvent.getThyTravelerPassenger();
            switch (thyTravelerPassenger.getPassengerProviderType()) {
                case SERVER:
                    pickPassengerController.addNewPassenger(thyTravelerPassenger, addEvent.getThyPassengerTypeReq(), groupPosition);
                    adapter.notifyDataSetChanged();
                    changeContinueButtonState(pickPassengerController.isAllPassengersSelected());
                    break;
                case LOCAL:
                    SavedPassengerUtil.addLocalPassenger(thyTravelerPassenger);
                    pickPassengerController.addNewPassenger(thyTravelerPassenger, passengerAdditionEvent.getThyPassengerTypeReq(), groupPosition);
                    adapter.notifyDataSetChanged();
                    changeContinueButtonState(pickPassengerController.isAllPassengersSelected());
                    break;
                case TRANSIENT:
                    pickPassengerController.addNewPassenger(thyTravelerPassenger, passengerAdditionEvent.getThyPassengerTypeReq(), groupPosition);
                    adapter.notifyDataSetChanged();
                    changeContinueButtonState(pickPassengerController.isAllPassengersSelected());
                    break;
                default:
                    break;
            }
        }
    }

    @Subscribe
    public void onEvent(PassengerDeleteEvent passengerDeleteEvent) {
        // LOCAL passengers are removed from storage and the list written back, after which the
        // case falls through to TRANSIENT's break. For every provider type, server included, the
        // passenger is then removed from the controller and the button state is recomputed.
        if (passengerDeleteEvent.getThyTravelerPassenger() != null) {
            deleteEvent = passengerDeleteEvent;
            switch (passengerDeleteEvent.getThyTravelerPassenger().getPassengerProviderType()) {
                case SERVER:
                    break;
                case LOCAL:
                    List<THYTravelerPassenger> thyTravelerPassengers = getLocalStoredPassengers();
                    int passengerPosition;
                    // A missing stored list is treated as empty, so the write below still stores a
                    // JSON list.
                    if (thyTravelerPassengers == null) {
                        thyTravelerPassengers = new ArrayList<>();
                    }
                    passengerPosition = pickPassengerController.isPassengerExist(thyTravelerPassengers, passengerDeleteEvent.getThyTravelerPassenger());
                    // A result of -1 means the passenger is not stored, so nothing is removed.
                    if (passengerPosition != -1) {
                        thyTravelerPassengers.remove(passengerPosition);
                    }
                    Preferences.setString(Preferences.Keys.SAVED_TRAVELER_PASSENGER, THYApp.getInstance().getGson().toJson(thyTravelerPassengers));
                case TRANSIENT:
                    break;
                default:
                    break;
            }
            pickPassengerController.deletePassenger(passengerDeleteEvent.getThyTravelerPassenger());
            adapter.notifyDataSetChanged();
            changeContinueButtonState(pickPassengerController.isAnyPassengerSelected());
        }
    }

    @Subscribe
    public void onLoginEvent(LoginEvent loginEvent) {
        // Acts only when a login is present. It discards the controller and groups so setAdapter
        // will build new ones, reloads local passengers and fetches the member's companions, which
        // rebuild the list when they arrive.
        if (THYApp.getInstance().getLoginInfo() != null) {
            getBinding().frPickPassengerRlSignInMSLogo.setVisibility(View.GONE);
            passengerListItems = null;
            pickPassengerController = null;
            changeContinueButtonState(false);
            passengers = new ArrayList<>();
            if (getLocalStoredPassengers() != null && (!getLocalStoredPassengers().isEmpty())) {
                passengers.addAll(getLocalStoredPassengers());
            }

            if (THYApp.getInstance().getLoginInfo() != null) {
                getMSPassengers();
            } else {
                setAdapter();
            }
        }
    }

    @Subscribe
    public void onResponse(final GetCompanionsListResponse response) {
        // Server companions are appended after the local ones and the max companion count goes to
        // pageData. setAdapter then builds a controller, because the controller is null on both
        // paths that send this request. A null response or missing result info leaves the list
        // without a new adapter.
        if (response != null && response.getResultInfo() != null) {
            passengers.addAll(response.getResultInfo().getData());
            pageData.setMaxCompanionCount(response.getResultInfo().getMaxCompanionCount());
            setAdapter();
        }
    }

    @Subscribe
    public void onResponse(GetCalculateInfantAdditionResponse response) {
        // Copies the price components, grand total, tax, per-passenger fares and whether payment
        // is needed onto pageData, then opens payment details; a response without info does
        // nothing.
        if(response!=null && response.getInfo()!=null) {
            THYCalculateInfantAdditionInfo info = response.getInfo();
            pageData.setPriceModels(PriceUtil.parseInnerPriceModels(info.getPriceSummaryComponentList()));
            pageData.setGrandTotal(info.getGrandTotal());
            pageData.setTax(info.getFareSummary().getTax());
            pageData.setPassengerFares(info.getFareSummary().getPassengerFares());
            pageData.setGoToPayment(info.isGrandTotalPayment());
            showFragment(FRPaymentDetails.Companion.newInstance());
        }
    }

    public void setAdapter() {
        // There are two modes. With a controller, only a new adapter over its existing groups is
        // made. Without one, non-local passengers are renumbered past the highest stored local
        // index, and a controller is created with a single infant requirement and the flight date
        // bounds. It is then saved on pageData for later visits and for back handling.
        if (pickPassengerController != null) {
            adapter = new PickPassengerExpandableListAdapter(passengerListItems, getContext(), this, this);
        } else {
            int index = getMinPassengerIndex();
            setPassengerIndex(index);
            pickPassengerController = new PickPassengerController(Arrays.asList(getInfantPassengerTypeReq()), passengers,
                                        pageData.getLastFlightDate(),pageData.getFirstDepartureDate());
            pageData.setPickPassengerController(pickPassengerController);
            passengerListItems = pickPassengerController.getListItems();
            adapter = new PickPassengerExpandableListAdapter(passengerListItems, getContext(), this, this);
        }
        getBinding().frPickPassengerAelvPassenger.setAdapter(adapter);

        // Accordion behaviour: tapping an open group closes it, and tapping a closed one first
        // closes every other open group. Returning true consumes the click so the list's default
        // toggle does not also run. The lambda's groupPosition parameter shadows the static field.
        getBinding().frPickPassengerAelvPassenger.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            if (getBinding().frPickPassengerAelvPassenger.isGroupExpanded(groupPosition)) {
                getBinding().frPickPassengerAelvPassenger.collapseGroupWithAnimation(groupPosition);
            } else {
                for (int i = 0; i < passengerListItems.size(); i++) {
                    if (getBinding().frPickPassengerAelvPassenger.isGroupExpanded(i)) {
                        getBinding().frPickPassengerAelvPassenger.collapseGroupWithAnimation(i);
                    }
                }

                getBinding().frPickPassengerAelvPassenger.expandGroupWithAnimation(groupPosition);
            }
            return true;
        });
    }

    /**
     * Gives every non-local passenger a consecutive index after the given one.
     */
    private void setPassengerIndex(int minIndex) {
        // Example: with a highest stored local index of 3 and passengers [local, server, local,
        // server], the two server passengers get 4 and 5, while the local ones keep their stored
        // indexes.
        for (int i = 0; i < passengers.size(); i++) {
            if (passengers.get(i).getPassengerProviderType() != PassengerProviderType.LOCAL) {
                minIndex++;
                passengers.get(i).setPassengerIndex(minIndex);
            }
        }
    }

    /**
     * Returns the highest index among stored local passengers, or 0 when none are stored; stored
     * indexes 1, 4 and 2 give 4. Non-local passengers are numbered from here, so their indexes
     * start above every stored one.
     */
    private int getMinPassengerIndex() {
        List<THYTravelerPassenger> thyTravelerPassengers = getLocalStoredPassengers();
        int maxID = 0;
        if (thyTravelerPassengers != null) {
            for (THYTravelerPassenger thyTravelerPassenger : thyTravelerPassengers) {
                if (thyTravelerPassenger.getPassengerIndex() > maxID) {
                    maxID = thyTravelerPassenger.getPassengerIndex();
                }
            }
        }

        return maxID;
    }
}
