/*
 * Holds the zone size and language code that AdvertisingController copies into ad requests; values
 * are stored as given, with no validation.
 */
package aero.panasonic.inflight.services.advertising;

public class AdvertisingAttributes {
    private int zoneWidth;
    private int zoneHeight;
    private String languageId;

    // Sample usage: AdvertisingV1 we can use the constructor as: AdvertisingAttributes attribute =
    // new AdvertisingAttributes(300, 200, "en");
    public AdvertisingAttributes(int zoneWidth, int zoneHeight, String languageCode) {
        setZoneWidth(zoneWidth);
        setZoneHeight(zoneHeight);
        setLanguageId(languageCode);
    }

    public AdvertisingAttributes() {
        // Defaults mark the size as -1 by -1 and the language as an empty string.
        this(-1, -1, "");
    }

    //For Video Banner
    public AdvertisingAttributes(String languageCode) {
        // Width and height are not set here, so they stay at the int default 0.
        setLanguageId(languageCode);
    }

    public int getZoneWidth() {
        return zoneWidth;
    }

    public void setZoneWidth(int zoneWidth) {
        this.zoneWidth = zoneWidth;
    }

    public int getZoneHeight() {
        return zoneHeight;
    }

    public void setZoneHeight(int zoneHeight) {
        this.zoneHeight = zoneHeight;
    }

    /**
     * Returns the value stored by setLanguageId; the getter and setter use different names for the
     * same field.
     */
    public String getLanguageCode() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }


}
