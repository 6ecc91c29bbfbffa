/*
 * Keeps the user's settings (city, currency, language, home airport, member details, phone code,
 * weather unit, environment and two mode flags) in one lazily created shared instance backed by
 * Preferences. Object settings are stored as Gson JSON strings under their own keys. Each setter
 * updates the in-memory field and writes the preference at once, and most getters parse the stored
 * string when the field is null. Several getters build defaults when nothing is stored, and return
 * them without writing them back. The language default depends on getHomeAirPort, which may fall
 * back to the city field.
 */
package com.weltatix.mobile.application;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.weltatix.mobile.network.responses.model.THYCity;
import com.weltatix.mobile.network.responses.model.THYCountry;
import com.weltatix.mobile.network.responses.model.THYKeyValue;
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;
import com.weltatix.mobile.network.responses.model.THYPort;
import com.weltatix.mobile.ui.common.util.enums.EnvironmentType;
import com.weltatix.mobile.ui.common.util.enums.WeatherType;
import com.weltatix.mobile.ui.settings.util.model.LanguageItem;
import com.weltatix.mobile.util.LanguageSupport;
import com.weltatix.mobile.util.Preferences;

import java.io.Serializable;
import java.lang.reflect.Type;

public class SettingsInfoData implements Serializable {

    /**
     * Starts as WEBT on every new instance; the getter never reads SETTINGS_ENVIRONMENT, so a
     * value saved by setEnvironmentType comes back only through this field while this instance
     * lives.
     */
    private EnvironmentType environmentType = EnvironmentType.WEBT;
    private LanguageItem languageItem;
    private THYPort city;
    private THYKeyValue currencyItem;

    private String phoneCode;

    private THYPort homeAirPort;
    private THYMemberDetailInfo memberDetailInfo;

    private WeatherType weatherType;

    private static SettingsInfoData settingsInfoData;
    private int automationMode;
    private int showEventsMode;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static SettingsInfoData getInstance() {
        if (settingsInfoData == null) {
            settingsInfoData = new SettingsInfoData();
        }
        return settingsInfoData;
    }

    public THYPort getCity() {
        // Reads SETTINGS_CITY only while the field is null; once the city is parsed or set, later
        // calls return the object held in the field.
        if (city == null) {
            city = THYApp.getInstance().getGson().fromJson(Preferences.getString(Preferences.Keys.SETTINGS_CITY), THYPort.class);
        }
        return city;
    }

    public void setCity(THYPort city) {
        this.city = city;
        Preferences.setString(Preferences.Keys.SETTINGS_CITY, THYApp.getInstance().getGson().toJson(city));
    }

    public String getCountryCode() {
        // The country code comes from the language item, so with no stored language it is the home
        // airport's country through getLanguageItem's default.
        return getLanguageItem() == null ? null : getLanguageItem().getCountryCode();
    }

    public THYKeyValue getCurrencyItem() {
        // Works on a local copy: a value parsed from preferences is returned but not stored in the
        // field, so each call parses the stored JSON again until setCurrencyItem assigns the
        // field.
        THYKeyValue currencyItem = this.currencyItem;
        if (currencyItem == null) {
            // With no stored currency, an empty code/name pair is saved through setCurrencyItem,
            // so later calls find it in both the field and preferences.
            if (TextUtils.isEmpty(Preferences.getString(Preferences.Keys.SETTINGS_CURRENCY))) {
                THYKeyValue keyValue = new THYKeyValue("","");
                setCurrencyItem(keyValue);
                return keyValue;
            }

            Type type = new TypeToken<THYKeyValue>(){}.getType();
            currencyItem = THYApp.getInstance().getGson().fromJson(Preferences.getString(Preferences.Keys.SETTINGS_CURRENCY), type);
        }
        return currencyItem;
    }

    public void setCurrencyItem(THYKeyValue currencyItem) {
        this.currencyItem = currencyItem;
        Preferences.setString(Preferences.Keys.SETTINGS_CURRENCY, THYApp.getInstance().getGson().toJson(currencyItem));
    }

    public  String getHeaderCurrencyCode(){
        // With nothing stored, this yields the empty code from the default pair that
        // getCurrencyItem saves.
        return getCurrencyItem() == null ? null : getCurrencyItem().getCode();
    }

    public  String getHeaderCurrencyName(){
        return getCurrencyItem().getName();
    }

    public String getHeaderLanguage() {
        return getLanguageItem() == null ? null : getLanguageItem().getLanguageCode();
    }

    public String getHeaderToken() {
        // The request token lives only in preferences, with no in-memory copy, so every read goes
        // to storage.
        return Preferences.getString(Preferences.Keys.REQUEST_HEADER_TOKEN);
    }

    public void setHeaderToken(String token) {
        Preferences.setString(Preferences.Keys.REQUEST_HEADER_TOKEN, token);
    }

    public THYPort getHomeAirPort() {
        // Same local-copy pattern as getCurrencyItem: a parsed airport is not kept in the field,
        // so the stored JSON is parsed on every call until setHomeAirPort assigns the field.
        THYPort homeAirPort = this.homeAirPort;
        if (homeAirPort == null) {
            if(TextUtils.isEmpty(Preferences.getString(Preferences.Keys.SETTINGS_HOME_AIRPORT))) {
                // This reads the city field directly rather than calling getCity, so a city that
                // is stored but not yet loaded is skipped and the Istanbul default is used
                // instead.
                if(city != null) {
                    return city;
                }

                // No stored home airport or city: default to Istanbul Airport
                THYCity city = new THYCity();
                city.setCode("IST");
                city.setName("Istanbul");
                THYCountry country = new THYCountry("Türkiye", "TR");
                city.setCountry(country);

                // The default port is built fresh on each call and is neither cached nor
                // persisted, so isHomeAirportSetted stays false afterwards.
                THYPort THYPort = new THYPort();
                THYPort.setCode("IST");
                THYPort.setCity(city);

                THYPort.setAirportType(3);
                THYPort.setDomestic(true);
                THYPort.setName("Istanbul Havalimanı");

                return THYPort;
            } else {
                Type type = new TypeToken<THYPort>(){}.getType();
                homeAirPort = THYApp.getInstance().getGson().fromJson(
                        Preferences.getString(Preferences.Keys.SETTINGS_HOME_AIRPORT), type);
            }
        }
        return homeAirPort;
    }

    public void setHomeAirPort(THYPort port) {
        // A non-null port replaces the field and the preference. A null port reloads the field
        // from the stored JSON if there is any. Otherwise it puts the getHomeAirPort fallback
        // (city or the Istanbul default) into the field only, leaving the preference empty.
        Type type = new TypeToken<THYPort>(){}.getType();
        if(port != null){
            this.homeAirPort = port;
            Preferences.setString(Preferences.Keys.SETTINGS_HOME_AIRPORT,
                    THYApp.getInstance().getGson().toJson(port));
        } else if(Preferences.getString(Preferences.Keys.SETTINGS_HOME_AIRPORT, null) != null){
            this.homeAirPort = THYApp.getInstance().getGson().fromJson(
                    Preferences.getString(Preferences.Keys.SETTINGS_HOME_AIRPORT), type);
        } else{
            this.homeAirPort = getHomeAirPort();
        }
    }

    public LanguageItem getLanguageItem() {
        // With nothing stored, a default item is built from the supported language and the home
        // airport's country, and it is returned without being cached or persisted.
        LanguageItem languageItem = this.languageItem;
        if (languageItem == null) {
            if(TextUtils.isEmpty(Preferences.getString(Preferences.Keys.SETTINGS_LANGUAGE))){
                LanguageItem newItem = new LanguageItem();
                newItem.setLanguageCode(LanguageSupport.getSupport().getSupportedLanguageString());
                // getHomeAirPort is called once for each country field, so with no stored airport
                // the fallback port is built twice.
                newItem.setCountryCode(getHomeAirPort().getCountryCode());
                newItem.setCountryName(getHomeAirPort().getCountryName());

                return newItem;
            }

            // A stored item is parsed into the local only, so the gaps below are patched again on
            // each call and the patches are never written back.
            Type type = new TypeToken<LanguageItem>(){}.getType();
            languageItem = THYApp.getInstance().getGson().fromJson(Preferences.getString(Preferences.Keys.SETTINGS_LANGUAGE), type);
            if (languageItem != null) {
                // Fills both country fields from the home airport when either one is missing; for
                // example, a stored item with a code but no name gets both replaced.
                if ((languageItem.getCountryCode() == null || languageItem.getCountryName() == null) && getHomeAirPort() != null) {
                    languageItem.setCountryCode(getHomeAirPort().getCountryCode());
                    languageItem.setCountryName(getHomeAirPort().getCountryName());
                }
                // An empty language code or name falls back to Turkish when LanguageSupport
                // reports Turkish, otherwise to English. For example, a stored item with code "de"
                // but no name becomes "en"/"English" on a non-Turkish device.
                if(TextUtils.isEmpty(languageItem.getLanguageCode()) || TextUtils.isEmpty(languageItem.getLanguageName())) {
                    if(LanguageSupport.getSupport().isTurkish()) {
                        languageItem.setLanguageCode("tr");
                        languageItem.setLanguageName("Türkçe");
                    } else {
                        languageItem.setLanguageCode("en");
                        languageItem.setLanguageName("English");
                    }
                }
            }
        }
        return languageItem;
    }

    public void setLanguageItem(LanguageItem languageItem) {
        this.languageItem = languageItem;
        Preferences.setString(Preferences.Keys.SETTINGS_LANGUAGE, THYApp.getInstance().getGson().toJson(languageItem));
    }

    public THYMemberDetailInfo getMemberDetailInfo() {
        // Unlike currency and airport, a parsed member info is kept in the field, so preferences
        // are read once; with nothing stored this returns null and checks storage again on the
        // next call.
        if (memberDetailInfo == null) {
            if (TextUtils.isEmpty(Preferences.getString(Preferences.Keys.MEMBER_INFO))) {
                return null;
            }
            Type type = new TypeToken<THYMemberDetailInfo>(){}.getType();
            memberDetailInfo = THYApp.getInstance().getGson().fromJson(Preferences.getString(Preferences.Keys.MEMBER_INFO), type);
        }
        return memberDetailInfo;
    }

    public void setMemberDetailInfo(THYMemberDetailInfo memberDetailInfo) {
        this.memberDetailInfo = memberDetailInfo;
        Preferences.setString(Preferences.Keys.MEMBER_INFO, THYApp.getInstance().getGson().toJson(memberDetailInfo));
    }

    public String getPhoneCode() {
        // An empty cached code, not only null, triggers a re-read of PHONE_CODE, so an empty value
        // is read from storage on every call.
        if (TextUtils.isEmpty(phoneCode)) {
            phoneCode = Preferences.getString(Preferences.Keys.PHONE_CODE);
        }
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
        Preferences.setString(Preferences.Keys.PHONE_CODE, phoneCode);
    }

    public WeatherType getWeatherType() {
        // Returns CELCIUS when no unit is stored, without saving it; a parsed value stays in the
        // local, so it is parsed again on the next call.
        WeatherType weatherType = this.weatherType;
        if (weatherType == null) {
            if (Preferences.getString(Preferences.Keys.SETTINGS_WEATHER).isEmpty()) {
                return WeatherType.CELCIUS;
            } else {
                weatherType = WeatherType.parse(Preferences.getString(Preferences.Keys.SETTINGS_WEATHER));
            }
        }
        return weatherType;
    }

    public void setWeatherType(WeatherType weatherType) {
        this.weatherType = weatherType;
        // Stores the unit's string value, which WeatherType.parse turns back into the enum in
        // getWeatherType.
        Preferences.setString(Preferences.Keys.SETTINGS_WEATHER, weatherType.getValue());
    }

    public EnvironmentType getEnvironmentType() {
        return environmentType;
    }

    public void setEnvironmentType(EnvironmentType environmentType) {
        this.environmentType = environmentType;
        Preferences.setString(Preferences.Keys.SETTINGS_ENVIRONMENT, environmentType.getValue());
    }

    public boolean isHomeAirportSetted(){
        // True only after setHomeAirPort saved a port; the city and Istanbul fallbacks from
        // getHomeAirPort don't count.
        return TextUtils.isEmpty(Preferences.getString(Preferences.Keys.SETTINGS_HOME_AIRPORT)) ? false : true;
    }
    
    public boolean isLocationServicesEnable(){
        return Preferences.getBoolean(Preferences.Keys.SETTINGS_LOCATION_SERVICES, false);
    }

    public void setLocationServicesEnable(boolean enable){
        Preferences.setBoolean(Preferences.Keys.SETTINGS_LOCATION_SERVICES, enable);
    }

    public int getAutomationMode() {
        // The field is passed as the default for Preferences.getInt; it is 0 on a fresh instance
        // and is updated by the setter.
        return Preferences.getInt(Preferences.Keys.AUTOMATION_MODE, automationMode);
    }

    public void setAutomationMode(int automationMode) {
        this.automationMode = automationMode;
        Preferences.setInt(Preferences.Keys.AUTOMATION_MODE, automationMode);
    }

    public int getShowEventsMode() {
        // Same pattern as getAutomationMode, using the SHOW_EVENTS_MODE key.
        return Preferences.getInt(Preferences.Keys.SHOW_EVENTS_MODE, showEventsMode);
    }

    public void setShowEventsMode(int showEventsMode) {
        this.showEventsMode = showEventsMode;
        Preferences.setInt(Preferences.Keys.SHOW_EVENTS_MODE, showEventsMode);
    }
}
