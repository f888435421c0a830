// Stand-in for the SmartFox 2X client library's request to leave the last joined room.
package sfs2x.client.requests;

public class LeaveRoomRequest implements IRequest {

    /**
     * No Room overload.
     */
    public LeaveRoomRequest() {
    }
}
