// Stand-in for the SmartFox 2X client library's public (room chat) message request.
package sfs2x.client.requests;

public class PublicMessageRequest implements IRequest {

    private final String message;

    /**
     * No params or room overloads.
     */
    public PublicMessageRequest(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
