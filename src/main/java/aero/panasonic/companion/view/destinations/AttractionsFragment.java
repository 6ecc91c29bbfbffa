/*
 * Builds a destination's attraction list in code from DestinationViews entries. newInstance stores
 * the destination and the embedded flag in the fragment arguments, and onCreateView reads them
 * back each time the view is built. In embedded mode the bare column is returned for a parent that
 * scrolls. Otherwise the column starts with the destination's name and is wrapped in its own
 * ScrollView.
 */
package aero.panasonic.companion.view.destinations;

import aero.panasonic.companion.model.destination.Destination;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Lists the attractions of one destination. When embedded in the destination's own detail
 * screen ({@code embedded} true) the list does not scroll by itself and shows no destination
 * heading; on its own it scrolls and starts with the destination's name.
 */
public class AttractionsFragment extends Fragment {
    private static final String ARG_DESTINATION = "arg_destination";
    private static final String ARG_EMBEDDED = "arg_embedded";

    /**
     * State goes into the arguments because the framework recreates fragments through the
     * no-argument constructor and restores only their arguments.
     */
    public static AttractionsFragment newInstance(Destination destination, boolean embedded) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_DESTINATION, destination);
        args.putBoolean(ARG_EMBEDDED, embedded);
        AttractionsFragment fragment = new AttractionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        Bundle args = getArguments();
        Destination destination = args == null ? null : (Destination) args.getSerializable(ARG_DESTINATION);
        // Missing arguments mean no destination and embedded false, so the result is an empty
        // column inside a ScrollView.
        boolean embedded = args != null && args.getBoolean(ARG_EMBEDDED);

        LinearLayout list = DestinationViews.column(context);
        if (destination != null) {
            if (!embedded) {
                list.addView(DestinationViews.entry(context, destination.getName(), null, null, 22));
            }
            for (Destination.Attraction attraction : destination.getAttractions()) {
                list.addView(DestinationViews.entry(context, attraction.getName(),
                        attraction.getDescription(), attraction.getImageUrl(), 18));
            }
        }
        // Skipping the ScrollView here keeps it from nesting inside DestinationDetailActivity's
        // ScrollView, which already scrolls the whole page.
        if (embedded) {
            return list;
        }
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(list);
        return scrollView;
    }
}
