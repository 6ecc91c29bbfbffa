package aero.panasonic.inflight.services.globalcart.data;

// SKELETON (PANA): members to be written from the callers
public class Item {
}
