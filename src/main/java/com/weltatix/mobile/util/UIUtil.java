/*
 * Helps with form scrolling and flight segment checks. It finds a child's offset inside a scroll
 * view by walking up its parents, scrolls to a field and focuses its input, and rotates expand
 * arrows. It also finds where one segment's arrival airport differs from the next segment's
 * departure airport, and builds a localized warning for that change.
 */
package com.weltatix.mobile.util;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.common.util.model.FlightDetailSegment;
import com.weltatix.mobile.widget.TTextInput;

import java.util.ArrayList;

/**
 * This class includes the static/common and generic methods for UI components.
 */
public class UIUtil {

    /**
     * To center the cursor of the edittext
     *
     * @param scrollView
     * @param child
     */
    public static void focusOnEdittext(final ScrollView scrollView, final View child) {

        // Offsets from each level are summed into this point while climbing; only y is used for
        // scrolling.
        Point accumulatedOffset = new Point();

        // The child must sit somewhere inside scrollView, otherwise the climb reaches a parent
        // that is not a ViewGroup and the cast fails.
        getDeepChildOffset(scrollView, child.getParent(), child, accumulatedOffset);
        scrollView.smoothScrollTo(0, accumulatedOffset.y);
    }

    /**
     * Adds the child's left and top relative to its parent, then recurses with the parent as the
     * new child. Example: a field at top 40 inside a layout at top 300 that is the scroll view's
     * direct child gives 40 + 300 = 340.
     */
    private static void getDeepChildOffset(final ViewGroup mainParent,
                                           final ViewParent parent,
                                           final View child,
                                           final Point accumulatedOffset) {

        ViewGroup parentGroup = (ViewGroup) parent;
        accumulatedOffset.x += child.getLeft();
        accumulatedOffset.y += child.getTop();

        // Stops once the parent is the scroll view, so the scroll view's own position is never
        // added.
        if (parentGroup.equals(mainParent)) {
            return;
        }

        getDeepChildOffset(mainParent, parentGroup.getParent(), parentGroup, accumulatedOffset);
    }

    /**
     * True when the airports form the given pair in either order: checkThis matches arrPort and
     * arrivalAirport matches depPort, or the reverse. TextUtils.equals treats two nulls as equal.
     */
    public static boolean isDeptoArr(String checkThis, String arrivalAirport, String arrPort, String depPort) {
        return (TextUtils.equals(checkThis, arrPort) && TextUtils.equals(arrivalAirport, depPort)) ||
                (TextUtils.equals(checkThis, depPort) && TextUtils.equals(arrivalAirport, arrPort));
    }

    /**
     * This class provides a runnable for all scroll views.
     *
     * @param <T> Anything that extends FrameLayout
     */
    public static class FormErrorRunnable<T extends FrameLayout> implements Runnable {

        public T scrollView;
        public View view;
        public Context context;

        public FormErrorRunnable(T scrollView, View view, Context context) {
            this.scrollView = scrollView;
            this.view = view;
            this.context = context;
        }

        @Override
        public void run() {
            // Any FrameLayout that is not a ScrollView is cast to NestedScrollView, and
            // view.getTop() is relative to the view's direct parent.
            if (scrollView instanceof ScrollView) {
                ((ScrollView) this.scrollView).smoothScrollTo(0, view.getTop());
            } else {
                ((NestedScrollView) this.scrollView).smoothScrollTo(0, view.getTop());
            }
            // Only TTextInput views get focus and the keyboard; other views are only scrolled to.
            if (view instanceof TTextInput) {
                TTextInput textInput = (TTextInput) view;
                View editText = textInput.getEditText();
                if (editText != null && editText.isFocusable()) {
                    editText.requestFocus();
                    Utils.showKeyboard(context);
                }
            }
        }
    }

    /**
     * 180 degrees marks the selected state and 0 the unselected one; with animation the rotation
     * is tweened, otherwise it is set at once.
     */
    public static void rotateSelectedArrow(boolean isSelect, boolean isAnimation, ImageView imArraow){
        if (isSelect) {
            if(isAnimation) {
                imArraow.animate().rotation(180).start();
            }else{
                imArraow.setRotation(180);
            }
        } else {
            if(isAnimation) {
                imArraow.animate().rotation(0).start();
            }else{
                imArraow.setRotation(0);
            }
        }
    }


    /**
     * This method checks if an ArrayList<FlightDetailSegment> contains port changes
     *
     * @param flightDetailSegments list of type FlightDetailSegment
     * @return index of the first mismatching value, -1 if all values match
     */
    public static int checkContainsPortChange(ArrayList<? extends FlightDetailSegment> flightDetailSegments){
        if(flightDetailSegments == null || flightDetailSegments.isEmpty()) {
            return -1;
        }

        // Compares each segment's arrival with the next segment's departure and returns the
        // earlier index of the first mismatch. Example: A→B, B→C, D→E returns 1. A single segment
        // returns -1 because the loop never runs.
        for (int i = 0; i < flightDetailSegments.size() - 1; i ++) {
            if(!TextUtils.equals(flightDetailSegments.get(i).getArrivalAirport(), flightDetailSegments.get(i+1).getDepartureAirport())) {
                return i;
            }
        }

        return -1;
    }

    public static boolean hasPortChangeAtIndex(ArrayList<? extends FlightDetailSegment> flightDetailSegments, int index){
        // Both index and index + 1 must be in range, so the last segment or an out-of-range index
        // returns false.
        if (CollectionUtil.listContainsIndex(flightDetailSegments,index) && CollectionUtil.listContainsIndex(flightDetailSegments,index+1)){
            if(!CollectionUtil.isNullOrEmpty(flightDetailSegments)){
                final String arrivalAirport = flightDetailSegments.get(index).getArrivalAirport();
                final String departureAirport = flightDetailSegments.get(index + 1).getDepartureAirport();
                return !TextUtils.equals(arrivalAirport,departureAirport);
            }
        }
        return false;
    }

    /**
     * This method generates a warning string for 'Different Airport' case.
     *
     * @param flightDetailSegments list of type FlightDetailSegment
     * @param index index of the arriving flight segment
     * @param arrivalPortName name of the arriving airport
     * @param departurePortName name of the departing airport
     * @return returns with headmark string
     */
    public static String flightDifferentAirportWarning(ArrayList<? extends FlightDetailSegment> flightDetailSegments, int index, String arrivalPortName, String departurePortName) {
        // index + 1 must be a valid index here, as nothing checks the range before get.
        String arrPort = flightDetailSegments.get(index).getArrivalAirportCode();
        String depPort = flightDetailSegments.get(index + 1).getDepartureAirportCode();
        // Each pair matches in either order through isDeptoArr; pairs not listed use the generic
        // port-change label, and every result starts with a bullet character.
        if (isDeptoArr(arrPort, depPort, "SAW", "IST")) {
            // Strings.getString puts arrivalPortName in %1$s and departurePortName in %2$s; every
            // %@ gets arrivalPortName, since the first argument replaces them all.
            return "\u25cf" + Strings.getString(R.string.FlightDifferentAirportISTSAW, arrivalPortName, departurePortName);
        } else if (isDeptoArr(arrPort, depPort, "ISL", "IST")) {
            return "\u25cf" + Strings.getString(R.string.FlightDifferentAirportISTISL, arrivalPortName, departurePortName);
        } else if (isDeptoArr(arrPort, depPort, "SAW", "ISL")) {
            return "\u25cf" + Strings.getString(R.string.FlightDifferentAirportISLSAW, arrivalPortName, departurePortName);
        } else {
            return "\u25cf" + Strings.getString(R.string.FlightSPAPortChangeAnd, arrivalPortName, departurePortName);
        }
    }
}
