// Stand-in of the seat-back system: media requests.
package seatback;

final class MediaArea implements Seatback.Area {

    @Override
    public Seatback.Reply handle(Seatback.Call call) {
        return null;
    }
}
