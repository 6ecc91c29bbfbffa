/*
 * Renders one origin-destination option as a compact flight row for the reissue payment details
 * screen. A constructor inflates the row layout and caches its child views through init.
 * refreshViewContent then picks the segment list for the reissue type and fills in the date,
 * airports, times, stop summary and duration. It also decides whether the changed-flight label,
 * the tinted background and the info icon appear. Clicks on the row or the info icon go to the
 * OnFlightClickListener given through setListener.
 */
package com.weltatix.mobile.ui.reissue.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.ui.reissue.util.enums.ReissueType;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.util.ReissueUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.logger.L;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

import java.util.Calendar;
import java.util.List;

public class CVPaymentDetailFlightListItem extends LinearLayout {
    public ImageView ivStop;
    public TFlightDateView fdvReissueFlightListView;
    public TextView tvArrivalAirPortTime;
    public TextView tvArrivalAirPortCode;
    public TextView tvDepAirPortTime;
    public TextView tvDepAirPortCode;
    public TextView tvNumberOfStop;
    public TextView tvFlightDuration;
    public TTextView tvChanged;
    public RelativeLayout rlRoot;
    public AppCompatImageView ivInfo;
    /**
     * Both click handlers call this with no null check, so setListener must run before the row can
     * be tapped.
     */
    private OnFlightClickListener listener;

    /**
     * Kept from init for the color lookups in refreshViewContent.
     */
    private Context mContext;

    public CVPaymentDetailFlightListItem(Context context) {
        super(context);
        init(context);
    }

    public CVPaymentDetailFlightListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CVPaymentDetailFlightListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(21)
    public CVPaymentDetailFlightListItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Every constructor calls this. Inflating with this view as the root attaches the row layout
     * directly, so the lookups below find the children inside this item.
     */
    public void init(Context context) {
        String infService = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater li = (LayoutInflater) context.getSystemService(infService);
        View v = li.inflate(R.layout.cv_reissue_payment_detail_flightlist_row, this);
        ivStop = (ImageView) v.findViewById(R.id.cvReissueFlightList_ivStop);
        fdvReissueFlightListView = (TFlightDateView) v.findViewById(R.id.cvReissueFlightList_fdvReissueFlightListView);
        tvArrivalAirPortTime = (TextView) v.findViewById(R.id.cvReissueFlightList_tvArrivalAirPortTime);
        tvArrivalAirPortCode = (TextView) v.findViewById(R.id.cvReissueFlightList_tvArrivalAirPortCode);
        tvDepAirPortTime = (TextView) v.findViewById(R.id.cvReissueFlightList_tvDepAirPortTime);
        tvDepAirPortCode = (TextView) v.findViewById(R.id.cvReissueFlightList_tvDepAirPortCode);
        tvNumberOfStop = (TextView) v.findViewById(R.id.cvReissueFlightList_tvNumberOfStop);
        tvFlightDuration = (TextView) v.findViewById(R.id.cvReissueFlightList_tvFlightDuration);
        tvChanged = (TTextView) v.findViewById(R.id.cdReissueFlightList_tvChanged);
        rlRoot = (RelativeLayout) v.findViewById(R.id.cvReissueFlightList_rlRoot);
        ivInfo = (AppCompatImageView)v.findViewById(R.id.iv_info_flight);
        mContext = context;
    }

    /**
     * isTicket only affects the changed label and background, and isAward only the info icon.
     * afterPurge only affects the segment lists built for the cancel and change flows.
     */
    public void refreshViewContent(THYOriginDestinationOption flightInfo, ReissueType reissueType, boolean isTicket, boolean afterPurge, boolean isAward) {

        Calendar c = Calendar.getInstance();
        List<THYBookingFlightSegment> segmentList;

        // Cancel and change flows replace the option's own segments with lists derived by
        // ReissueUtil. Any other type, including null, uses the option's segments as they are.
        if (reissueType == ReissueType.CANCEL_FLIGHT)
            segmentList = ReissueUtil.Companion.getUpdatedOptionCancelFlow(flightInfo, afterPurge).getFlightSegments();
        else if(reissueType == ReissueType.CHANGE_FLIGHT)
            segmentList = ReissueUtil.Companion.parseChangedNewSegments(flightInfo, afterPurge);
        else segmentList = flightInfo.getFlightSegments();

        // With no segments the whole row is hidden and nothing else is set, so the other views
        // keep whatever they showed before.
        if (CollectionUtil.isNullOrEmpty(segmentList)) {
            rlRoot.setVisibility(GONE);
            return;
        }

        // The date string is read as day-month-year separated by dashes: index 2 is the year, 1
        // the month and 0 the day. Calendar months are zero-based, so a month part of 03 becomes
        // index 2. Only the date fields are set, so c keeps the current time of day.
        String date = DateUtil.getDateWithoutTime(segmentList.get(0).getDepartureDate());
        String[] dateList = date.split("-");
        c.set(Calendar.YEAR, Integer.parseInt(dateList[2]));
        c.set(Calendar.MONTH, Integer.parseInt(dateList[1]) - 1);
        c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dateList[0]));
        fdvReissueFlightListView.setCalendar(c);

        // A null type or a business upgrade removes the label entirely. Otherwise only an
        // unticketed changed flight gets the tinted background and a visible label. Every other
        // case uses a white background with the label INVISIBLE, which keeps its space in the
        // layout.
        if (reissueType != null) {
            if (reissueType == ReissueType.BUSSINESS_UPGRADE) {
                tvChanged.setVisibility(GONE);

            } else {
                if (!isTicket) {
                    // Only cancel and add set new label text and color; any other type shows the
                    // label with whatever text it already holds.
                    if (flightInfo.isChangedFlight()) {
                        if (reissueType == ReissueType.CANCEL_FLIGHT) {
                            tvChanged.setText(Strings.getString(R.string.CanceledFlight));
                            tvChanged.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                        }
                        else if (reissueType == ReissueType.ADD_FLIGHT) {
                            tvChanged.setText(Strings.getString(R.string.AddedFlight));
                            tvChanged.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                        }
                        rlRoot.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue_soft));
                        tvChanged.setVisibility(VISIBLE);
                    } else {
                        rlRoot.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                        tvChanged.setVisibility(INVISIBLE);
                    }
                } else {
                    rlRoot.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    tvChanged.setVisibility(INVISIBLE);
                }
            }
        } else {
            tvChanged.setVisibility(GONE);
        }

        // Reattached on every refresh. The field is read at click time, so a later setListener
        // call still takes effect.
        rlRoot.setOnClickListener(view -> listener.onClickedFlightDetail());


        // For connecting flights the row spans the first departure to the last arrival.
        if (segmentList.size() > 1) {
            // A failure in any lookup or time formatting is logged and the rest of this block is
            // skipped, but the stop summary below is still shown.
            try {
                tvDepAirPortCode.setText(segmentList.get(0).getDepartureAirportCode());
                tvArrivalAirPortCode.setText(segmentList.get(segmentList.size() - 1).getArrivalAirportCode());
                tvDepAirPortTime.setText(DateUtil.getTimeWithoutDate(segmentList.get(0).getDepartureDateTime()));
                tvArrivalAirPortTime.setText(DateUtil.getTimeWithoutDate(segmentList.get(segmentList.size() - 1).getArrivalDateTime()));
            } catch (Exception e) {
                L.e(e);
            }
            ivStop.setVisibility(VISIBLE);
            tvNumberOfStop.setVisibility(VISIBLE);
            // Two segments mean one stop, shown as the connecting airport, which is the first
            // segment's arrival. Three segments show 2 followed by the Stop text.
            if (segmentList.size() - 1 == 1)
                tvNumberOfStop.setText(segmentList.get(0).getArrivalAirportCode());
            else
                tvNumberOfStop.setText((segmentList.size() - 1) + Strings.getString(R.string.Stop));
        } else {
            try {
                tvDepAirPortCode.setText(segmentList.get(0).getDepartureAirportCode());
                tvArrivalAirPortCode.setText(segmentList.get(0).getArrivalAirportCode());
                tvDepAirPortTime.setText(DateUtil.getTimeWithoutDate((segmentList.get(0).getDepartureDateTime())));
                tvArrivalAirPortTime.setText(DateUtil.getTimeWithoutDate(segmentList.get(0).getArrivalDateTime()));

            } catch (Exception e) {
                L.e(e);
            }
            ivStop.setVisibility(GONE);
            tvNumberOfStop.setVisibility(VISIBLE);
            tvNumberOfStop.setText(Strings.getString(R.string.Direct));
        }

        // The duration comes from the option, not the segment list, and is only written when
        // positive. Otherwise the view keeps its current text and visibility.
        long totalDuration = flightInfo.getTotalDuration();

        if (totalDuration > 0l) {
            tvFlightDuration.setText(Utils.getTextFromMilliSeconds(totalDuration));
            tvFlightDuration.setVisibility(VISIBLE);
        }

        // Award bookings and change-flight flows show the info icon, which fires the same callback
        // as tapping the row.
        if (isAward || reissueType == ReissueType.CHANGE_FLIGHT){
            ivInfo.setVisibility(VISIBLE);
            ivInfo.setOnClickListener(view -> listener.onClickedFlightDetail());

        } else {
            ivInfo.setVisibility(GONE);
        }



    }

    public interface OnFlightClickListener {
        void onClickedFlightDetail();
    }

    public void setListener(OnFlightClickListener listener) {
        this.listener = listener;
    }
}
