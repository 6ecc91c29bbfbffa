/*
 * Shows check-in passengers as RecyclerView rows, one CheckInPassengerViewModel per row, and turns
 * taps in a row into events posted on BusProvider rather than calls to a listener. bindItem fills
 * a whole row from its view model. The payload form of onBindViewHolder redraws only the checkbox,
 * security details, member info or boarding pass text when it is given PassengerStateChange
 * values. The adapter keeps the list it receives by reference, so whoever changes that list must
 * send the matching notify calls. The three constructor flags are fixed for the adapter's life and
 * only decide whether the contact card appears.
 */
package com.weltatix.mobile.adapter.list;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.dynatrace.android.callback.Callback;
import com.google.android.flexbox.FlexboxLayout;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.ui.checkin.util.event.PassengerApisInfoClick;
import com.weltatix.mobile.ui.checkin.util.event.PassengerBoardingPassClick;
import com.weltatix.mobile.ui.checkin.util.event.PassengerCheckChange;
import com.weltatix.mobile.ui.checkin.util.event.PassengerMemberInfoClick;
import com.weltatix.mobile.ui.checkin.util.event.PassengerSeatChangeClick;
import com.weltatix.mobile.ui.checkin.util.model.PassengerContactInfoEditClick;
import com.weltatix.mobile.ui.checkin.viewmodel.CheckInPassengerViewModel;
import com.weltatix.mobile.ui.reissue.util.enums.ApisDocumentType;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.DeviceUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.StringsUtil;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.enums.FontType;
import com.weltatix.mobile.util.enums.PassengerTypeCode;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CheckInPassengerListAdapter extends RecyclerView.Adapter<CheckInPassengerListAdapter.PassengerViewHolder>
{
    private List<CheckInPassengerViewModel> viewModels;
    private final boolean fromCheckinSummary;
    private final boolean isNonITT;
    private final boolean showContact;

    /**
     * Payload values read by the three-argument onBindViewHolder. Each one names the single part
     * of a row to redraw without running bindItem again.
     */
    public enum PassengerStateChange
    {
        CHECK_CHANGE,
        APIS_CHANGE,
        MEMBER_INFO_CHANGE,
        BOARDING_PASS_CHANGE,
    }

    public CheckInPassengerListAdapter(List<CheckInPassengerViewModel> viewModels, boolean fromCheckinSummary, boolean isNonITT, boolean isShowContactInfo)
    {
        this.viewModels = viewModels;
        this.fromCheckinSummary = fromCheckinSummary;
        this.isNonITT = isNonITT;
        showContact = isShowContactInfo;
    }

    @Override
    public PassengerViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new PassengerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checkin_passenger, parent, false));
    }

    @Override
    public void onBindViewHolder(PassengerViewHolder holder, int position)
    {
        holder.bindItem(viewModels.get(position));
    }

    @Override
    public void onBindViewHolder(PassengerViewHolder holder, int position, List<Object> payloads)
    {
        if (!payloads.isEmpty())
        {
            // Each payload is read in turn. Entries that are not a PassengerStateChange are
            // skipped, and there is no fallback to a full bind.
            for (Object payload : payloads)
            {
            if (payload instanceof PassengerStateChange)
            {
                switch ((PassengerStateChange) payload)
                {
                    case CHECK_CHANGE:
                        // Only the check state is re-read from the list at this position. The
                        // other cases redraw from the view model the holder kept at its last full
                        // bind.
                        holder.checkChanged(viewModels.get(position).isSelected());
                        break;
                    case APIS_CHANGE:
                        holder.setSecurityDetailsUI();
                        break;
                    case MEMBER_INFO_CHANGE:
                        holder.setMemberInfoUI();
                        break;
                    case BOARDING_PASS_CHANGE:
                        holder.setBoardingPassText();
                        break;
                    default:
                        break;
                }
            }
            }
        }
        else
        {
            // An empty payload list means a full rebind, which the superclass turns into a call to
            // the two-argument onBindViewHolder.
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public int getItemCount()
    {
        // A null list counts as zero rows.
        return viewModels == null ? 0 : viewModels.size();
    }

    public abstract class BaseViewHolder extends RecyclerView.ViewHolder
    {
        public abstract void checkChanged(boolean checked);

        public abstract void bindItem(CheckInPassengerViewModel checkInPassengerViewModel);

        public BaseViewHolder(View itemView)
        {
            super(itemView);
            // bind runs inside this superclass constructor, before PassengerViewHolder's own field
            // initializers run. The bound fields therefore must have no initializers, or those
            // initializers would overwrite the bound views.
            ButterKnife.bind(this, itemView);
        }
    }

    public class PassengerViewHolder extends BaseViewHolder
    {

        /**
         * View model from the last bindItem. Click handlers and the partial-refresh methods all
         * read this field, so they depend on bindItem having run first.
         */
        private CheckInPassengerViewModel viewModel;

        /**
         * Seat text views this holder added to flPassengerInfo. They are kept so the next bind can
         * remove exactly these views and leave the layout's own children in place.
         */
        private final List<View> seatViews = new ArrayList<>();

        /**
         * Heights from the inflated layout params, captured before any bind changes them. bindItem
         * restores them so that the equal-height pass measures each box afresh.
         */
        private final int securityDetailsLayoutHeight;

        private final int memberInfoLayoutHeight;

        @BindView(R.id.itemCheckInPassenger_tvPassengerInitials)
        public TTextView tvInitials;

        @BindView(R.id.itemCheckInPassenger_tvPassengerName)
        public TTextView tvPassengerName;

        @BindView(R.id.itemCheckInPassenger_cbSelectPassenger)
        public TCheckBox cbSelectPassenger;

        @BindView(R.id.itemCheckInPassenger_ivInfant)
        public AppCompatImageView ivInfant;

        @BindView(R.id.itemCheckInPassenger_flPassengerInfo)
        public FlexboxLayout flPassengerInfo;

        @BindView(R.id.itemCheckInPrevention_clPrevention)
        public ConstraintLayout clPrevention;

        @BindView(R.id.itemCheckInPrevention_tvPrevention)
        public TTextView tvPrevention;

        @BindView(R.id.itemCheckInPassenger_clPassengerInfo)
        public ConstraintLayout clPassengerInfo;

        @BindView(R.id.itemCheckInPassenger_clSecurityDetails)
        public ConstraintLayout clSecurityDetails;

        @BindView(R.id.itemCheckInPassenger_ivSecurityDetails)
        public AppCompatImageView ivSecurityDetails;

        @BindView(R.id.itemCheckInPassenger_tvSecurityDetails)
        public TTextView tvSecurityDetails;

        @BindView(R.id.itemCheckInPassenger_ivSecurityDetailsEdit)
        public ImageView ivSecurityDetailsEdit;

        @BindView(R.id.itemCheckInPassenger_clMemberInfo)
        public ConstraintLayout clMemberInfo;

        @BindView(R.id.itemCheckInPassenger_ivMemberInfo)
        public AppCompatImageView ivMemberInfo;

        @BindView(R.id.itemCheckInPassenger_tvMemberInfo)
        public TTextView tvMemberInfo;

        @BindView(R.id.itemCheckInPassenger_ivMemberInfoEdit)
        public ImageView ivMemberInfoEdit;

        @BindView(R.id.itemCheckInPassenger_llBoardingPass)
        public LinearLayout llBoardingPass;

        @BindView(R.id.itemCheckInPassenger_tvBoardingPass)
        public TTextView tvBoardingPass;

        @BindView(R.id.itemCheckInPassenger_passengerSeatNumber)
        public TTextView passengerSeatNumber;

        @BindView(R.id.itemCheckInPassenger_cvContactInfo)
        public CardView cvContactInfo;

        @BindView(R.id.layoutAgencyContact_tvMail)
        public TTextView tvMail;

        @BindView(R.id.layoutAgencyContact_tvPhone)
        public TTextView tvPhone;

        @BindView(R.id.layoutAgencyContact_ivMail)
        public ImageView ivMail;

        @BindView(R.id.layoutAgencyContact_ivContact)
        public ImageView ivContact;

        @BindView(R.id.layoutAgencyContact_tvContactEdit)
        public TTextView tvContactEdit;

        @BindView(R.id.itemCheckInPassenger_tvSecurityDetailsEdit)
        public TTextView tvSecurityEdit;

        public PassengerViewHolder(View itemView)
        {
            super(itemView);
            // Reading clSecurityDetails here works only because the superclass constructor has
            // already bound it.
            securityDetailsLayoutHeight = clSecurityDetails.getLayoutParams().height;
            memberInfoLayoutHeight = clMemberInfo.getLayoutParams().height;
        }

        public void checkChanged(boolean checked)
        {
            this.cbSelectPassenger.setChecked(checked);
        }

        public void bindItem(CheckInPassengerViewModel viewModel)
        {
            this.viewModel = viewModel;

            tvInitials.setText(viewModel.getInitials());
            tvInitials.setBackgroundResource(viewModel.getDrawable());
            tvPassengerName.setText(viewModel.getFullName());
            // viewModel is assigned above, and notifyIfNecessary posts only when the new state
            // differs from viewModel.isSelected(). Setting the model's own value here therefore
            // posts no PassengerCheckChange.
            cbSelectPassenger.setChecked(viewModel.isSelected());
            // The contact card shows only when all four conditions hold: not opened from the
            // check-in summary, an ADT passenger, isNonITT, and showContact. Any other combination
            // hides it.
            if (!fromCheckinSummary && viewModel.getPassengerTypeCode() == PassengerTypeCode.ADT && isNonITT && showContact)
            {
                cvContactInfo.setVisibility(View.VISIBLE);
                setMemberContactInfo();
            }
            else
            {
                cvContactInfo.setVisibility(View.GONE);
            }

            Utils.setViewVisibility(cbSelectPassenger, viewModel.isSelectable());
            Utils.setViewVisibility(ivInfant, viewModel.isWithInfant());
            Utils.setViewVisibility(clPrevention, viewModel.isShowPreventionText());
            tvPrevention.setText(StringsUtil.getHtmlText(viewModel.getPreventionText()));

            // A recycled holder still carries the seat views of the passenger it showed before.
            // Without this removal, seats would pile up across binds.
            for (View seatView : seatViews)
            {
                flPassengerInfo.removeView(seatView);
            }
            seatViews.clear();
            // Reset to visible because setBoardingPassText may have hidden this layout for an
            // earlier passenger, and it never shows the layout again.
            flPassengerInfo.setVisibility(View.VISIBLE);

            // extraList stays null when there are no extra seat values, and createAndAddSeatTexts
            // then uses an empty suffix for every seat.
            ArrayList<String> extraList = null;
            if (!CollectionUtil.isNullOrEmpty(viewModel.getExtraSeat()))
            {
                extraList = new ArrayList<>(viewModel.getExtraSeat().values());
            }

            if (viewModel.getSeats() != null && viewModel.isSeatsVisible())
            {
                createAndAddSeatTexts(cbSelectPassenger.getContext(), flPassengerInfo, viewModel.getSeats().values(), extraList);
            }

            // clPassengerInfo gets the opposite flag to clPrevention, so the passenger info and
            // the prevention box are never driven by the same value.
            Utils.setViewVisibility(clPassengerInfo, !viewModel.isShowPreventionText());

            Utils.setViewVisibility(clSecurityDetails, viewModel.isSecurityDetailsVisible());
            if (viewModel.isSecurityDetailsVisible())
            {
                setSecurityDetailsUI();
            }

            Utils.setViewVisibility(clMemberInfo, viewModel.isMemberInfoVisible());
            if (viewModel.isMemberInfoVisible())
            {
                setMemberInfoUI();
            }

            Utils.setViewVisibility(llBoardingPass, viewModel.isShowBoardingPassButton());
            setBoardingPassText();

            // The listener below fixes both heights in pixels. Without putting back the layout's
            // values, a box would keep the previous passenger's height and the comparison would
            // use stale sizes.
            clSecurityDetails.getLayoutParams().height = securityDetailsLayoutHeight;
            clMemberInfo.getLayoutParams().height = memberInfoLayoutHeight;
            clSecurityDetails.requestLayout();
            clMemberInfo.requestLayout();

            // Give the security details and member info boxes the same height once laid out
            clSecurityDetails.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
            {
                @Override
                public void onGlobalLayout()
                {
                    if (clSecurityDetails != null && clMemberInfo != null)
                    {
                        int securityDetailsHeight = clSecurityDetails.getHeight();
                        int memberInfoHeight = clMemberInfo.getHeight();

                        // Both boxes take the taller measured height, so 48 px and 64 px both
                        // become 64 px. The heights then stay fixed in pixels until the next bind.
                        int commonHeight = Math.max(securityDetailsHeight, memberInfoHeight);

                        ViewGroup.LayoutParams params = clMemberInfo.getLayoutParams();
                        params.height = commonHeight;
                        clMemberInfo.setLayoutParams(params);

                        params = clSecurityDetails.getLayoutParams();
                        params.height = commonHeight;
                        clSecurityDetails.setLayoutParams(params);

                        // Removing itself makes the listener act once per bind, and each bind adds
                        // a new one.
                        clSecurityDetails.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        }

        /**
         * Adds one text per seat to viewGroup and pairs seats with extras by their position in
         * iteration order. For example, seats 12A and 12B with a single extra value XL give the
         * texts "12A  XL" and "12B  ", because a missing extra becomes an empty string.
         */
        private void createAndAddSeatTexts(Context mContext, ViewGroup viewGroup, Collection<String> seats, ArrayList<String> extraList)
        {
            int extraCount = 0;
            for (String seat : seats)
            {
                TTextView tvSeatNumber = new TTextView(mContext);

                String extraString = "";

                if (extraList != null && !extraList.isEmpty())
                {
                    if (extraCount < extraList.size())
                    {
                        extraString = extraList.get(extraCount);
                    }
                }

                tvSeatNumber.setText(String.format("%s  %s", seat, extraString));
                tvSeatNumber.setTextAppearance(R.style.TextSmall_ExtraBold_Red, FontType.EXTRA_BOLD);
                tvSeatNumber.setGravity(Gravity.CENTER);
                final int padding = DeviceUtil.dp2px(mContext, 5.0F);
                tvSeatNumber.setPadding(padding, padding, padding, padding);

                // Seats can be tapped only while no boarding pass is printed. The lambda reads the
                // holder's viewModel field when it is tapped, not when it is created.
                if (!viewModel.isBoardingPassPrinted())
                {
                    tvSeatNumber.setOnClickListener(innerView ->
                    {
                            // The finally block pairs onClick_exit with onClick_enter even when
                            // posting throws.
                            Callback.onClick_enter(innerView);
                            try{
                                BusProvider.post(new PassengerSeatChangeClick(viewModel));
                            }finally {
                                Callback.onClick_exit();
                            }
                    });
                }

                viewGroup.addView(tvSeatNumber);
                seatViews.add(tvSeatNumber);

                extraCount++;
            }
        }

        @OnCheckedChanged(R.id.itemCheckInPassenger_cbSelectPassenger)
        public void onPassengerSelectChanged(boolean isChecked)
        {
            // Forwards every checkbox change, whether from a user tap or from setChecked in code,
            // to the comparison in notifyIfNecessary.
            notifyIfNecessary(isChecked);
        }

        @OnClick(R.id.itemCheckInPassenger_clSecurityDetails)
        public void onClickSecurityDetails()
        {
            // Tapping does nothing once a boarding pass is printed. setSecurityDetailsUI also
            // makes the box non-clickable in that state.
            if (!viewModel.isBoardingPassPrinted())
            {
                BusProvider.post(new PassengerApisInfoClick(viewModel));
            }

        }

        @OnClick(R.id.itemCheckInPassenger_clMemberInfo)
        public void onClickMemberInfo()
        {
            // There is no guard here because setMemberInfoUI stops taps by making the box
            // non-clickable once member info is completed.
            BusProvider.post(new PassengerMemberInfoClick(viewModel));
        }

        @OnClick(R.id.itemCheckInPassenger_tvBoardingPass)
        public void onClickBoardingPass()
        {
            BusProvider.post(new PassengerBoardingPassClick(viewModel));
        }

        private void notifyIfNecessary(boolean isChecked)
        {
            // Compares against the model instead of posting on every change, so a model-driven
            // setChecked stays silent. A user tap that checks an unselected passenger posts
            // PassengerCheckChange with true, and the model itself is not changed here.
            if (isChecked != viewModel.isSelected())
            {
                BusProvider.post(new PassengerCheckChange(viewModel, isChecked));
            }
        }

        public void setBoardingPassText()
        {
            // Only hides flPassengerInfo and never shows it again. A BOARDING_PASS_CHANGE payload
            // can hide the seat area, but only a full bindItem brings it back.
            tvBoardingPass.setText(viewModel.getBoardingPassText());

            if (!StringsUtil.isEmpty(viewModel.getPreventionTitle()) && viewModel.getPreventionTitle().equals("HasBoardingPass")){
                flPassengerInfo.setVisibility(View.GONE);
            }
        }

        public void setMemberInfoUI()
        {
            clMemberInfo.setBackgroundResource(viewModel.getMemberInfoBackgroundColor());
            ivMemberInfo.setImageResource(viewModel.getMemberInfoDrawable());
            tvMemberInfo.setText(viewModel.getMemberInfoText());

            // Completed member info is shown as final, with darker blue text, no edit icon and no
            // click. Otherwise the text is gray, the edit icon shows and the box is clickable.
            if (viewModel.isMemberInfoCompleted())
            {
                clMemberInfo.setClickable(false);
                tvMemberInfo.setTextAppearance(R.style.TextXXSmall_Bold_BlueDarker,FontType.BOLD);
            }
            else
            {
                clMemberInfo.setClickable(true);
                tvMemberInfo.setTextAppearance(R.style.TextXXSmall_Bold_Gray,FontType.BOLD);
            }

            Utils.setViewVisibility(ivMemberInfoEdit, !viewModel.isMemberInfoCompleted());
        }

        /**
         * Method to set member Contact Info
         */
        public void setMemberContactInfo()
        {
            // Email and phone are handled the same way. A null or empty value shows a fill-in
            // prompt in blue with a blue icon, and a present value shows in dark text with a gray
            // icon. getContactInfo() is read without a null check, so it must be set for any
            // passenger that reaches this method.
            if (viewModel.getContactInfo().getEmail() == null || viewModel.getContactInfo().getEmail().isEmpty())
            {
                tvMail.setText(Strings.getString(R.string.FillPassengerEmail));
                tvMail.setTextAppearance(R.style.NewTextXXSmall_Normal_Blue, FontType.NORMAL);
                ivMail.setImageResource(R.drawable.ic_envelope_blue);
            }
            else
            {
                tvMail.setText(viewModel.getContactInfo().getEmail());
                tvMail.setTextAppearance(R.style.NewTextXXSmall_Normal_Black_Dark, FontType.NORMAL);
                ivMail.setImageResource(R.drawable.ic_envelope_gray);
            }

            if (viewModel.getContactInfo().getPhone() == null || viewModel.getContactInfo().getPhone().isEmpty())
            {
                tvPhone.setText(Strings.getString(R.string.FillPassengerPhoneNumber));
                tvPhone.setTextAppearance(R.style.NewTextXXSmall_Normal_Blue, FontType.NORMAL);
                ivContact.setImageResource(R.drawable.ic_contactcircle_blue);
            }
            else
            {
                tvPhone.setText(viewModel.getContactInfo().getPhone());
                tvPhone.setTextAppearance(R.style.NewTextXXSmall_Normal_Black_Dark, FontType.NORMAL);
                ivContact.setImageResource(R.drawable.ic_contactcircle_gray);
            }

            // The listener is set again on each call, replacing the one from an earlier bind, and
            // posts the holder's current viewModel when tapped.
            tvContactEdit.setOnClickListener(view ->
            {
                Callback.onClick_enter(view);
                try{
                    BusProvider.post(new PassengerContactInfoEditClick(viewModel));
                }finally {
                    Callback.onClick_exit();
                }
            });
        }

        public void setSecurityDetailsUI()
        {
            clSecurityDetails.setBackgroundResource(viewModel.getSecurityDetailsBackgroundColor());
            ivSecurityDetails.setImageResource(viewModel.getSecurityDetailsDrawable());
            tvSecurityDetails.setText(viewModel.getSecurityDetailsText());

            // Completed details get darker blue text and incomplete ones gray. Whether the details
            // can be edited is decided separately below.
            if (viewModel.isSecurityDetailsCompleted())
            {
                tvSecurityDetails.setTextAppearance(R.style.TextXXSmall_Bold_BlueDarker,FontType.BOLD);
            }
            else
            {
                tvSecurityDetails.setTextAppearance(R.style.TextXXSmall_Bold_Gray,FontType.BOLD);
            }

            // Editing is blocked when the boarding pass is printed, or when completed details use
            // a TCKN or NEW_TCKN document. equals is called on the type constant, so a null
            // document type simply does not match. Completed details with any other document type
            // stay editable and clickable.
            if (viewModel.isBoardingPassPrinted() || (viewModel.isSecurityDetailsCompleted() &&
                    (ApisDocumentType.TCKN.getType().equals(viewModel.getDocumentType()) || ApisDocumentType.NEW_TCKN.getType().equals(viewModel.getDocumentType()))))
            {
                ivSecurityDetailsEdit.setVisibility(View.GONE);
                clSecurityDetails.setClickable(false);
                tvSecurityEdit.setVisibility(View.GONE);
            }
            else
            {
                ivSecurityDetailsEdit.setVisibility(View.VISIBLE);
                clSecurityDetails.setClickable(true);
                tvSecurityEdit.setVisibility(View.VISIBLE);
            }

        }
    }

}
