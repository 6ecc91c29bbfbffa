/*
 * Callers fill the rating, text and e-mail through the setters; getCall then passes this whole
 * object to the provider's feedback call, and getServiceMethod tags it as FEEDBACK.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

/**
 * The user's rating of the app with an optional comment and e-mail address.
 */
public class FeedbackRequest extends BaseRequest {

    /**
     * A primitive int, so it stays 0 unless setRating is called.
     */
    private int rating;
    private String text;
    private String email;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().feedback(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.FEEDBACK;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
