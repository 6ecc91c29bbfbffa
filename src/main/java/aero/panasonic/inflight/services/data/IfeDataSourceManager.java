package aero.panasonic.inflight.services.data;

/**
 * A manager over one IFE data source (system, passenger service, settings, flight data); the
 * IFE service holds it under this type and casts it to the manager it created.
 */
public interface IfeDataSourceManager {
}
