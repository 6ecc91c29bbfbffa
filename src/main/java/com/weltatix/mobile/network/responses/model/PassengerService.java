/*
 * Lists what is offered to one passenger: a name, the services, packet views, the segment
 * references they apply to and the passenger's reference number. Gson's @SerializedName ties each
 * list field and the name to its JSON key.
 */
package com.weltatix.mobile.network.responses.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PassengerService implements Serializable {

	@SerializedName("name")
	private THYName name;
	/**
	 * The JSON key serviceList fills the field named service, which is read through getService and
	 * written through setService. Renaming the field keeps the mapping, but changing the
	 * annotation value breaks it.
	 */
	@SerializedName("serviceList")
	private List<THYService> service;
	@SerializedName("packetViewList")
	private List<THYPacketView> packetViewList;
	/**
	 * Segment references are held as Strings, while passengerRph below is an int.
	 */
	@SerializedName("segmentRphList")
	private List<String> segmentRphList;
	/**
	 * Carries no annotation, so it is matched by its field name, and it reads 0 when the value is
	 * absent.
	 */
	private int passengerRph;

	public int getPassengerRph() {
		return passengerRph;
	}

	public void setPassengerRph(int passengerRph) {
		this.passengerRph = passengerRph;
	}

	public THYName getName() {
		return name;
	}

	public void setName(THYName name) {
		this.name = name;
	}

	public List<THYService> getService() {
		return service;
	}

	public void setService(List<THYService> service) {
		this.service = service;
	}

	public List<THYPacketView> getPacketViewList() {
		return packetViewList;
	}

	public void setPacketViewList(List<THYPacketView> packetViewList) {
		this.packetViewList = packetViewList;
	}

	public List<String> getSegmentRphList() {
		return segmentRphList;
	}

	public void setSegmentRphList(List<String> segmentRphList) {
		this.segmentRphList = segmentRphList;
	}
}
