package aero.panasonic.inflight.services.analytics;

/**
 * Base class for Analytics controllers.
 */
abstract class AnalyticsControllerBase {

    /**
     * Ensures that resources allocated by the AnalyticsController are released.
     */
    public abstract void cleanup();

    /**
     * Notifies the analytics service that the application name has been defined.
     *
     * @param name Application Name.
     */
    public abstract void setAppName(String name);

    /**
     * Notifies the analytics service that the application version has been determined.
     *
     * @param version Application version.
     */
    public abstract void setAppVersion(String version);

    /**
     * Notifies the analytics service that the application has been started or stopped.
     *
     * @param currentState Application status. Indicates whether an application has been started or
     *                     stopped.
     */
    public abstract void applicationStateChange(AnalyticsV1.State currentState);

    /**
     * Notifies the analytics service that the application language has changed.
     *
     * @param previousLang  Language value from which the language changed.
     * @param requestedLang Language value to which the application changed.
     */
    public abstract void languageChange(String previousLang, String requestedLang);

    /**
     * Notifies the analytics service that the user has entered a new application screen.
     *
     * @param activeApplicationCategory Identifies the category of application.
     * @param screenId                  Screen ID of the new screen.
     */
    public abstract void screenChange(String activeApplicationCategory,
                                      String screenId);

    /**
     * Notifies the analytics service that the user has entered a new application screen, with more
     * details.
     *
     * @param activeApplicationCategory Identifies the category of application.
     * @param screenId                  Screen ID of the new screen.
     * @param confirmationNumber        Confirmation number associated with the screen ID.
     * @param flightNumber              Flight number.
     * @param departAirport             Airport code where this flight departs from.
     */
    public abstract void screenChange(String activeApplicationCategory,
                                      String screenId,
                                      String confirmationNumber,
                                      String flightNumber,
                                      String departAirport);

    /**
     * Allows third-party application to create logs.
     *
     * @param s Application-defined event string.
     */
    public abstract void appLog(String s);
}
