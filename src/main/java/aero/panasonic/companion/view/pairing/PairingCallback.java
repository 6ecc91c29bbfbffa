package aero.panasonic.companion.view.pairing;

/**
 * Implemented by the activity hosting the pairing fragments ({@link SeatSelectionFragment},
 * {@link PairingKeypadFragment}); the fragments hand the user's input to it and ask it to switch
 * between the pairing steps.
 */
public interface PairingCallback {
    /** Starts pairing with the seat the user typed in. */
    void initPairWithSeatNumber(String seatNumber);

    /** Completes pairing with the code shown on the seat-back screen. */
    void pairWithCode(String code);

    void showQrFragment();

    void showKeypadFragment();

    void showSelectSeatFragment();
}
