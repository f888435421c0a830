/*
 * Calls smartFox.connect(ip, port) on its own thread, away from the caller. The outcome arrives
 * through the client's event listeners, and activity is stored but not used by run.
 */
package com.mitabex.chanca.game2016;

import sfs2x.client.SmartFox;

class SmartFoxConnectThread extends Thread {
    final ServerActivity activity;
    final SmartFox smartFox;
    final String ip;
    final int port;

    SmartFoxConnectThread(ServerActivity activity, SmartFox smartFox, String ip, int port) {
        super();
        this.activity = activity;
        this.smartFox = smartFox;
        this.ip = ip;
        this.port = port;
    }

    @Override
    public void run() {
        smartFox.connect(ip, port);
    }
}
