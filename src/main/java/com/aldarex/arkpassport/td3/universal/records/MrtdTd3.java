/*
 * Parses a TD3 machine-readable zone string into record fields and can write those fields back out
 * as MRZ text. fromMrz hands the string to UniversalMrzTd3Parser, reads each field from a fixed
 * index range and sets a validity flag from each check digit. toMrz goes the other way, formatting
 * fields to fixed widths and recomputing check digits with the parser's static helpers.
 */
package com.aldarex.arkpassport.td3.universal.records;

import com.aldarex.arkpassport.td3.universal.MrzRange;
import com.aldarex.arkpassport.td3.universal.MrzRecord;
import com.aldarex.arkpassport.td3.universal.UniversalMrzTd3Parser;
import com.aldarex.arkpassport.td3.universal.types.MrzFormat;

public class MrtdTd3 extends MrzRecord {
    private static final long serialVersionUID = 1L;
    /**
     * Optional-data value read from indexes 28-40; toString reports it as optional, and
     * getOptional returns it without whitespace.
     */
    private String tckk;

    public MrtdTd3() {
        super(MrzFormat.MRTD_TD3);
    }

    /**
     * Runs the superclass parse first, then sets fields by slicing the same string with
     * end-exclusive ranges, so (0, 9) covers positions 1-9 and its check digit sits at index 9.
     */
    @Override
    public void fromMrz(String mrz) {
        super.fromMrz(mrz);

        UniversalMrzTd3Parser parser = new UniversalMrzTd3Parser(mrz);

        // 01-09 Document Number [Alphanumeric]
        documentNumber = parser.parseString(new MrzRange(0, 9, 1));
        // 10 Check Digit for Document Number [Numeric]
        validDocumentNumber = parser.checkDigit(9, 1, new MrzRange(0, 9, 1), "document number");
        //29-41 TC Kimlik Numarasi [Numeric]
        tckk = parser.parseString(new MrzRange(28, 41, 1));
        //43 Check Digit for Optional Data Element 1 [Numeric]
        validTckk = parser.checkDigit(42, 1, parser.rawValue(new MrzRange(28, 41, 1)), "tckk");
        // 14-19 Date for Birth (YYMMDD) [Numeric]
        dateOfBirth = parser.parseDate(new MrzRange(13, 19, 1));
        // 20 Check Digit for Date of Birth [Numeric]
        validDateOfBirth = parser.checkDigit(19, 1, new MrzRange(13, 19, 1), "date of birth") && dateOfBirth.isDateValid();
        // 21 Sex [Male, Female, Unknown]
        sex = parser.parseSex(20, 1);
        // 22-27	Date of Expiration (YYMMDD) [Alphanumeric]
        expirationDate = parser.parseDate(new MrzRange(21, 27, 1));
        // 28 Check Digit for Date of Expiration [Numeric]
        validExpirationDate = parser.checkDigit(27, 1, new MrzRange(21, 27, 1), "expiration date") && expirationDate.isDateValid();
        // 11-13 Nationality (ISO3166) [Alphanumeric]
        nationality = parser.parseString(new MrzRange(10, 13, 1));

        // The composite check digit at index 43 covers indexes 0-9, 13-19 and 21-42, so
        // nationality (10-12) and sex (20) are left out of it.
        validComposite = parser.checkDigit(43, 1, parser.rawValue(new MrzRange(0, 10, 1), new MrzRange(13, 20, 1), new MrzRange(21, 43, 1)), "mrz");

        // 06-44 Name [Alphanumeric]
        setName(parser.parseName(new MrzRange(5, 44, 0)));
    }

    @Override
    public String toString() {
        return "MRTD-TD3{" +
            super.toString() +
            ", optional=" + tckk +
            '}';
    }

    /**
     * Each check digit is recomputed from the same formatted text it follows rather than taken
     * from the parsed input.
     */
    public String toMrz() {
        char code1 = this.code1, code2 = this.code2;

        String name = UniversalMrzTd3Parser.nameToMrz(this.surname, this.givenNames, 44);
        String l1 = UniversalMrzTd3Parser.toMrz(this.documentNumber, 9) +
            UniversalMrzTd3Parser.computeCheckDigitChar(UniversalMrzTd3Parser.toMrz(this.documentNumber, 9)) +
            UniversalMrzTd3Parser.toMrz(this.tckk, 11);
        String l2 = this.dateOfBirth.toMrz() +
            UniversalMrzTd3Parser.computeCheckDigitChar(this.dateOfBirth.toMrz()) +
            this.sex.mrz +
            this.expirationDate.toMrz() +
            UniversalMrzTd3Parser.computeCheckDigitChar(this.expirationDate.toMrz());
        String l3 = UniversalMrzTd3Parser.toMrz(this.nationality, 3);

        // Joins the code characters, the 44-wide name and the first group, then dates, sex and
        // nationality, then a 30-wide name, with a newline after each of the three parts.
        return "" + code1 + code2 + name + l1 + "\n" + l2 + l3 + "\n" + UniversalMrzTd3Parser.nameToMrz(this.surname, this.givenNames, 30) + "\n";
    }


    /**
     * tckk is set only by fromMrz, so calling this before it makes replaceAll run on null and
     * throw.
     */
    public String getOptional() {
        // Remove all spaces
        return this.tckk.replaceAll("\\s+", "");
    }

}
