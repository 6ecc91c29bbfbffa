/*
 * Inflates the layout R.layout.bs_booking_dashboard, or wraps an already inflated copy of it, and
 * holds a typed, final reference to the root card and to every child view that callers need.
 * Control always passes through bind: both inflate overloads end there, and bind is the only
 * caller of the private constructor. It looks up each required id under the root, in the order the
 * fields are declared, and stops at the first one that is absent. When every view is found it
 * builds the binding; otherwise it throws a NullPointerException naming the missing resource.
 * After construction the object holds no mutable state, only the view references.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.squareup.timessquare.CalendarPickerView;
import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

/**
 * Instances are immutable snapshots of one inflated view tree, so a new binding is needed for each
 * inflation; the fields never follow a different tree later.
 */
public final class BsBookingDashboardBinding implements ViewBinding {
    /**
     * The same object that bind receives and casts; getRoot hands it out, and it is also stored a
     * second time as bsBookingDashboardCvContainer.
     */
    @NonNull
    private final MaterialCardView rootView;

    /**
     * Holds the same instance as rootView, because bind assigns the cast root to it rather than
     * looking it up by id, so it can never differ from getRoot().
     */
    @NonNull
    public final MaterialCardView bsBookingDashboardCvContainer;

    /**
     * Found by R.id.bsDashboard_btnDone; like every field from here down, bind guarantees it is
     * non-null by refusing to construct the binding when the id is absent.
     */
    @NonNull
    public final TButton bsDashboardBtnDone;

    /**
     * Shares its layout with a ForShow twin below; the two are separate views with separate ids,
     * so changing one leaves the other untouched.
     */
    @NonNull
    public final TButton bsDashboardBtnSearch;

    @NonNull
    public final TButton bsDashboardBtnSearchForShow;

    /**
     * A CalendarPickerView from the timessquare library; bind casts the found view to this type,
     * so the layout must declare this exact class or a subclass.
     */
    @NonNull
    public final CalendarPickerView bsDashboardCalendarPickerView;

    /**
     * The checkbox and the ConstraintLayout after it are looked up separately; bind does not check
     * whether one is nested inside the other.
     */
    @NonNull
    public final TCheckBox bsDashboardCbExtraSeat;

    @NonNull
    public final ConstraintLayout bsDashboardClExtraSeatContainer;

    /**
     * Departure and return each get their own TFlightDateView; both must exist even when only one
     * is shown, because bind treats every id as required.
     */
    @NonNull
    public final TFlightDateView bsDashboardFdvDeparture;

    @NonNull
    public final TFlightDateView bsDashboardFdvReturn;

    /**
     * The four ImageView fields are found through the same generic lookup, so any ImageView
     * subclass in the layout also satisfies them.
     */
    @NonNull
    public final ImageView bsDashboardImArrival;

    @NonNull
    public final ImageView bsDashboardImDeparture;

    @NonNull
    public final ImageView bsDashboardImPassenger;

    @NonNull
    public final ImageView bsDashboardImPassengerForShow;

    /**
     * Each LinearLayout field is a container the caller can show, hide or fill; its type is
     * checked only by the implicit cast on assignment in bind.
     */
    @NonNull
    public final LinearLayout bsDashboardLlButtons;

    @NonNull
    public final LinearLayout bsDashboardLlButtonsForShow;

    @NonNull
    public final LinearLayout bsDashboardLlDates;

    @NonNull
    public final LinearLayout bsDashboardLlFrom;

    @NonNull
    public final LinearLayout bsDashboardLlPassengerCabin;

    /**
     * The ForShow variants mirror the plain passenger and cabin groups; callers need to update
     * both sets by hand if they must stay in step.
     */
    @NonNull
    public final LinearLayout bsDashboardLlPassengerCabinForShow;

    @NonNull
    public final LinearLayout bsDashboardLlPassengerContainer;

    @NonNull
    public final LinearLayout bsDashboardLlPortChange;

    @NonNull
    public final LinearLayout bsDashboardLlTo;

    /**
     * The RelativeLayout fields follow the same rule: a matching id whose view has another class
     * makes bind throw a ClassCastException rather than return null.
     */
    @NonNull
    public final RelativeLayout bsDashboardRlCabinSelection;

    @NonNull
    public final RelativeLayout bsDashboardRlCabinSelectionForShow;

    @NonNull
    public final RelativeLayout bsDashboardRlDeparture;

    @NonNull
    public final RelativeLayout bsDashboardRlPassenger;

    @NonNull
    public final RelativeLayout bsDashboardRlPassengerForShow;

    @NonNull
    public final RelativeLayout bsDashboardRlPassengerImage;

    @NonNull
    public final RelativeLayout bsDashboardRlPassengerImageForShow;

    @NonNull
    public final RelativeLayout bsDashboardRlReturn;

    /**
     * A ScrollView can host only one direct child, so bsDashboardLlPassengerContainer may well be
     * that child; bind does not check this, it only finds both ids.
     */
    @NonNull
    public final ScrollView bsDashboardSvPassengerContainer;

    @NonNull
    public final TTextView bsDashboardTvCabinType;

    @NonNull
    public final TTextView bsDashboardTvCabinTypeForShow;

    @NonNull
    public final TTextView bsDashboardTvDepartureTitle;

    @NonNull
    public final TTextView bsDashboardTvFrom;

    /**
     * AutofitTextView and TTextView come from the app's own widget package; the lookup casts to
     * whichever class is declared here, so swapping the widget in the layout needs a matching
     * change in this field.
     */
    @NonNull
    public final AutofitTextView bsDashboardTvFromAirport;

    @NonNull
    public final AutofitTextView bsDashboardTvFromCode;

    @NonNull
    public final TTextView bsDashboardTvOneWay;

    @NonNull
    public final TTextView bsDashboardTvPassengerCount;

    @NonNull
    public final TTextView bsDashboardTvPassengerCountForShow;

    @NonNull
    public final TTextView bsDashboardTvPassengerTitle;

    @NonNull
    public final TTextView bsDashboardTvPassengerTitleForShow;

    @NonNull
    public final TTextView bsDashboardTvReturnTitle;

    @NonNull
    public final TTextView bsDashboardTvRoundTrip;

    @NonNull
    public final TTextView bsDashboardTvTo;

    @NonNull
    public final AutofitTextView bsDashboardTvToAirport;

    @NonNull
    public final AutofitTextView bsDashboardTvToCode;

    /**
     * Fields typed as plain View accept any view class at the given id, so the layout can change
     * their widget type without breaking bind, but callers only get the View API.
     */
    @NonNull
    public final View bsDashboardViCabinType;

    @NonNull
    public final View bsDashboardViCabinTypeForShow;

    @NonNull
    public final View bsDashboardViDateDeparture;

    @NonNull
    public final View bsDashboardViDateLine;

    @NonNull
    public final View bsDashboardViDateReturn;

    @NonNull
    public final View bsDashboardViDeparture;

    @NonNull
    public final View bsDashboardViOneWay;

    @NonNull
    public final View bsDashboardViPassengerLine;

    @NonNull
    public final View bsDashboardViPassengerLineForShow;

    @NonNull
    public final View bsDashboardViReturn;

    @NonNull
    public final View bsDashboardViRoundTrip;

    /**
     * Private and free of checks: it trusts its caller to pass non-null views, which holds because
     * bind constructs it only once every lookup has succeeded.
     */
    private BsBookingDashboardBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialCardView bsBookingDashboardCvContainer,
            @NonNull TButton bsDashboardBtnDone, @NonNull TButton bsDashboardBtnSearch,
            @NonNull TButton bsDashboardBtnSearchForShow,
            @NonNull CalendarPickerView bsDashboardCalendarPickerView,
            @NonNull TCheckBox bsDashboardCbExtraSeat,
            @NonNull ConstraintLayout bsDashboardClExtraSeatContainer,
            @NonNull TFlightDateView bsDashboardFdvDeparture,
            @NonNull TFlightDateView bsDashboardFdvReturn, @NonNull ImageView bsDashboardImArrival,
            @NonNull ImageView bsDashboardImDeparture, @NonNull ImageView bsDashboardImPassenger,
            @NonNull ImageView bsDashboardImPassengerForShow,
            @NonNull LinearLayout bsDashboardLlButtons,
            @NonNull LinearLayout bsDashboardLlButtonsForShow,
            @NonNull LinearLayout bsDashboardLlDates, @NonNull LinearLayout bsDashboardLlFrom,
            @NonNull LinearLayout bsDashboardLlPassengerCabin,
            @NonNull LinearLayout bsDashboardLlPassengerCabinForShow,
            @NonNull LinearLayout bsDashboardLlPassengerContainer,
            @NonNull LinearLayout bsDashboardLlPortChange, @NonNull LinearLayout bsDashboardLlTo,
            @NonNull RelativeLayout bsDashboardRlCabinSelection,
            @NonNull RelativeLayout bsDashboardRlCabinSelectionForShow,
            @NonNull RelativeLayout bsDashboardRlDeparture,
            @NonNull RelativeLayout bsDashboardRlPassenger,
            @NonNull RelativeLayout bsDashboardRlPassengerForShow,
            @NonNull RelativeLayout bsDashboardRlPassengerImage,
            @NonNull RelativeLayout bsDashboardRlPassengerImageForShow,
            @NonNull RelativeLayout bsDashboardRlReturn,
            @NonNull ScrollView bsDashboardSvPassengerContainer,
            @NonNull TTextView bsDashboardTvCabinType,
            @NonNull TTextView bsDashboardTvCabinTypeForShow,
            @NonNull TTextView bsDashboardTvDepartureTitle, @NonNull TTextView bsDashboardTvFrom,
            @NonNull AutofitTextView bsDashboardTvFromAirport,
            @NonNull AutofitTextView bsDashboardTvFromCode, @NonNull TTextView bsDashboardTvOneWay,
            @NonNull TTextView bsDashboardTvPassengerCount,
            @NonNull TTextView bsDashboardTvPassengerCountForShow,
            @NonNull TTextView bsDashboardTvPassengerTitle,
            @NonNull TTextView bsDashboardTvPassengerTitleForShow,
            @NonNull TTextView bsDashboardTvReturnTitle, @NonNull TTextView bsDashboardTvRoundTrip,
            @NonNull TTextView bsDashboardTvTo, @NonNull AutofitTextView bsDashboardTvToAirport,
            @NonNull AutofitTextView bsDashboardTvToCode, @NonNull View bsDashboardViCabinType,
            @NonNull View bsDashboardViCabinTypeForShow,
            @NonNull View bsDashboardViDateDeparture, @NonNull View bsDashboardViDateLine,
            @NonNull View bsDashboardViDateReturn, @NonNull View bsDashboardViDeparture,
            @NonNull View bsDashboardViOneWay, @NonNull View bsDashboardViPassengerLine,
            @NonNull View bsDashboardViPassengerLineForShow, @NonNull View bsDashboardViReturn,
            @NonNull View bsDashboardViRoundTrip) {
        // Plain field assignment in declaration order; no view is touched or configured here, so
        // building the binding has no visible effect on the tree.
        this.rootView = rootView;
        this.bsBookingDashboardCvContainer = bsBookingDashboardCvContainer;
        this.bsDashboardBtnDone = bsDashboardBtnDone;
        this.bsDashboardBtnSearch = bsDashboardBtnSearch;
        this.bsDashboardBtnSearchForShow = bsDashboardBtnSearchForShow;
        this.bsDashboardCalendarPickerView = bsDashboardCalendarPickerView;
        this.bsDashboardCbExtraSeat = bsDashboardCbExtraSeat;
        this.bsDashboardClExtraSeatContainer = bsDashboardClExtraSeatContainer;
        this.bsDashboardFdvDeparture = bsDashboardFdvDeparture;
        this.bsDashboardFdvReturn = bsDashboardFdvReturn;
        this.bsDashboardImArrival = bsDashboardImArrival;
        this.bsDashboardImDeparture = bsDashboardImDeparture;
        this.bsDashboardImPassenger = bsDashboardImPassenger;
        this.bsDashboardImPassengerForShow = bsDashboardImPassengerForShow;
        this.bsDashboardLlButtons = bsDashboardLlButtons;
        this.bsDashboardLlButtonsForShow = bsDashboardLlButtonsForShow;
        this.bsDashboardLlDates = bsDashboardLlDates;
        this.bsDashboardLlFrom = bsDashboardLlFrom;
        this.bsDashboardLlPassengerCabin = bsDashboardLlPassengerCabin;
        this.bsDashboardLlPassengerCabinForShow = bsDashboardLlPassengerCabinForShow;
        this.bsDashboardLlPassengerContainer = bsDashboardLlPassengerContainer;
        this.bsDashboardLlPortChange = bsDashboardLlPortChange;
        this.bsDashboardLlTo = bsDashboardLlTo;
        this.bsDashboardRlCabinSelection = bsDashboardRlCabinSelection;
        this.bsDashboardRlCabinSelectionForShow = bsDashboardRlCabinSelectionForShow;
        this.bsDashboardRlDeparture = bsDashboardRlDeparture;
        this.bsDashboardRlPassenger = bsDashboardRlPassenger;
        this.bsDashboardRlPassengerForShow = bsDashboardRlPassengerForShow;
        this.bsDashboardRlPassengerImage = bsDashboardRlPassengerImage;
        this.bsDashboardRlPassengerImageForShow = bsDashboardRlPassengerImageForShow;
        this.bsDashboardRlReturn = bsDashboardRlReturn;
        this.bsDashboardSvPassengerContainer = bsDashboardSvPassengerContainer;
        this.bsDashboardTvCabinType = bsDashboardTvCabinType;
        this.bsDashboardTvCabinTypeForShow = bsDashboardTvCabinTypeForShow;
        this.bsDashboardTvDepartureTitle = bsDashboardTvDepartureTitle;
        this.bsDashboardTvFrom = bsDashboardTvFrom;
        this.bsDashboardTvFromAirport = bsDashboardTvFromAirport;
        this.bsDashboardTvFromCode = bsDashboardTvFromCode;
        this.bsDashboardTvOneWay = bsDashboardTvOneWay;
        this.bsDashboardTvPassengerCount = bsDashboardTvPassengerCount;
        this.bsDashboardTvPassengerCountForShow = bsDashboardTvPassengerCountForShow;
        this.bsDashboardTvPassengerTitle = bsDashboardTvPassengerTitle;
        this.bsDashboardTvPassengerTitleForShow = bsDashboardTvPassengerTitleForShow;
        this.bsDashboardTvReturnTitle = bsDashboardTvReturnTitle;
        this.bsDashboardTvRoundTrip = bsDashboardTvRoundTrip;
        this.bsDashboardTvTo = bsDashboardTvTo;
        this.bsDashboardTvToAirport = bsDashboardTvToAirport;
        this.bsDashboardTvToCode = bsDashboardTvToCode;
        this.bsDashboardViCabinType = bsDashboardViCabinType;
        this.bsDashboardViCabinTypeForShow = bsDashboardViCabinTypeForShow;
        this.bsDashboardViDateDeparture = bsDashboardViDateDeparture;
        this.bsDashboardViDateLine = bsDashboardViDateLine;
        this.bsDashboardViDateReturn = bsDashboardViDateReturn;
        this.bsDashboardViDeparture = bsDashboardViDeparture;
        this.bsDashboardViOneWay = bsDashboardViOneWay;
        this.bsDashboardViPassengerLine = bsDashboardViPassengerLine;
        this.bsDashboardViPassengerLineForShow = bsDashboardViPassengerLineForShow;
        this.bsDashboardViReturn = bsDashboardViReturn;
        this.bsDashboardViRoundTrip = bsDashboardViRoundTrip;
    }

    /**
     * Satisfies ViewBinding with a covariant return type, so callers get the MaterialCardView
     * without a cast.
     */
    @Override
    @NonNull
    public MaterialCardView getRoot() {
        // Returns the stored root, the same instance as bsBookingDashboardCvContainer.
        return rootView;
    }

    /**
     * For callers without a parent, such as when the root goes straight into a dialog or a window.
     */
    @NonNull
    public static BsBookingDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null and false means the root has no parent to build LayoutParams from, so
        // layout_* attributes on the root element are not turned into LayoutParams by this
        // inflation.
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, supplies LayoutParams for the root; attachToParent decides only
     * whether the new root is added to it.
     */
    @NonNull
    public static BsBookingDashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the inflated root itself
        // instead of the parent, which is what bind needs to receive.
        View root = inflater.inflate(R.layout.bs_booking_dashboard, parent, false);
        // A true flag with a null parent fails on the next line with a NullPointerException, so
        // callers that attach must supply a parent.
        if (attachToParent) {
            // Adding happens before bind runs, so if a required child is missing the root has
            // already joined the parent when the exception is thrown.
            parent.addView(root);
        }
        // Reuses the same lookup path as callers that inflated the layout some other way.
        return bind(root);
    }

    /**
     * Accepts any view, but it must be the root of this layout: the root is cast to
     * MaterialCardView, and each child is searched for beneath it.
     */
    @NonNull
    public static BsBookingDashboardBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // and its id is reported in the exception below.
        int id;
        // A labelled block lets each failed lookup jump past the return to the shared error path
        // with one break, while id keeps the value that failed.
        missingId: {
            // No lookup is needed for the container because it is the root itself; a root of
            // another class fails this cast with a ClassCastException, before any child is
            // searched.
            MaterialCardView bsBookingDashboardCvContainer = (MaterialCardView) rootView;
            // Each step stores the id before the search, so if the search returns null the code
            // after the block can still name the resource that failed.
            id = R.id.bsDashboard_btnDone;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when nothing carries this id, which triggers the break below.
            TButton bsDashboardBtnDone = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardBtnDone == null) {
                // Leaves the block at once, so none of the later ids is checked; only the first
                // missing view is ever reported.
                break missingId;
            }
            id = R.id.bsDashboard_btnSearch;
            TButton bsDashboardBtnSearch = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardBtnSearch == null) {
                break missingId;
            }
            id = R.id.bsDashboard_btnSearchForShow;
            TButton bsDashboardBtnSearchForShow = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardBtnSearchForShow == null) {
                break missingId;
            }
            id = R.id.bsDashboard_calendarPickerView;
            // The generic result is cast to the declared type on assignment, so a view of another
            // class with this id throws a ClassCastException instead of breaking out.
            CalendarPickerView bsDashboardCalendarPickerView = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardCalendarPickerView == null) {
                break missingId;
            }
            id = R.id.bsDashboard_cbExtraSeat;
            TCheckBox bsDashboardCbExtraSeat = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardCbExtraSeat == null) {
                break missingId;
            }
            id = R.id.bsDashboard_clExtraSeatContainer;
            // The lookups from here on follow the same pattern; their order matches the field
            // order, which fixes which id is reported when several are absent.
            ConstraintLayout bsDashboardClExtraSeatContainer = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardClExtraSeatContainer == null) {
                break missingId;
            }
            id = R.id.bsDashboard_fdvDeparture;
            TFlightDateView bsDashboardFdvDeparture = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardFdvDeparture == null) {
                break missingId;
            }
            id = R.id.bsDashboard_fdvReturn;
            TFlightDateView bsDashboardFdvReturn = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardFdvReturn == null) {
                break missingId;
            }
            id = R.id.bsDashboard_imArrival;
            ImageView bsDashboardImArrival = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardImArrival == null) {
                break missingId;
            }
            id = R.id.bsDashboard_imDeparture;
            ImageView bsDashboardImDeparture = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardImDeparture == null) {
                break missingId;
            }
            id = R.id.bsDashboard_imPassenger;
            ImageView bsDashboardImPassenger = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardImPassenger == null) {
                break missingId;
            }
            id = R.id.bsDashboard_imPassengerForShow;
            ImageView bsDashboardImPassengerForShow = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardImPassengerForShow == null) {
                break missingId;
            }
            id = R.id.bsDashboard_llButtons;
            // For example, if the layout had no view with id bsDashboard_llButtons, every earlier
            // lookup would succeed, this one would return null, and the message would name
            // bsDashboard_llButtons.
            LinearLayout bsDashboardLlButtons = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardLlButtons == null) {
                break missingId;
            }
            id = R.id.bsDashboard_llButtonsForShow;
            LinearLayout bsDashboardLlButtonsForShow = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardLlButtonsForShow == null) {
                break missingId;
            }
            id = R.id.bsDashboard_llDates;
            LinearLayout bsDashboardLlDates = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardLlDates == null) {
                break missingId;
            }
            id = R.id.bsDashboard_llFrom;
            LinearLayout bsDashboardLlFrom = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardLlFrom == null) {
                break missingId;
            }
            id = R.id.bsDashboard_llPassengerCabin;
            LinearLayout bsDashboardLlPassengerCabin = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardLlPassengerCabin == null) {
                break missingId;
            }
            id = R.id.bsDashboard_llPassengerCabinForShow;
            LinearLayout bsDashboardLlPassengerCabinForShow = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardLlPassengerCabinForShow == null) {
                break missingId;
            }
            id = R.id.bsDashboard_llPassengerContainer;
            LinearLayout bsDashboardLlPassengerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardLlPassengerContainer == null) {
                break missingId;
            }
            id = R.id.bsDashboard_llPortChange;
            LinearLayout bsDashboardLlPortChange = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardLlPortChange == null) {
                break missingId;
            }
            id = R.id.bsDashboard_llTo;
            LinearLayout bsDashboardLlTo = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardLlTo == null) {
                break missingId;
            }
            id = R.id.bsDashboard_rlCabinSelection;
            RelativeLayout bsDashboardRlCabinSelection = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardRlCabinSelection == null) {
                break missingId;
            }
            id = R.id.bsDashboard_rlCabinSelectionForShow;
            RelativeLayout bsDashboardRlCabinSelectionForShow = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardRlCabinSelectionForShow == null) {
                break missingId;
            }
            id = R.id.bsDashboard_rlDeparture;
            RelativeLayout bsDashboardRlDeparture = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardRlDeparture == null) {
                break missingId;
            }
            id = R.id.bsDashboard_rlPassenger;
            RelativeLayout bsDashboardRlPassenger = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardRlPassenger == null) {
                break missingId;
            }
            id = R.id.bsDashboard_rlPassengerForShow;
            RelativeLayout bsDashboardRlPassengerForShow = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardRlPassengerForShow == null) {
                break missingId;
            }
            id = R.id.bsDashboard_rlPassengerImage;
            RelativeLayout bsDashboardRlPassengerImage = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardRlPassengerImage == null) {
                break missingId;
            }
            id = R.id.bsDashboard_rlPassengerImageForShow;
            RelativeLayout bsDashboardRlPassengerImageForShow = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardRlPassengerImageForShow == null) {
                break missingId;
            }
            id = R.id.bsDashboard_rlReturn;
            RelativeLayout bsDashboardRlReturn = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardRlReturn == null) {
                break missingId;
            }
            id = R.id.bsDashboard_svPassengerContainer;
            // The ScrollView is found on its own; the views inside it are found by their own ids,
            // not through this reference.
            ScrollView bsDashboardSvPassengerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardSvPassengerContainer == null) {
                break missingId;
            }
            id = R.id.bsDashboard_tvCabinType;
            TTextView bsDashboardTvCabinType = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardTvCabinType == null) {
                break missingId;
            }
            id = R.id.bsDashboard_tvCabinTypeForShow;
            TTextView bsDashboardTvCabinTypeForShow = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardTvCabinTypeForShow == null) {
                break missingId;
            }
            id = R.id.bsDashboard_tvDepartureTitle;
            TTextView bsDashboardTvDepartureTitle = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardTvDepartureTitle == null) {
                break missingId;
            }
            id = R.id.bsDashboard_tvFrom;
            TTextView bsDashboardTvFrom = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardTvFrom == null) {
                break missingId;
            }
            id = R.id.bsDashboard_tvFromAirport;
            // Both airport and code fields on each side must be present; bind makes no exception
            // for views a caller might leave empty or hidden.
            AutofitTextView bsDashboardTvFromAirport = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardTvFromAirport == null) {
                break missingId;
            }
            id = R.id.bsDashboard_tvFromCode;
            AutofitTextView bsDashboardTvFromCode = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardTvFromCode == null) {
                break missingId;
            }
            id = R.id.bsDashboard_tvOneWay;
            TTextView bsDashboardTvOneWay = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardTvOneWay == null) {
                break missingId;
            }
            id = R.id.bsDashboard_tvPassengerCount;
            TTextView bsDashboardTvPassengerCount = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardTvPassengerCount == null) {
                break missingId;
            }
            id = R.id.bsDashboard_tvPassengerCountForShow;
            TTextView bsDashboardTvPassengerCountForShow = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardTvPassengerCountForShow == null) {
                break missingId;
            }
            id = R.id.bsDashboard_tvPassengerTitle;
            TTextView bsDashboardTvPassengerTitle = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardTvPassengerTitle == null) {
                break missingId;
            }
            id = R.id.bsDashboard_tvPassengerTitleForShow;
            TTextView bsDashboardTvPassengerTitleForShow = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardTvPassengerTitleForShow == null) {
                break missingId;
            }
            id = R.id.bsDashboard_tvReturnTitle;
            TTextView bsDashboardTvReturnTitle = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardTvReturnTitle == null) {
                break missingId;
            }
            id = R.id.bsDashboard_tvRoundTrip;
            TTextView bsDashboardTvRoundTrip = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardTvRoundTrip == null) {
                break missingId;
            }
            id = R.id.bsDashboard_tvTo;
            TTextView bsDashboardTvTo = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardTvTo == null) {
                break missingId;
            }
            id = R.id.bsDashboard_tvToAirport;
            AutofitTextView bsDashboardTvToAirport = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardTvToAirport == null) {
                break missingId;
            }
            id = R.id.bsDashboard_tvToCode;
            AutofitTextView bsDashboardTvToCode = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardTvToCode == null) {
                break missingId;
            }
            id = R.id.bsDashboard_viCabinType;
            // Typed as View, so this lookup cannot fail a cast; it fails only when the id is
            // absent.
            View bsDashboardViCabinType = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardViCabinType == null) {
                break missingId;
            }
            id = R.id.bsDashboard_viCabinTypeForShow;
            View bsDashboardViCabinTypeForShow = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardViCabinTypeForShow == null) {
                break missingId;
            }
            id = R.id.bsDashboard_viDateDeparture;
            View bsDashboardViDateDeparture = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardViDateDeparture == null) {
                break missingId;
            }
            id = R.id.bsDashboard_viDateLine;
            View bsDashboardViDateLine = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardViDateLine == null) {
                break missingId;
            }
            id = R.id.bsDashboard_viDateReturn;
            View bsDashboardViDateReturn = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardViDateReturn == null) {
                break missingId;
            }
            id = R.id.bsDashboard_viDeparture;
            View bsDashboardViDeparture = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardViDeparture == null) {
                break missingId;
            }
            id = R.id.bsDashboard_viOneWay;
            View bsDashboardViOneWay = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardViOneWay == null) {
                break missingId;
            }
            id = R.id.bsDashboard_viPassengerLine;
            View bsDashboardViPassengerLine = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardViPassengerLine == null) {
                break missingId;
            }
            id = R.id.bsDashboard_viPassengerLineForShow;
            View bsDashboardViPassengerLineForShow = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardViPassengerLineForShow == null) {
                break missingId;
            }
            id = R.id.bsDashboard_viReturn;
            View bsDashboardViReturn = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardViReturn == null) {
                break missingId;
            }
            id = R.id.bsDashboard_viRoundTrip;
            // This is the last required id; once it is found, the block falls through to the
            // return and the error path is skipped.
            View bsDashboardViRoundTrip = ViewBindings.findChildViewById(rootView, id);
            if (bsDashboardViRoundTrip == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null, so each constructor argument
            // meets the NonNull contract; the root is cast again here and passed as rootView.
            return new BsBookingDashboardBinding((MaterialCardView) rootView,
                    bsBookingDashboardCvContainer, bsDashboardBtnDone, bsDashboardBtnSearch,
                    bsDashboardBtnSearchForShow, bsDashboardCalendarPickerView,
                    bsDashboardCbExtraSeat, bsDashboardClExtraSeatContainer,
                    bsDashboardFdvDeparture, bsDashboardFdvReturn, bsDashboardImArrival,
                    bsDashboardImDeparture, bsDashboardImPassenger, bsDashboardImPassengerForShow,
                    bsDashboardLlButtons, bsDashboardLlButtonsForShow, bsDashboardLlDates,
                    bsDashboardLlFrom, bsDashboardLlPassengerCabin,
                    bsDashboardLlPassengerCabinForShow, bsDashboardLlPassengerContainer,
                    bsDashboardLlPortChange, bsDashboardLlTo, bsDashboardRlCabinSelection,
                    bsDashboardRlCabinSelectionForShow, bsDashboardRlDeparture,
                    bsDashboardRlPassenger, bsDashboardRlPassengerForShow,
                    bsDashboardRlPassengerImage, bsDashboardRlPassengerImageForShow,
                    bsDashboardRlReturn, bsDashboardSvPassengerContainer, bsDashboardTvCabinType,
                    bsDashboardTvCabinTypeForShow, bsDashboardTvDepartureTitle, bsDashboardTvFrom,
                    bsDashboardTvFromAirport, bsDashboardTvFromCode, bsDashboardTvOneWay,
                    bsDashboardTvPassengerCount, bsDashboardTvPassengerCountForShow,
                    bsDashboardTvPassengerTitle, bsDashboardTvPassengerTitleForShow,
                    bsDashboardTvReturnTitle, bsDashboardTvRoundTrip, bsDashboardTvTo,
                    bsDashboardTvToAirport, bsDashboardTvToCode, bsDashboardViCabinType,
                    bsDashboardViCabinTypeForShow, bsDashboardViDateDeparture,
                    bsDashboardViDateLine, bsDashboardViDateReturn, bsDashboardViDeparture,
                    bsDashboardViOneWay, bsDashboardViPassengerLine,
                    bsDashboardViPassengerLineForShow, bsDashboardViReturn, bsDashboardViRoundTrip);
        }
        // Reached only through a break, so id holds the first id whose lookup returned null;
        // getResourceName turns it into the package:type/entry form, for example ending in
        // id/bsDashboard_btnSearch when that button is the first one missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails fast with the resource name, so a layout that lacks a required view is reported at
        // bind time instead of through a later null reference.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
