package aero.panasonic.companion.view.config;

import android.view.View;

import java.util.Collection;

/**
 * The layout of a featured screen: it shows the screen's modules and can refresh them.
 */
public interface TemplateView {

    void load(Collection<FeaturedModule<?, ?>> modules);

    void refresh();

    View getView();
}
