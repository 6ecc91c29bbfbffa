package aero.panasonic.inflight.services.extv;

/**
 * The overhead audio stream of a channel: the multicast address and port it is sent on, as the
 * EPG sends them.
 */
public class AudioStream {

    private String address;
    private String port;

    public AudioStream(String address, String port) {
        this.address = address;
        this.port = port;
    }

    public String getAddress() {
        return address;
    }

    public String getPort() {
        return port;
    }
}
