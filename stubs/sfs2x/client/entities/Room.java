// Stand-in for the SmartFox 2X client library's room entity: a room known by its name.
package sfs2x.client.entities;

public class Room {

    private final String name;

    public Room(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
