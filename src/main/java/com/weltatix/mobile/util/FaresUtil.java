/*
 * Copies booking designator codes into the selected flights of an itinerary. The first option id
 * of each origin-destination entry is joined into a key that picks one code list from the map. The
 * list's i-th entry replaces the codes of the first price info in entry i's first option, and is
 * also written to that option's segments, one per segment. The input list is changed in place and
 * returned. It stays unchanged when an input is empty, an entry has no options or the key is
 * absent.
 */
package com.weltatix.mobile.util;

import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYBookingPriceInfo;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYResBookDesigCodeList;

import java.util.ArrayList;
import java.util.HashMap;

public final class FaresUtil {

    private FaresUtil() {

    }

    /**
     * Joins ids with "-" and no trailing separator: ["A1", "B2"] gives "A1-B2", a single id gives
     * itself, and an empty list gives "".
     */
    private static String generateBookDesigCodeKey(ArrayList<String> ids) {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < ids.size(); i++) {
            boolean isLast = (i == (ids.size() - 1));

            sb.append(ids.get(i));

            if (!isLast) {
                sb.append("-");
            }
        }

        return sb.toString();
    }

    public static ArrayList<THYOriginDestinationInformation> setResDesigCodeForSelectedFlights(
            ArrayList<THYOriginDestinationInformation> originDestinationInformationList,
            HashMap<String, THYResBookDesigCodeList> resBookDesigCodeListSortedByOptionIds) {
        if (CollectionUtil.isNullOrEmpty(originDestinationInformationList) ||
                CollectionUtil.isNullOrEmpty(resBookDesigCodeListSortedByOptionIds)) {
            return originDestinationInformationList;
        }

        ArrayList<String> oricodeList = getOptionIds(originDestinationInformationList);
        // Fewer ids than entries means some entry had no option, so the key would not line up with
        // the entries, and nothing is changed.
        if (oricodeList.size() < originDestinationInformationList.size()) {
            return originDestinationInformationList;
        }

        String ldFNorikey = generateBookDesigCodeKey(oricodeList);
        if (!resBookDesigCodeListSortedByOptionIds.containsKey(ldFNorikey)) {
            return originDestinationInformationList;
        }

        updateOptionsWithCodeList(originDestinationInformationList, resBookDesigCodeListSortedByOptionIds.get(ldFNorikey));

        return originDestinationInformationList;
    }

    private static void updateOptionsWithCodeList(ArrayList<THYOriginDestinationInformation> originDestinationInformationList,
                                                  THYResBookDesigCodeList resBookDesigCodeListOrj) {
        for (int i = 0; i < originDestinationInformationList.size(); i++) {
            THYOriginDestinationInformation info = originDestinationInformationList.get(i);
            if (info.getOriginDestinationOptions() != null && !info.getOriginDestinationOptions().isEmpty()) {
                THYOriginDestinationOption originOption = info.getOriginDestinationOptions().get(0);
                if (originOption.getBookingPriceInfos() != null && !originOption.getBookingPriceInfos().isEmpty()) {
                    // Entry i uses the code list at the same index, so the chosen lists must be
                    // ordered like originDestinationInformationList.
                    updateBookingPriceInfos(originOption, resBookDesigCodeListOrj.getResBookDesigCodeList().get(i));
                }
            }
        }
    }

    private static void updateBookingPriceInfos(THYOriginDestinationOption destOp, ArrayList<String> newCodes) {
        // Only the first booking price info is updated
        for (THYBookingPriceInfo info : destOp.getBookingPriceInfos()) {
            ArrayList<String> prevResBookDesigCodeList = info.getResBookDesigCodeList();
            if (prevResBookDesigCodeList == null) {
                prevResBookDesigCodeList = new ArrayList<>();
            }
            // An existing list is cleared and refilled in place, so the price info keeps the same
            // list object.
            prevResBookDesigCodeList.clear();
            prevResBookDesigCodeList.addAll(newCodes);

            // Segments are written from the refreshed list, so segment i gets code i.
            setResigBookCodesToSegments(destOp.getFlightSegments(), prevResBookDesigCodeList);
            return;
        }
    }

    private static ArrayList<String> getOptionIds(ArrayList<THYOriginDestinationInformation> originDestinationInformationList) {
        ArrayList<String> result = new ArrayList<>();
        for (THYOriginDestinationInformation info : originDestinationInformationList) {
            if (info.getOriginDestinationOptions() != null && !info.getOriginDestinationOptions().isEmpty()) {
                result.add(info.getOriginDestinationOptions().get(0).getOptionId());
            }
        }
        return result;
    }

    private static void setResigBookCodesToSegments(ArrayList<THYBookingFlightSegment> segments,
                                                    ArrayList<String> list) {
        // Codes are written only when both lists exist and have equal length; two segments with
        // three codes leave every segment as it was.
        if (segments == null || list == null || segments.size() != list.size()) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            segments.get(i).setResBookDesigCode(list.get(i));
        }
    }
}
