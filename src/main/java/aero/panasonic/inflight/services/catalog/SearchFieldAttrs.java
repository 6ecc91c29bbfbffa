/*
 * Plain mutable holder for search criteria: language, title, free text, a low and high price bound
 * and a currency. No setter validates its input, and nothing relates the fields to each other, so
 * a low price above the high price is accepted as is.
 */
package aero.panasonic.inflight.services.catalog;

public class SearchFieldAttrs {
    private String lang;
    private String title;
    private String text;
    private int lowPrice = Integer.MIN_VALUE; /* Just default value. 0 is also the valid lowprice*/
    private int highPrice = Integer.MIN_VALUE; /* Just default value. 0 is also the valid highprice*/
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

    /**
     * Any int is stored as given, so passing Integer.MIN_VALUE makes the bound look as if it were
     * never set.
     */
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
}
