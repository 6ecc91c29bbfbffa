package aero.panasonic.inflight.services.extv;

/**
 * The overhead audio stream of a channel: when it starts and ends, as the EPG sends them.
 */
public class AudioStream {

    private String start;
    private String end;

    public AudioStream(String start, String end) {
        this.start = start;
        this.end = end;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }
}
