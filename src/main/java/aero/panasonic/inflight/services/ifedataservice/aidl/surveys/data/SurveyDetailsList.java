package aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data;

// SKELETON (PANA): members to be written from the callers
public class SurveyDetailsList {
}
