/*
 * Returns the turn, in degrees, from one player position to another: 180 between opposite
 * positions, plus or minus 90 between neighbours, and 0 for the same position, a null argument or
 * any other value. Going up, right, down, left, each step one way is +90 and the reverse is -90.
 * For example, from Player_left to Player_down gives -90.
 */
package com.mitabex.chanca.util;

import com.mitabex.chanca.location.Location;

public class LocationRotation {
	public static int getRotationAngle(Location from, Location to) {
		int rotation = 0;
		
		// Only one of the four from-blocks can match, since from holds a single value, so their
		// order does not change the result.
		if (from != null && to != null) { 
			if(from == Location.Player_up) {
				if(to==Location.Player_down)
				{
					rotation=180;
				}
				else if(to==Location.Player_right)
				{
					rotation=90;
				}
				else if(to==Location.Player_left)
				{				
					rotation=-90;
				}
			}
			
			if(from == Location.Player_right) {
				if(to==Location.Player_up)
				{
					rotation=-90;
				}
				else if(to==Location.Player_left)
				{
					rotation=180;
				}
				else if(to==Location.Player_down)
				{				
					rotation=90;
				}
			}
			
			if(from == Location.Player_left) {
				if(to==Location.Player_up)
				{
					rotation=90;
				}
				else if(to==Location.Player_right)
				{
					rotation=180;
				}
				else if(to==Location.Player_down)
				{				
					rotation=-90;
				}
			}
			
			if(from == Location.Player_down) {
				if(to==Location.Player_left)
				{
					rotation=90;
				}
				else if(to==Location.Player_right)
				{
					rotation=-90;
				}
				else if(to==Location.Player_up)
				{				
					rotation=180;
				}
			}
		}
		
		return rotation;
	}
}
