/*
 * Holds one row of a phone-code list: either a header row or a country dial-code entry with its
 * flag image URL, as marked by isHeader. The constructor sets all three values, and setters can
 * change them later. A non-null THYCountryPhone must also be Serializable, or writing this object
 * fails.
 */
package com.weltatix.mobile.ui.common.util.model;

import com.weltatix.mobile.network.responses.model.THYCountryPhone;

import java.io.Serializable;

public class PhoneCodeItem implements Serializable
{
    private THYCountryPhone thyCountryPhone;
    private String flagUrl;
    private boolean isHeader;

    public PhoneCodeItem(boolean isHeader, THYCountryPhone thyCountryPhone, String flagUrl)
    {
        this.thyCountryPhone = thyCountryPhone;
        this.flagUrl = flagUrl;
        this.isHeader = isHeader;
    }

    public String getFlagUrl()
    {
        return flagUrl;
    }

    public void setFlagUrl(String flagUrl)
    {
        this.flagUrl = flagUrl;
    }

    public THYCountryPhone getThyCountryPhone()
    {
        return thyCountryPhone;
    }

    public void setThyCountryPhone(THYCountryPhone thyCountryPhone)
    {
        this.thyCountryPhone = thyCountryPhone;
    }

    public boolean isHeader()
    {
        return isHeader;
    }

    public void setHeader(boolean header)
    {
        isHeader = header;
    }
}
