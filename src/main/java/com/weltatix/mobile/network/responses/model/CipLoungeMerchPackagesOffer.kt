/*
 * Subclass of Offer that adds no members and only gives these packages a type of their own.
 */
package com.weltatix.mobile.network.responses.model

class CipLoungeMerchPackagesOffer : Offer()
