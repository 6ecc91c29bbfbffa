/*
 * Holds search criteria (language, title, free text, price range, currency) and turns them into a
 * CatalogFilterParcelable. toParcelable copies a string only when it is non-null and non-empty,
 * and a price only when it is above Integer.MIN_VALUE. clear sets the strings to empty, so
 * toParcelable then skips them.
 */
package aero.panasonic.inflight.services.catalog;

import aero.panasonic.inflight.services.ifedataservice.aidl.CatalogFilterParcelable;

public class FilterCatalogSearch implements FilterBase {

    private String lang;
    private String title;
    private String text;
    private int lowPrice;
    private int highPrice;
    private String currency;

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getLowPrice() {
        return lowPrice;
    }

    public void setLowPrice(int lowPrice) {
        this.lowPrice = lowPrice;
    }

    public int getHighPrice() {
        return highPrice;
    }

    public void setHighPrice(int highPrice) {
        this.highPrice = highPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Override
    public CatalogFilterParcelable toParcelable() {
        CatalogFilterParcelable p = new CatalogFilterParcelable();

        // Null and empty strings stay unset on the parcelable, so neither a fresh filter (all
        // nulls) nor a cleared one (all empty) sends text, title, language or currency.
        if (text != null && !text.isEmpty()) {
            p.setText(text);
        }
        if (title != null && !title.isEmpty()) {
            p.setTitle(title);
        }
        if (lang != null && !lang.isEmpty()) {
            p.setLanguage(lang);
        }
        if (currency != null && !currency.isEmpty()) {
            p.setCurrency(currency);
        }
        // Any value above Integer.MIN_VALUE passes, including the default 0 of a fresh filter and
        // the -1 set by clear, so the price is sent in those cases too.
        if (lowPrice > Integer.MIN_VALUE) {
            p.setLowPrice(lowPrice);
        }
        if (highPrice > Integer.MIN_VALUE) {
            p.setHighPrice(highPrice);
        }
        return p;
    }

    /**
     * Strings become empty rather than null, which toParcelable treats the same way.
     */
    public void clear() {
        lang = "";
        text = "";
        lowPrice = -1;
        highPrice = -1;
        title = "";
        currency = "";
    }

}
