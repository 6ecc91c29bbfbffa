/*
 * Describes one service to load: its result class, ServiceMethod, language-specific file name and
 * Preferences key. Identity rests only on serviceMethod, so an instance works as a set or map key
 * per method. The other fields, including the type changed by setType, do not affect equality.
 */
package com.weltatix.mobile.application;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.util.LanguageSupport;
import com.weltatix.mobile.util.Preferences;

/**
 * Bir servisin çekilebilmesi için o servisin tiplerini tutar.
 */

public class InitializedServiceData
{
    private Class type;
    private ServiceMethod serviceMethod;
    private String fileName;
    private Preferences.Keys preferencesKey;

    public InitializedServiceData(ServiceMethod serviceMethod)
    {
        this.serviceMethod = serviceMethod;
    }

    public InitializedServiceData(Class type, Preferences.Keys key)
    {
        this.type = type;
        preferencesKey = key;
    }

    public InitializedServiceData(Class type, ServiceMethod serviceMethod, String fileName, Preferences.Keys preferencesKey)
    {
        this.type = type;
        this.serviceMethod = serviceMethod;
        this.fileName = fileName;
        this.preferencesKey = preferencesKey;
        // The language is read once, at construction. For example, "airports" becomes
        // "airports-tr.json" when Turkish is active and "airports-en.json" otherwise; a later
        // language change does not update it.
        if (LanguageSupport.getSupport().isTurkish())
        {
            this.fileName += "-tr.json";
        }
        else
        {
            this.fileName += "-en.json";
        }
    }

    @Override public int hashCode()
    {
        return serviceMethod != null ? serviceMethod.hashCode() : 0;
    }

    @Override public boolean equals(Object object)
    {
        // serviceMethod is compared by reference, so two instances built with the type-and-key
        // constructor both hold null there and are equal.
        return object != null && getClass() == object.getClass() && serviceMethod == ((InitializedServiceData) object).getServiceMethod();
    }

    public String getFileName()
    {
        return fileName;
    }

    public Preferences.Keys getPreferencesKey()
    {
        return preferencesKey;
    }

    public ServiceMethod getServiceMethod()
    {
        return serviceMethod;
    }


    public java.lang.Class getType()
    {
        return type;
    }


    public void setType(java.lang.Class type)
    {
        this.type = type;
    }
}
