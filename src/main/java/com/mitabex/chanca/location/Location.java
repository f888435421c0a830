/*
 * Names the four seats, each tied to one screen edge by the layout code.
 */
package com.mitabex.chanca.location;

public enum Location {

    Player_down,
    Player_right,
    Player_up,
    Player_left
}
