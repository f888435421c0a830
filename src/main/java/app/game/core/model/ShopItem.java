/*
 * One class carries several server replies, so each constructor fills only its own fields and
 * leaves the rest at 0, false or null. Which getters are meaningful depends on the constructor
 * that built the object. The fourteen-argument form chains to the six-argument one, then adds exp,
 * the win and played counts, ip and memberType.
 */
package app.game.core.model;

/**
 * A player-info record; also a room-list row, a seat occupant and a rank row.
 */
public class ShopItem {
    private int level;
    private String username;
    private String avatarUrl;
    private double money;
    private double money2;
    private int id;
    private boolean flag;
    private int exp;
    private int winCount;
    private int playedCount;
    private int i10;
    private String ip;
    private String s12;
    private int memberType;
    private int s14;

    /**
     * Takes username before level. The fourteen-argument constructor takes level first and
     * reorders its arguments when it chains here.
     */
    public ShopItem(String username, int level, String avatarUrl, double money, double money2, int id) {
        this.username = username;
        this.level = level;
        this.avatarUrl = avatarUrl;
        this.money = money;
        this.money2 = money2;
        this.id = id;
    }

    /**
     * The only form that sets flag; money2 and id stay 0.
     */
    public ShopItem(int level, String username, String avatarUrl, double money, boolean flag) {
        this.level = level;
        this.username = username;
        this.avatarUrl = avatarUrl;
        this.money = money;
        this.flag = flag;
    }

    /**
     * Minimal form: level, money2 and id stay 0.
     */
    public ShopItem(String username, String avatarUrl, double money) {
        this.username = username;
        this.avatarUrl = avatarUrl;
        this.money = money;
    }

    public ShopItem(int level, String username, String avatarUrl, double money, double money2, int id,
            int exp, int winCount, int playedCount, int i10, String ip, String s12, int memberType, int s14) {
        this(username, level, avatarUrl, money, money2, id);
        this.exp = exp;
        this.winCount = winCount;
        this.playedCount = playedCount;
        this.i10 = i10;
        this.ip = ip;
        this.s12 = s12;
        this.memberType = memberType;
        this.s14 = s14;
    }

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public double getMoney() {
        return money;
    }

    public double getMoney2() {
        return money2;
    }

    public int getLevel() {
        return level;
    }

    public int getMatchCount() {
        return level;
    }

    public int getMemberType() {
        return memberType;
    }

    public String getIp() {
        return ip;
    }

    public int getExp() {
        return exp;
    }

    public int getWinCount() {
        return winCount;
    }

    public int getPlayedCount() {
        return playedCount;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
