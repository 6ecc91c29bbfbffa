package aero.panasonic.companion.configuration;

import java.util.Collection;

/**
 * A featured screen: its layout style and its module sources, in display order.
 */
public class FeaturedScreenDefinition {

    public enum ScreenStyle {
        STYLE_1,
        STYLE_2
    }

    public final ScreenStyle screenStyle;
    public final Collection<FeaturedModuleSource> featuredModuleSources;

    public FeaturedScreenDefinition(ScreenStyle screenStyle, Collection<FeaturedModuleSource> featuredModuleSources) {
        this.screenStyle = screenStyle;
        this.featuredModuleSources = featuredModuleSources;
    }
}
