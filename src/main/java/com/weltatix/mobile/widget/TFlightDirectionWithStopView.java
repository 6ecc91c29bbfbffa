/*
 * A LinearLayout that inflates a flight-row layout into itself and shows one itinerary: departure
 * and arrival codes and times, a stop marker with a stop count, and a total duration. Construction
 * reads optional styled attributes for the text and line color and the circle drawable, binds the
 * child views and applies those defaults. setFlights fills the views from a FlightWrapper and then
 * reapplies the defaults, so setColor must be called after setFlights for its colors to stay.
 */
package com.weltatix.mobile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.weltatix.mobile.R;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.interfaces.FlightWrapper;
import com.weltatix.mobile.util.logger.L;

public class TFlightDirectionWithStopView extends LinearLayout {
    private View root;
    private TTextView tvDepTime, tvDepCode, tvArrTime, tvArrCode, tvNumberOfStop;
    private ImageView ivStop, ivDep, ivArr;
    private View vLine;
    /**
     * Read only from attributes; this and defaultCircle stay 0 when the view is built without an
     * AttributeSet.
     */
    private int defaultColor;
    private TTextView tvFlightDuration;
    private int defaultCircle;

    public TFlightDirectionWithStopView(Context context) {
        super(context);
        init(null);
    }

    public TFlightDirectionWithStopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public TFlightDirectionWithStopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        setGravity(Gravity.CENTER);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FlightLegWidget, 0, 0);
            try {
                // Reads FlightLegWidget entries by index (2 for color, 0 for the circle drawable),
                // falling back to black_dark and circle_black when the attribute is absent.
                defaultColor = typedArray.getColor(2, getResources().getColor(R.color.black_dark));
                defaultCircle=typedArray.getResourceId(0,R.drawable.circle_black);
            } finally {
                typedArray.recycle();
            }
        }
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as parent attaches the layout's children to this view and returns this
        // view, so root is the widget itself.
        root = inflater.inflate(R.layout.cv_flight_with_stop_direction, this);
        tvDepTime = root.findViewById(R.id.cvReissueFlightList_tvDepAirPortTime);
        tvDepCode = root.findViewById(R.id.cvReissueFlightList_tvDepAirPortCode);
        tvArrTime = root.findViewById(R.id.cvReissueFlightList_tvArrivalAirPortTime);
        tvArrCode = root.findViewById(R.id.cvReissueFlightList_tvArrivalAirPortCode);
        tvNumberOfStop = root.findViewById(R.id.cvReissueFlightList_tvNumberOfStop);
        ivStop = root.findViewById(R.id.cvReissueFlightList_ivStop);
        ivDep = root.findViewById(R.id.ivDEP);
        ivArr = root.findViewById(R.id.ivARR);
        vLine = root.findViewById(R.id.cvReissueFlightList_viLine);
        tvFlightDuration=root.findViewById(R.id.cvReissueFlightList_tvFlightDuration);
        setDefaultColor();
    }

    private void setDefaultColor() {
        tvDepTime.setTextColor(defaultColor);
        tvDepCode.setTextColor(defaultColor);
        tvArrTime.setTextColor(defaultColor);
        tvArrCode.setTextColor(defaultColor);
        tvNumberOfStop.setTextColor(defaultColor);
        ivStop.setImageResource(defaultCircle);
        ivArr.setImageResource(defaultCircle);
        ivDep.setImageResource(defaultCircle);
        vLine.setBackgroundColor(defaultColor);
    }

    /**
     * The line takes txtColor; circleAndLine goes to setImageResource, so it must be a drawable
     * resource id, not a color.
     */
    public void setColor(int txtColor, int circleAndLine) {
        tvDepTime.setTextColor(txtColor);
        tvDepCode.setTextColor(txtColor);
        tvArrTime.setTextColor(txtColor);
        tvArrCode.setTextColor(txtColor);
        tvNumberOfStop.setTextColor(txtColor);

        ivStop.setImageResource(circleAndLine);
        ivArr.setImageResource(circleAndLine);
        ivDep.setImageResource(circleAndLine);
        vLine.setBackgroundColor(txtColor);
    }

    public void setFlights(FlightWrapper commonFlightWrapper) {
        // Null ports returns before any view or color is changed.
        if (commonFlightWrapper.getPorts() == null) return;
        // Ports beyond the first and last are stops, e.g. four ports give 4 - 2 = 2, shown as "2"
        // directly followed by the Stop string.
        if (commonFlightWrapper.getPorts().size() > 2) {
            // A failure in any setter is logged, and the setters after it are skipped.
            try {
                tvDepCode.setText(commonFlightWrapper.getPorts().get(0));
                tvArrCode.setText(commonFlightWrapper.getPorts().get(commonFlightWrapper.getPorts().size() - 1));
                tvDepTime.setText(commonFlightWrapper.getDepartureTime());
                tvArrTime.setText(commonFlightWrapper.getArrivalTime());
            } catch (Exception e) {
                L.e(e);
            }

            ivStop.setVisibility(VISIBLE);
            tvNumberOfStop.setVisibility(VISIBLE);
            tvNumberOfStop.setText((commonFlightWrapper.getPorts().size() - 2) + Strings.getString(R.string.Stop));
        } else {
            // With one port the first and last codes are the same; an empty list throws at get(0),
            // so no codes or times are set.
            try {
                tvDepCode.setText(commonFlightWrapper.getPorts().get(0));
                tvArrCode.setText(commonFlightWrapper.getPorts().get(commonFlightWrapper.getPorts().size() - 1));
                tvDepTime.setText(commonFlightWrapper.getDepartureTime());
                tvArrTime.setText(commonFlightWrapper.getArrivalTime());
            } catch (Exception e) {
                L.e(e);
            }
            ivStop.setVisibility(GONE);
            tvNumberOfStop.setVisibility(GONE);
        }

        // When the duration is not positive, neither the text nor the visibility is touched, so
        // the view keeps whatever the layout or an earlier call left.
        if (commonFlightWrapper.getTotalDuration() > 0) {
            tvFlightDuration.setText(Utils.getTextFromMilliSeconds(commonFlightWrapper.getTotalDuration()));
            tvFlightDuration.setVisibility(VISIBLE);
        }
        // Overwrites any colors set earlier through setColor.
        setDefaultColor();
    }

}
