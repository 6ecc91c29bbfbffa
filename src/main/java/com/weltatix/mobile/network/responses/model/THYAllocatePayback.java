package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Holds payment amounts, an approval code, correlation and transaction identifiers, a ticket
 * number and an entry list. It has no accessors, so these values can be reached only through
 * reflection such as serialization.
 */
public class THYAllocatePayback implements Serializable {
	private ArrayList<THYPaymentAmount> paymentAmounts;
	private String approvalCode;
	private String correlationID;
	private String ticketNumber;
	private String transactionIdentifier;
	private ArrayList<String> troyaEntryList;

}
