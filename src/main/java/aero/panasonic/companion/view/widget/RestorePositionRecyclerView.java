package aero.panasonic.companion.view.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A recycler view that keeps its scroll position across re-creation of its screen. The saved
 * position is applied by {@link #restorePosition()} once the adapter holds its data, because
 * before that there is nothing to scroll to.
 */
public class RestorePositionRecyclerView extends RecyclerView {

    private static final String KEY_SUPER_STATE = "superState";
    private static final String KEY_LAYOUT_STATE = "layoutState";

    private Parcelable pendingLayoutState;

    public RestorePositionRecyclerView(Context context) {
        super(context);
    }

    public RestorePositionRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RestorePositionRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_SUPER_STATE, super.onSaveInstanceState());
        if (getLayoutManager() != null) {
            bundle.putParcelable(KEY_LAYOUT_STATE, getLayoutManager().onSaveInstanceState());
        }
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            pendingLayoutState = bundle.getParcelable(KEY_LAYOUT_STATE);
            super.onRestoreInstanceState(bundle.getParcelable(KEY_SUPER_STATE));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    /**
     * Scrolls back to the saved position, if there is one; the saved position is used once.
     */
    public void restorePosition() {
        if (pendingLayoutState != null && getLayoutManager() != null) {
            getLayoutManager().onRestoreInstanceState(pendingLayoutState);
            pendingLayoutState = null;
        }
    }
}
