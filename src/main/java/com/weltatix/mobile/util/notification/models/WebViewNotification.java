package com.weltatix.mobile.util.notification.models;

import android.os.Parcel;
import android.os.Parcelable;

import shared.core.app.util.notification.creator.WebViewNotificationCreator;

public class WebViewNotification extends THYNotification implements Parcelable{

    public boolean isExternal;
    public String url;


    public WebViewNotification(String url, boolean isExternal, String title, String message, boolean isOngoing){
        super(title, message, NotificationType.WEBVIEW,isOngoing);
        this.isExternal = isExternal;
        this.url = url;
    }

    public boolean isExternal() {
        return isExternal;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The inherited fields go first. The flag is written as one byte, 1 or 0. The Parcel
        // constructor reads any non-zero byte as true. The flag goes before url, and the reads
        // must keep that order.
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (isExternal ? 1 : 0));
        dest.writeString(url);
    }

    public static final Parcelable.Creator<WebViewNotification> CREATOR = new WebViewNotificationCreator();

    public WebViewNotification(Parcel in){
        super(in);
        this.isExternal = in.readByte() != 0;
        this.url = in.readString();
    }
}
