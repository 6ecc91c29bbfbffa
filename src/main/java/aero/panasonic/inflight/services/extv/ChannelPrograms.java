/*
 * Pairs a channel with its program list: the channel is null until set, the list starts empty, and
 * setPrograms stores the list it is given rather than a copy.
 */
package aero.panasonic.inflight.services.extv;

import java.util.ArrayList;
import java.util.List;

/**
 * One channel of the program guide with its programs.
 */
public class ChannelPrograms {

    private Channel channel;
    private List<Program> programs = new ArrayList<>();

    public Channel getChannel() {
        return channel;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public List<Program> getPrograms() {
        return programs;
    }

    public void setPrograms(List<Program> programs) {
        this.programs = programs;
    }
}
