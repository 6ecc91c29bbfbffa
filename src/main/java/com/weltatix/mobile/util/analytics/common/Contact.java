package com.weltatix.mobile.util.analytics.common;

import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.util.enums.GenderType;

import java.util.Calendar;
import java.util.Date;

/**
 * Contact object to represent additional information about customers
 * which maps to the following GTM parameters: DoB, Demographics, Title
 */
public class Contact {

    /**
     * The raw date is kept only for the age calculation in getDemograhic; callers get the
     * formatted string.
     */
    private Date birthDate;
    private String birthDateFormatted = "";

    private ContactGender gender; // Female, Male

    /**
     * Returns the formatted birth date for GTM usage, or an empty string
     */
    public String getBirthDate() {
        return birthDateFormatted;
    }

    /**
     * A null date leaves both fields unchanged. If formatting throws, the formatted value becomes
     * "" and the raw date keeps its previous value, so demographics can still be computed from an
     * older date.
     */
    public void setBirthDate(Date birthDate) {
        try {
            if (birthDate != null) {
                birthDateFormatted = DateUtil.getFormatedDate(birthDate);
                this.birthDate = birthDate;
            }
        } catch (Exception e) {
            birthDateFormatted = "";
        }
    }

    /**
     * DemoGraphics with this convention - <age>-<gender>
     * <p/>
     * 25-M for example
     */
    public String getDemograhic() {
        String demoGraphics = "";
        // Both gender and birth date are required. For example, a birth date 25 whole years before
        // now with gender M gives "25-M". Any failure gives "".
        if (gender != null && birthDate != null) {
            try {
                demoGraphics = DateUtil.getDiffYears(birthDate, Calendar.getInstance().getTime())
                        + "-" + gender.getGenderLetter();
            } catch (Exception e) {
                demoGraphics = "";
            }
        }

        return demoGraphics;
    }

    public ContactGender getGender() {
        return gender;
    }

    /**
     * Only MALE and FEMALE are mapped. Null or any other value leaves the current gender
     * unchanged, which is null if it was never set.
     */
    public void setGender(GenderType gender) {

        if (gender != null) {
            switch (gender) {
                case MALE:
                    this.gender = ContactGender.M;
                    break;
                case FEMALE:
                    this.gender = ContactGender.F;
                    break;
                default:
                    break;
            }
        }
    }
}
