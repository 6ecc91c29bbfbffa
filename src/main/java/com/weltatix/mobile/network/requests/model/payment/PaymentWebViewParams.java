/*
 * Parameters for a payment web view, built from a process-payment response and writable to an
 * Android Parcel or by Java serialization. newInstance chooses where each field comes from: the
 * nested start payment detail when it exists, otherwise the process payment info itself. The
 * Parcel constructor and writeToParcel must keep the same field order, because a Parcel is read
 * back by position with no field names.
 */
package com.weltatix.mobile.network.requests.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.weltatix.mobile.network.requests.model.THYStartPaymentDetail;
import com.weltatix.mobile.network.responses.GetProcessPaymentBaseResponse;
import com.weltatix.mobile.network.responses.model.THYProcessPaymentInfo;
import com.weltatix.mobile.network.responses.model.THYThreeDParam;

import java.io.Serializable;
import java.util.List;

public class PaymentWebViewParams implements Parcelable, Serializable {

    private String paymentServiceProvider;
    private String placeOfOrigin;
    private String storeType, bankUrl;
    private String mdStatus;
    private String threeDUrl;
    private String cardType;
    private List<THYThreeDParam> payParamList;
    private String threeDSVersion;

    private boolean hasPspTypeAsseco;

    public PaymentWebViewParams() {
    }

    public PaymentWebViewParams(List<THYThreeDParam> payParamList) {
        this.payParamList = payParamList;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; moving one read shifts
     * every later value into the wrong field.
     */
    public PaymentWebViewParams(Parcel in) {
        paymentServiceProvider = in.readString();
        placeOfOrigin = in.readString();
        storeType = in.readString();
        bankUrl = in.readString();
        threeDUrl = in.readString();
        // createTypedArrayList returns null when writeTypedList was given null, so a list that was
        // never set comes back as null.
        payParamList = in.createTypedArrayList(THYThreeDParam.CREATOR);
        mdStatus = in.readString();
        cardType = in.readString();
    }


    /**
     * Required by the Parcelable contract; Android uses it to rebuild single instances and arrays
     * from a Parcel.
     */
    public static final Creator<PaymentWebViewParams> CREATOR = new Creator<PaymentWebViewParams>() {
        @Override
        public PaymentWebViewParams createFromParcel(Parcel in) {
            return new PaymentWebViewParams(in);
        }

        @Override
        public PaymentWebViewParams[] newArray(int size) {
            return new PaymentWebViewParams[size];
        }
    };

    /**
     * Returns null when the response or its process payment info is missing, so callers must check
     * the result for null.
     */
    public static PaymentWebViewParams newInstance(GetProcessPaymentBaseResponse processResponse) {
        PaymentWebViewParams webViewParams = new PaymentWebViewParams();
        if (processResponse != null && processResponse.getProcessPaymentInfo() != null) {
            // When a start payment detail exists, the store type, 3D URL, pay parameters and card
            // type come from it, while the place of origin and bank URL still come from the
            // process payment info.
            if (processResponse.getProcessPaymentInfo().getStartPaymentDetail() != null) {
                THYStartPaymentDetail paymentDetail = processResponse.getProcessPaymentInfo().getStartPaymentDetail();

                webViewParams.placeOfOrigin = processResponse.getProcessPaymentInfo().getPlaceOfOrigin();
                webViewParams.storeType = paymentDetail.getStoreType();
                webViewParams.bankUrl = processResponse.getProcessPaymentInfo().getBankUrl();
                webViewParams.threeDUrl = paymentDetail.getThreeDUrl();
                webViewParams.payParamList = paymentDetail.getPayParamList();
                webViewParams.cardType = paymentDetail.getCardType();

            } else {
                // Without that detail, all six fields come straight from the process payment info.
                THYProcessPaymentInfo paymentInfo = processResponse.getProcessPaymentInfo();

                webViewParams.placeOfOrigin = paymentInfo.getPlaceOfOrigin();
                webViewParams.storeType = paymentInfo.getStoreType();
                webViewParams.bankUrl = paymentInfo.getBankUrl();
                webViewParams.threeDUrl = paymentInfo.getThreeDUrl();
                webViewParams.payParamList = paymentInfo.getPayParamList();
                webViewParams.cardType = paymentInfo.getCardType();
            }

        } else {
            return null;
        }
        return webViewParams;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order must mirror the Parcel constructor; payParamList sits between threeDUrl
        // and mdStatus in both.
        parcel.writeString(paymentServiceProvider);
        parcel.writeString(placeOfOrigin);
        parcel.writeString(storeType);
        parcel.writeString(bankUrl);
        parcel.writeString(threeDUrl);
        parcel.writeTypedList(payParamList);
        parcel.writeString(mdStatus);
        parcel.writeString(cardType);
    }

    public String getBankUrl() {
        return bankUrl;
    }

    public boolean isHasPspTypeAsseco() {
        return hasPspTypeAsseco;
    }

    public List<THYThreeDParam> getPayParamList() {
        return payParamList;
    }

    public String getThreeDUrl() {
        return threeDUrl;
    }

    public void setPayParamList(List<THYThreeDParam> payParamList) {
        this.payParamList = payParamList;
    }

    public String getThreeDSVersion() {
        return threeDSVersion;
    }

    public String getPaymentServiceProvider() {
        return paymentServiceProvider;
    }
}
