/*
 * Pairs a name with a list of THYSsrCode entries.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.List;

public class THYSsrItem implements Serializable {

    private List<THYSsrCode> ssrCodeList;
    private String name;

}
