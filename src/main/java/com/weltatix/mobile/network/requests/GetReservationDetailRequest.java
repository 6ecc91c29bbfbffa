package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

/**
 * Wrap the necessary inputs for getting the detail of a reservation
 *
 */
public class GetReservationDetailRequest extends BaseRequest
{
    /**
     * Booking reference of the PNR. The two-argument constructor and setReferenceId both write
     * this field, and getBookingReferenceID reads it.
     */
    private String bookingReferenceID;

    /**
     * Last name of the passenger whose ticket is queried
     */
    private String lastName;

    /**
     * The type of the required response
     */
    private String requestType;

    /**
     * The code of the module which initiates the reservation detail request
     */
    private String moduleType;

    /**
     * The source type of the request
     */
    private String sourceType;

    /**
     * Leaves every field null. Callers fill them through the setters before getCall.
     */
    public GetReservationDetailRequest()
    {
        super();
    }
    /**
     * Builds parameters object which will be sent in the body of the request to the API
     * @param referenceID ID of the reference that is required to fetch the PNR details
     * @param lastName Last name of the passenger whose reservation detail is queried
     */
    public GetReservationDetailRequest(String referenceID, String lastName)
    {
        this.bookingReferenceID = referenceID;
        this.lastName = lastName;
    }

    @Override
    public Call getCall()
    {
        // The request object itself is passed as the payload, so its field values are what the
        // service receives. The hash token goes alongside as its own argument.
        return ServiceProvider.getProvider().getReservationDetail(getHashToken(), this);
    }

    @Override
    public ServiceMethod getServiceMethod()
    {
        return ServiceMethod.GET_RESERVATION_DETAIL;
    }

    /**
     * Sets the last name of the passenger whose ticket is queried
     * @param lastName Last name
     */
    public void setLastName(String lastName)
    {
        this.lastName = lastName;
    }

    /**
     * Sets the module of the app
     * @param moduleType Module code
     */
    public void setModuleType(String moduleType)
    {
        this.moduleType = moduleType;
    }

    /**
     * Sets the source type
     * @param sourceType Source type code
     */
    public void setSourceType(String sourceType)
    {
        this.sourceType = sourceType;
    }

    /**
     * Sets the reference ID of the PNR
     * @param referenceId Reference ID of the PNR which is queried
     */
    public void setReferenceId(String referenceId)
    {
        this.bookingReferenceID = referenceId;
    }

    /**
     * The getter is named after the field, while the matching setter is setReferenceId.
     */
    public String getBookingReferenceID() {
        return bookingReferenceID;
    }

    /**
     * Sets the response type
     * @param requestType Type of the response required
     */
    public void setRequestType(String requestType)
    {
        this.requestType = requestType;
    }
}
