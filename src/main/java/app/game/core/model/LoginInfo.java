/*
 * Immutable server entry. SessionManager.connect opens the socket to ip and port and keeps the
 * entry so that connect() can reconnect later; BankActivity looks one up by name.
 */
package app.game.core.model;

/**
 * A server or zone entry: where to connect and the money it asks for.
 */
public class LoginInfo {
    private int port;
    private String ip;
    private String name;
    private int minMoney;

    public LoginInfo(int port, String ip, String name, int minMoney) {
        this.port = port;
        this.ip = ip;
        this.name = name;
        this.minMoney = minMoney;
    }

    public int getPort() {
        return port;
    }

    public String getIp() {
        return ip;
    }

    public String getName() {
        return name;
    }

    public int getMinMoney() {
        return minMoney;
    }
}
