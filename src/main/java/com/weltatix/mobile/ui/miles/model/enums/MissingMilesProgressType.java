/*
 * Lists four carrier choices for missing-miles handling, each with an integer case 0 to 3 from
 * getCase and a title string resource id from getName.
 */
package com.weltatix.mobile.ui.miles.model.enums;

import com.weltatix.mobile.R;

public enum MissingMilesProgressType {

    THY(0, R.string.WeltaTix),
    STAR_ALLIANCE(1,R.string.StarAlliance),
    AJET(2,R.string.AJet),
    OTHER(3,R.string.Other);


    private int progressCase;
    private int title;

    public int getCase(){
        return progressCase;
    }
    public int getName(){
        return title;
    }

    MissingMilesProgressType(int progressCase,int title){
        this.progressCase = progressCase;
        this.title = title;
    }
}
