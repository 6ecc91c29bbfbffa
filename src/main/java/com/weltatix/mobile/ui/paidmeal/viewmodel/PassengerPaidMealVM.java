/*
 * Reuses PassengerPaidMealItemViewModel under this package's name, adding no members.
 */
package com.weltatix.mobile.ui.paidmeal.viewmodel;

import com.weltatix.mobile.util.paidmeal.viewmodel.PassengerPaidMealItemViewModel;

public class PassengerPaidMealVM extends PassengerPaidMealItemViewModel {
}
