/*
 * Keeps locally saved passengers as one JSON list in Preferences under SAVED_TRAVELER_PASSENGER.
 * Every add, delete or update reads the whole list through getLocalStoredPassengers, changes it in
 * memory and writes it all back through setSavedPassengers. Entries are matched by passenger index
 * rather than by position or equality.
 */
package com.weltatix.mobile.util;

import com.google.gson.reflect.TypeToken;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.ui.common.util.enums.PassengerProviderType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class SavedPassengerUtil {

    private SavedPassengerUtil() {
    }

    /**
     * The new passenger gets the next free index before it is appended, so its index differs from
     * every stored one.
     */
    public static void addLocalPassenger(THYTravelerPassenger thyTravelerPassenger) {
        List<THYTravelerPassenger> savedPassengers = getLocalStoredPassengers();
        // Delete and update find passengers by this index.
        thyTravelerPassenger.setPassengerIndex(getNextPassengerIndex(savedPassengers));
        savedPassengers.add(thyTravelerPassenger);
        setSavedPassengers(savedPassengers);
    }

    /**
     * One more than the highest index in the list, so indices 0 to 2 give 3, and an empty list 0.
     */
    public static int getNextPassengerIndex(List<THYTravelerPassenger> passengers) {
        int nextIndex = 0;
        for (THYTravelerPassenger passenger : passengers) {
            nextIndex = Math.max(nextIndex, passenger.getPassengerIndex() + 1);
        }
        return nextIndex;
    }

    /**
     * Removes only the first stored passenger with the same index; when none matches, the
     * unchanged list is still written back.
     */
    public static void deleteLocalPassenger(THYTravelerPassenger thyTravelerPassenger) {
        List<THYTravelerPassenger> savedPassengers = getLocalStoredPassengers();
        for (int i = 0; i < savedPassengers.size(); i++) {
            THYTravelerPassenger passenger = savedPassengers.get(i);
            if (passenger.getPassengerIndex() == thyTravelerPassenger.getPassengerIndex()) {
                savedPassengers.remove(i);
                break;
            }
        }
        setSavedPassengers(savedPassengers);
    }

    public static ArrayList<THYTravelerPassenger> getLocalStoredPassengers() {
        Type listType = new TypeToken<List<THYTravelerPassenger>>() {
        }.getType();
        // Missing stored JSON makes Gson return null, which becomes an empty list so the result is
        // never null.
        ArrayList<THYTravelerPassenger> savedPassengers = THYApp.getInstance().getGson().fromJson(Preferences.getString(Preferences.Keys.SAVED_TRAVELER_PASSENGER), listType);
        return savedPassengers == null ? new ArrayList<>() : savedPassengers;
    }

    private static void setSavedPassengers(List<THYTravelerPassenger> savedPassengers) {
        Preferences.setString(Preferences.Keys.SAVED_TRAVELER_PASSENGER, THYApp.getInstance().getGson().toJson(savedPassengers));
    }

    /**
     * Changes the contact fields on the caller's own passenger object before a copy of it is
     * stored.
     */
    public static void updateLocalPassenger(String email, String mobilePhoneCountryCode, String mobilePhone, THYTravelerPassenger passenger) {
        passenger.setEmail(email);
        passenger.setMobilePhoneCountryCode(mobilePhoneCountryCode);
        passenger.setMobilePhone(mobilePhone);
        updateLocalPassenger(passenger);
    }

    /**
     * Only passengers whose provider type is LOCAL are stored; any other type, or a null result
     * from Utils.deepClone, leaves storage untouched. The copy, with its extra-seat flag cleared,
     * replaces the stored passenger at the same list position, so order is kept. If no index
     * matches, nothing is replaced.
     */
    public static void updateLocalPassenger(THYTravelerPassenger updatePassenger) {

        THYTravelerPassenger cloneUpdatePassenger = Utils.deepClone(updatePassenger);

        if (cloneUpdatePassenger == null || cloneUpdatePassenger.getPassengerProviderType() != PassengerProviderType.LOCAL) {
            return;
        }

        List<THYTravelerPassenger> savedPassengers = getLocalStoredPassengers();
        removeIgnoredFieldsForPassenger(cloneUpdatePassenger);

        for (int i = 0; i < savedPassengers.size(); i++) {
            THYTravelerPassenger passenger = savedPassengers.get(i);
            if (passenger.getPassengerIndex() == cloneUpdatePassenger.getPassengerIndex()) {
                savedPassengers.remove(i);
                cloneUpdatePassenger.setHasExtraSeat(false);
                savedPassengers.add(i, cloneUpdatePassenger);
                break;
            }
        }
        setSavedPassengers(savedPassengers);
    }

    private static void removeIgnoredFieldsForPassenger(THYTravelerPassenger cloneUpdatePassenger) {
        cloneUpdatePassenger.setHasExtraSeat(false);
    }

}
