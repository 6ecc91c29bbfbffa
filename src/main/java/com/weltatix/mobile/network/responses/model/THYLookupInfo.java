/*
 * Bundles lookup lists, most of them lists of THYKeyValue, with countries as THYKeyValueCountry,
 * the multi-language countries as THYKeyValueLanguage and the programs as THYProgramDetail. The
 * list fields have getters only. personalList is a map from a key to a list. setPersonalList fills
 * it one key at a time, and getPersonalList and isContainsPersonalList read it. The map starts
 * null and is created by the first call to setPersonalList.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class THYLookupInfo implements Serializable {

    private ArrayList<THYKeyValue> academicTitleList;
    private ArrayList<THYKeyValue> addressTypeList;
    private ArrayList<THYKeyValue> cardTypeList;
    private ArrayList<THYKeyValue> cityList;
    private ArrayList<THYKeyValue> companyList;
    private ArrayList<THYKeyValue> companyTypeList;
    private ArrayList<THYKeyValueCountry> countryList;
    private ArrayList<THYKeyValueLanguage> countryMultiLangList;
    private ArrayList<THYKeyValue> docTypeList;
    private ArrayList<THYKeyValue> educationList;
    private ArrayList<THYProgramDetail> ffpProgramsList;
    private ArrayList<THYKeyValue> hobbiesList;
    private ArrayList<THYKeyValue> industriesList;
    private ArrayList<THYKeyValue> jobTitleList;
    private ArrayList<THYKeyValue> languageList;
    private ArrayList<THYKeyValue> mealsList;
    private ArrayList<THYKeyValue> musicList;
    /**
     * Keyed by the string passed to setPersonalList; getPersonalList calls that same key
     * countryCode.
     */
    private HashMap<String, ArrayList<THYKeyValue>> personalList;
    private ArrayList<THYKeyValue> seatOptionList;
    private ArrayList<THYKeyValue> securityQuestionList;
    private ArrayList<THYKeyValue> titleList;

    public ArrayList<THYKeyValue> getAcademicTitleList() {
        return academicTitleList;
    }

    public ArrayList<THYKeyValue> getAddressTypeList() {
        return addressTypeList;
    }

    public ArrayList<THYKeyValue> getCardTypeList() {
        return cardTypeList;
    }

    public ArrayList<THYKeyValue> getCityList() {
        return cityList;
    }

    public ArrayList<THYKeyValue> getCompanyList() {
        return companyList;
    }

    public ArrayList<THYKeyValue> getCompanyTypeList() {
        return companyTypeList;
    }

    public ArrayList<THYKeyValueCountry> getCountryList() {
        return countryList;
    }

    public ArrayList<THYKeyValueLanguage> getCountryMultiLangList() {
        return countryMultiLangList;
    }

    public ArrayList<THYKeyValue> getDocTypeList() {
        return docTypeList;
    }

    public ArrayList<THYKeyValue> getEducationList() {
        return educationList;
    }

    public ArrayList<THYProgramDetail> getFfpProgramsList() {
        return ffpProgramsList;
    }

    public ArrayList<THYKeyValue> getHobbiesList() {
        return hobbiesList;
    }

    public ArrayList<THYKeyValue> getIndustriesList() {
        return industriesList;
    }

    public ArrayList<THYKeyValue> getJobTitleList() {
        return jobTitleList;
    }

    public ArrayList<THYKeyValue> getLanguageList() {
        return languageList;
    }

    public ArrayList<THYKeyValue> getMealsList() {
        return mealsList;
    }

    public ArrayList<THYKeyValue> getMusicList() {
        return musicList;
    }

    /**
     * HashMap.get returns null when no list is stored under the code; isContainsPersonalList tells
     * this case apart from a null list stored under that key.
     */
    public ArrayList<THYKeyValue> getPersonalList(String countryCode) {
        return personalList.get(countryCode);
    }

    public ArrayList<THYKeyValue> getSeatOptionList() {
        return seatOptionList;
    }

    public ArrayList<THYKeyValue> getSecurityQuestionList() {
        return securityQuestionList;
    }

    public ArrayList<THYKeyValue> getTitleList() {
        return titleList;
    }

    public boolean isContainsPersonalList(String key) {
        // A map that was never created holds no key, so this returns false instead of reading the
        // null field.
        if (personalList == null) {
            return false;
        }
        return personalList.containsKey(key);
    }

    public void setPersonalList(String key, ArrayList<THYKeyValue> personalList) {
        // Creates the map on first use, so a new instance keeps a null map until some list is
        // stored.
        if(this.personalList == null) {
            this.personalList = new HashMap<>();
        }
        // Storing under the same key twice replaces the earlier list: setting key TR to list A and
        // then to list B leaves only B.
        this.personalList.put(key, personalList);
    }
}
