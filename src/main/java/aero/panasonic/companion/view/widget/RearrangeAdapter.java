package aero.panasonic.companion.view.widget;

import android.view.View;

import java.util.List;

/**
 * A list adapter whose rows the user can swipe away and drag to a new place.
 */
public interface RearrangeAdapter<T> {

    List<T> getItems();

    void onItemRemoved(int position, View view);

    void onItemMoved(int fromPosition, int toPosition);
}
