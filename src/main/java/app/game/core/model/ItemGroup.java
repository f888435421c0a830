/*
 * Mutable bean filled through setters. name and items stay null until set, and the list is stored
 * by reference.
 */
package app.game.core.model;

import java.util.List;

/**
 * A named list of ShopItem rows (a room or table group).
 */
public class ItemGroup {
    private String name;
    private List<ShopItem> items;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setItems(List<ShopItem> items) {
        this.items = items;
    }

    public List<ShopItem> getItems() {
        return items;
    }
}
