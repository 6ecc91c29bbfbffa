/*
 * Draws a horizontal flight route on a canvas: one filled circle per stop, joined by line
 * segments, with time and port text at both ends and beside each inner stop. Optional extras are a
 * direct or technical-stop label, the total duration and a "+N days" tag. Callers configure the
 * view through chained setters and setViewModel, then call reDrawView. onMeasure sizes the view
 * from text bounds, and onDraw lays everything out from the measured size. The end-text methods
 * must run before drawDirectText, because they write the textPortY field that drawDirectText reads
 * as its baseline.
 */
package com.weltatix.mobile.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.weltatix.mobile.R;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.TypeFaces;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.enums.FontType;
import com.weltatix.mobile.util.flight.FlightRouteViewUtil;
import com.weltatix.mobile.util.logger.L;

import java.util.ArrayList;

public class TFlightRouteView extends View {

    private Typeface timeTypeFace;
    private Typeface portTypeFace;
    private Typeface directTypeFace;
    private Typeface durationTypeFace;

    private int selectedTextColor;
    private int selectedCircleColor;
    private int selectedLineColor;
    private int textColor;
    private int circleColor;
    private int lineColor;
    /**
     * Stroke width and circle size in pixels, used both by onDraw and by calculateMinHeight.
     */
    private int lineThickness = 5;
    private int circleRadius = 10;
    /**
     * Both sizes can be lowered by onDraw when the view is narrow, and once lowered they stay
     * lowered until a setter resets them.
     */
    private float innerTextSize = 20;
    private float mainTextSize = 30;
    /**
     * Baseline of the port name drawn at the left end (departure in left-to-right, arrival in
     * right-to-left), later reused by drawDirectText.
     */
    private int textPortY;
    /**
     * Gap from the view edge to the text or circles, read once from the unit30 dimension.
     */
    private int defaultPortLinePadding;

    private boolean isDirectEnable;
    private boolean isTextPaintWhite;

    private TFlightRouteViewModel viewModel;
    private FlightRouteType flightRouteType = FlightRouteType.EDGE;

    /**
     * EDGE places each end circle just past the width of its end label; TOP places end circles at
     * the fixed padding and moves end labels further above and below the line.
     */
    public enum FlightRouteType {
        EDGE, TOP
    }

    public TFlightRouteView(Context context) {
        super(context);
        init(context);
    }

    public TFlightRouteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TFlightRouteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until a model with both end stops is set; the content description is
        // also left untouched in that case.
        if (viewModel == null || viewModel.getDepartureInfo() == null || viewModel.getArrivalInfo() == null) {
            return;
        }

        setContentDescription(getContentDescriptionFullText());

        int centerHeight = getMeasuredHeight() / 2;
        int centerWitdh = getMeasuredWidth();

        // Caps the main text so five text-size units fit the width; e.g. width 100 gives
        // mainTextSize 20 and innerTextSize 10, replacing any value passed to setInnerTextSize.
        if (mainTextSize > centerWitdh / 5.0F) {
            mainTextSize = centerWitdh / 5.0F;
            innerTextSize = mainTextSize / 2;
        }

        // The parameter named centerWidth actually receives half the circle radius, used as a
        // vertical and horizontal offset from the line.
        drawDepartureText(canvas, centerHeight, circleRadius / 2, viewModel.getDepartureInfo());
        drawArrivalText(canvas, centerHeight, circleRadius / 2, viewModel.getArrivalInfo());

        if (viewModel.getDateDifference() > 0) {
            drawDateDiffText(canvas, centerHeight, circleRadius / 2, 10, "+" + viewModel.getDateDifference() + " " + Strings.getString(R.string.days_text));
        }

        final int portCount = viewModel.getPortCount();
        final int startX = getCircleStartXCoord(viewModel.getDepartureInfo());
        final int endX = getCircleEndXCoord(viewModel.getArrivalInfo(), getMeasuredWidth());
        // Spacing comes from portCount, while circles are indexed over getAllFlights(), so the two
        // are expected to agree and portCount must be at least two. Example: startX 100, endX 500,
        // portCount 3 gives space 200 and circles at 100, 300 and 500.
        final int space = (endX - startX) / (portCount - 1);

        // A technical stop shows the label even when setDirectEnable was not turned on. This runs
        // after the end texts so textPortY is already set for this frame.
        if ((isDirectEnable && viewModel.isDirect()) || viewModel.isTechnicalStop()) {
            drawDirectText(canvas, centerWitdh);
        }

        for (int i = 0; i < viewModel.getAllFlights().size(); i++) {

            int currentX = startX + space * i;

            TFlightRouteViewModel.FlightInfo currentFlight = viewModel.getAllFlights().get(i);

            if (i > 0) {

                // Segments start and stop one radius from each circle centre, so they meet the
                // circle edges rather than the centres.
                int lineStartX = startX + space * (i - 1) + circleRadius;
                int lineEndX = currentX - circleRadius;
                // A segment is highlighted only when the stops on both of its ends are selected.
                boolean isPreviousSelected = currentFlight.isSelected() && viewModel.getAllFlights().get(i - 1).isSelected();
                canvas.drawLine(lineStartX, centerHeight, lineEndX, centerHeight, getLinePaint(isPreviousSelected));

                // Only inner stops get text here; index 0 and the last index are labelled by
                // drawDepartureText and drawArrivalText.
                if (i < viewModel.getAllFlights().size() - 1) {
                    drawInnerPortText(canvas, currentFlight, currentX, centerHeight, circleRadius);
                }

            }

            if (viewModel.getTotalDuration() != null && (!viewModel.getTotalDuration().isEmpty())) {
                drawDuration(canvas, centerWitdh, viewModel.getTotalDuration());
            }

            // Each circle is drawn after the segment ending at it, so it sits on top of that
            // segment's end.
            canvas.drawCircle(currentX, centerHeight, circleRadius, getCirclePaint(currentFlight.isSelected()));
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        L.v("RouteView onMeasure w", MeasureSpec.toString(widthMeasureSpec));
        L.v("RouteView onMeasure h", MeasureSpec.toString(heightMeasureSpec));

        // Padding is added on top of the content minimum, and measureDimension then reconciles the
        // total with the parent's spec.
        int minw = calculateMinWidth() + getPaddingLeft() + getPaddingRight();
        int minh = calculateMinHeight() + getPaddingTop() + getPaddingBottom();

        int w = measureDimension(minw, widthMeasureSpec);
        int h = measureDimension(minh, heightMeasureSpec);

        setMeasuredDimension(w, h);
    }

    private int calculateMinHeight() {
        // Heights come from glyph bounds of a sample word. Main text needs two rows plus a radius;
        // inner stops need two rows plus three radii for the gaps above and below the circle.
        int textHeight = getTextHeightForPaint(getMainTextPaint(false), "TEST") * 2;
        int portInfoHeight = (getTextHeightForPaint(getInnerTextPaint(false), "TEST") * 2);
        return Math.max(textHeight + circleRadius, portInfoHeight + (circleRadius * 3));
    }

    private int calculateMinWidth() {
        // Allows four widths of the sample word in main text, or the platform's suggested minimum
        // if that is larger.
        int textWidth = getTextWidthForPaint(getMainTextPaint(false), "TEST") * 4;
        return Math.max(textWidth, getSuggestedMinimumWidth());
    }

    /**
     * In right-to-left layouts the tag is left-aligned at the left edge; otherwise it is
     * right-aligned at the right edge. With TOP it moves inward by the padding minus the offset.
     * Height is measured with the time typeface but drawn with the port typeface.
     */
    private void drawDateDiffText(final Canvas canvas, final int centerHeight, int centerWidth, int paddingHeight, String text) {
        if (Utils.isRTL()) {
            Paint textPaint = getDurationTextPaint();
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setTypeface(timeTypeFace);

            int textHeight = getTextHeightForPaint(textPaint, text);
            int startX = 0;

            if (flightRouteType != FlightRouteType.EDGE) {
                startX = defaultPortLinePadding - centerWidth;
            }

            // The baseline sits above the line by paddingHeight and by half the space the padding
            // leaves beside the text. Example: centerHeight 60, paddingHeight 10, padding 30,
            // textHeight 12 gives 60 - 10 - 9 = 41.
            int startYPoint = (centerHeight - paddingHeight) - (defaultPortLinePadding - textHeight) / 2;

            textPaint.setTypeface(portTypeFace);
            canvas.drawText(text, startX, startYPoint, textPaint);
        } else {
            Paint textPaint = getDurationTextPaint();
            textPaint.setTypeface(timeTypeFace);
            textPaint.setTextAlign(Paint.Align.RIGHT);

            final int width = getMeasuredWidth();
            int startYPoint = (centerHeight - paddingHeight) - (defaultPortLinePadding - getTextHeightForPaint(textPaint, text)) / 2;
            int startXPoint = width;

            if (flightRouteType != FlightRouteType.EDGE) {
                startXPoint = width - defaultPortLinePadding;
                startXPoint = startXPoint + centerWidth;
            }

            textPaint.setTypeface(portTypeFace);
            canvas.drawText(text, startXPoint, startYPoint, textPaint);
        }
    }

    /**
     * Puts the arrival label on the left in right-to-left layouts and on the right otherwise,
     * mirroring drawDepartureText. In each branch the time goes above the line and the port name
     * below it.
     */
    private void drawArrivalText(final Canvas canvas, final int centerHeight, int centerWidth, TFlightRouteViewModel.FlightInfo flightInfo) {
        if (Utils.isRTL()) {
            Paint textPaint = getMainTextPaint(flightInfo.isSelected());
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setTypeface(timeTypeFace);

            int textHeight = getTextHeightForPaint(textPaint, flightInfo.getTime());
            int startYPoint;
            int startXPoint = 0;
            int startPortYPoint;
            int startPortXPoint;

            // EDGE example: centerHeight 60, offset 5 and textHeight 20 place the time baseline at
            // 55 and the port baseline at 85. TOP with padding 30 moves them to 25 and 115, and
            // pulls x in to padding minus twice the offset.
            if (flightRouteType == FlightRouteType.EDGE) {
                startYPoint = centerHeight - centerWidth;
                startPortYPoint = centerHeight + textHeight + centerWidth;

                startPortXPoint = startXPoint;
            } else {
                startPortYPoint = centerHeight + centerWidth + textHeight + defaultPortLinePadding;
                startXPoint = defaultPortLinePadding - centerWidth * 2;
                startPortXPoint = startXPoint;
                startYPoint = centerHeight - centerWidth - defaultPortLinePadding;
            }

            // Only the left-side branch records the port baseline, so textPortY always refers to
            // whichever label sits at the left end.
            textPortY = startPortYPoint;

            canvas.drawText(flightInfo.getTime(), startXPoint, startYPoint, textPaint);

            textPaint.setTypeface(portTypeFace);
            canvas.drawText(flightInfo.getPortName(), startPortXPoint, startPortYPoint, textPaint);
        } else {
            Paint textPaint = getMainTextPaint(flightInfo.isSelected());
            textPaint.setTypeface(timeTypeFace);
            textPaint.setTextAlign(Paint.Align.RIGHT);

            final int width = getMeasuredWidth();
            int textHeight = getTextHeightForPaint(textPaint, flightInfo.getTime());

            int startXPoint = width;
            int startYPoint;
            int startPortYPoint;

            // The right-side label is right-aligned at the view width for EDGE; TOP pulls it in by
            // the padding and then pushes it back out by twice the offset.
            if (flightRouteType == FlightRouteType.EDGE) {
                startYPoint = centerHeight - centerWidth;
                startPortYPoint = centerHeight + textHeight + centerWidth;
            } else {
                startXPoint = width - defaultPortLinePadding;
                startXPoint = startXPoint + centerWidth * 2;
                startPortYPoint = centerHeight + centerWidth + textHeight + defaultPortLinePadding;
                startYPoint = centerHeight - centerWidth - defaultPortLinePadding;
            }

            canvas.drawText(flightInfo.getTime(), startXPoint, startYPoint, textPaint);

            textPaint.setTypeface(portTypeFace);
            canvas.drawText(flightInfo.getPortName(), startXPoint, startPortYPoint, textPaint);
        }
    }

    /**
     * Puts the departure label on the right in right-to-left layouts and on the left otherwise,
     * using the same coordinates as the opposite branch of drawArrivalText.
     */
    private void drawDepartureText(final Canvas canvas, final int centerHeight, int centerWidth, TFlightRouteViewModel.FlightInfo flightInfo) {
        if (Utils.isRTL()) {
            Paint textPaint = getMainTextPaint(flightInfo.isSelected());
            textPaint.setTypeface(timeTypeFace);
            textPaint.setTextAlign(Paint.Align.RIGHT);

            final int width = getMeasuredWidth();
            int textHeight = getTextHeightForPaint(textPaint, flightInfo.getTime());

            int startXPoint = width;
            int startYPoint;
            int startPortYPoint;

            if (flightRouteType == FlightRouteType.EDGE) {
                startYPoint = centerHeight - centerWidth;
                startPortYPoint = centerHeight + textHeight + centerWidth;
            } else {
                startXPoint = width - defaultPortLinePadding;
                startXPoint = startXPoint + centerWidth * 2;
                startPortYPoint = centerHeight + centerWidth + textHeight + defaultPortLinePadding;
                startYPoint = centerHeight - centerWidth - defaultPortLinePadding;
            }

            canvas.drawText(flightInfo.getTime(), startXPoint, startYPoint, textPaint);

            textPaint.setTypeface(portTypeFace);
            canvas.drawText(flightInfo.getPortName(), startXPoint, startPortYPoint, textPaint);
        } else {
            Paint textPaint = getMainTextPaint(flightInfo.isSelected());
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setTypeface(timeTypeFace);

            int textHeight = getTextHeightForPaint(textPaint, flightInfo.getTime());
            int startYPoint;
            int startXPoint = 0;
            int startPortYPoint;
            int startPortXPoint;

            if (flightRouteType == FlightRouteType.EDGE) {
                startYPoint = centerHeight - centerWidth;
                startPortYPoint = centerHeight + textHeight + centerWidth;

                startPortXPoint = startXPoint;
            } else {
                startPortYPoint = centerHeight + centerWidth + textHeight + defaultPortLinePadding;
                startXPoint = defaultPortLinePadding - centerWidth * 2;
                startPortXPoint = startXPoint;
                startYPoint = centerHeight - centerWidth - defaultPortLinePadding;
            }

            // In left-to-right layouts the departure port name is the left-end label whose
            // baseline drawDirectText reuses.
            textPortY = startPortYPoint;

            canvas.drawText(flightInfo.getTime(), startXPoint, startYPoint, textPaint);

            textPaint.setTypeface(portTypeFace);
            canvas.drawText(flightInfo.getPortName(), startPortXPoint, startPortYPoint, textPaint);
        }
    }

    /**
     * Callers pass the full measured width, so halving it centres the label horizontally. It
     * shares the baseline of the left-end port name, below the line.
     */
    private void drawDirectText(final Canvas canvas, final int centerWidth) {
        Paint textPaint = getDirectTextPaint();
        String directText = viewModel.getDirectInfo();
        textPaint.setTypeface(directTypeFace);

        int width = getTextWidthForPaint(textPaint, directText);
        // Centring uses the measured glyph width; e.g. width 500 and label width 80 start the text
        // at x 210.
        int startXPoint = (centerWidth / 2) - (width / 2);
        int startYPoint = textPortY;

        canvas.drawText(directText, startXPoint, startYPoint, textPaint);
    }

    private void drawDuration(final Canvas canvas, final int centerWidth, String durationText) {
        Paint textPaint = getDurationTextPaint();

        textPaint.setTypeface(durationTypeFace);

        int width = getTextWidthForPaint(textPaint, durationText);
        int startXPoint = (centerWidth / 2) - (width / 2);
        // Sits above the line by half a radius plus the padding, independent of the end-label
        // baselines.
        int startYPoint = (getMeasuredHeight() / 2) - (circleRadius / 2) - defaultPortLinePadding;

        canvas.drawText(durationText, startXPoint, startYPoint, textPaint);
    }

    /**
     * The time is centred above the circle and the port name centred below it, each separated from
     * the centre by three halves of the radius in integer math (radius 10 gives 15).
     */
    private void drawInnerPortText(Canvas canvas, TFlightRouteViewModel.FlightInfo flight, int circleXPosition, int circleYPosition, int radius) {
        String time = flight.getTime();
        String portName = flight.getPortName();

        Paint textPaint = getInnerTextPaint(flight.isSelected());

        // Inner stops may have no time, as the connection in mockFlightsForPreview does; then only
        // the port name is drawn.
        if (time != null && !time.isEmpty()) {
            int timeWidth = getTextWidthForPaint(textPaint, time);
            int timeXPosition = circleXPosition - timeWidth / 2;
            int timeYPosition = (circleYPosition - (radius / 2 * 3));

            textPaint.setTypeface(timeTypeFace);
            canvas.drawText(time, timeXPosition, timeYPosition, textPaint);
        }

        // Widths are measured with the bold inner typeface while the text is drawn with the time
        // or port typeface, so centring is based on the bold metrics.
        int portNameWidth = getTextWidthForPaint(textPaint, portName);
        int portNameXPosition = circleXPosition - portNameWidth / 2;
        int portNameYPosition = circleYPosition + getTextHeightForPaint(textPaint, portName) + (radius / 2 * 3);

        textPaint.setTypeface(portTypeFace);
        canvas.drawText(portName, portNameXPosition, portNameYPosition, textPaint);
    }


    /**
     * For EDGE it reserves room for the longer of port name and time, chosen by character count
     * with ties going to the time, then measured in pixels. Both strings must be non-null here.
     * Example: width 500, padding 30 and text width 60 give an end x of 410.
     */
    private int getCircleEndXCoord(final TFlightRouteViewModel.FlightInfo flightInfo, int centerWidth) {
        int endPoint;
        if (flightRouteType == FlightRouteType.EDGE) {
            Paint textPaint = getMainTextPaint(flightInfo.isSelected());
            String portName = flightInfo.getPortName();
            String time = flightInfo.getTime();
            String selected = portName.length() <= time.length() ? time : portName;
            int textWidth = getTextWidthForPaint(textPaint, selected);
            endPoint = defaultPortLinePadding + textWidth;
        } else {
            endPoint = defaultPortLinePadding;
        }

        return centerWidth - endPoint;
    }

    /**
     * Every paint getter builds a new Paint, so alignment and typeface changes made by the draw
     * methods never carry over to later calls.
     */
    private Paint getCirclePaint(boolean isSelected) {
        Paint circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(isSelected ? selectedCircleColor : circleColor);
        return circlePaint;
    }

    /**
     * Mirrors getCircleEndXCoord from the left edge: padding plus the end label width for EDGE, or
     * just the padding for TOP.
     */
    private int getCircleStartXCoord(final TFlightRouteViewModel.FlightInfo flightInfo) {
        if (flightRouteType == FlightRouteType.EDGE) {
            Paint textPaint = getMainTextPaint(flightInfo.isSelected());
            String portName = flightInfo.getPortName();
            String time = flightInfo.getTime();
            String selected = portName.length() <= time.length() ? time : portName;

            int textWidth = getTextWidthForPaint(textPaint, selected);
            return defaultPortLinePadding + textWidth;
        }

        return defaultPortLinePadding;
    }

    private Paint getDirectTextPaint() {
        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.gray_dark_light));
        textPaint.setTextSize(innerTextSize);
        return textPaint;
    }

    /**
     * Its size comes from the unit24 dimension, not mainTextSize, so the width cap in onDraw does
     * not shrink the duration or date tag.
     */
    private Paint getDurationTextPaint() {
        Paint textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);

        if (isTextPaintWhite) {
            textPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            textPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_black_soft));
        }

        textPaint.setTextSize((int) getResources().getDimension(R.dimen.unit24));
        return textPaint;
    }

    private Paint getInnerTextPaint(boolean isSelected) {
        Paint textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        textPaint.setColor(isSelected ? selectedTextColor : textColor);
        textPaint.setTextSize(innerTextSize);
        // Callers replace this bold face with the time or port typeface before drawing, but only
        // after measuring with it.
        textPaint.setTypeface((TypeFaces.getFont(getContext(), FontType.BOLD)));
        return textPaint;
    }

    private Paint getLinePaint(boolean isSelected) {
        Paint linePaint = new Paint();
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setAntiAlias(true);
        // Stroke width is what gives drawLine its thickness; the FILL style does not affect lines.
        linePaint.setStrokeWidth(lineThickness);
        linePaint.setColor(isSelected ? selectedLineColor : lineColor);
        return linePaint;
    }

    private Paint getMainTextPaint(boolean isSelected) {
        Paint textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        textPaint.setColor(isSelected ? selectedTextColor : textColor);
        textPaint.setTextSize(mainTextSize);
        return textPaint;
    }

    /**
     * Uses glyph bounds, so the result depends on the characters: text without descenders yields a
     * smaller height than text with them.
     */
    private int getTextHeightForPaint(Paint textPaint, String text) {
        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.bottom - bounds.top;
    }

    private int getTextWidthForPaint(Paint textPaint, String text) {
        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.right - bounds.left;
    }

    /**
     * Called from every constructor. All selected colours start equal to the white text colour and
     * the line colour equals the circle colour, until the setters replace them.
     */
    private void init(Context context) {
        timeTypeFace = TypeFaces.getFont(context, FontType.EXTRA_BOLD);
        portTypeFace = TypeFaces.getFont(context, FontType.NORMAL);
        directTypeFace = TypeFaces.getFont(context, FontType.BOLD);
        durationTypeFace = TypeFaces.getFont(context, FontType.EXTRA_BOLD);

        // Stored as whole pixels, truncating any fractional dimension.
        defaultPortLinePadding = (int) getResources().getDimension(R.dimen.unit30);
        textColor = Utils.getColor(getContext(), R.color.white);
        circleColor = Utils.getColor(getContext(), R.color.gray_dark);
        lineColor = circleColor;
        selectedTextColor = textColor;
        selectedCircleColor = textColor;
        selectedLineColor = textColor;
    }

    private int measureDimension(final int min, final int measureSpec) {
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        // EXACTLY returns the given size, AT_MOST returns the smaller of the minimum and the
        // limit, and UNSPECIFIED returns the minimum.
        if (mode == MeasureSpec.EXACTLY) {
            //Must be this size
            result = size;
        } else if (mode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            result = Math.min(min, size);
        } else {
            //Be whatever you want
            result = min;
        }

        // Only EXACTLY or AT_MOST with a size below the minimum reaches this; the view keeps the
        // smaller size and only logs.
        if (result < min) {
            L.e("RouteView", "The view is too small, the content might get cut");
        }

        return result;
    }


    /**
     * Builds a three-stop sample: departure and arrival with times, plus a selected connection
     * with no time. The direct flag and label are set only when FlightRouteViewUtil.isDirect
     * accepts the model.
     */
    private void mockFlightsForPreview() {
        viewModel = new TFlightRouteViewModel();
        viewModel.setPortCount(3);

        TFlightRouteViewModel.FlightInfo arrivalFlight = new TFlightRouteViewModel.FlightInfo("GZT", "11:50");
        TFlightRouteViewModel.FlightInfo departureFlight = new TFlightRouteViewModel.FlightInfo("IST", "07:50");
        viewModel.setArrivalInfo(arrivalFlight);
        viewModel.setDepartureInfo(departureFlight);

        ArrayList<TFlightRouteViewModel.FlightInfo> allFlights = new ArrayList<>();
        allFlights.add(departureFlight);

        TFlightRouteViewModel.FlightInfo connectionFlight = new TFlightRouteViewModel.FlightInfo("ESB", null);
        connectionFlight.setSelected(true);
        allFlights.add(connectionFlight);

        allFlights.add(arrivalFlight);

        viewModel.setAllFlights(allFlights);

        if (FlightRouteViewUtil.isDirect(viewModel)) {
            viewModel.setDirect(true);
            viewModel.setDirectInfo(Strings.getString(R.string.DirectFlight));
        }
    }

    /**
     * Call this method if view should be redrawn.
     */
    public void reDrawView() {
        // The setters below never invalidate on their own, and invalidate does not re-run
        // onMeasure, so size-affecting changes such as radius or text size also depend on a layout
        // pass.
        invalidate();
    }

    public TFlightRouteView setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        return this;
    }

    /**
     * Also feeds calculateMinHeight, so a larger radius raises the measured minimum at the next
     * measure pass.
     */
    public TFlightRouteView setCircleRadius(int circleRadius) {
        this.circleRadius = circleRadius;
        return this;
    }

    public TFlightRouteView setInnerTextSize(float innerTextSize) {
        this.innerTextSize = innerTextSize;
        return this;
    }

    public TFlightRouteView setLineThickness(int lineThickness) {
        this.lineThickness = lineThickness;
        return this;
    }

    /**
     * onDraw may lower this value again if it exceeds a fifth of the width.
     */
    public TFlightRouteView setMainTextSize(float mainTextSize) {
        this.mainTextSize = mainTextSize;
        return this;
    }

    public TFlightRouteView setPortTypeFace(Typeface portTypeFace) {
        this.portTypeFace = portTypeFace;
        return this;
    }

    public TFlightRouteView setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public TFlightRouteView setTimeTypeFace(Typeface timeTypeFace) {
        this.timeTypeFace = timeTypeFace;
        return this;
    }

    /**
     * Replaces the model without redrawing; call reDrawView afterwards.
     */
    public TFlightRouteView setViewModel(TFlightRouteViewModel viewModel) {
        this.viewModel = viewModel;
        return this;
    }

    public TFlightRouteView setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        return this;
    }

    public TFlightRouteView setSelectedCircleColor(int selectedCircleColor) {
        this.selectedCircleColor = selectedCircleColor;
        return this;
    }

    public TFlightRouteView setLineColor(int lineColor) {
        this.lineColor = lineColor;
        return this;
    }

    public TFlightRouteView setSelectedLineColor(int selectedLineColor) {
        this.selectedLineColor = selectedLineColor;
        return this;
    }

    public TFlightRouteView setFlightRouteType(FlightRouteType flightRouteType) {
        this.flightRouteType = flightRouteType;
        return this;
    }

    /**
     * Controls only the direct label; technical stops show it regardless.
     */
    public TFlightRouteView setDirectEnable(boolean isDirectEnable) {
        this.isDirectEnable = isDirectEnable;
        return this;
    }

    /**
     * Switches the duration and date-tag colour between white and the soft black resource.
     */
    public TFlightRouteView setIsTextPaintWhite(boolean isTextPaintWhite) {
        this.isTextPaintWhite = isTextPaintWhite;
        return this;
    }

    /**
     * Joins departure time and port, the optional total duration and arrival time and port with
     * newlines, and is reapplied on every draw. Inner stops, the date tag and the direct label are
     * left out.
     */
    private String getContentDescriptionFullText() {
        String contentDescription = "";

        String departureInfo =
                viewModel.getDepartureInfo().getTime()
                        + "\n"
                        + viewModel.getDepartureInfo().getPortName()
                        + "\n";

        String arrivalInfo =
                viewModel.getArrivalInfo().getTime()
                        + "\n"
                        + viewModel.getArrivalInfo().getPortName();

        String duration = "";

        if (viewModel.getTotalDuration() != null && !viewModel.getTotalDuration().isEmpty()) {
            duration = viewModel.getTotalDuration() + "\n";
        }

        contentDescription = contentDescription + departureInfo + duration + arrivalInfo;

        return contentDescription;
    }
}
