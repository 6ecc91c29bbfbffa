/*
 * Seat assignment request built on the seat map request it extends, holding chosen seats keyed by
 * segment index, each with a list of per-passenger seat entries. One of the setSeatInfo overloads
 * fills the map before getCall passes the object to assignSeat.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.THYAssignSeatInfo;
import com.weltatix.mobile.network.responses.model.Specification;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class AssignSeatRequest extends GetSeatMapRequest {
    private HashMap<Integer, ArrayList<THYAssignSeatInfo>> assignSeatInfoMap;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().assignSeat(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.SET_ASSIGN_SEAT;
    }

    @Override
    public String toString() {
        return "AssignSeatRequest{" +
                "assignSeatInfoList=" + assignSeatInfoMap +
                '}';
    }

    /**
     * Replaces any earlier map with a new one holding a single entry, so only the latest seat
     * survives; e.g. setSeatInfo(0, "12A", id, false, 1, specs) leaves {1=[entry for passenger 0,
     * seat 12A]}.
     */
    public void setSeatInfo(Integer paxIndex, String seatNumber, String segmentID, boolean isApplicableBaggageTicket,
                            Integer segmentIndex, List<Specification> seatSpecificationList) {
        this.assignSeatInfoMap = new HashMap<>();
        ArrayList<THYAssignSeatInfo> assignSeatInfoList = new ArrayList<>();
        assignSeatInfoList.add(new THYAssignSeatInfo(paxIndex, seatNumber, segmentID, isApplicableBaggageTicket
                , seatSpecificationList));
        this.assignSeatInfoMap.put(segmentIndex, assignSeatInfoList);
    }

    /**
     * Keeps the caller's map itself, so later edits to it by the caller show up in this request.
     */
    public void setSeatInfo(HashMap<Integer, ArrayList<THYAssignSeatInfo>> assignSeatInfoList) {
        this.assignSeatInfoMap = assignSeatInfoList;
    }

    /**
     * Overrides the base value with a fixed 5.0 for seat assignment.
     */
    @Override
    public float successFulRequestDuration() {
        return 5.0F;
    }
}
