/*
 * Shows one flight as a row in a list of per-flight ancillary choices and styles it by the model's
 * mode and availability. bind sets the date and then sends the model to one mode binder. Each mode
 * binder picks one of three states: red when a choice is already made, blue when the flight is
 * open but nothing is chosen, or disabled with an info icon. The route and time texts are filled
 * in last. Clicks use view tags set during binding: an enabled row reports its position to the
 * listener, and the info icon on a disabled row reports a per-mode explanation message.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseViewHolder;
import com.weltatix.mobile.ui.booking.viewmodel.AncillaryFlightViewModel;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.enums.FontType;
import com.weltatix.mobile.util.interfaces.OnFlightSelectionListener;
import com.weltatix.mobile.util.seat.SeatUtil;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

public class SeatFlightVH extends RecyclerViewBaseViewHolder<AncillaryFlightViewModel> {

    @BindView(R.id.listManageBooking_clItem)
    public ConstraintLayout clItem;
    @BindView(R.id.listManageBooking_fDate)
    public TFlightDateView flightDateView;
    @BindView(R.id.listManageBooking_tvDepartureAirportCode)
    public TTextView tvDepartureCode;
    @BindView(R.id.listManageBooking_tvDepartureAirportName)
    public TTextView tvDepartureName;
    @BindView(R.id.listManageBooking_tvArrivalAirportCode)
    public TTextView tvArrivalCode;
    @BindView(R.id.listManageBooking_tvArrivalAirportName)
    public TTextView tvArrivalName;
    @BindView(R.id.listManageBooking_tvDepartureTime)
    public TTextView tvDepartureTime;
    @BindView(R.id.listManageBooking_tvArrivalTime)
    public TTextView tvArrivalTime;
    @BindView(R.id.listManageBooking_ivFlightDetails)
    public ImageView ivFlightDetails;
    @BindView(R.id.listManageBooking_tvFromTitle)
    public TTextView tvFromTitle;
    @BindView(R.id.listManageBooking_tvToTitle)
    public TTextView tvToTitle;
    @BindView(R.id.listManageBooking_tvFree)
    public TTextView tvFree;
    @BindView(R.id.listManageBooking_tvSpecialOffer)
    public TTextView tvSpecialOffer;
    @BindView(R.id.listManageBooking_imInfo)
    public ImageView imInfo;

    /**
     * The four colours are resolved once, in the constructor, from the view's context, so binding
     * a row does no resource lookups. colorBlue is read from R.color.black_dark.
     */
    private int colorGray;
    private int colorBlack;
    private int colorBlue;
    private int colorRed;

    /**
     * May be null: both click handlers check it before calling back.
     */
    private OnFlightSelectionListener listener;

    public SeatFlightVH(View view, OnFlightSelectionListener listener) {
        super(view);

        this.listener = listener;
        colorGray = view.getContext().getResources().getColor(R.color.text_soft_gray);
        colorBlack = view.getContext().getResources().getColor(R.color.text_black);
        colorBlue = view.getContext().getResources().getColor(R.color.black_dark);
        colorRed = view.getContext().getResources().getColor(R.color.red);
    }

    @Override
    public void bind(final AncillaryFlightViewModel model, int position) {
        super.bind(model, position);
        flightDateView.setCalendar(model.getFlightDate());

        // 0 seat, 1 extra baggage, 2 paid meal, 3 sport equipment, 4 CIP lounge, 5 pet
        switch (model.getMode()) {
            case 0: {
                bindSeatMode(model, position);
                break;
            }
            case 2: {
                bindPaidMealMode(model, position);
                break;
            }
            case 1: {
                bindExtraBaggageMode(model, position);
                break;
            }
            case 3: {
                bindSpeqMode(model, position);
                break;
            }
            case 4: {
                bindCipMode(model, position);
                break;
            }
            case 5: {
                bindPetcMode(model, position);
                break;
            }
        }

        // getOption() is dereferenced here for every mode, so a model with a null option fails at
        // this point even if its mode binder did not use it.
        tvDepartureCode.setText(model.getDeparturePortCode());
        tvDepartureName.setText(model.getDeparturePortName());
        tvArrivalCode.setText(model.getArrivalPortCode());
        tvArrivalName.setText(model.getArrivalPortName());
        tvArrivalTime.setText(model.getOption().getArrivalTime());
        tvDepartureTime.setText(model.getOption().getDepartureTime());
    }

    /**
     * The pet, CIP, sport equipment and paid meal binders follow one pattern: available and a
     * choice made gives red, available with no choice gives blue, and unavailable gives the
     * disabled state. All four pass false for the free label, so only seat mode can show it.
     */
    private void bindPetcMode(AncillaryFlightViewModel model, int position) {
        if (model.getOption().isPetcAvihAvailable()) {
            if (model.getOption().isSelectionMade()) {
                bindEnabledRedMode(position, false);
            } else {
                bindEnabledBlueMode(position, false);
            }

        } else {
            bindDisabledMode(model);
        }
    }

    private void bindCipMode(AncillaryFlightViewModel model, int position) {
        if (model.getOption().isCipLoungeAvailable()) {
            if (model.getOption().isSelectionMade()) {
                bindEnabledRedMode(position, false);
            } else {
                bindEnabledBlueMode(position, false);
            }

        } else {
            bindDisabledMode(model);
        }
    }

    private void bindSpeqMode(AncillaryFlightViewModel model, int position) {
        if (model.getOption().isSportEquipmentsAvailable()) {
            if (model.getOption().isSelectionMade()) {
                bindEnabledRedMode(position, false);
            } else {
                bindEnabledBlueMode(position, false);
            }

        } else {
            bindDisabledMode(model);
        }
    }

    private void bindPaidMealMode(AncillaryFlightViewModel model, int position) {
        if (model.getOption().isPaidMealAvailable()) {
            if (model.getOption().isSelectionMade()) {
                bindEnabledRedMode(position, false);
            } else {
                bindEnabledBlueMode(position, false);
            }

        } else {
            bindDisabledMode(model);
        }
    }

    /**
     * Availability here comes from a negative flag, so the row is enabled only when
     * isPurchaseExtraBaggageNotAvailable() returns false.
     */
    private void bindExtraBaggageMode(AncillaryFlightViewModel model, int position) {
        if (!model.getOption().isPurchaseExtraBaggageNotAvailable()) {
            if (model.getOption().isSelectionMade()) {
                bindEnabledRedMode(position, false);
            } else {
                bindEnabledBlueMode(position, false);
            }

        } else {
            bindDisabledMode(model);
        }
    }

    /**
     * Any non-empty seat sell message disables the row. Otherwise an open left seat-sell menu
     * forces blue whatever the selection. For example, with an empty message, the menu closed and
     * SeatUtil reporting a selected seat, the row is red, and tvFree also shows when
     * isFreeSeatVisible() and isSeatSelectionFree() are both true.
     */
    private void bindSeatMode(AncillaryFlightViewModel model, int position) {
        if (TextUtils.isEmpty(model.getSeatSellMessage())) {
            if (!model.isLeftMenuSeatSellOpened()) {
                if (SeatUtil.isSeatSelectedOption(model.getOption())) {
                    bindEnabledRedMode(position, model.isFreeSeatVisible());
                } else {
                    bindEnabledBlueMode(position, model.isFreeSeatVisible());
                }
            } else {
                bindEnabledBlueMode(position, model.isFreeSeatVisible());
            }

        } else {
            bindDisabledMode(model);
        }
    }

    /**
     * Clearing the clItem tag makes onClickFlightDetail ignore taps on this row. The model placed
     * on imInfo is what onClickItem later reads to choose the message. The text appearances match
     * the enabled state, so the states differ only in the date colour, the accent background, the
     * info icon and the tags.
     */
    private void bindDisabledMode(AncillaryFlightViewModel model) {
        imInfo.setTag(model);
        clItem.setTag(null);
        tvFree.setVisibility(View.GONE);
        imInfo.setVisibility(View.VISIBLE);
        flightDateView.setTextColor(colorGray);
        tvDepartureCode.setTextAppearance(R.style.TextLarge_ExtraBold_BlackDark, FontType.EXTRA_BOLD);
        tvArrivalCode.setTextAppearance(R.style.TextLarge_ExtraBold_BlackDark, FontType.EXTRA_BOLD);
        tvDepartureName.setTextAppearance(R.style.NewTextXXSmall_Light_Black_Dark, FontType.LIGHT);
        tvArrivalName.setTextAppearance(R.style.NewTextXXSmall_Light_Black_Dark, FontType.LIGHT);
        tvArrivalTime.setTextAppearance(R.style.NewTextXXSmall_Normal_Gray_Dark, FontType.NORMAL);
        tvDepartureTime.setTextAppearance(R.style.NewTextXXSmall_Normal_Gray_Dark, FontType.NORMAL);

        tvFromTitle.setTextAppearance(R.style.NewTextXXSmall_Bold_Black_Dark, FontType.BOLD);
        tvToTitle.setTextAppearance(R.style.NewTextXXSmall_Bold_Black_Dark, FontType.BOLD);
        ivFlightDetails.setBackgroundColor(colorGray);
    }

    /**
     * Applies the shared enabled styling and then the blue accent, which marks a flight with no
     * choice made yet.
     */
    private void bindEnabledBlueMode(int position, boolean freeSeat) {
        bindEnabledMode(position, freeSeat);
        ivFlightDetails.setBackgroundColor(colorBlue);
    }

    /**
     * model here is the inherited field, not a parameter. The free label needs both the freeSeat
     * argument, which only seat mode can pass as true, and model.isSeatSelectionFree(). The
     * special offer label is shown or hidden from the model on every enabled bind.
     */
    private void bindEnabledMode(int position, boolean freeSeat) {
        if (freeSeat && model.isSeatSelectionFree()) {
            setSeatSelectionFree();
        } else {
            tvFree.setVisibility(View.GONE);
        }
        if (model.isShowSpecialOffer()) {
            tvSpecialOffer.setVisibility(View.VISIBLE);
        } else {
            tvSpecialOffer.setVisibility(View.GONE);
        }
        // The position is boxed to an Integer tag, and onClickFlightDetail casts it back. A tag of
        // any other type would fail that cast.
        clItem.setTag(position);
        // Hiding imInfo stops taps on the info icon in the enabled state, even though its tag
        // still holds whatever bindDisabledMode last set.
        imInfo.setVisibility(View.GONE);
        flightDateView.setTextColor(colorBlack);
        tvDepartureCode.setTextAppearance(R.style.TextLarge_ExtraBold_BlackDark, FontType.EXTRA_BOLD);
        tvArrivalCode.setTextAppearance(R.style.TextLarge_ExtraBold_BlackDark, FontType.EXTRA_BOLD);
        tvDepartureName.setTextAppearance(R.style.NewTextXXSmall_Light_Black_Dark, FontType.LIGHT);
        tvArrivalName.setTextAppearance(R.style.NewTextXXSmall_Light_Black_Dark, FontType.LIGHT);
        tvArrivalTime.setTextAppearance(R.style.NewTextXXSmall_Normal_Gray_Dark, FontType.NORMAL);
        tvDepartureTime.setTextAppearance(R.style.NewTextXXSmall_Normal_Gray_Dark, FontType.NORMAL);

        tvFromTitle.setTextAppearance(R.style.NewTextXXSmall_Bold_Black_Dark, FontType.BOLD);
        tvToTitle.setTextAppearance(R.style.NewTextXXSmall_Bold_Black_Dark, FontType.BOLD);
    }

    private void setSeatSelectionFree() {
        tvFree.setVisibility(View.VISIBLE);
    }

    /**
     * Applies the same enabled styling as the blue state but with the red accent, which marks a
     * flight whose choice is already made.
     */
    private void bindEnabledRedMode(int position, boolean freeSeat) {
        bindEnabledMode(position, freeSeat);
        ivFlightDetails.setBackgroundColor(colorRed);
    }

    @OnClick(R.id.listManageBooking_clItem)
    public void onClickFlightDetail(View view) {
        // A null tag means the row was bound as disabled, so no flight selection is reported.
        if (view.getTag() != null && listener != null) {
            listener.onClickedFlight((Integer) view.getTag());
        }
    }

    @OnClick(R.id.listManageBooking_imInfo)
    public void onClickItem(View view) {
        // The tag is only non-null after bindDisabledMode has run for this holder. The listener
        // check here also covers the listener call inside showPreventionMessage.
        if (view.getTag() != null && listener != null) {
            showPreventionMessage((AncillaryFlightViewModel) view.getTag());
        }
    }

    /**
     * Picks the explanation text by mode. Sport equipment and CIP lounge fall back to a string
     * resource when their message is null or empty, while baggage, meal and pet pass their message
     * through as is. The default branch covers seat mode 0 and any unknown mode with the seat sell
     * message.
     */
    private void showPreventionMessage(AncillaryFlightViewModel flight) {
        String message;
        switch (flight.getMode()) {
            case 1: {
                message = flight.getOption().getExtraBaggagePreventionMessage();
                break;
            }
            case 2: {
                message = flight.getOption().getPaidMealPreventionMessage();
                break;
            }
            case 3: {
                message = flight.getOption().getSportsEquipmentPreventionMessage();
                if (message == null || message.isEmpty()) {
                    message = Strings.getString(R.string.SpeqNoOfferMessage);
                }
                break;
            }
            case 4: {
                // The CIP message is read twice: once for the emptiness test and again when it is
                // used.
                if (TextUtils.isEmpty(flight.getOption().getCipLoungePreventionMessage())) {
                    message = Strings.getString(R.string.NoCipLoungeOfferMessage);
                } else {
                    message = flight.getOption().getCipLoungePreventionMessage();
                }
                break;
            }
            case 5: {
                message = flight.getOption().getPetcAvihPreventionMessage();
                break;
            }
            default: {
                message = flight.getSeatSellMessage();
                break;
            }
        }
        listener.onClickedInfo(message);
    }
}
