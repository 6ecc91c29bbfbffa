package com.aldarex.arkpassport.td3.universal;

import com.aldarex.arkpassport.td3.universal.types.MrzDate;
import com.aldarex.arkpassport.td3.universal.types.MrzFormat;
import com.aldarex.arkpassport.td3.universal.types.MrzSex;

import java.io.Serializable;

/**
 * The fields read from an MRZ, with the result of each check digit. Subclasses read the fields
 * of their layout in fromMrz after this class has read the document code and issuing state.
 */
public abstract class MrzRecord implements Serializable {
    private static final long serialVersionUID = 1L;

    public final MrzFormat format;
    public char code1;
    public char code2;
    public String issuingCountry;
    public String documentNumber;
    public String surname;
    public String givenNames;
    public MrzDate dateOfBirth;
    public MrzSex sex;
    public MrzDate expirationDate;
    public String nationality;
    public boolean validDocumentNumber = true;
    public boolean validTckk = true;
    public boolean validDateOfBirth = true;
    public boolean validExpirationDate = true;
    public boolean validComposite = true;

    protected MrzRecord(MrzFormat format) {
        this.format = format;
    }

    public void fromMrz(String mrz) {
        UniversalMrzTd3Parser parser = new UniversalMrzTd3Parser(mrz);
        code1 = mrz.charAt(0);
        code2 = mrz.charAt(1);
        issuingCountry = parser.parseString(new MrzRange(2, 5, 0));
    }

    /**
     * Splits the name field: surname before "<<", the given names after it.
     */
    public void setName(String[] name) {
        surname = name[0];
        givenNames = name[1];
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public String getSurname() {
        return surname;
    }

    public String getGivenNames() {
        return givenNames;
    }

    public MrzDate getDateOfBirth() {
        return dateOfBirth;
    }

    public MrzDate getExpirationDate() {
        return expirationDate;
    }

    public MrzSex getSex() {
        return sex;
    }

    public String getNationality() {
        return nationality;
    }

    /**
     * The chip access key seed: document number, date of birth and expiry, each with its check
     * digit.
     */
    public String toEncodedString() {
        String number = UniversalMrzTd3Parser.toMrz(documentNumber, 9);
        String birth = dateOfBirth.toMrz();
        String expiry = expirationDate.toMrz();
        return number + UniversalMrzTd3Parser.computeCheckDigitChar(number) + birth + UniversalMrzTd3Parser.computeCheckDigitChar(birth)
                + expiry + UniversalMrzTd3Parser.computeCheckDigitChar(expiry);
    }

    @Override
    public String toString() {
        return "code=" + code1 + code2 + ", issuingCountry=" + issuingCountry + ", documentNumber=" + documentNumber
                + ", surname=" + surname + ", givenNames=" + givenNames + ", dateOfBirth=" + dateOfBirth + ", sex=" + sex
                + ", expirationDate=" + expirationDate + ", nationality=" + nationality;
    }
}
