/*
 * Holds a user's name parts and gender, read from a flat JSON object and written back out wrapped
 * in a "user_profile" object. Fields are set either by the JSON constructor or one at a time
 * through the setters, with no checks between them.
 */
package aero.panasonic.inflight.services.user.v2.profile;

import aero.panasonic.inflight.services.user.v2.Sync;

import org.json.JSONException;
import org.json.JSONObject;

public class Profile extends Sync {

    private String firstName;
    private String middleName;
    private String lastName;
    private String prefix;
    private String suffix;
    private String gender;

    public Profile() {
    }

    /**
     * Reads top-level keys only; optString gives an empty string for an absent key, so a missing
     * name part becomes "" here rather than the null left by the no-argument constructor.
     */
    public Profile(JSONObject json) {
        this.firstName = json.optString("first_name");
        this.middleName = json.optString("middle_name");
        this.lastName = json.optString("last_name");
        this.prefix = json.optString("prefix");
        this.suffix = json.optString("suffix");
        this.gender = json.optString("gender");
    }

    /**
     * Output nests the fields one level deeper than the constructor reads them: {"user_profile":
     * {"first_name": ..., ...}}. Under org.json, putting a null value removes the key, so unset
     * fields are simply absent.
     */
    public JSONObject toJson() {
        JSONObject root = new JSONObject();
        JSONObject info = new JSONObject();

        try {
            info.put("first_name", this.firstName);
            info.put("middle_name", this.middleName);
            info.put("last_name", this.lastName);
            info.put("prefix", this.prefix);
            info.put("suffix", this.suffix);
            info.put("gender", gender);

            root.put("user_profile", info);
        } catch (JSONException e) {
            // On failure the stack trace is printed and the partly filled root, possibly empty, is
            // still returned.
            e.printStackTrace();
        }
        return root;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
