/*
 * Carries the seat attributes a request needs: bassinet, exit, window, and the child and infant
 * restrictions. They are either copied from a THYProperties or set with chained setters.
 */
package com.weltatix.mobile.network.requests.model;

import com.weltatix.mobile.network.responses.model.THYProperties;

import java.io.Serializable;

public class THYSeatProps implements Serializable {
    private boolean basinet;
    private boolean exit;
    private boolean isNotForChild;
    private boolean isNotForInfant;
    private boolean window;

    /**
     * Copies all five flags from the given properties. A null argument throws NullPointerException
     * at the first call.
     */
    public THYSeatProps(THYProperties THYProperties) {
        exit = THYProperties.isExit();
        basinet = THYProperties.isBasinet();
        window = THYProperties.isWindow();
        isNotForChild = THYProperties.isNotForChild();
        isNotForInfant = THYProperties.isNotForInfant();
    }

    public THYSeatProps(){}

    /**
     * Each setter returns this for chaining. With the no-argument constructor, every flag starts
     * false.
     */
    public THYSeatProps setBasinet(boolean basinet) {
        this.basinet = basinet;
        return this;
    }

    public THYSeatProps setExit(boolean exit) {
        this.exit = exit;
        return this;
    }

    public THYSeatProps setNotForChild(boolean notForChild) {
        isNotForChild = notForChild;
        return this;
    }

    public THYSeatProps setWindow(boolean window) {
        this.window = window;
        return this;
    }

    public THYSeatProps setNotForInfant(boolean notForInfant) {
        isNotForInfant = notForInfant;
        return this;
    }
}
