/*
 * Launches the card scanner from a fragment and turns its result into values for a listener. start
 * sends the scan intent with startActivityForResult, so the result reaches the fragment's
 * onActivityResult under the given request code. That Intent is then passed to getCardInfo, which
 * calls the listener's length setter before onDataRead.
 */
package com.weltatix.mobile.application.exclusive;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.weltatix.mobile.R;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

public class CardIOStarter {
    /**
     * Asks for the card number and expiry only, hides the logo and tints the scan guide with
     * colorPrimary.
     */
    public static void start(Fragment fragment, int requestCode){
        Intent scanIntent = new Intent(fragment.getContext(), CardIOActivity.class);

        scanIntent.putExtra("io.card.payment.requireExpiry", true);
        scanIntent.putExtra("io.card.payment.requireCVV", false);
        scanIntent.putExtra("io.card.payment.requirePostalCode", false);
        scanIntent.putExtra("io.card.payment.restrictPostalCodeToNumericOnly", false);
        scanIntent.putExtra("io.card.payment.requireCardholderName", false);
        scanIntent.putExtra("io.card.payment.hideLogo", true);
        scanIntent.putExtra("io.card.payment.intentSenderIsPayPal", false);
        scanIntent.putExtra("io.card.payment.guideColor",
                fragment.getContext().getResources().getColor(R.color.colorPrimary));

        fragment.startActivityForResult(scanIntent, requestCode);
    }

    /**
     * Does nothing for a null Intent or for one without a scan result.
     */
    public static void getCardInfo(Intent data, CardIOOnDataReadListener listener){
        if (data != null && data.hasExtra("io.card.payment.scanResult")) {
            CreditCard scanResult = data.getParcelableExtra("io.card.payment.scanResult");

            String cardNumber = scanResult.getFormattedCardNumber().replace(" ","");

            // The first two digits decide the length: for example "371449…" gives 37, so the
            // length is 17, while "4111…" gives 41 and 19.
            int cardStartDigitNumber = Integer.parseInt(cardNumber.replace(" ","").substring(0,2));

            // Card numbers starting with 34-37 get a shorter max length.
            if (cardStartDigitNumber > 33 && cardStartDigitNumber < 38){
                listener.setEditTextLengthWith(17);
            }else{
                listener.setEditTextLengthWith(19);
            }

            // Both stay -1 when the expiry is not valid, so the listener then gets "-1" and -1.
            int month = -1;
            int year = -1;

            if (scanResult.isExpiryValid()){
                month = scanResult.expiryMonth;
                year = scanResult.expiryYear;
            }
            listener.onDataRead(cardNumber,String.valueOf(month),year);
        }
    }

    public interface CardIOOnDataReadListener{
        void setEditTextLengthWith(int length);
        void onDataRead(String cardNumber, String exprMonth, int exprYear);

    }
}
