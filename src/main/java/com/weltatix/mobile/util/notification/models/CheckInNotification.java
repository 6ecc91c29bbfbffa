package com.weltatix.mobile.util.notification.models;

import android.os.Parcel;
import android.os.Parcelable;

import shared.core.app.util.notification.creator.CheckInNotificationCreator;

public class CheckInNotification extends THYNotification implements Parcelable{

    public String pnr,name,surname;

    public CheckInNotification(String pnr, String name, String surname, String title, String message){
        // The fourth argument is fixed to false here, while WebViewNotification passes its own
        // isOngoing flag in the same place.
        super(title,message, NotificationType.CHECKIN,false);
        this.pnr = pnr;
        this.name =name;
        this.surname = surname;
    }

    public String getName() {
        return name;
    }

    public String getPnr() {
        return pnr;
    }

    public String getSurname() {
        return surname;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order (the inherited fields, then pnr, name, surname) must match the read order in
        // the Parcel constructor, or the fields come back swapped.
        super.writeToParcel(dest, flags);
        dest.writeString(pnr);
        dest.writeString(name);
        dest.writeString(surname);
    }

    public static final Parcelable.Creator<CheckInNotification> CREATOR = new CheckInNotificationCreator();
    
    /**
     * Reads in the same order writeToParcel writes: the inherited fields first, then the three
     * check-in fields.
     */
    public CheckInNotification(Parcel in){
        super(in);
        this.pnr = in.readString();
        this.name = in.readString();
        this.surname = in.readString();
    }
}
