/*
 * Horizontal bar that shows either the current flight (origin code, a drawn progress line with an
 * indicator, destination code and a time text) or a single status text in their place. The display
 * methods switch between these two sets of children and record which flight or state is shown. A
 * tap on the progress line or on the status text then reports a screen anchor point to the
 * matching listener, and the progress-line listener also gets the flight. The text style, the
 * indicator image and the time layout can be replaced after construction.
 */
package aero.panasonic.companion.view.widget.flighttracker;

import aero.panasonic.companion.R;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.di.ContainerManager;
import aero.panasonic.companion.model.flight.CurrentFlightInfo;
import aero.panasonic.companion.model.flight.Flight;
import aero.panasonic.companion.model.flight.UpcomingFlight;
import aero.panasonic.companion.view.appinfo.LanguageControlManager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

/**
 * The flight tracker bar: origin, a progress line with the plane at the flown part, destination
 * and the time to arrival. Without a current flight it shows the upcoming flight or a "no flight"
 * text; tapping the plane or the text reports where the tap's popup should point.
 */
public class FlightTrackerView extends LinearLayout implements FlightTrackerDisplay {

    /**
     * Receives the indicator's screen anchor and the displayed flight when the progress line is
     * tapped.
     */
    public interface OnProgressIndicatorClickListener {
        void OnProgressIndicatorClicked(int anchorX, int anchorY, Flight flight);
    }

    /**
     * Receives the status text's anchor when it is tapped while it shows the no-flight text or a
     * date.
     */
    public interface NoFlightIndicatorClickListener {
        void onNoFlightIndicatorClicked(int anchorX, int anchorY);
    }

    public interface UpcomingFlightIndicatorClickListener {
        void onUpcomingFLightIndicatorCLicked(int anchorX, int anchorY);
    }

    /**
     * This field and appConfiguration are filled by the component's inject call in the
     * constructor, and stay null in the layout editor or when no component exists; neither is read
     * in this class.
     */
    public LanguageControlManager languageControlManager;

    public AppConfiguration appConfiguration;

    private final TextView originText;
    private final FlightTrackerProgress progress;
    private final TextView destinationText;
    private final TextView statusText;
    /**
     * Not final, because setFlightTrackerTimeLayout can swap in another text view.
     */
    private TextView timeText;

    /**
     * Non-null only while a current flight is displayed; the progress click is ignored while it is
     * null.
     */
    private Flight currentFlight;
    private OnProgressIndicatorClickListener onProgressIndicatorClickListener;
    private NoFlightIndicatorClickListener noFlightIndicatorClickListener;
    private UpcomingFlightIndicatorClickListener upcomingFlightIndicatorClickListener;
    /**
     * Tells the status-text click which listener to call: true for the upcoming-flight text, false
     * for the no-flight text or a date.
     */
    private boolean showingUpcoming;

    public FlightTrackerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection is skipped in the layout editor and when no component is set up, so the view
        // can still be built there.
        if (!isInEditMode() && ContainerManager.getInstance().getComponent() != null) {
            ContainerManager.getInstance().getComponent().inject(this);
        }
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        // Children are added in display order: origin, progress, destination and time show for a
        // flight, and otherwise statusText is shown alone.
        originText = new TextView(context);
        addView(originText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        progress = new FlightTrackerProgress(context, null);
        // Zero width with weight 1 makes the progress line take all the space the wrap-content
        // texts leave; statusText uses the same weight when it replaces it.
        addView(progress, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        destinationText = new TextView(context);
        addView(destinationText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        statusText = new TextView(context);
        statusText.setVisibility(GONE);
        addView(statusText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        timeText = new TextView(context);
        addView(timeText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        progress.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A current flight is required, because the listener is given it.
                if (onProgressIndicatorClickListener != null && currentFlight != null) {
                    int[] anchor = progress.getIndicatorAnchor();
                    onProgressIndicatorClickListener.OnProgressIndicatorClicked(anchor[0], anchor[1], currentFlight);
                }
            }
        });
        statusText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int[] location = new int[2];
                statusText.getLocationOnScreen(location);
                // The anchor is the bottom centre of the status text in screen coordinates, so a
                // 200×40 text at (100, 500) gives (200, 540).
                int anchorX = location[0] + statusText.getWidth() / 2;
                int anchorY = location[1] + statusText.getHeight();
                if (showingUpcoming) {
                    if (upcomingFlightIndicatorClickListener != null) {
                        upcomingFlightIndicatorClickListener.onUpcomingFLightIndicatorCLicked(anchorX, anchorY);
                    }
                } else if (noFlightIndicatorClickListener != null) {
                    noFlightIndicatorClickListener.onNoFlightIndicatorClicked(anchorX, anchorY);
                }
            }
        });
    }

    public void setOnProgressIndicatorClickListener(OnProgressIndicatorClickListener listener) {
        this.onProgressIndicatorClickListener = listener;
    }

    public void setNoFlightIndicatorClickListener(NoFlightIndicatorClickListener listener) {
        this.noFlightIndicatorClickListener = listener;
    }

    public void setUpcomingFlightIndicatorClickListener(UpcomingFlightIndicatorClickListener listener) {
        this.upcomingFlightIndicatorClickListener = listener;
    }

    public void setFlightTrackerIndicatorImage(int drawableRes) {
        progress.setIndicator(ContextCompat.getDrawable(getContext(), drawableRes));
    }

    public void setTextStyle(int textStyle) {
        TextViewCompat.setTextAppearance(originText, textStyle);
        TextViewCompat.setTextAppearance(destinationText, textStyle);
        TextViewCompat.setTextAppearance(statusText, textStyle);
        TextViewCompat.setTextAppearance(timeText, textStyle);
        // The line takes the text colour of the new appearance, so it must be read after the
        // appearances are applied.
        progress.setLineColor(originText.getCurrentTextColor());
    }

    /**
     * Replaces the time-to-arrival text with the first text view of the given layout.
     */
    public void setFlightTrackerTimeLayout(int layoutRes) {
        // Inflated against this view for its layout params, but not attached yet.
        View layout = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        // The first text view found depth-first in the inflated tree becomes the new time text; a
        // layout without one is ignored.
        TextView newTimeText = layout instanceof TextView ? (TextView) layout : findText(layout);
        if (newTimeText == null) {
            return;
        }
        // The old text's index is read before it is removed, so the new view takes the same place,
        // and its current text is carried over.
        int index = indexOfChild(timeText);
        newTimeText.setText(timeText.getText());
        removeView(timeText);
        // A text view that is itself the inflated root has no parent and is added alone; a nested
        // one is added together with its whole layout.
        if (newTimeText.getParent() == null) {
            addView(newTimeText, index);
        } else {
            addView(layout, index);
        }
        timeText = newTimeText;
    }

    /**
     * Depth-first search that returns the first TextView, checking the view itself first.
     */
    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void displayFlight(Flight currentFlight) {
        // Stores the flight for later clicks and shows all flight children again; the time and
        // progress keep their last values until their own display calls.
        this.currentFlight = currentFlight;
        showingUpcoming = false;
        setVisibility(VISIBLE);
        statusText.setVisibility(GONE);
        originText.setVisibility(VISIBLE);
        progress.setVisibility(VISIBLE);
        destinationText.setVisibility(VISIBLE);
        timeText.setVisibility(VISIBLE);
        originText.setText(currentFlight.getDepartureIata());
        destinationText.setText(currentFlight.getArrivalIata());
    }

    @Override
    public void showUpcomingFlight(UpcomingFlight upcomingFlight) {
        // Clearing the flight turns off the progress click, and the flag sends the status click to
        // the upcoming-flight listener.
        currentFlight = null;
        showingUpcoming = true;
        // Flight number AB12 from LHR to JFK reads "AB12  LHR - JFK", with two spaces after the
        // number.
        showStatus(upcomingFlight.getFlightNumber() + "  " + upcomingFlight.getDepartureIata()
                + " - " + upcomingFlight.getArrivalIata());
    }

    @Override
    public void showNoCurrentFlightOnPlane() {
        currentFlight = null;
        showingUpcoming = false;
        showStatus(getContext().getString(R.string.pacm_hfa_no_flight));
    }

    @Override
    public void showNoCurrentFlight(String date) {
        currentFlight = null;
        showingUpcoming = false;
        // The date string is shown as given.
        showStatus(date);
    }

    /**
     * Hides every flight child, the time included, shows the status text, and makes the bar
     * visible again after hide().
     */
    private void showStatus(String text) {
        setVisibility(VISIBLE);
        originText.setVisibility(GONE);
        progress.setVisibility(GONE);
        destinationText.setVisibility(GONE);
        timeText.setVisibility(GONE);
        statusText.setVisibility(VISIBLE);
        statusText.setText(text);
    }

    @Override
    public void displayFlightTimeToArrival(CurrentFlightInfo flightInfo, String timeToArrival) {
        // The text is set even while the bar is in status mode, so it appears when a flight is
        // displayed again.
        timeText.setText(timeToArrival);
    }

    @Override
    public void displayFlightProgress(float percentComplete) {
        // setProgress clamps the value to the range 0 to 1, so 1.4 draws the indicator at the end
        // of the line.
        progress.setProgress(percentComplete);
    }

    @Override
    public void hide() {
        // Hides the whole bar; every display call makes it visible again.
        setVisibility(GONE);
    }

    /**
     * The progress line with the plane indicator at the flown fraction (0 to 1).
     */
    public static class FlightTrackerProgress extends View {

        /**
         * White and two density-scaled pixels wide until setLineColor is called.
         */
        private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Drawable indicator;
        private float progress;

        public FlightTrackerProgress(Context context, AttributeSet attrs) {
            super(context, attrs);
            linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
            linePaint.setColor(0xFFFFFFFF);
            // A minimum height of 24 dp leaves room for the indicator, which is drawn square at
            // the inner height, even with wrap_content.
            setMinimumHeight(Math.round(24 * getResources().getDisplayMetrics().density));
        }

        public void setIndicator(Drawable indicator) {
            this.indicator = indicator;
            invalidate();
        }

        public void setLineColor(int color) {
            linePaint.setColor(color);
            invalidate();
        }

        public void setProgress(float progress) {
            // Clamping keeps the indicator's centre between the paddings.
            this.progress = Math.max(0f, Math.min(1f, progress));
            invalidate();
        }

        private float indicatorCenterX() {
            // Maps progress onto the inner width: padding of 10 on each side, width 220 and
            // progress 0.5 give 10 + 0.5 × 200 = 110.
            return getPaddingLeft() + progress * (getWidth() - getPaddingLeft() - getPaddingRight());
        }

        /**
         * Where on screen the plane is: the bottom centre of the indicator.
         */
        int[] getIndicatorAnchor() {
            int[] location = new int[2];
            getLocationOnScreen(location);
            // The screen x of the indicator centre and the view's bottom edge.
            return new int[]{location[0] + Math.round(indicatorCenterX()), location[1] + getHeight()};
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The line runs through the vertical middle, inside the horizontal padding.
            float y = getHeight() / 2f;
            canvas.drawLine(getPaddingLeft(), y, getWidth() - getPaddingRight(), y, linePaint);
            if (indicator != null) {
                // The indicator is a square as tall as the inner height and centred on the
                // progress point, so at 0 or 1 half of it extends past the end of the line.
                int size = getHeight() - getPaddingTop() - getPaddingBottom();
                int left = Math.round(indicatorCenterX() - size / 2f);
                indicator.setBounds(left, getPaddingTop(), left + size, getPaddingTop() + size);
                indicator.draw(canvas);
            }
        }
    }
}
