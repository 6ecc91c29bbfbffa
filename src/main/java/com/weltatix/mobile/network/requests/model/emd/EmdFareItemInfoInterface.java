package com.weltatix.mobile.network.requests.model.emd;

/**
 * Marker interface for EMD fare item infos.
 */
public interface EmdFareItemInfoInterface
{
}
