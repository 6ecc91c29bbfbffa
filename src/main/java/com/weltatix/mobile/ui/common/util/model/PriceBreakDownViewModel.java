/*
 * Describes one row of a price breakdown list, which itemType marks as a plain or expandable price
 * line, a title or a divider. The price constructors format the fare once through PriceUtil into
 * spannedPrice, optionally with a mile amount. Every constructor sets infoType to NONE unless one
 * is passed in. Rows nest through subItems and shift through indentationLevel. Info and close taps
 * go to an optional PriceBreakDownClickListener attached with setListener.
 */
package com.weltatix.mobile.ui.common.util.model;

import android.text.SpannableString;
import android.view.View;

import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.ui.common.util.enums.PriceBreakDownItemType;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.price.PriceBreakDownClickListener;

import java.io.Serializable;
import java.util.List;

public class PriceBreakDownViewModel implements Serializable
{
    private THYFare price;
    /**
     * Computed only in the price constructors; setPrice changes price but leaves this formatted
     * text as it was, and the itemType-only constructor leaves it null.
     */
    private SpannableString spannedPrice;
    private String text;
    private int resId;
    private int textStyle;
    /**
     * Starts at 0 and changes only through increaseIndentationLevelBy; there is no setter.
     */
    private int indentationLevel = 0;
    private PriceBreakDownItemType itemType;
    private List<PriceBreakDownViewModel> subItems;
    private boolean isAwardMilepaidWithMile;
    private PriceItemInfoType infoType;
    private boolean isSingleLine;
    private PriceBreakDownClickListener listener;
    private boolean isTaxAndFees;

    public PriceBreakDownViewModel(String text, THYFare price)
    {
        this.text = text;
        this.price = price;
        this.spannedPrice = PriceUtil.getSpannableAmount(price);
        this.itemType = PriceBreakDownItemType.PRICE_ITEM;
        this.infoType = PriceItemInfoType.NONE;
    }

    public PriceBreakDownViewModel(String text, THYFare price, THYFare mile)
    {
        this.text = text;
        this.price = price;
        this.spannedPrice = PriceUtil.getSpannableAmountWithMile(price, mile);
        this.itemType = PriceBreakDownItemType.PRICE_ITEM;
        this.infoType = PriceItemInfoType.NONE;
    }

    public PriceBreakDownViewModel(String text, THYFare price, THYFare mile, boolean isSingleLine)
    {
        this.text = text;
        this.price = price;
        // Passes isSingleLine to the three-argument formatter and also keeps it in the field,
        // unlike the mile constructor above, which leaves the flag false.
        this.spannedPrice = PriceUtil.getSpannableAmountWithMile(price, mile, isSingleLine);
        this.itemType = PriceBreakDownItemType.PRICE_ITEM;
        this.infoType = PriceItemInfoType.NONE;
        this.isSingleLine = isSingleLine;
    }

    public static PriceBreakDownViewModel newInstanceForDivider()
    {
        // Divider rows get no text, price or formatted price; only itemType and infoType NONE are
        // set.
        return new PriceBreakDownViewModel(PriceBreakDownItemType.DIVIDER);
    }

    public static PriceBreakDownViewModel newInstanceForTitle(String title)
    {
        PriceBreakDownViewModel priceBreakDownViewModel = new PriceBreakDownViewModel(PriceBreakDownItemType.TITLE);
        priceBreakDownViewModel.setText(title);
        return priceBreakDownViewModel;
    }

    public static PriceBreakDownViewModel newInstanceForExpandable(String title, THYFare price)
    {
        PriceBreakDownViewModel priceBreakDownViewModel = new PriceBreakDownViewModel(title, price);
        // Reuses the text-and-price constructor, so spannedPrice and infoType NONE are already
        // set, then replaces PRICE_ITEM with EXPANDABLE_PRICE_ITEM.
        priceBreakDownViewModel.itemType = PriceBreakDownItemType.EXPANDABLE_PRICE_ITEM;
        return priceBreakDownViewModel;
    }

    public PriceBreakDownViewModel(PriceBreakDownItemType itemType)
    {
        this.itemType = itemType;
        this.infoType = PriceItemInfoType.NONE;
    }

    /**
     * The label comes from a resource id instead of text; text stays null and resId holds the
     * label.
     */
    public PriceBreakDownViewModel(int resId, THYFare price)
    {
        this.resId = resId;
        this.price = price;
        this.spannedPrice = PriceUtil.getSpannableAmount(price);
        this.itemType = PriceBreakDownItemType.PRICE_ITEM;
        this.infoType = PriceItemInfoType.NONE;
    }

    public PriceBreakDownViewModel(String text, THYFare price, PriceItemInfoType infoType)
    {
        this(text, price);
        this.infoType = infoType;
    }

    public PriceBreakDownViewModel(String text, THYFare price, THYFare mile, PriceItemInfoType infoType)
    {
        this(text, price, mile);
        this.infoType = infoType;
    }

    public PriceBreakDownViewModel(String text, THYFare price, THYFare mile, PriceItemInfoType infoType, Boolean isSingleLine)
    {
        // Chains to the mile constructor, so spannedPrice is built without the isSingleLine flag
        // and only the field is set afterwards; the Boolean is unboxed, so passing null throws
        // NullPointerException.
        this(text, price, mile, infoType);
        this.isSingleLine = isSingleLine;
    }

    public int getIndentationLevel()
    {
        return indentationLevel;
    }

    public PriceBreakDownItemType getItemType()
    {
        return itemType;
    }

    public THYFare getPrice()
    {
        return price;
    }

    public List<PriceBreakDownViewModel> getSubItems()
    {
        return subItems;
    }

    public void setPrice(THYFare price)
    {
        this.price = price;
    }

    public int getResId()
    {
        return resId;
    }

    public void setResId(int resId)
    {
        this.resId = resId;
    }

    public SpannableString getSpannedPrice()
    {
        return spannedPrice;
    }

    public String getText()
    {
        return text;
    }

    public void setSubItems(List<PriceBreakDownViewModel> subItems)
    {
        this.subItems = subItems;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public int getTextStyle()
    {
        return textStyle;
    }

    public void setTextStyle(int textStyle)
    {
        this.textStyle = textStyle;
    }

    public void increaseIndentationLevelBy(int level)
    {
        // Adds to the current level rather than replacing it: calling with 1 twice on a new row
        // gives 0 + 1 + 1 = 2, and negative values lower it.
        this.indentationLevel += level;
    }

    public boolean isAwardMilepaidWithMile()
    {
        return isAwardMilepaidWithMile;
    }

    public void setAwardMilepaidWithMile(boolean awardMilepaidWithMile)
    {
        isAwardMilepaidWithMile = awardMilepaidWithMile;
    }

    public boolean isTaxAndFees()
    {
        return isTaxAndFees;
    }

    public void setTaxAndFees(boolean taxAndFees)
    {
        isTaxAndFees = taxAndFees;
    }

    public boolean hasInfoType()
    {
        // False for null, which the info-type constructors accept, and for NONE.
        return infoType != null && infoType != PriceItemInfoType.NONE;
    }

    /**
     * Returns this, so a row can be built and given a listener in one expression.
     */
    public PriceBreakDownViewModel setListener(PriceBreakDownClickListener listener)
    {
        this.listener = listener;
        return this;
    }

    public void onClickedInfo(View view)
    {
        // Does nothing without a listener, or when infoType is null or NONE, so rows built without
        // an info type never report info taps.
        if (listener != null && hasInfoType())
        {
            listener.onClickInfoItem(infoType);
        }

    }

    public void onClickedClose(View view)
    {
        // Close taps need only a listener, not an info type.
        if (listener != null)
        {
            listener.onClickCloseButton();
        }
    }

}
