/*
 * Pairs a player id with that player's card list. Both are set once in the constructor, and there
 * are no setters.
 */
package model;

import java.util.List;

import com.mitabex.chanca.customsprite.Card;

/**
 * The cards one player shows.
 */
public class CardSet {
    private int playerId;
    private List<Card> cards;

    public CardSet(int playerId, List<Card> cards) {
        this.playerId = playerId;
        this.cards = cards;
    }

    public int getPlayerId() {
        return playerId;
    }

    public List<Card> getCards() {
        // Returns the stored list itself, so a caller that changes it changes this set.
        return cards;
    }
}
