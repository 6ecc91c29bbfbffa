/*
 * Holds a remote address and port as strings, readable only through toString.
 */
package aero.panasonic.inflight.services.extv;

class RemoteEndpoint {

    private String address;
    private String port;

    public RemoteEndpoint(String address, String port) {
        this.address = address;
        this.port = port;
    }

    @Override
    public String toString() {
        // For address "a" and port "1" this yields "ChannelRemoteAddress: aChannelRemotePort : 1".
        return "ChannelRemoteAddress: " + address +
                "ChannelRemotePort : " + port;
    }
}
