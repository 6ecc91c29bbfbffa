/*
 * Base for requests that act on an existing reservation. It holds a reservation identifier built
 * from PNR and surname, a currency, an original currency, and enum-typed source and module values.
 * It extends BaseRequest without overriding the call or the service method.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.application.page.ModuleType;
import com.weltatix.mobile.network.responses.model.THYReservationIdentifier;
import com.weltatix.mobile.util.enums.SourceType;

public abstract class BaseReservationOptionRequest extends BaseRequest {
    private THYReservationIdentifier reservationIdentifier;
    private String currency;
    private String originalCurrency;
    private SourceType sourceType;
    private ModuleType moduleType;

    public void setModuleType(ModuleType moduleType)
    {
        this.moduleType = moduleType;
    }

    public void setSourceType(SourceType sourceType)
    {
        this.sourceType = sourceType;
    }

    public void setCurrency(String currency)
    {
        this.currency = currency;
    }

    public void setOriginalCurrency(String currency)
    {
        this.originalCurrency = currency;
    }

    /**
     * Builds a new THYReservationIdentifier on every call and replaces any earlier one; the PNR
     * and surname are kept only inside that object.
     */
    public void setReservationIdentifier(String pnr, String surname)
    {
        this.reservationIdentifier = new
                THYReservationIdentifier(pnr,surname);
    }
}
