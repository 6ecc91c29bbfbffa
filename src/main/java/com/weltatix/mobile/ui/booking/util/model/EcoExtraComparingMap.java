/*
 * Builds a column-by-column comparison of two fare brands, one marked eco and one extra. Each
 * feature column is a list of EcoExtraDetailModel. setBaggage creates the baggage column from two
 * text strings, and both getAll methods call it before collecting the columns in a fixed order.
 * Only BAGGAGE is assigned in this class, so the other columns come back holding whatever they
 * already held, null if nothing set them.
 */
package com.weltatix.mobile.ui.booking.util.model;

import com.weltatix.mobile.ui.common.util.enums.InternationalPackageContentIcon;

import java.io.Serializable;
import java.util.ArrayList;

public class EcoExtraComparingMap implements Serializable {

    private ArrayList<EcoExtraDetailModel> CARRY_ON_BAGGAGE;
    private ArrayList<EcoExtraDetailModel> REFUND_RULE;
    private ArrayList<EcoExtraDetailModel> MEAL;
    private ArrayList<EcoExtraDetailModel> SEAT;
    private ArrayList<EcoExtraDetailModel> REISSUE_RULE;
    private ArrayList<EcoExtraDetailModel> MILES_PERCENTAGE;
    private ArrayList<EcoExtraDetailModel> SNACK;
    private ArrayList<EcoExtraDetailModel> BAGGAGE;

    public ArrayList<EcoExtraDetailModel> baggageDetailModelList;
    public EcoExtraDetailModel ecoDetailModel;
    public EcoExtraDetailModel extraDetailModel;

    /**
     * Each call replaces BAGGAGE and the three public fields with new objects, so references taken
     * earlier keep the old values. The list always has the eco entry at index 0, with the CROSS
     * icon, and the extra entry at index 1, with no icon.
     */
    public void setBaggage(String ecoBaggageInfo, String extraBaggageInfo) {
        baggageDetailModelList = new ArrayList<>();

        ecoDetailModel = new EcoExtraDetailModel();
        extraDetailModel = new EcoExtraDetailModel();

        ecoDetailModel.setIsEco(true);
        ecoDetailModel.setText(ecoBaggageInfo);
        ecoDetailModel.setIcon(InternationalPackageContentIcon.CROSS);
        ecoDetailModel.setIsExtra(false);

        extraDetailModel.setIsEco(false);
        extraDetailModel.setText(extraBaggageInfo);
        extraDetailModel.setIcon(null);
        extraDetailModel.setIsExtra(true);

        baggageDetailModelList.add(this.ecoDetailModel);
        baggageDetailModelList.add(this.extraDetailModel);

        BAGGAGE = baggageDetailModelList;
    }

    /**
     * Returns eight columns with baggage at index 3. Moving any add line shifts every later index.
     */
    public ArrayList<ArrayList<EcoExtraDetailModel>> getAllTKItems(String ecoBaggageInfo, String extraBaggageInfo) {
        ArrayList<ArrayList<EcoExtraDetailModel>> allColumnDetails = new ArrayList<>();

        setBaggage(ecoBaggageInfo, extraBaggageInfo);

        allColumnDetails.add(CARRY_ON_BAGGAGE); //index 0
        allColumnDetails.add(REFUND_RULE); //index 1
        allColumnDetails.add(MEAL); //index 2
        allColumnDetails.add(BAGGAGE); //index 3
        allColumnDetails.add(SEAT); //index 4
        allColumnDetails.add(REISSUE_RULE); //index 5
        allColumnDetails.add(MILES_PERCENTAGE); //index 6
        allColumnDetails.add(SNACK); //index 7

        return allColumnDetails;
    }

    /**
     * Same as getAllTKItems without MILES_PERCENTAGE, giving seven columns, so SNACK moves from
     * index 7 to index 6.
     */
    public ArrayList<ArrayList<EcoExtraDetailModel>> getAllAjetItems(String ecoBaggageInfo, String extraBaggageInfo) {

        ArrayList<ArrayList<EcoExtraDetailModel>> allColumnDetails = new ArrayList<>();

        setBaggage(ecoBaggageInfo, extraBaggageInfo);

        allColumnDetails.add(CARRY_ON_BAGGAGE); //index 0
        allColumnDetails.add(REFUND_RULE); //index 1
        allColumnDetails.add(MEAL); //index 2
        allColumnDetails.add(BAGGAGE); //index 3
        allColumnDetails.add(SEAT); //index 4
        allColumnDetails.add(REISSUE_RULE); //index 5
        allColumnDetails.add(SNACK); //index 6

        return allColumnDetails;
    }

}
