package com.weltatix.mobile.ui.help.event;

import com.weltatix.mobile.ui.help.viewmodel.HelpItemViewModel;

/**
 * The event for help item click in help activity
 */

public class HelpItemClickEvent
{
    /**
     * Holds the clicked item's view model; the constructor stores the reference as given, so later
     * setter calls on that object are visible to receivers.
     */
    private HelpItemViewModel helpItemViewModel;

    //region ======================================== Constructor ===================================

    public HelpItemClickEvent(HelpItemViewModel helpItemViewModel)
    {
        this.helpItemViewModel = helpItemViewModel;
    }

    //endregion

    //region ======================================== Getters =======================================

    public HelpItemViewModel getHelpItemViewModel()
    {
        return helpItemViewModel;
    }

    //endregion
}
