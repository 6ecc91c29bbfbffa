/*
 * Represents a travelling passenger by mapping PassengerDetail's accessors onto its own fields.
 * TCKN maps to docID, date of birth to birthDate, travelling-with-infant to accompanied, title to
 * the inherited name prefix, and index to rph read as an integer. Sorting and equality both use
 * that parsed index, so rph must hold a decimal integer before instances are sorted or compared.
 * It also stores booking data such as identifiers, companion details, extra-seat links and
 * e-ticket numbers, plus state flags such as selected, editable and changed.
 */
package com.weltatix.mobile.network.requests.model;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.THYPassengerIdentifier;
import com.weltatix.mobile.ui.checkin.util.model.PassengerDetail;
import com.weltatix.mobile.ui.common.util.enums.PassengerProviderType;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.util.StringsUtil;
import com.weltatix.mobile.util.enums.GenderType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class THYTravelerPassenger extends PassengerDetail implements Comparable<THYTravelerPassenger> {
    /**
     * transient keeps this flag out of Java serialization and, by Gson's default, out of JSON too.
     */
    private transient boolean isTemporary;
    private THYPassengerIdentifier passengerIdentifier;
    private String travelerRefNo;
    /**
     * A new passenger starts out selected.
     */
    private boolean selected = true;

    private String middleName;
    private String title;
    private String rph;
    private String docID;
    private Date birthDate;

    private String ssrCode;
    private String companionId;
    private String companionType;
    private String companionRelationType;

    public String getCompanionRelationType() {
        return companionRelationType;
    }

    public void setCompanionRelationType(String companionRelationType) {
        this.companionRelationType = companionRelationType;
    }

    private String profileDefinition;
    private String mobilePhone;
    private String mobilePhoneCountryCode;
    private int passengerIndex;

    private boolean accompanied;
    private boolean isBusinessUpgraded;
    private boolean editable;
    private String hesCode;

    private boolean hasExtraSeat;

    /**
     * Gson reads and writes this list under the JSON key eTicketNumbers.
     */
    @SerializedName("eTicketNumbers")
    private ArrayList<String> eTicketNumbers;

    private THYPassengerIdentifier extraSeatPassengerIdentifier;
    private String extraSeatPassengerRph;
    private boolean saveHesCodeCompanion;
    private boolean verifiedSpecialPassenger;

    public boolean isHasSeatPackageOffer() {
        return hasSeatPackageOffer;
    }

    public void setHasSeatPackageOffer(boolean hasSeatPackageOffer) {
        this.hasSeatPackageOffer = hasSeatPackageOffer;
    }

    private boolean hasSeatPackageOffer;

    private boolean isTcknSelected = false;
    private boolean typeCheckPassed;
    private boolean isChanged = false;
    /**
     * Starts as SERVER until a caller sets another source.
     */
    private PassengerProviderType passengerProviderType = PassengerProviderType.SERVER;

    /**
     * Always returns null, so this type never reports a citizenship.
     */
    @Override
    public String getCitizenship() {
        return null;
    }

    /**
     * Sorts by parsed rph, smallest first. For rph "3" against "5" it returns 3 - 5 = -2, so "3"
     * comes first. It throws NumberFormatException if either rph is null or not numeric.
     */
    @Override
    public int compareTo(THYTravelerPassenger o) {
        return this.getIndex() - o.getIndex();
    }

    @Override
    public String getTCKN() {
        return docID;
    }

    @Override
    public void setTCKN(String TCKN) {
        this.docID = TCKN;
    }

    @Override
    public Date getDateOfBirth() {
        return birthDate;
    }

    @Override
    public void setDateOfBirth(Date dateOfBirth) {
        this.birthDate = dateOfBirth;
    }

    /**
     * Parses rph on every call. A null or non-numeric rph makes Integer.parseInt throw
     * NumberFormatException, and the exception also reaches compareTo and equals.
     */
    @Override
    public Integer getIndex() {
        return Integer.parseInt(getRph());
    }

    @Override
    public boolean isTravellingWithInfant() {
        return isAccompanied();
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Two passengers are equal when they are the same class and their rph values parse to the same
     * number, so "02" and "2" count as equal. No other field is compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;

        THYTravelerPassenger thyTravelerPassenger = (THYTravelerPassenger) obj;
        if (this.getIndex().intValue() != thyTravelerPassenger.getIndex().intValue()) {
            return false;
        }
        return true;
    }

    /**
     * Measures from birthDate to the current date set to midnight, so the time of day does not
     * change the result.
     */
    public int getAge() {
        Calendar dob = DateUtil.getCalendarFromDate(birthDate);
        Date currentDate = DateUtil.setToMidnight(new Date());
        // Counts whole years, subtracting one while today's month and day come before the
        // birthday's.
        return DateUtil.getDiffYears(dob.getTime(), currentDate);
    }

    public String getCompanionId() {
        return companionId;
    }

    public void setCompanionId(String companionId) {
        this.companionId = companionId;
    }


    /**
     * docID is the same field that getTCKN and setTCKN use, so setting either one changes both.
     */
    public String getDocID() {
        return docID;
    }

    public void setDocID(String docID) {
        this.docID = docID;
    }

    /**
     * Converts the inherited gender field with GenderType.parse on each call.
     */
    public GenderType getGender() {
        return GenderType.parse(this.gender);
    }

    public THYPassengerIdentifier getIdentifier() {
        return passengerIdentifier;
    }

    public void setIdentifier(THYPassengerIdentifier passengerIdentifier) {
        this.passengerIdentifier = passengerIdentifier;
    }


    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getMobilePhoneCountryCode() {
        return mobilePhoneCountryCode;
    }

    public void setMobilePhoneCountryCode(String mobilePhoneCountryCode) {
        this.mobilePhoneCountryCode = mobilePhoneCountryCode;
    }

    public int getPassengerIndex() {
        return passengerIndex;
    }

    public void setPassengerIndex(int passengerIndex) {
        this.passengerIndex = passengerIndex;
    }

    public PassengerProviderType getPassengerProviderType() {
        return passengerProviderType;
    }

    public void setPassengerProviderType(PassengerProviderType passengerProviderType) {
        this.passengerProviderType = passengerProviderType;
    }

    public String getProfileDefinition() {
        return profileDefinition;
    }

    public void setProfileDefinition(String profileDefinition) {
        this.profileDefinition = profileDefinition;
    }

    public String getRph() {
        return rph;
    }

    public void setRph(String rph) {
        this.rph = rph;
    }

    public String getSsrCode() {
        return ssrCode;
    }

    public void setSsrCode(String ssrCode) {
        this.ssrCode = ssrCode;
    }

    /**
     * Uses the inherited name prefix when it is non-empty, and falls back to the title field
     * otherwise.
     */
    public String getTitle() {
        if (StringsUtil.isNotEmpty(getNamePrefix())) {
            return getNamePrefix();
        }
        return title;
    }

    /**
     * Stores the value in the name prefix, not the title field, so a later getTitle returns it
     * whenever it is non-empty.
     */
    public void setTitle(String title) {
        setNamePrefix(title);
    }

    public String getTravelerRefNo() {
        return travelerRefNo;
    }

    public void setTravelerRefNo(String travelerRefNo) {
        this.travelerRefNo = travelerRefNo;
    }

    public boolean isAccompanied() {
        return accompanied;
    }

    public void setAccompanied(boolean accompanied) {
        this.accompanied = accompanied;
    }

    /**
     * isBusinessUpgraded, like verifiedSpecialPassenger further down, can be read here but has no
     * setter in this class.
     */
    public boolean isBusinessUpgraded() {
        return isBusinessUpgraded;
    }

    public boolean isChanged() {
        return isChanged;
    }

    public void setChanged(boolean changed) {
        isChanged = changed;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isTcknSelected() {
        return isTcknSelected;
    }

    public void setTcknSelected(boolean tcknSelected) {
        isTcknSelected = tcknSelected;
    }

    public boolean isTypeCheckPassed() {
        return typeCheckPassed;
    }

    public void setTypeCheckPassed(boolean typeCheckPassed) {
        this.typeCheckPassed = typeCheckPassed;
    }

    /**
     * These accessors read and write the transient isTemporary flag, which is why its value is not
     * kept through serialization.
     */
    public boolean isUserTemporary() {
        return isTemporary;
    }

    public void setUserTemporary(boolean temporary) {
        isTemporary = temporary;
    }

    public void setHesCode(String hesCode) {
        this.hesCode = hesCode;
    }

    public String getHesCode() {
        return hesCode;
    }

    public boolean isHasExtraSeat() {
        return hasExtraSeat;
    }

    public void setHasExtraSeat(boolean hasExtraSeat) {
        this.hasExtraSeat = hasExtraSeat;
    }

    public THYPassengerIdentifier getExtraSeatPassengerIdentifier() {
        return extraSeatPassengerIdentifier;
    }

    public void setExtraSeatPassengerIdentifier(THYPassengerIdentifier extraSeatPassengerIdentifier) {
        this.extraSeatPassengerIdentifier = extraSeatPassengerIdentifier;
    }

    public String getExtraSeatPassengerRph() {
        return extraSeatPassengerRph;
    }

    public void setExtraSeatPassengerRph(String extraSeatPassengerRph) {
        this.extraSeatPassengerRph = extraSeatPassengerRph;
    }

    public boolean isSaveHesCodeCompanion() {
        return saveHesCodeCompanion;
    }

    public void setSaveHesCodeCompanion(boolean saveHesCodeCompanion) {
        this.saveHesCodeCompanion = saveHesCodeCompanion;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<String> getETicketNumbers() {
        return eTicketNumbers;
    }

    public void setETicketNumbers(ArrayList<String> eTicketNumbers) {
        this.eTicketNumbers = eTicketNumbers;
    }

    public boolean isVerifiedSpecialPassenger() {
        return verifiedSpecialPassenger;
    }

    public String getCompanionType() {
        return companionType;
    }

    public void setCompanionType(String companionType) {
        this.companionType = companionType;
    }
}
