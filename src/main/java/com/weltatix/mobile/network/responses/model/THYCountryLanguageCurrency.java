package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

/**
 * A country with its language and currency settings as the server sends it. Nothing in the app
 * reads its fields.
 */
public class THYCountryLanguageCurrency implements Serializable
{
}
