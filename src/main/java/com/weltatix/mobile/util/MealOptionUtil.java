/*
 * Prepares passenger meal data for display. filterMealListByPnrType flattens the selected flight
 * into one list: each flight segment adds a header item, followed by the meals of passengers of
 * the current PNR type, with name, type code and segment filled in from the passenger map.
 * areBusinessMealSelectionsDone checks that every passenger who chose the as-you-wish option has
 * picked enough meals.
 */
package com.weltatix.mobile.util;

import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationMeal;
import com.weltatix.mobile.network.responses.model.THYTravelerPassengerMeal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MealOptionUtil {

    /**
     * @param list Passenger meal list
     * @return are business meal selections done or not
     */
    public static boolean areBusinessMealSelectionsDone(List<THYTravelerPassengerMeal> list) {

        // Starts as true, so an empty list counts as done; the list itself must not be null.
        boolean isSelectionsDone = true;

        for (THYTravelerPassengerMeal pM : list) {
            if (pM.isAsYouWishChecked()) {
                // An as-you-wish passenger needs at least two selections; with only one meal
                // chosen, the loop stops and false is returned.
                if (pM.getAsYouWishMealList() == null || pM.getAsYouWishMealList().isEmpty() || pM.getAsYouWishMealList().size() < 2) {
                    isSelectionsDone = false;
                    break;
                }
            }
        }

        return isSelectionsDone;

    }

    /**
     * Converts traveler meal selection list to display in listView.
     *
     * @param pageData base page
     * @return list of Traveler Meal Selection items
     */
    public static List<THYTravelerPassengerMeal> filterMealListByPnrType(BasePage pageData) {

        List<THYTravelerPassengerMeal> list = new ArrayList<>();
        int order = 1;
        THYTravelerPassengerMeal header;

        // Passengers of the current PNR type keyed by passenger id
        Map passengersById = PassengerUtil.getTravelerPassengerIdMap((ArrayList) pageData.getPassengersByPnrType());

        List<THYOriginDestinationMeal> passengerMealList = pageData.getPassengerMeals();

        if (CollectionUtil.isNullOrEmpty(passengerMealList)) {
            return list;
        }

        int selectedFlightPos = pageData.getSelectedFlightPos();

        // A position of -1 means no flight is selected; a position past the end of the current
        // flights also yields an empty list.
        if (selectedFlightPos == -1 || pageData.getCurrentFlights().size() <= selectedFlightPos) {
            return list;
        }

        ArrayList<THYBookingFlightSegment> flightSegmentList = pageData.getCurrentFlights().get(selectedFlightPos).getFlightSegments();

        if (!CollectionUtil.isNullOrEmpty(flightSegmentList)) {
            for (THYBookingFlightSegment selectedSegment : flightSegmentList) {
                header = new THYTravelerPassengerMeal();
                header.setHeader(true);
                header.setOrder(order);
                header.setSegment(selectedSegment);

                list.add(header);

                // The meal objects come straight from getMealsBySegment, and this method updates
                // them in place and adds them without copying.
                List<THYTravelerPassengerMeal> mealList = getMealsBySegment(pageData.getPassengerMeals(), selectedSegment.getIndex());
                for (THYTravelerPassengerMeal meal : mealList) {
                    THYTravelerPassenger passenger = (THYTravelerPassenger) passengersById.get(meal.getPassengerId());
                    // Meals whose passenger id is not in the map for the current PNR type are left
                    // out, but the segment header is still added.
                    if (passenger != null) {
                        meal.setPassengerName(passenger.getName());
                        meal.setPassengerSurname(passenger.getSurname());

                        meal.setAsYouWish(meal.isAsYouWish());

                        meal.setHeader(false);
                        meal.setPassengerTypeCode(passenger.getPassengerTypeCode());
                        meal.setSegment(selectedSegment);
                        list.add(meal);
                    }
                }

                // Order counts segments, not meals. Two segments, the first with two matching
                // meals and the second with none, give header 1, meal, meal, header 2.
                order++;
            }
        }
        return list;
    }

    /**
     * Filter passenger meal list for the given segment
     *
     * @param passengerMeals passenger meal list
     * @param segmentId      meal segment id
     * @return meal list for the given segment
     */
    private static List<THYTravelerPassengerMeal> getMealsBySegment(List<THYOriginDestinationMeal> passengerMeals, int segmentId) {
        // Compares each entry's flight id with the segment index and returns the first matching
        // entry's own meal list. An empty list is returned when nothing matches or the input is
        // null or empty.
        List<THYTravelerPassengerMeal> mealList = new ArrayList<>();
        if (CollectionUtil.isNullOrEmpty(passengerMeals)) {
            return mealList;
        }
        for (THYOriginDestinationMeal odm : passengerMeals) {
            if (odm.getFlightId() == segmentId) {
                return odm.getMeals();
            }
        }
        return mealList;
    }
}
