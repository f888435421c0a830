/*
 * Table row data that TableAdapter reads: the seated players in items and the playing flag, with
 * the seat number beside them. Everything is set once through the constructor.
 */
package app.buildconfig.model;

import java.util.List;

import app.game.core.model.ShopItem;

/**
 * One lobby table row; the empty constructor gives a free table.
 */
public class RoomSeat {
    private int seatNumber;
    private int uid;
    private boolean active;
    private boolean playing;
    private boolean ready;
    private boolean w;
    private boolean l;
    private int animal;
    private List<ShopItem> items;

    /**
     * Leaves items null, uid and animal 0 and every flag false. Readers must treat a null items
     * list as no players, as TableAdapter does.
     */
    public RoomSeat() {
    }

    public RoomSeat(int seatNumber, int uid, boolean active, boolean playing, boolean ready, boolean w, boolean l,
            int animal, List<ShopItem> items) {
        this.seatNumber = seatNumber;
        this.uid = uid;
        this.active = active;
        this.playing = playing;
        this.ready = ready;
        this.w = w;
        this.l = l;
        this.animal = animal;
        this.items = items;
    }

    public int getSeatNumber() {
        return seatNumber;
    }

    public boolean isPlaying() {
        return playing;
    }

    public List<ShopItem> getItems() {
        return items;
    }
}
