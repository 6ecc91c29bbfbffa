/*
 * Runs the input validators of Utils, LuhnAlgorithm, CreditCardFormatter, InputViewUtil and
 * StringsUtil under Robolectric, whose application supplies the Context and EditText views the
 * phone checks need. One CreditCardFormatter is reused through the card test, so its length check,
 * Luhn check and formatCardNumber act on the number it was last given. The repeat helper builds
 * long inputs for the upper length limits.
 */
package com.weltatix.mobile.util;

import com.weltatix.mobile.host.AppHost;
import android.content.Context;
import android.widget.EditText;

import com.weltatix.mobile.util.enums.ErrorDisplayType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The input validators of util: TC number, name, passport, HES code, Luhn and card formatter, phone. */
@RunWith(RobolectricTestRunner.class)
public class ValidationTest {

    /** Every test starts a new THYApp in this JVM, whose onCreate sets up ServiceProvider and Koin once per process. */
    @After
    public void releaseProcessSingletons() throws Exception {
        AppHost.endProcess();
    }

    @Test
    public void tcNumberChecksBothCheckDigitsAndTheForm() {
        // With the standard TC rule, digits 1–9 give a tenth digit of (7 × (1+3+5+7+9) −
        // (2+4+6+8)) mod 10 = (175 − 20) mod 10 = 5 and an eleventh of the sum of the first ten
        // mod 10 = 50 mod 10 = 0, which the valid sample holds.
        assertTrue(Utils.isValidTcNo("12345678950"));
        assertFalse(Utils.isValidTcNo("12345678951"));   // wrong 11th digit
        assertFalse(Utils.isValidTcNo("12345678940"));   // wrong 10th digit
        assertFalse(Utils.isValidTcNo("1234567895"));    // 10 digits
        assertFalse(Utils.isValidTcNo("1234567895A"));
        assertFalse(Utils.isValidTcNo(""));
    }

    @Test
    public void nameAcceptsLettersAndSpacesOnlyWhenAllowed() {
        // Turkish letters pass, a space only when the second argument is true; digits, hyphens and
        // empty text fail.
        assertTrue(Utils.isValidName("Ayşe Gül", true));
        assertFalse(Utils.isValidName("Ayşe Gül", false));
        assertTrue(Utils.isValidName("Ayşe", false));
        assertFalse(Utils.isValidName("Ali2", true));
        assertFalse(Utils.isValidName("Ali-Veli", true));
        assertFalse(Utils.isValidName("", true));
    }

    @Test
    public void passportNumberAndHesCodeRules() {
        // Passport numbers pass from 3 to 30 characters inclusive.
        assertFalse(Utils.isValidPassportNo("AB"));
        assertTrue(Utils.isValidPassportNo("ABC"));
        assertTrue(Utils.isValidPassportNo(repeat('1', 30)));
        assertFalse(Utils.isValidPassportNo(repeat('1', 31)));

        // Ten uppercase letters or digits, with optional hyphens grouping them 4-4-2; lowercase,
        // nine characters or null fail.
        assertTrue(Utils.isValidHesCode("AB12-CD34-56"));
        assertTrue(Utils.isValidHesCode("AB12CD3456"));
        assertFalse(Utils.isValidHesCode("ab12cd3456"));
        assertFalse(Utils.isValidHesCode("AB12CD345"));
        assertFalse(Utils.isValidHesCode(null));
    }

    @Test
    public void luhnNeedsAMultipleOfTenAndMoreThanTwelveDigits() {
        // Changing the last digit of the valid number breaks the Luhn sum; a 13-digit number
        // passes, while twelve zeros sum to 0 and still fail on length.
        assertTrue(LuhnAlgorithm.Check("4111111111111111"));
        assertFalse(LuhnAlgorithm.Check("4111111111111112"));
        assertTrue(LuhnAlgorithm.Check("4222222222222"));   // 13 digits
        assertFalse(LuhnAlgorithm.Check("000000000000"));   // sum 0 but only 12 digits
    }

    @Test
    public void cardFormatterDetectsTheTypeAndGroupsByIt() {
        CreditCardFormatter f = new CreditCardFormatter();
        // Amex is grouped 4-6-5 and passes both the length and the Luhn check.
        assertEquals(CreditCardFormatter.CardType.AMEX, f.parseCardType("378282246310005"));
        assertEquals("3782 822463 10005", f.format("378282246310005"));
        assertTrue(f.isCardLengthOk());
        assertTrue(f.canPassLuhn());

        // Spaces in the input are accepted; a 16-digit number starting with 4 reads as DEFAULT,
        // and ten digits format as 4-4-2 and fail the length check.
        assertEquals(CreditCardFormatter.CardType.DEFAULT, f.parseCardType("4111 1111 1111 1111"));
        assertEquals("4111 1111 11", f.format("4111111111"));
        assertFalse(f.isCardLengthOk());
        // Nineteen digits give MASTER_VISA_19, and formatCardNumber groups that last number as
        // 4-4-4-4-3.
        assertEquals(CreditCardFormatter.CardType.MASTER_VISA_19, f.parseCardType("4111111111111111111"));
        assertEquals("4111 1111 1111 1111 111", f.formatCardNumber());
        assertEquals(CreditCardFormatter.CardType.UATP, f.parseCardType("1234567890"));
        // The same 6703 prefix is BANCONTACT16 at 16 digits and BANCONTACT17 at 17; empty input is
        // DEFAULT.
        assertEquals(CreditCardFormatter.CardType.BANCONTACT16, f.parseCardType("6703000000000000"));
        assertEquals(CreditCardFormatter.CardType.BANCONTACT17, f.parseCardType("67030000000000000"));
        assertEquals(CreditCardFormatter.CardType.DEFAULT, f.parseCardType(""));
    }

    @Test
    public void phoneNumberRulesForTurkishAndOtherCountryCodes() {
        Context c = RuntimeEnvironment.getApplication();
        ErrorDisplayType label = ErrorDisplayType.ErrorOnlyLabel;
        // split number (country code + number): Turkish numbers are exactly 10 digits, not starting with 0
        assertTrue(InputViewUtil.validatePhoneNumberWithCountryCodeForgotPassword(c, "90", null, "5321234567", null, null, false, label));
        assertFalse(InputViewUtil.validatePhoneNumberWithCountryCodeForgotPassword(c, "90", null, "0321234567", null, null, false, label));
        assertFalse(InputViewUtil.validatePhoneNumberWithCountryCodeForgotPassword(c, "90", null, "532123456", null, null, false, label));
        // other codes: 7..15 digits inclusive
        assertTrue(InputViewUtil.validatePhoneNumberWithCountryCodeForgotPassword(c, "44", null, "1234567", null, null, false, label));
        // For code 44, 6 digits and 16 digits fail, so the accepted range is 7 to 15.
        assertFalse(InputViewUtil.validatePhoneNumberWithCountryCodeForgotPassword(c, "44", null, "123456", null, null, false, label));
        assertFalse(InputViewUtil.validatePhoneNumberWithCountryCodeForgotPassword(c, "44", null, repeat('1', 16), null, null, false, label));

        // the full-number field: the minimum is exclusive
        EditText full = new EditText(c);
        EditText mobile = new EditText(c);
        // Seven characters fail here although the split form accepted seven digits for code 44.
        full.setText("1234567");
        assertFalse(InputViewUtil.validatePhoneNumberWithCountryCode("90", null, mobile, null, full, true, label));
        full.setText("12345678");
        assertTrue(InputViewUtil.validatePhoneNumberWithCountryCode("90", null, mobile, null, full, true, label));
        // split form: a missing country code or an empty number fail here
        mobile.setText("5321234567");
        assertFalse(InputViewUtil.validatePhoneNumberWithCountryCode("", null, mobile, null, full, false, label));
        // With the last flag false the mobile field is read: a ten-digit number under code 90
        // passes.
        assertTrue(InputViewUtil.validatePhoneNumberWithCountryCode("90", null, mobile, null, full, false, label));
        mobile.setText("");
        assertFalse(InputViewUtil.validatePhoneNumberWithCountryCode("90", null, mobile, null, full, false, label));

        // maskPhone shows the first three and last four digits with four asterisks between;
        // maskTCKN shows the last three of eleven and returns empty text for a short input.
        assertEquals("555****4567", StringsUtil.maskPhone("5551234567"));
        assertEquals("********901", StringsUtil.maskTCKN("12345678901"));
        assertEquals("", StringsUtil.maskTCKN("123"));
    }

    /**
     * new char[n] is all '\0', so replacing that char yields n copies of ch.
     */
    private static String repeat(char ch, int n) {
        return new String(new char[n]).replace('\0', ch);
    }
}
