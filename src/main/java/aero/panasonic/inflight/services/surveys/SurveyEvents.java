package aero.panasonic.inflight.services.surveys;

/**
 * The survey system events a client can subscribe to (used by EventNameMapper and
 * SystemEventClient, which index it by ordinal; SHOW is the only event they name: "core.surveys.show").
 */
public enum SurveyEvents {
    SHOW
}
