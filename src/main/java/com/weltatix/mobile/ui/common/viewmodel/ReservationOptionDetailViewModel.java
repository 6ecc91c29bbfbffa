package com.weltatix.mobile.ui.common.viewmodel;

/**
 * One line of a reservation option: an icon and its text.
 */
public class ReservationOptionDetailViewModel
{
    private int iconResourceId;
    private String description;

    public ReservationOptionDetailViewModel(int iconResourceId, String description)
    {
        this.iconResourceId = iconResourceId;
        this.description = description;
    }

    public int getIconResourceId()
    {
        return iconResourceId;
    }

    public String getDescription()
    {
        return description;
    }
}
