/*
 * Maps string keys to lists of sports-equipment items, adding no members of its own to HashMap.
 */
package com.weltatix.mobile.network.responses.model;

import java.util.HashMap;
import java.util.List;

public class THYSpeqFareMap extends HashMap<String, List<THYSpeq>> {
}
