/*
 * Lists the three display modes of a flight's paid-meal section.
 */
package com.weltatix.mobile.ui.paidmeal.viewmodel;

public enum PaidMealLayoutMode {

    SELECTION,
    INFO,

    EDIT

}
