package aero.panasonic.inflight.services.data.iicore;

/**
 * A source of IICore values, each read from the IICore content provider by its numeric id.
 */
public interface IICoreDataSource {

    /**
     * Returns the value stored under the id, or null when the provider has none.
     */
    String queryFromIIcoreQuery(int id);
}
