/*
 * One row of an airport list, flagged as either a header or an airport entry. It carries a port,
 * header text, a section position and an integer type code, all set through separate setters.
 */
package com.weltatix.mobile.ui.common.util.model;

import com.weltatix.mobile.network.responses.model.THYPort;

public class AirportListItem{
	private THYPort item;
	private int sectionPosition;
	private boolean isHeader;
	/**
	 * A plain int with no validation. Left unset, it defaults to 0, as does sectionPosition.
	 */
	private int airportType;
	private String headerText;
	
	public AirportListItem(){
		// Rows start as non-header entries, so section headers need setHeader(true) as well as
		// setHeaderText.
		isHeader = false;
	}
	
	public int getAirportType(){
		return airportType;
	}

	public void setAirportType(int airportType){
		this.airportType = airportType;
	}

	public String getHeaderText(){
		return headerText;
	}

	public void setHeaderText(String headerText){
		this.headerText = headerText;
	}

	public THYPort getItem() {
		return item;
	}
	public void setItem(THYPort item) {
		this.item = item;
	}
	public int getSectionPosition() {
		return sectionPosition;
	}
	public void setSectionPosition(int sectionPosition) {
		this.sectionPosition = sectionPosition;
	}
	public boolean isHeader() {
		return isHeader;
	}
	public void setHeader(boolean isHeader) {
		this.isHeader = isHeader;
	}
	
}
