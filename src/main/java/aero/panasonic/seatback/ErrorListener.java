/*
 * Single-method callback that a media queue launcher receives alongside a queue replacement.
 */
package aero.panasonic.seatback;

public interface ErrorListener {
    void onError();
}
