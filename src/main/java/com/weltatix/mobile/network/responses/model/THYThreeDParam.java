package com.weltatix.mobile.network.responses.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A key/value pair posted to or returned from the 3-D Secure page.
 */
public class THYThreeDParam implements Parcelable, Serializable
{
    private String key;
    private String value;

    public THYThreeDParam()
    {
    }

    public THYThreeDParam(String key, String value)
    {
        this.key = key;
        this.value = value;
    }

    protected THYThreeDParam(Parcel in)
    {
        key = in.readString();
        value = in.readString();
    }

    public static final Creator<THYThreeDParam> CREATOR = new Creator<THYThreeDParam>()
    {
        @Override
        public THYThreeDParam createFromParcel(Parcel in)
        {
            return new THYThreeDParam(in);
        }

        @Override
        public THYThreeDParam[] newArray(int size)
        {
            return new THYThreeDParam[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeString(key);
        parcel.writeString(value);
    }

    public String getKey()
    {
        return key;
    }

    public void setKey(String key)
    {
        this.key = key;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }
}
