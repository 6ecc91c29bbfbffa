/*
 * A list row that shows one flight option: its departure date, departure and arrival airport codes
 * and times, a stop summary and a duration, with a checkbox and an optional fare-notes link.
 * refreshViewContent fills the row from an option and wires the checkbox and the link to two
 * listeners set from outside. The listeners are read when a click happens, so they may be set
 * before or after the refresh. setChecked, setForceSelected, setEnableState and setNotSelectable
 * restyle the row and its checkbox, and several of them choose the background from the checkbox's
 * current state, so the order of calls decides the final look. setUIforIRRFlights is a second way
 * to fill the route fields, and refreshViewContent does not call it.
 */
package com.weltatix.mobile.ui.reissue.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.util.ReissueUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.enums.FlightIRRStatus;
import com.weltatix.mobile.util.enums.FontType;
import com.weltatix.mobile.util.flight.FlightUtil;
import com.weltatix.mobile.util.interfaces.OnManageDetailListener;
import com.weltatix.mobile.util.logger.L;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

import java.util.Calendar;
import java.util.List;

public class CVCancelFlightListItem extends LinearLayout {
    public AppCompatImageView ivStop;
    public TCheckBox cbBlueCheck;
    public TTextView tvDepAirPortTime, tvDepAirPortCode, tvArrivalAirPortCode, tvArrivalAirPortTime, tvFareRules, tvNumberOfStop, tvFlightDuration;
    public TFlightDateView fdvReissueFlightListView;
    public View viLine;
    /**
     * Inflating with this as the root attaches the layout and returns the root, so this is the row
     * itself; its background colour is what marks a row as selected.
     */
    private View view;
    /**
     * Called with the flightId last passed to refreshViewContent whenever the checkbox changes; it
     * may be null, and then nothing is reported.
     */
    private OnCheckInFlightSelectListener listener;
    private Context mContext;
    /**
     * A non-null value also reveals the underlined fare-notes link; clicks on that link report the
     * flightId.
     */
    private OnManageDetailListener onManageDetailListener;

    public CVCancelFlightListItem(Context context) {
        super(context);
        init(context);
    }

    /**
     * Every constructor calls this, so the child views are cached before any setter can run; the
     * setters depend on these fields being filled.
     */
    public void init(Context context) {
        mContext = context;
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = li.inflate(R.layout.cv_reissue_flight_selection_row, this);
        ivStop = view.findViewById(R.id.cvReissueFlightList_ivStop);
        cbBlueCheck = view.findViewById(R.id.cvReissueFlightList_cbBlueCheck);
        fdvReissueFlightListView = view.findViewById(R.id.cvReissueFlightList_fdvReissueFlightListView);
        tvArrivalAirPortTime = view.findViewById(R.id.cvReissueFlightList_tvArrivalAirPortTime);
        tvArrivalAirPortCode = view.findViewById(R.id.cvReissueFlightList_tvArrivalAirPortCode);
        tvDepAirPortTime = view.findViewById(R.id.cvReissueFlightList_tvDepAirPortTime);
        tvDepAirPortCode = view.findViewById(R.id.cvReissueFlightList_tvDepAirPortCode);
        tvNumberOfStop = view.findViewById(R.id.cvReissueFlightList_tvNumberOfStop);
        tvFlightDuration = view.findViewById(R.id.cvReissueFlightList_tvFlightDuration);
        viLine = view.findViewById(R.id.cvReissueFlightList_viLine);
        tvFareRules = view.findViewById(R.id.cvReissueFlightList_tvFareRules);
    }

    public CVCancelFlightListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CVCancelFlightListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CVCancelFlightListItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void refreshViewContent(final THYOriginDestinationOption flight, final int flightId) {
        Calendar calendar = Calendar.getInstance();
        List<THYBookingFlightSegment> segments = flight.getFlightSegments();
        // The shown date comes from the first segment's departure, which fails if the option has
        // no segments. The string is split on '-' and read as day, month and year at indexes 0, 1
        // and 2.
        String[] cDate = DateUtil.getDateWithoutTime(segments.get(0)
                .getDepartureDate()).split("-");
        calendar.set(Calendar.YEAR, Integer.parseInt(cDate[2]));
        // Calendar months count from zero, so the parsed month is reduced by one; hour and minute
        // keep the current time from getInstance.
        calendar.set(Calendar.MONTH, Integer.parseInt(cDate[1]) - 1);
        calendar.set(Calendar.DAY_OF_MONTH,
                Integer.parseInt(cDate[0]));
        fdvReissueFlightListView.setCalendar(calendar);
        setUIforRegularFlights(segments, flight.getTotalDuration());
        // Each refresh replaces the previous listeners, so a reused row reports the flightId from
        // its latest refresh.
        cbBlueCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (listener != null) {
                listener.onFlightCheckedChanged(flightId, isChecked);
            }
        });
        tvFareRules.setOnClickListener(v -> {
            if (onManageDetailListener != null) {
                onManageDetailListener.onClickedFareNotes(flightId);
            }
        });
    }

    /**
     * The arrival side depends on the last segment's status. Only when it equals the name of
     * FlightIRRStatus.HK does the row run to the last segment's arrival; otherwise it shows the
     * first segment's arrival. A failure such as a null status is only logged, and any fields not
     * yet set keep their old text.
     */
    public void setUIforIRRFlights(List<THYBookingFlightSegment> segments) {
        try {
            tvDepAirPortCode.setText(segments.get(0)
                    .getDepartureAirportCode());
            if (segments.get(segments.size() - 1).getStatus()
                    .equals(FlightIRRStatus.HK.name()))
                tvArrivalAirPortCode.setText(segments.get(segments.size() - 1)
                        .getArrivalAirportCode());
            else
                tvArrivalAirPortCode.setText(segments.get(0)
                        .getArrivalAirportCode());
            tvDepAirPortTime.setText(DateUtil.getTimeWithoutDate(segments.get(0)
                    .getDepartureDateTime()));
            if (segments.get(segments.size() - 1).getStatus()
                    .equals(FlightIRRStatus.HK.name()))
                tvArrivalAirPortTime.setText(DateUtil
                        .getTimeWithoutDate(segments.get(segments.size() - 1)
                                .getArrivalDateTime()));
            else
                tvArrivalAirPortTime.setText(DateUtil
                        .getTimeWithoutDate(segments.get(0)
                                .getArrivalDateTime()));
        } catch (Exception e) {
            L.e(e);
        }
        // The stop count from ReissueUtil is recomputed for each check. With one stop the first
        // segment's arrival airport is shown as the connection. With more stops the count comes
        // first and the Stop string follows it, so 3 stops give "3" plus that text.
        if (ReissueUtil.Companion.countStopsInSegments(segments) > 0) {
            ivStop.setVisibility(View.VISIBLE);
            tvNumberOfStop.setVisibility(View.VISIBLE);
            if (ReissueUtil.Companion.countStopsInSegments(segments) == 1) {
                tvNumberOfStop.setText(segments.get(0).getArrivalAirportCode());
            } else {
                tvNumberOfStop
                        .setText(ReissueUtil.Companion.countStopsInSegments(segments)
                                + Strings
                                .getString(com.weltatix.mobile.R.string.Stop));
            }
        } else {
            ivStop.setVisibility(View.GONE);
            tvNumberOfStop.setVisibility(View.GONE);
        }
    }

    /**
     * The route runs from the first segment's departure to the last segment's arrival. Stops are
     * counted as segments minus one, so 2 segments name the connecting airport (the first
     * segment's arrival) and 4 segments show "3" plus the Stop text. An empty list takes the
     * single-segment branch, where the lookups fail inside the try and are only logged.
     */
    public void setUIforRegularFlights(List<THYBookingFlightSegment> segments,
                                       Long totalDuration) {
        if (segments.size() > 1) {
            try {
                tvDepAirPortCode.setText(segments.get(0)
                        .getDepartureAirportCode());
                tvArrivalAirPortCode
                        .setText(segments.get(segments.size() - 1)
                                .getArrivalAirportCode());
                tvDepAirPortTime.setText(DateUtil.getTimeWithoutDate(segments.get(0)
                        .getDepartureDateTime()));
                tvArrivalAirPortTime.setText(DateUtil
                        .getTimeWithoutDate(segments
                                .get(segments.size() - 1)
                                .getArrivalDateTime()));
            } catch (Exception e) {
                L.e(e);
            }
            ivStop.setVisibility(View.VISIBLE);
            tvNumberOfStop.setVisibility(View.VISIBLE);
            if ((segments.size() - 1) == 1) {
                tvNumberOfStop.setText(segments.get(0).getArrivalAirportCode());
            } else {
                tvNumberOfStop.setText((segments.size() - 1)
                        + Strings.getString(com.weltatix.mobile.R.string.Stop));
            }
        } else {
            try {
                tvDepAirPortCode.setText(segments.get(0)
                        .getDepartureAirportCode());
                tvArrivalAirPortCode.setText(segments.get(0)
                        .getArrivalAirportCode());
                tvDepAirPortTime.setText(DateUtil.getTimeWithoutDate(segments.get(0)
                        .getDepartureDateTime()));
                tvArrivalAirPortTime
                        .setText(DateUtil.getTimeWithoutDate(segments.get(0)
                                .getArrivalDateTime()));
            } catch (Exception e) {
                L.e(e);
            }
            // The icon is hidden, but the stop text stays visible because it is reused for the
            // Direct label.
            ivStop.setVisibility(View.GONE);
            tvNumberOfStop.setVisibility(View.VISIBLE);
            tvNumberOfStop.setText(Strings.getString(R.string.Direct));
            // Only the Direct branch turns off all caps on this view.
            tvNumberOfStop.setAllCaps(false);
        }
        setTotalDuration(segments, totalDuration);
    }

    /**
     * For options with more than one segment, the elapsed time is the last arrival minus the first
     * departure, which includes layovers. Otherwise the segment durations are summed by
     * FlightUtil. The totalDuration argument is shown only when it is positive and no longer than
     * that figure: with 5h elapsed, a totalDuration of 4h shows 4h, while 6h shows 5h.
     */
    private void setTotalDuration(List<THYBookingFlightSegment> segments,
                                  Long totalDuration) {
        long first;
        if (segments.size() > 1
                && segments.get(segments.size() - 1).getArrivalDate() != null
                && segments.get(0).getDepartureDate() != null)
            first = segments.get(segments.size() - 1).getArrivalDate()
                    .getTime()
                    - segments.get(0).getDepartureDate().getTime();
        else
            first = FlightUtil.getTotalSegmentsDurationMillis(segments);
        // When the figure is zero or negative nothing is written, so the previous duration text
        // and visibility stay as they were.
        if (first > 0) {
            if (totalDuration != null && totalDuration > 0 && first >= totalDuration) {
                long f = totalDuration;
                tvFlightDuration.setText(Utils.getTextFromMilliSeconds(
                        f));
            } else
                tvFlightDuration
                        .setText(Utils.getTextFromMilliSeconds(first));
            tvFlightDuration.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A forced row gets the gray background and any other row gets blue-soft. The checkbox
     * drawable is reset before the state is applied.
     */
    public void setForceSelected(boolean forceSelected, boolean selected) {
        cbBlueCheck.setButtonDrawable(R.drawable.bg_rectangle_checkbox_blue);
        int bgColor = forceSelected ? R.color.gray_ancillary_detail_background : R.color.blue_soft;
        view.setBackgroundColor(ContextCompat.getColor(mContext, bgColor));
        cbBlueCheck.setChecked(selected);
    }

    /**
     * The checkbox is unchecked before it is hidden, so a hidden row cannot stay selected.
     * INVISIBLE, unlike GONE, keeps the space the checkbox takes up.
     */
    public void setNotSelectable() {
        if (cbBlueCheck.isChecked()) cbBlueCheck.setChecked(false);
        cbBlueCheck.setVisibility(INVISIBLE);
    }

    /**
     * The checkbox state and the row colours change together: checked gives blue date text on a
     * blue-soft background, and unchecked gives black text on white.
     */
    public void setChecked(boolean val) {
        cbBlueCheck.setChecked(val);
        if (val) {
            fdvReissueFlightListView.setTextColor(ContextCompat.getColor(mContext, R.color.text_blue));
            view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue_soft));
        } else {
            fdvReissueFlightListView.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
            view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }
    }

    /**
     * Only an unchecked row is greyed when it is disabled. A checked row falls into the enabled
     * branch and keeps its blue-soft background, so disabling never hides a current selection.
     */
    public void setEnableState(boolean isEnable) {
        //disabled
        if (!isEnable && !cbBlueCheck.isChecked()) {
            fdvReissueFlightListView.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray));
            view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            viLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_dark));

            tvArrivalAirPortTime.setTextAppearance(R.style.NewTextXSmall_Gray, FontType.BOLD);
            tvArrivalAirPortCode.setTextAppearance(R.style.NewTextXSmall_Gray, FontType.BOLD);
            tvDepAirPortTime.setTextAppearance(R.style.NewTextXSmall_Gray, FontType.BOLD);
            tvDepAirPortCode.setTextAppearance(R.style.NewTextXSmall_Gray, FontType.BOLD);
            tvFlightDuration.setTextAppearance(R.style.NewTextXSmall_Gray, FontType.BOLD);
            // The stop text gets the same gray bold style in both branches.
            tvNumberOfStop.setTextAppearance(R.style.NewTextXXXSmall_Bold_Gray, FontType.BOLD);

            cbBlueCheck.setEnabled(false);
        } else {
            fdvReissueFlightListView.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
            viLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.black_dark));

            tvArrivalAirPortTime.setTextAppearance(R.style.NewTextXSmall_Normal_Black_Dark, FontType.BOLD);
            tvArrivalAirPortCode.setTextAppearance(R.style.NewTextXSmall_Normal_Black_Dark, FontType.BOLD);
            tvDepAirPortTime.setTextAppearance(R.style.NewTextXSmall_Normal_Black_Dark, FontType.BOLD);
            tvDepAirPortCode.setTextAppearance(R.style.NewTextXSmall_Normal_Black_Dark, FontType.BOLD);
            tvFlightDuration.setTextAppearance(R.style.NewTextXSmall_Normal_Black_Dark, FontType.BOLD);
            tvNumberOfStop.setTextAppearance(R.style.NewTextXXXSmall_Bold_Gray, FontType.BOLD);

            cbBlueCheck.setEnabled(true);
            if (cbBlueCheck.isChecked())
                view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue_soft));
            else
                view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }

        // This runs after both branches, so a checked row that is disabled looks enabled but
        // cannot be toggled by a tap.
        cbBlueCheck.setClickable(isEnable);
    }

    public void setCheckBoxVisibility(boolean visibility) {
        // Passing false uses GONE, unlike the INVISIBLE in setNotSelectable, so the row lays out
        // without the checkbox's space.
        cbBlueCheck.setVisibility(visibility ? View.VISIBLE : GONE);
    }

    public void setOnCheckInFlightSelectListener(OnCheckInFlightSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The link text is underlined over its full length with a span. A null listener hides the
     * link, and the click handler set in refreshViewContent then does nothing.
     */
    public void setOnManageDetailListener(OnManageDetailListener onManageDetailListener) {
        this.onManageDetailListener = onManageDetailListener;
        if (onManageDetailListener != null) {
            tvFareRules.setVisibility(VISIBLE);
            SpannableString content = new SpannableString(Strings.getString(R.string.FareNotesAnd));
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            tvFareRules.setText(content);
        } else {
            tvFareRules.setVisibility(GONE);
        }
    }

    /**
     * position receives the flightId that was given to refreshViewContent, not the adapter index.
     */
    public interface OnCheckInFlightSelectListener {
        void onFlightCheckedChanged(int position, boolean checked);
    }
}
