/*
 * Callers set the name, surname and e-mail through the setters; getCall passes this whole object
 * to the provider's getInviteFriend, and getServiceMethod tags it as GET_INVITE_FRIENDS.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

/**
 * Invites a friend (name, surname and e-mail) to Miles&Smiles.
 */
public class GetInviteFriendsRequest extends BaseRequest {

    /**
     * No field is checked before the call, so empty or null values stay as set.
     */
    private String name;
    private String surname;
    private String email;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getInviteFriend(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_INVITE_FRIENDS;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
