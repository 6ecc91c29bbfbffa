package com.weltatix.mobile.network.responses.model;

import java.util.HashMap;
import java.util.List;

/**
 * Desc : Extra Baggage catalog response
 *
 */

public class THYExtraBaggageFareMap extends HashMap<String, List<THYBaggageFare>> {
}
