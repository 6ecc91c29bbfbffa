package com.aldarex.arktckk.td1.universal.records;

import com.aldarex.arktckk.td1.universal.MrzRange;
import com.aldarex.arktckk.td1.universal.MrzRecord;
import com.aldarex.arktckk.td1.universal.UniversalMrzTd1Parser;
import com.aldarex.arktckk.td1.universal.types.MrzFormat;

/**
 * An identity card MRZ (TD1, 3 x 30): the optional data of the first line holds the Turkish
 * identity number.
 */
public class MrtdTd1 extends MrzRecord {
    private static final long serialVersionUID = 1L;
    private String optional;

    public MrtdTd1() {
        super(MrzFormat.MRTD_TD1);
    }

    @Override
    public void fromMrz(String mrz) {
        super.fromMrz(mrz);
        UniversalMrzTd1Parser parser = new UniversalMrzTd1Parser(mrz);
        // 6-14 Document number, 15 its check digit
        documentNumber = parser.parseString(new MrzRange(5, 14, 0));
        validDocumentNumber = parser.checkDigit(14, 0, new MrzRange(5, 14, 0), "document number");
        // 16-30 Optional data (identity number)
        optional = parser.parseString(new MrzRange(15, 30, 0));
        // Line 2: 1-6 date of birth, 7 check, 8 sex, 9-14 expiry, 15 check, 16-18 nationality
        dateOfBirth = parser.parseDate(new MrzRange(0, 6, 1));
        validDateOfBirth = parser.checkDigit(6, 1, new MrzRange(0, 6, 1), "date of birth") && dateOfBirth.isDateValid();
        sex = parser.parseSex(7, 1);
        expirationDate = parser.parseDate(new MrzRange(8, 14, 1));
        validExpirationDate = parser.checkDigit(14, 1, new MrzRange(8, 14, 1), "expiration date") && expirationDate.isDateValid();
        nationality = parser.parseString(new MrzRange(15, 18, 1));
        // 30 Composite check digit over line 1 from column 6, line 2 1-7, 9-15 and 19-29
        validComposite = parser.checkDigit(29, 1, parser.rawValue(new MrzRange(5, 30, 0), new MrzRange(0, 7, 1),
                new MrzRange(8, 15, 1), new MrzRange(18, 29, 1)), "mrz");
        // Line 3: name
        setName(parser.parseName(new MrzRange(0, 30, 2)));
    }

    /**
     * The optional data without spaces.
     */
    public String getOptional() {
        return optional.replaceAll("\\s+", "");
    }

    @Override
    public String toString() {
        return "MRTD-TD1{" + super.toString() + ", optional=" + optional + '}';
    }
}
