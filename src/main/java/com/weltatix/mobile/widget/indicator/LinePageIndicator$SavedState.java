/*
 * Keeps the indicator's current page across view state saving. writeToParcel writes the page index
 * after the parent's state. CREATOR rebuilds the object through the Parcel constructor, which
 * reads the parent state first and then the index, so both sides must keep the same field order.
 */
package com.weltatix.mobile.widget.indicator;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

class LinePageIndicator$SavedState extends View.BaseSavedState {
    public int currentPage;

    public LinePageIndicator$SavedState(Parcelable superState) {
        super(superState);
    }

    private LinePageIndicator$SavedState(Parcel in) {
        super(in);
        currentPage = in.readInt();
    }

    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(currentPage);
    }

    public static final Creator<LinePageIndicator$SavedState> CREATOR = new Creator<LinePageIndicator$SavedState>() {
        public LinePageIndicator$SavedState createFromParcel(Parcel in) {
            return new LinePageIndicator$SavedState(in);
        }

        public LinePageIndicator$SavedState[] newArray(int size) {
            return new LinePageIndicator$SavedState[size];
        }
    };
}
