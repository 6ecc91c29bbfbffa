/*
 * Event payload carrying a list of filter strings with start and end date strings.
 */
package com.weltatix.mobile.util.wallet

class WalletFilterSelectionEvent (var filterList:ArrayList<String>, var startDate:String,
var endDate:String)
