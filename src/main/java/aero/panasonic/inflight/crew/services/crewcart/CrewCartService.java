package aero.panasonic.inflight.crew.services.crewcart;

// SKELETON (PANA): members to be written from the callers
public class CrewCartService {
}
