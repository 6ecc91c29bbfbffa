package aero.panasonic;

// SKELETON (PANA): members to be written from the callers
public class ModuleLifeCycle {
}
