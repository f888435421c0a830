/*
 * Holds a player's name, id, money and avatar URL from construction, and table state that callers
 * attach later through setters: seat order, melds, cards, location, seat sprite and avatar sprite.
 * The four-argument constructor leaves status and level at 0. The six-argument one delegates to it
 * and then fills both in. The setters store the lists and objects they are given without copying
 * them, so later changes to those lists show through the getters.
 */
package client.app.data.model;

import java.util.List;

import com.mitabex.chanca.customsprite.AnchoredSprite;
import com.mitabex.chanca.location.Location;

/**
 * A player at the board, or a player that can be invited to it.
 */
public class InvitePlayer {
    // seat order on the table, 0 = host
    private int status;
    public int id;
    private String name;
    private int level;
    private double money;
    private String avatarUrl;
    private long exitTime;
    private List<List<Integer>> melds;
    private List<Integer> cards;
    private Location location;
    private AnchoredSprite seat;
    private org.andengine.entity.sprite.Sprite avatar;

    public InvitePlayer(String name, int id, double money, String avatarUrl) {
        this.name = name;
        this.id = id;
        this.money = money;
        this.avatarUrl = avatarUrl;
    }

    public InvitePlayer(int status, int id, String name, int level, double money, String avatarUrl) {
        this(name, id, money, avatarUrl);
        this.status = status;
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public double getMoney() {
        return money;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * Returns status, the seat order given to the six-argument constructor or to setStatus. It is
     * 0 when neither has set it.
     */
    public int getOrder() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns level, which is 0 for players built with the four-argument constructor.
     */
    public int getBadges() {
        return level;
    }

    public void setExitTime(long exitTime) {
        this.exitTime = exitTime;
    }

    /**
     * Returns exitTime, the value stored by setExitTime, and 0 until that is called.
     */
    public long getPoints() {
        return exitTime;
    }

    public void setMelds(List<List<Integer>> melds) {
        this.melds = melds;
    }

    /**
     * Stays null until setMelds is called.
     */
    public List<List<Integer>> getMelds() {
        return melds;
    }

    public void setCards(List<Integer> cards) {
        this.cards = cards;
    }

    /**
     * Stays null until setCards is called.
     */
    public List<Integer> getCards() {
        return cards;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public AnchoredSprite getSeat() {
        return seat;
    }

    public void setSeat(AnchoredSprite seat) {
        this.seat = seat;
    }

    public void setAvatar(org.andengine.entity.sprite.Sprite avatar) {
        this.avatar = avatar;
    }
}
