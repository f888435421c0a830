/*
 * Classifies recorded float samples as a card gesture. More than two samples that never rise give
 * Move, and samples that never fall give Back. Anything else gives Cancel, including null, empty
 * or short input.
 */
package com.mitabex.chanca.util;

import java.util.List;

public class ProcessPoint {

    public enum actionCard {Move, Back, Cancel}

    public static actionCard getActionCard(List<Float> data) {
        if (data == null || data.size() == 0)
            return actionCard.Cancel;
        // Stays true only while no value exceeds the one before it: [5, 4, 3] and [2, 2, 2] give
        // Move, [3, 4, 5] gives Back, [3, 5, 4] gives Cancel.
        boolean isInc = true;
        for (int i = 1; i < data.size(); i++) {
            if (data.get(i-1) < data.get(i)) {
                isInc = false;
                break;
            }
        }
        if (data.size() > 2) {
            if (isInc) {
                return actionCard.Move;
            } else {
                boolean isDec = true;
                for (int i = 1; i < data.size(); i++) {
                    if (data.get(i - 1) > data.get(i)) {
                        isDec = false;
                        break;
                    }
                }
                if (isDec)
                    return actionCard.Back;
            }
        }
        return actionCard.Cancel;
    }



}
