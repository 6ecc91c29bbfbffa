/*
 * Dialog listener passed to the CIP pricing warning dialog.
 */
package com.weltatix.mobile.ui.cip

import com.weltatix.mobile.dialog.DGBase

class FRCipFlightSelectionOnResponseListener: DGBase.OnDialogListener()
