package client.app.data.model;

/**
 * A card top-up option (the telco the card is from).
 */
public class CardOption {
    private int id;

    public CardOption(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
