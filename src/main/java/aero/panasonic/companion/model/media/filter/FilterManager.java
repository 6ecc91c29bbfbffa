/*
 * Hides media whose rating code exceeds the code of the filter option matching the
 * parental-controls code; nothing is hidden while parental controls are off or no option matches.
 */
package aero.panasonic.companion.model.media.filter;

import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.system.ParentalControlsManager;

import java.util.List;

public class FilterManager {

    private final List<FilterOption> filterOptions;
    private final ParentalControlsManager manager;

    public FilterManager(List<FilterOption> filterOptions, ParentalControlsManager manager) {
        this.filterOptions = filterOptions;
        this.manager = manager;
    }

    public boolean shouldFilter(Media media) {
        return shouldFilter(media.getRatingCode());
    }

    public boolean shouldFilter(int ratingCode) {
        FilterOption activeOption = getActiveOption();
        // The check is strict, so a code equal to the active one passes. For example, with active
        // option 3, rating 4 is filtered and rating 3 is not.
        return activeOption != null && ratingCode > activeOption.getCode();
    }

    private FilterOption getActiveOption() {
        if (manager.isEnabled() && filterOptions != null) {
            int code = manager.getCode();
            for (FilterOption option : filterOptions) {
                if (option.getCode() == code)
                    return option;
            }
        }
        return null;
    }
}
