/*
 * Immutable row. points and games stay strings, so RankingAdapter shows them exactly as received.
 */
package app.game.core.model;

/**
 * One row of a tournament ranking: points, games and name.
 */
public class RankingItem {
    private String points;
    private String games;
    private String name;

    public RankingItem(String points, String games, String name) {
        this.points = points;
        this.games = games;
        this.name = name;
    }

    public String getPoints() {
        return points;
    }

    public String getGames() {
        return games;
    }

    public String getName() {
        return name;
    }
}
