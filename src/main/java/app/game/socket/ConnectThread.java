/*
 * Thread whose run method calls connect on the given SmartFox client with the stored ip and port,
 * so that call runs apart from the thread that starts it.
 */
package app.game.socket;

import sfs2x.client.SmartFox;

class ConnectThread extends Thread {

	final SmartFox sfs;
	final String ip;
	final int port;

	ConnectThread(SessionManager sessionManager, SmartFox sfs, String ip, int port) {
		this.sessionManager = sessionManager;
		this.sfs = sfs;
		this.ip = ip;
		this.port = port;
	}

	final SessionManager sessionManager;

	@Override
	public void run() {
		sfs.connect(ip, port);
	}
}
