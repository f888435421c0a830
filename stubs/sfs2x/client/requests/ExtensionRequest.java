// Stand-in for the SmartFox 2X client library's extension (game command) request.
package sfs2x.client.requests;

import com.smartfoxserver.v2.entities.data.ISFSObject;

public class ExtensionRequest implements IRequest {

    private final String cmd;
    private final ISFSObject params;

    /**
     * Lacks the real request's room and UDP overloads.
     */
    public ExtensionRequest(String cmd, ISFSObject params) {
        this.cmd = cmd;
        this.params = params;
    }

    public String getCmd() {
        return cmd;
    }

    public ISFSObject getParams() {
        return params;
    }
}
