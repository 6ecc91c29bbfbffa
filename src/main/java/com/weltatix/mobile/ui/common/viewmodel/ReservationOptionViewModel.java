/*
 * Holds the state of one selectable reservation option row: its offer item, id, description,
 * preformatted price text, per-person flag, selection and disabled state, and detail rows. Every
 * flag starts false and every reference null until set. Nothing here links selected to disabled,
 * so a disabled row can still be marked selected.
 */
package com.weltatix.mobile.ui.common.viewmodel;

import com.weltatix.mobile.network.responses.model.THYReservationOptionOfferItem;

import java.util.List;

public class ReservationOptionViewModel
{
    private boolean selected;
    private boolean priceForPerson;
    private boolean disabled;
    private THYReservationOptionOfferItem option;
    private String id;
    private String optionDesc;
    /**
     * The price is kept as display text; no amount is read from or derived from the option.
     */
    private String price;
    private List<ReservationOptionDetailViewModel> detailViewModels;

    public boolean isPriceForPerson()
    {
        return priceForPerson;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setOptionDesc(String optionDesc)
    {
        this.optionDesc = optionDesc;
    }

    public void setPrice(String price)
    {
        this.price = price;
    }

    public String getId()
    {
        return id;
    }

    public String getOptionDesc()
    {
        return optionDesc;
    }

    public String getPrice()
    {
        return price;
    }

    public void setPriceForPerson(boolean priceForPerson)
    {
        this.priceForPerson = priceForPerson;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    public boolean isSelected()
    {
        return selected;
    }

    public void setOption(THYReservationOptionOfferItem option)
    {
        this.option = option;
    }

    public THYReservationOptionOfferItem getOption()
    {
        return option;
    }

    public boolean isDisabled()
    {
        return disabled;
    }

    public void setDisabled(boolean disabled)
    {
        this.disabled = disabled;
    }

    public List<ReservationOptionDetailViewModel> getDetailViewModels()
    {
        return detailViewModels;
    }

    public ReservationOptionViewModel setDetailViewModels(List<ReservationOptionDetailViewModel> detailViewModels)
    {
        // Keeps the caller's list rather than a copy and returns this, so detail rows can be set
        // within a chained call.
        this.detailViewModels = detailViewModels;
        return this;
    }
}
