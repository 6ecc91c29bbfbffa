/*
 * Keeps the latest NFC tag and pairing error in one shared Observable, so observers of getInstance
 * are notified whenever setData replaces both values.
 */
package aero.panasonic.inflight.services.seatpairing;

import android.nfc.Tag;

import java.util.Observable;

public class NfcData extends Observable {

    private Tag tag;

    private SeatPairingV1.Error error;

    private static NfcData instance;

    public static NfcData getInstance() {
        if (instance == null) {
            instance = new NfcData();
        }
        return instance;
    }

    public void setData(Tag tag, SeatPairingV1.Error error) {
        this.tag = tag;
        this.error = error;

        // setChanged must come first; without it notifyObservers does nothing.
        setChanged();
        notifyObservers();
    }

    public SeatPairingV1.Error getError() {
        return error;
    }

    public Tag getTag() {
        return tag;
    }

}
