/*
 * Pairs a group name with its ranking rows. The list is kept by reference, so changes made through
 * getItems show in the group.
 */
package app.game.core.model;

import java.util.ArrayList;

/**
 * The ranking of one tournament table, named like "g5b12" (room 5, table 12).
 */
public class RankingGroup {
    private String name;
    private ArrayList<RankingItem> items;

    public RankingGroup(String name, ArrayList<RankingItem> items) {
        this.name = name;
        this.items = items;
    }

    public String getName() {
        return name;
    }

    public ArrayList<RankingItem> getItems() {
        return items;
    }

    // the table number after the 'b' of the name
    public int getTableIndex(String name) {
        // Parses the argument, not the field. For example, "g5b12" has 'b' at index 2, so
        // substring(3) is "12", giving 12. Without a 'b' the whole string is parsed.
        return Integer.parseInt(name.substring(name.indexOf("b") + 1));
    }
}
