/*
 * Sorts InvitePlayer items by ascending getOrder(). For example, orders 2 and 5 give -3, so order
 * 2 comes first.
 */
package com.mitabex.chanca.game2016;

import client.app.data.model.InvitePlayer;
import java.util.Comparator;

/**
 * Orders InvitePlayers by order value.
 */
final class ItemOrderComparator implements Comparator<InvitePlayer> {

    @Override
    public int compare(InvitePlayer one, InvitePlayer two) {
        return one.getOrder() - two.getOrder();
    }
}
