package aero.panasonic.inflight.services.user.v2.common;

/**
 * What the native sync client asks of the remote (seat) adapter: pull and push transactions and
 * snapshots, and report the adapter's availability, reliability and priority.
 */
public interface IRemoteAdapterOptionsCallback {

    String pull(String atid, int count);

    RemoteAdapterResult push(String transactions, String h_id, String t_id);

    String pullSnapshot();

    RemoteAdapterResult pushSnapshot(String snapshot);

    boolean isAvailable();

    boolean isReliable();

    int getPriority();
}
