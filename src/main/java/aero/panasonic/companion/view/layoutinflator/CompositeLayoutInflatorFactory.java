package aero.panasonic.companion.view.layoutinflator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Composite layout inflator
 */

public class CompositeLayoutInflatorFactory implements LayoutInflater.Factory {
    /**
     * A LinkedHashSet keeps the order in which factories were added and ignores a factory that is
     * already present.
     */
    public Set<LayoutInflater.Factory> factories = new LinkedHashSet<>();

    /**
     * Use this override to supply a view to the inflater instead of having it instantiate the view.
     *
     * @param name    the name of the view tag.
     * @param context the context for the parent of the view being inflated.
     * @param attrs   the attributes of the view tag.
     * @return null to indicate that the inflater should instantiate the view, or
     * the view that should be used.
     */
    @Override
    public View onCreateView(
            final String name,
            final Context context,
            final AttributeSet attrs) {
        // Factories are asked in the order they were added. The first non-null view wins, so an
        // earlier factory hides any later one for the same tag. An empty set always returns null.
        for (final LayoutInflater.Factory factory : factories) {
            final View view = factory.onCreateView(name, context, attrs);
            if (view != null) {
                return view;
            }
        }

        return null;
    }

    public void addFactory(LayoutInflater.Factory factory) {
        factories.add(factory);
    }
}
