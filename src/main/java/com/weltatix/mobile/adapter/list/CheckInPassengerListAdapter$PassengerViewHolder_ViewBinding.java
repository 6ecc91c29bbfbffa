/*
 * Wires one passenger row's views into a CheckInPassengerListAdapter.PassengerViewHolder and later
 * removes that wiring. The constructor looks up each view by id in source, casts it to the type of
 * the matching holder field and stores it there. It then attaches listeners to the security
 * details box, the member info box, the boarding pass text and the selection checkbox, and each
 * listener forwards straight to the holder's handler method. The target and those four
 * listener-carrying views are kept so that unbind can null the holder's fields and detach the
 * listeners, and unbind may run only once per binding.
 */
package com.weltatix.mobile.adapter.list;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

public class CheckInPassengerListAdapter$PassengerViewHolder_ViewBinding implements Unbinder
{
    /**
     * Holder being filled. unbind sets it to null, which is how a second unbind call is detected.
     */
    private CheckInPassengerListAdapter.PassengerViewHolder target;

    /**
     * This and the next three views are kept only so unbind can remove the listeners that the
     * constructor attached to them.
     */
    private View viewSecurityDetails;

    private View viewMemberInfo;

    private View viewBoardingPass;

    private View viewSelectPassenger;

    /**
     * Each findRequired call throws if the id is absent from source, and the description string
     * names the field or method in the message. A layout missing any of these ids therefore fails
     * when the holder is built, not on first use.
     */
    public CheckInPassengerListAdapter$PassengerViewHolder_ViewBinding(final CheckInPassengerListAdapter.PassengerViewHolder target, View source)
    {
        this.target = target;

        View view;
        target.tvInitials = Utils.findRequiredViewAsType(source, R.id.itemCheckInPassenger_tvPassengerInitials, "field 'tvInitials'", TTextView.class);
        target.tvPassengerName = Utils.findRequiredViewAsType(source, R.id.itemCheckInPassenger_tvPassengerName, "field 'tvPassengerName'", TTextView.class);
        target.cbSelectPassenger = Utils.findRequiredViewAsType(source, R.id.itemCheckInPassenger_cbSelectPassenger, "field 'cbSelectPassenger'", TCheckBox.class);
        target.ivInfant = Utils.findRequiredViewAsType(source, R.id.itemCheckInPassenger_ivInfant, "field 'ivInfant'", AppCompatImageView.class);
        target.flPassengerInfo = Utils.findRequiredViewAsType(source, R.id.itemCheckInPassenger_flPassengerInfo, "field 'flPassengerInfo'", FlexboxLayout.class);
        target.clPrevention = Utils.findRequiredViewAsType(source, R.id.itemCheckInPrevention_clPrevention, "field 'clPrevention'", ConstraintLayout.class);
        target.tvPrevention = Utils.findRequiredViewAsType(source, R.id.itemCheckInPrevention_tvPrevention, "field 'tvPrevention'", TTextView.class);
        target.clPassengerInfo = Utils.findRequiredViewAsType(source, R.id.itemCheckInPassenger_clPassengerInfo, "field 'clPassengerInfo'", ConstraintLayout.class);
        // A view that carries a handler is found once as a plain View, cast for the field, and
        // remembered for unbind. Clicks go through a debouncing listener, so rapid repeat taps are
        // dropped rather than each reaching the holder.
        view = Utils.findRequiredView(source, R.id.itemCheckInPassenger_clSecurityDetails, "field 'clSecurityDetails' and method 'onClickSecurityDetails'");
        target.clSecurityDetails = Utils.castView(view, R.id.itemCheckInPassenger_clSecurityDetails, "field 'clSecurityDetails'", ConstraintLayout.class);
        viewSecurityDetails = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClickSecurityDetails();
            }
        });
        target.ivSecurityDetails = Utils.findRequiredViewAsType(source, R.id.itemCheckInPassenger_ivSecurityDetails, "field 'ivSecurityDetails'", AppCompatImageView.class);
        target.tvSecurityDetails = Utils.findRequiredViewAsType(source, R.id.itemCheckInPassenger_tvSecurityDetails, "field 'tvSecurityDetails'", TTextView.class);
        target.ivSecurityDetailsEdit = Utils.findRequiredViewAsType(source, R.id.itemCheckInPassenger_ivSecurityDetailsEdit, "field 'ivSecurityDetailsEdit'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.itemCheckInPassenger_clMemberInfo, "field 'clMemberInfo' and method 'onClickMemberInfo'");
        target.clMemberInfo = Utils.castView(view, R.id.itemCheckInPassenger_clMemberInfo, "field 'clMemberInfo'", ConstraintLayout.class);
        viewMemberInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClickMemberInfo();
            }
        });
        target.ivMemberInfo = Utils.findRequiredViewAsType(source, R.id.itemCheckInPassenger_ivMemberInfo, "field 'ivMemberInfo'", AppCompatImageView.class);
        target.tvMemberInfo = Utils.findRequiredViewAsType(source, R.id.itemCheckInPassenger_tvMemberInfo, "field 'tvMemberInfo'", TTextView.class);
        target.ivMemberInfoEdit = Utils.findRequiredViewAsType(source, R.id.itemCheckInPassenger_ivMemberInfoEdit, "field 'ivMemberInfoEdit'", ImageView.class);
        target.llBoardingPass = Utils.findRequiredViewAsType(source, R.id.itemCheckInPassenger_llBoardingPass, "field 'llBoardingPass'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.itemCheckInPassenger_tvBoardingPass, "field 'tvBoardingPass' and method 'onClickBoardingPass'");
        target.tvBoardingPass = Utils.castView(view, R.id.itemCheckInPassenger_tvBoardingPass, "field 'tvBoardingPass'", TTextView.class);
        viewBoardingPass = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClickBoardingPass();
            }
        });
        target.passengerSeatNumber = Utils.findRequiredViewAsType(source, R.id.itemCheckInPassenger_passengerSeatNumber, "field 'passengerSeatNumber'", TTextView.class);
        target.cvContactInfo = Utils.findRequiredViewAsType(source, R.id.itemCheckInPassenger_cvContactInfo, "field 'cvContactInfo'", CardView.class);
        target.tvMail = Utils.findRequiredViewAsType(source, R.id.layoutAgencyContact_tvMail, "field 'tvMail'", TTextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.layoutAgencyContact_tvPhone, "field 'tvPhone'", TTextView.class);
        target.ivMail = Utils.findRequiredViewAsType(source, R.id.layoutAgencyContact_ivMail, "field 'ivMail'", ImageView.class);
        target.ivContact = Utils.findRequiredViewAsType(source, R.id.layoutAgencyContact_ivContact, "field 'ivContact'", ImageView.class);
        target.tvContactEdit = Utils.findRequiredViewAsType(source, R.id.layoutAgencyContact_tvContactEdit, "field 'tvContactEdit'", TTextView.class);
        target.tvSecurityEdit = Utils.findRequiredViewAsType(source, R.id.itemCheckInPassenger_tvSecurityDetailsEdit, "field 'tvSecurityEdit'", TTextView.class);
        // The checkbox is looked up a second time only to attach the change listener, because the
        // same view is already in cbSelectPassenger. Every checked change reaches
        // onPassengerSelectChanged with the new state, including changes made by setChecked in
        // code.
        view = Utils.findRequiredView(source, R.id.itemCheckInPassenger_cbSelectPassenger, "method 'onPassengerSelectChanged'");
        viewSelectPassenger = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1)
            {
                target.onPassengerSelectChanged(p1);
            }
        });
    }

    @Override
    public void unbind()
    {
        CheckInPassengerListAdapter.PassengerViewHolder target = this.target;
        // A second unbind call fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the holder's fields drops its references to the row's views.
        target.tvInitials = null;
        target.tvPassengerName = null;
        target.cbSelectPassenger = null;
        target.ivInfant = null;
        target.flPassengerInfo = null;
        target.clPrevention = null;
        target.tvPrevention = null;
        target.clPassengerInfo = null;
        target.clSecurityDetails = null;
        target.ivSecurityDetails = null;
        target.tvSecurityDetails = null;
        target.ivSecurityDetailsEdit = null;
        target.clMemberInfo = null;
        target.ivMemberInfo = null;
        target.tvMemberInfo = null;
        target.ivMemberInfoEdit = null;
        target.llBoardingPass = null;
        target.tvBoardingPass = null;
        target.passengerSeatNumber = null;
        target.cvContactInfo = null;
        target.tvMail = null;
        target.tvPhone = null;
        target.ivMail = null;
        target.ivContact = null;
        target.tvContactEdit = null;
        target.tvSecurityEdit = null;

        // Removing the listeners matters because each anonymous listener keeps the holder
        // reachable through the captured target.
        viewSecurityDetails.setOnClickListener(null);
        viewSecurityDetails = null;
        viewMemberInfo.setOnClickListener(null);
        viewMemberInfo = null;
        viewBoardingPass.setOnClickListener(null);
        viewBoardingPass = null;
        ((CompoundButton) viewSelectPassenger).setOnCheckedChangeListener(null);
        viewSelectPassenger = null;
    }
}
