/*
 * Draws a flight route as departure, up to two stops and arrival, fills it from a FlightWrapper
 * and lets the user pick one leg. XML attributes read in init choose one of two layouts and set
 * the colors and click handling, then initFields caches the child views. setFlights must run
 * before setSelectedFlight or any click, since both read the stored wrapper. It fills times and
 * airport codes, shows the stop rows by port count and repaints everything in the default colors
 * through setDefaultColor. Clicks map the touched part to a leg index for the listener, and
 * setSelectedFlight recolors that leg in the selected color.
 */
package com.weltatix.mobile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dynatrace.android.callback.Callback;
import com.weltatix.mobile.R;
import com.weltatix.mobile.network.responses.model.THYArrivalFlight;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.enums.FontType;
import com.weltatix.mobile.util.interfaces.FlightWrapper;

public class TFlightDirectionView extends ConstraintLayout implements View.OnClickListener {
    /**
     * Stored by setFlights before its port check; onClick, setDefaultColor and setSelectedFlight
     * all read it, so setFlights has to run before the other two are used.
     */
    private FlightWrapper wrapper;
    private OnFlightClickListener onFlightClickListener;

    /**
     * When true, cl_flight_direction is inflated instead of cv_flight_direction, and
     * setDefaultColor keeps the default look even for a direct route.
     */
    private boolean isDomestic;
    /**
     * When false, initFields attaches no listeners, so onClick never runs. It stays false for a
     * view built in code without attributes, although the XML default is true.
     */
    private boolean isClickEnable;
    /**
     * Only read for two-port routes in setFlights, where it decides whether tvDirect is shown.
     */
    private boolean isDirectEnable;
    /**
     * Color ints, not resource ids, since they go straight into setTextColor and
     * setBackgroundColor; setDefaultColor may overwrite defaultColor with selectedColor.
     */
    private int defaultColor;
    private int selectedColor;
    /**
     * Drawable resource ids passed to setBackgroundResource for the airport circles.
     */
    private int defaultCircle;
    private int selectedCircle;
    private int defaultDurationColor;

    private AutofitTextView tvTotalDuration;
    public ConstraintLayout rlDep;
    private AutofitTextView tvDepTime;
    private View viDepLine;
    private View viDepCircle;
    private AutofitTextView tvDepCode;
    private AutofitTextView tvDirect;
    private ConstraintLayout rlOneStop;
    private AutofitTextView tvOneStopCode;
    private View viOneStopLine1;
    private View viOneStopLine2;
    private View viOneStopCircle;
    private ConstraintLayout rlTwoStop;

    private View viTwoStopLine2;
    private View viTwoStopCircle;
    private View viArrLine;
    private View viArrCircle;
    private AutofitTextView tvArrCode;
    private AutofitTextView tvArrTime;
    private AutofitTextView tvPlusDay;
    private AutofitTextView tvDateDiffrence;
    /**
     * Assigned from inflate with this as parent and attachToRoot true, which returns the parent,
     * so it refers to this view holding the inflated children.
     */
    private ConstraintLayout root;

    /**
     * Halves before and after each stop; onClick maps each one to the leg it touches.
     */
    public TButton btOneStopBefore, btOneStopAfter, btTwoStopBefore, btTwoStopAfter;
    public ConstraintLayout rlArr;

    private AutofitTextView tvTwoStopCode;
    private View viTwoStopLine1;

    @Override
    public void onClick(View v) {
        // The Dynatrace enter and exit calls must pair up, so exit sits in finally and still runs
        // if the listener throws.
        Callback.onClick_enter(v);
        try {
            if (onFlightClickListener != null) {
                if (wrapper != null) {
                    // A wrapper with no segment list is treated as a click on the whole route,
                    // whatever part was touched.
                    if (wrapper.getSegments() == null) {
                        onFlightClickListener.onRootClick();
                    }
                    if (wrapper.getSegments() != null) {
                        // With three legs each part maps to the leg it borders, for example
                        // btTwoStopBefore ends leg 1 and gives onFlightClick(1), while rlArr gives
                        // onFlightClick(2).
                        if (wrapper.getSegments().size() == 3) {
                            if (v.getId() == R.id.cvFlightDirection_rlDep || v.getId() == R.id.cvFlightDirection_btOneStopBefore) {
                                onFlightClickListener.onFlightClick(0);
                            }
                            if (v.getId() == R.id.cvFlightDirection_btOneStopAfter || v.getId() == R.id.cvFlightDirection_btTwoStopBefore) {
                                onFlightClickListener.onFlightClick(1);
                            }
                            if (v.getId() == R.id.cvFlightDirection_btTwoStopAfter || v.getId() == R.id.cvFlightDirection_rlArr) {
                                onFlightClickListener.onFlightClick(2);
                            }
                        }
                        // With two segments the parts around the single stop are mapped.
                        // btTwoStopBefore gives no callback.
                        if (wrapper.getSegments().size() == 2) {
                            if (v.getId() == R.id.cvFlightDirection_rlDep || v.getId() == R.id.cvFlightDirection_btOneStopBefore) {
                                onFlightClickListener.onFlightClick(0);
                            }
                            if (v.getId() == R.id.cvFlightDirection_btOneStopAfter || v.getId() == R.id.cvFlightDirection_btTwoStopAfter || v.getId() == R.id.cvFlightDirection_rlArr) {
                                onFlightClickListener.onFlightClick(1);
                            }
                        }
                        // A single leg counts as a whole-route click; segment counts of zero or
                        // above three give no callback.
                        if (wrapper.getSegments().size() == 1) {
                            onFlightClickListener.onRootClick();
                        }
                    }
                }
            }
        } finally {
            Callback.onClick_exit();
        }
    }

    /**
     * onRootClick reports a tap on the route as a whole, onFlightClick a zero-based leg index that
     * matches the scope of setSelectedFlight.
     */
    public interface OnFlightClickListener {
        void onRootClick();

        void onFlightClick(int pos);
    }

    public TFlightDirectionView(Context context) {
        super(context);
        // With no attributes every flag stays false and every color and circle field stays 0 until
        // setColors sets them.
        init(null);
    }

    public TFlightDirectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public TFlightDirectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            // Attribute indices within the FlightLegWidget styleable
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FlightLegWidget, 0, 0);
            try {
                // Each read falls back to the given default when the attribute is absent, so
                // clicks are on and domestic and direct are off for an XML-declared view.
                isDomestic = a.getBoolean(5, false);
                isDirectEnable = a.getBoolean(4, false);
                isClickEnable = a.getBoolean(3, true);
                defaultColor = a.getColor(2, getResources().getColor(R.color.black_dark));
                selectedColor = a.getColor(7, getResources().getColor(R.color.white));
                defaultCircle = a.getResourceId(0, R.drawable.circle_black);
                selectedCircle = a.getResourceId(6, R.drawable.circle_white);
                defaultDurationColor = a.getColor(1, getResources().getColor(R.color.text_black_soft));
            } finally {
                a.recycle();
            }
        }

        // Inflation comes after the attributes are read because isDomestic picks the layout.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (isDomestic) {
            root = (ConstraintLayout) inflater.inflate(R.layout.cl_flight_direction, this);
        } else {
            root = (ConstraintLayout) inflater.inflate(R.layout.cv_flight_direction, this);
        }

        // The view lookups need the children that inflate just attached under root.
        initFields();
    }

    private void initFields() {
        tvTotalDuration = (AutofitTextView) root.findViewById(R.id.cvFlightDirection_tvTotalDuration);
        rlDep = (ConstraintLayout) root.findViewById(R.id.cvFlightDirection_rlDep);
        btOneStopBefore = (TButton) root.findViewById(R.id.cvFlightDirection_btOneStopBefore);
        btOneStopAfter = (TButton) root.findViewById(R.id.cvFlightDirection_btOneStopAfter);

        btTwoStopBefore = (TButton) root.findViewById(R.id.cvFlightDirection_btTwoStopBefore);
        btTwoStopAfter = (TButton) root.findViewById(R.id.cvFlightDirection_btTwoStopAfter);

        rlArr = (ConstraintLayout) root.findViewById(R.id.cvFlightDirection_rlArr);

        // Listeners are set only here, so changing isClickEnable after construction has no effect.
        if (isClickEnable) {
            rlDep.setOnClickListener(this);
            btOneStopBefore.setOnClickListener(this);
            btOneStopAfter.setOnClickListener(this);
            btTwoStopBefore.setOnClickListener(this);
            btTwoStopAfter.setOnClickListener(this);
            rlArr.setOnClickListener(this);
        }

        // tvDirect may be missing from the inflated layout, which is why setFlights checks it for
        // null before use.
        tvDepTime = (AutofitTextView) root.findViewById(R.id.cvFlightDirection_tvDepTime);
        viDepLine = (View) root.findViewById(R.id.cvFlightDirection_viDepLine);
        viDepCircle = (View) root.findViewById(R.id.cvFlightDirection_viDepCircle);
        tvDepCode = (AutofitTextView) root.findViewById(R.id.cvFlightDirection_tvDepCode);
        rlOneStop = (ConstraintLayout) root.findViewById(R.id.cvFlightDirection_rlOneStop);
        tvOneStopCode = (AutofitTextView) root.findViewById(R.id.cvFlightDirection_tvOneStopCode);
        viOneStopLine1 = (View) root.findViewById(R.id.cvFlightDirection_viOneStopLine1);
        viOneStopLine2 = (View) root.findViewById(R.id.cvFlightDirection_viOneStopLine2);
        viOneStopCircle = (View) root.findViewById(R.id.cvFlightDirection_viOneStopCircle);

        rlTwoStop = (ConstraintLayout) root.findViewById(R.id.cvFlightDirection_rlTwoStop);
        tvTwoStopCode = (AutofitTextView) root.findViewById(R.id.cvFlightDirection_tvTwoStopCode);
        viTwoStopLine1 = (View) root.findViewById(R.id.cvFlightDirection_viTwoStopLine1);
        viTwoStopLine2 = (View) root.findViewById(R.id.cvFlightDirection_viTwoStopLine2);
        viTwoStopCircle = (View) root.findViewById(R.id.cvFlightDirection_viTwoStopCircle);

        tvArrTime = (AutofitTextView) root.findViewById(R.id.cvFlightDirection_tvArrTime);
        tvDateDiffrence = (AutofitTextView) root.findViewById(R.id.cvFlightDirection_tvDateDiffrence);
        viArrLine = (View) root.findViewById(R.id.cvFlightDirection_viArrLine);
        viArrCircle = (View) root.findViewById(R.id.cvFlightDirection_viArrCircle);
        tvArrCode = (AutofitTextView) root.findViewById(R.id.cvFlightDirection_tvArrCode);
        tvPlusDay = (AutofitTextView) root.findViewById(R.id.cvFlightDirection_tvPlusDay);
        tvDirect = (AutofitTextView) root.findViewById(R.id.cvFlightDirection_tvDirect);
    }

    /**
     * Repaints every part in the default colors, which also clears any highlight from
     * setSelectedFlight. For a non-domestic direct route the default color and circle are
     * overwritten with the selected ones, and since the fields keep that value, later repaints of
     * this view use it too.
     */
    private void setDefaultColor() {
        if (!isDomestic) {
            if (wrapper.getPorts() != null) {
                if (wrapper.getPorts().size() == 2) {
                    defaultColor = selectedColor;
                    defaultCircle = selectedCircle;
                }
            }
        }
        tvTotalDuration.setTextColor(defaultDurationColor);
        tvDateDiffrence.setTextColor(defaultColor);
        tvDepTime.setTextColor(defaultColor);
        viDepLine.setBackgroundColor(defaultColor);
        viDepCircle.setBackgroundResource(defaultCircle);
        tvDepCode.setTextColor(defaultColor);
        tvOneStopCode.setTextColor(defaultColor);
        viOneStopLine1.setBackgroundColor(defaultColor);
        viOneStopLine2.setBackgroundColor(defaultColor);
        // The stop circles take selectedCircle while the departure and arrival circles take
        // defaultCircle.
        viOneStopCircle.setBackgroundResource(selectedCircle);
        tvTwoStopCode.setTextColor(defaultColor);
        viTwoStopLine1.setBackgroundColor(defaultColor);
        viTwoStopLine2.setBackgroundColor(defaultColor);
        viTwoStopCircle.setBackgroundResource(selectedCircle);
        tvArrTime.setTextColor(defaultColor);
        viArrLine.setBackgroundColor(defaultColor);
        viArrCircle.setBackgroundResource(defaultCircle);
        tvArrCode.setTextColor(defaultColor);

    }

    /**
     * Takes a color resource id, resolved on each line through getResources().getColor, and draws
     * all four circles with circle_gray_dark. Only the views change; the stored fields stay as
     * they were, so the next setFlights or setSelectedFlight repaints with them.
     */
    public void setColor(int color) {
        tvTotalDuration.setTextColor(getResources().getColor(color));
        tvDateDiffrence.setTextColor(getResources().getColor(color));
        tvDepTime.setTextColor(getResources().getColor(color));
        viDepLine.setBackgroundColor(getResources().getColor(color));
        viDepCircle.setBackgroundResource(R.drawable.circle_gray_dark);
        tvDepCode.setTextColor(getResources().getColor(color));
        tvOneStopCode.setTextColor(getResources().getColor(color));
        viOneStopLine1.setBackgroundColor(getResources().getColor(color));
        viOneStopLine2.setBackgroundColor(getResources().getColor(color));
        viOneStopCircle.setBackgroundResource(R.drawable.circle_gray_dark);
        tvTwoStopCode.setTextColor(getResources().getColor(color));
        viTwoStopLine1.setBackgroundColor(getResources().getColor(color));
        viTwoStopLine2.setBackgroundColor(getResources().getColor(color));
        viTwoStopCircle.setBackgroundResource(R.drawable.circle_gray_dark);
        tvArrTime.setTextColor(getResources().getColor(color));
        viArrLine.setBackgroundColor(getResources().getColor(color));
        viArrCircle.setBackgroundResource(R.drawable.circle_gray_dark);
        tvArrCode.setTextColor(getResources().getColor(color));

    }

    /**
     * Same as the one-argument form, but every circle gets the caller's drawable resource instead
     * of circle_gray_dark.
     */
    public void setColor(int Color, int drawableRes) {
        tvTotalDuration.setTextColor(getResources().getColor(Color));
        tvDateDiffrence.setTextColor(getResources().getColor(Color));
        tvDepTime.setTextColor(getResources().getColor(Color));
        viDepLine.setBackgroundColor(getResources().getColor(Color));
        viDepCircle.setBackgroundResource(drawableRes);
        tvDepCode.setTextColor(getResources().getColor(Color));
        tvOneStopCode.setTextColor(getResources().getColor(Color));
        viOneStopLine1.setBackgroundColor(getResources().getColor(Color));
        viOneStopLine2.setBackgroundColor(getResources().getColor(Color));
        viOneStopCircle.setBackgroundResource(drawableRes);
        tvTwoStopCode.setTextColor(getResources().getColor(Color));
        viTwoStopLine1.setBackgroundColor(getResources().getColor(Color));
        viTwoStopLine2.setBackgroundColor(getResources().getColor(Color));
        viTwoStopCircle.setBackgroundResource(drawableRes);
        tvArrTime.setTextColor(getResources().getColor(Color));
        viArrLine.setBackgroundColor(getResources().getColor(Color));
        viArrCircle.setBackgroundResource(drawableRes);
        tvArrCode.setTextColor(getResources().getColor(Color));

    }

    /**
     * Stores one color int in every color field and one drawable in both circle fields, so default
     * and selected parts look alike afterwards. Nothing is repainted until setFlights or
     * setSelectedFlight runs.
     */
    public void setColors(int textColor, int lineDrawable) {
        this.defaultColor = textColor;
        this.defaultDurationColor = textColor;
        this.selectedColor = textColor;
        this.defaultCircle = lineDrawable;
        this.selectedCircle = lineDrawable;
    }

    public void setFlights(FlightWrapper wrapper) {
        this.wrapper = wrapper;
        // Without ports the views keep their earlier content, but the new wrapper is already
        // stored, so clicks use its segments.
        if (wrapper.getPorts() == null) {
            return;
        }

        // The total duration is in milliseconds and is hidden when zero or negative.
        if (wrapper.getTotalDuration() > 0) {
            tvTotalDuration.setVisibility(VISIBLE);
            tvTotalDuration.setText(Utils.getTextFromMilliSeconds(wrapper.getTotalDuration()));
        } else {
            tvTotalDuration.setVisibility(GONE);
        }

        tvDepTime.setText(wrapper.getDepartureTime());


        // A day difference of 2 shows "(+2)"; zero or less clears the text.
        if (wrapper.getDateDiffrence() > 0) {
            tvDateDiffrence.setText("(+" + wrapper.getDateDiffrence() + ")");
        } else {
            tvDateDiffrence.setText(null);
        }

        // An arrival time equal to the text "null" is hidden with INVISIBLE, which keeps its space
        // so the row does not shift.
        if (!wrapper.getArrivalTime().equals("null")) {
            tvArrTime.setVisibility(VISIBLE);
            tvArrTime.setText(wrapper.getArrivalTime());
        } else {
            tvArrTime.setVisibility(INVISIBLE);
        }

        // Ports run in order departure, stops, arrival, so index 0 is always the departure code.
        if (wrapper.getPorts().size() > 0) {
            tvDepCode.setText(wrapper.getPorts().get(0));
        }
        // Hidden first so a view rebound from a direct route to one with stops does not keep
        // showing it.
        if (tvDirect != null) {
            tvDirect.setVisibility(GONE);
        }
        // The port count sets the layout, for example ports A, B, C show only the first stop row
        // with B and arrival C. Counts other than 2, 3 or 4 leave the stop rows and arrival code
        // from an earlier call.
        if (wrapper.getPorts().size() == 2) {
            rlOneStop.setVisibility(GONE);
            rlTwoStop.setVisibility(GONE);
            if (isDirectEnable) {
                if (tvDirect != null) {
                    tvDirect.setVisibility(VISIBLE);
                }
            }
            tvArrCode.setText(wrapper.getPorts().get(1));
        } else if (wrapper.getPorts().size() == 3) {
            rlOneStop.setVisibility(VISIBLE);
            rlTwoStop.setVisibility(GONE);
            tvOneStopCode.setText(wrapper.getPorts().get(1));
            tvArrCode.setText(wrapper.getPorts().get(2));

        } else if (wrapper.getPorts().size() == 4) {
            rlOneStop.setVisibility(VISIBLE);
            rlTwoStop.setVisibility(VISIBLE);
            tvOneStopCode.setText(wrapper.getPorts().get(1));
            tvTwoStopCode.setText(wrapper.getPorts().get(2));
            tvArrCode.setText(wrapper.getPorts().get(3));
        }

        // Only THYArrivalFlight carries a day offset; for other wrappers tvPlusDay keeps whatever
        // state it had.
        if (wrapper instanceof THYArrivalFlight) {
            int diffDay = ((THYArrivalFlight) wrapper).getDiffDay();
            if (diffDay != 0) {
                tvPlusDay.setVisibility(VISIBLE);
                tvPlusDay.setText(Strings.getString(R.string.PlusDayAnd, diffDay));
            } else {
                tvPlusDay.setVisibility(INVISIBLE);
            }
        }

        if (wrapper.getSegments() != null) {
            // A connection that changes airport is shown as "arrival→departure" in normal weight
            for (int i = 0; i < wrapper.getSegments().size() - 1; i++) {
                // Compares the arrival airport of leg i with the departure airport of leg i + 1,
                // so three legs check i = 0 and i = 1. A match sets both stop codes bold, so a
                // match at i = 1 also makes the first stop bold.
                if (TextUtils.equals(wrapper.getSegments().get(i).getArrivalAirport(), wrapper.getSegments().get(i + 1).getDepartureAirport())) {
                    tvOneStopCode.setTextAppearance(R.style.TextSmall_Black, FontType.BOLD);
                    tvTwoStopCode.setTextAppearance(R.style.TextSmall_Black, FontType.BOLD);
                } else {
                    // The stop code from ports is replaced here: leg 0 arriving at X and leg 1
                    // leaving from Y gives "X→Y" on the first stop, and i = 1 writes the second
                    // stop the same way.
                    if (i == 0) {
                        tvOneStopCode.setTextAppearance(R.style.TextSmall_Black, FontType.NORMAL);
                        // In right-to-left layouts the pair is written reversed as "Y←X" so it
                        // reads in travel order.
                        if (Utils.isRTL()) {
                            tvOneStopCode.setText(wrapper.getSegments().get(i + 1).getDepartureAirportCode() + "←" + wrapper.getSegments().get(i).getArrivalAirportCode());
                        } else {
                            tvOneStopCode.setText(wrapper.getSegments().get(i).getArrivalAirportCode() + "→" + wrapper.getSegments().get(i + 1).getDepartureAirportCode());
                        }
                    }
                    if (i == 1) {
                        tvTwoStopCode.setTextAppearance(R.style.TextSmall_Black, FontType.NORMAL);

                        if (Utils.isRTL()) {
                            tvTwoStopCode.setText(wrapper.getSegments().get(i + 1).getDepartureAirportCode() + "←" + wrapper.getSegments().get(i).getArrivalAirportCode());
                        } else {
                            tvTwoStopCode.setText(wrapper.getSegments().get(i).getArrivalAirportCode() + "→" + wrapper.getSegments().get(i + 1).getDepartureAirportCode());
                        }
                    }
                }
            }

        }


        // Runs last so every rebind resets all colors and drops any earlier leg highlight.
        setDefaultColor();
    }

    public void setOnFlightClickListener(OnFlightClickListener onFlightClickListener) {
        this.onFlightClickListener = onFlightClickListener;
    }

    /**
     * scope is the zero-based leg index, as passed to onFlightClick. Routes with null ports or
     * exactly two ports are left as they are, a direct route being a single leg already drawn by
     * setDefaultColor.
     */
    public void setSelectedFlight(int scope) {
        if (wrapper.getPorts() != null) {
            if (wrapper.getPorts().size() != 2) {
                // Resetting first keeps only the newly chosen leg highlighted.
                setDefaultColor();
                // Leg 0 runs from the departure to the first stop, which is colored only when its
                // row is shown.
                if (scope == 0) {
                    tvDepTime.setTextColor(selectedColor);
                    viDepLine.setBackgroundColor(selectedColor);
                    viDepCircle.setBackgroundResource(selectedCircle);
                    tvDepCode.setTextColor(selectedColor);
                    if (rlOneStop.getVisibility() == VISIBLE) {
                        tvOneStopCode.setTextColor(selectedColor);
                        viOneStopLine1.setBackgroundColor(selectedColor);
                        viOneStopCircle.setBackgroundResource(selectedCircle);
                    }
                } else if (scope == 1) {
                    tvOneStopCode.setTextColor(selectedColor);
                    viOneStopLine2.setBackgroundColor(selectedColor);
                    viOneStopCircle.setBackgroundResource(selectedCircle);

                    if (rlTwoStop.getVisibility() == VISIBLE) {
                        tvTwoStopCode.setTextColor(selectedColor);
                        viTwoStopLine1.setBackgroundColor(selectedColor);
                        viTwoStopCircle.setBackgroundResource(selectedCircle);
                    } else if (rlOneStop.getVisibility() == VISIBLE) {
                        tvArrTime.setTextColor(selectedColor);
                        viArrLine.setBackgroundColor(selectedColor);
                        viArrCircle.setBackgroundResource(selectedCircle);
                        tvArrCode.setTextColor(selectedColor);
                    }
                } else if (scope == 2) {
                    tvTwoStopCode.setTextColor(selectedColor);
                    viTwoStopLine2.setBackgroundColor(selectedColor);
                    viTwoStopCircle.setBackgroundResource(selectedCircle);

                    tvArrTime.setTextColor(selectedColor);
                    viArrLine.setBackgroundColor(selectedColor);
                    viArrCircle.setBackgroundResource(selectedCircle);
                    tvArrCode.setTextColor(selectedColor);
                }
            }
        }
    }
}
