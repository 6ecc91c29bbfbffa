package com.weltatix.mobile.ui.reissue.util.model;

import android.view.View;

import com.weltatix.mobile.ui.common.util.model.OnItemClickListener;
import com.weltatix.mobile.util.enums.BoardingPassInformationStatus;

/**
 * One check-in / boarding-pass row of a booking: the route text, the airports and city names, its
 * position in the list and what the row leads to. A click on the row goes to the listener with
 * the row's position.
 */
public class CheckInRecyclerItem {

    private String cityfromTo;
    private String cityFrom;
    private String cityTo;
    private String departureCityName;
    private String arrivalCityName;
    private int position;
    private BoardingPassInformationStatus boardingPassStatus = BoardingPassInformationStatus.CHECKIN_FOR_BOARDINGPASS;
    private OnItemClickListener clickListener;

    public String getCityfromTo() {
        return cityfromTo;
    }

    public void setCityfromTo(String cityfromTo) {
        this.cityfromTo = cityfromTo;
    }

    public String getCityFrom() {
        return cityFrom;
    }

    public void setCityFrom(String cityFrom) {
        this.cityFrom = cityFrom;
    }

    public String getCityTo() {
        return cityTo;
    }

    public void setCityTo(String cityTo) {
        this.cityTo = cityTo;
    }

    public String getDepartureCityName() {
        return departureCityName;
    }

    public void setDepartureCityName(String departureCityName) {
        this.departureCityName = departureCityName;
    }

    public String getArrivalCityName() {
        return arrivalCityName;
    }

    public void setArrivalCityName(String arrivalCityName) {
        this.arrivalCityName = arrivalCityName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public BoardingPassInformationStatus getBoardingPassStatus() {
        return boardingPassStatus;
    }

    public void setBoardingPassStatus(BoardingPassInformationStatus boardingPassStatus) {
        this.boardingPassStatus = boardingPassStatus;
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void onClickItem(View view) {
        if (clickListener != null) {
            clickListener.onItemClick(position);
        }
    }
}
