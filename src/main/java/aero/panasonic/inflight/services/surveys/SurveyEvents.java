package aero.panasonic.inflight.services.surveys;

// SKELETON (PANA): members to be written from the callers
public class SurveyEvents {
}
