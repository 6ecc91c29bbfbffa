/*
 * Carries one email string, exposed both as a public field and through getEmail.
 */
package com.weltatix.mobile.util.busevent;

public class RatingPopupEvent {
    public String email;

    public RatingPopupEvent(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
