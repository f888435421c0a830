/*
 * JUnit checks for card numbering, how dealHand lays out grouped cards, how CardSelection builds
 * declaration text and send codes, and how voice resource ids are looked up.
 */
package app.cardgame;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.mitabex.chanca.R;
import com.mitabex.chanca.customsprite.Card;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CardRulesTest {

    @Test
    public void cardNumberIsRankAndSuit() {
        assertEquals(Card.CHI_CHI, CardDealer.getCard(0));
        assertEquals(Card.NHI_SACH, CardDealer.getCard(3));
        assertEquals(Card.TAM_VAN, CardDealer.getCard(7));
        assertEquals(Card.CUU_VAWN, CardDealer.getCard(26));
        // 2 yields no card although 3 does, so the numbering has gaps; 27 is past the last card.
        assertNull(CardDealer.getCard(2));
        assertNull(CardDealer.getCard(27));
    }

    @Test
    public void handKeepsGroupOrderAndEachCopysGroup() {
        // Fours of 0, a pair of 7, a ca of rank 5 (suits 1 and 3, a stray trailing entry), the
        // three suits of rank 9, and loose 7 and 3: the loose 7 must not turn the pair loose.
        List<Card> hand = CardDealer.dealHand(asList(0), asList(7), asList(9), asList(5, 1, 3, 4), asList(7, 3));
        List<Integer> ids = new ArrayList<>();
        List<Integer> groups = new ArrayList<>();
        for (Card card : hand) {
            ids.add(card.idCard);
            groups.add(card.idGroup);
        }
        // A fours entry expands to four copies and a pair entry to two. The ca block comes before
        // the three-suit block, although the three-suit list is passed earlier.
        assertEquals(asList(0, 0, 0, 0, 7, 7, 12, 14, 24, 25, 26, 7, 3), ids);
        // Each card's tag follows the list it came from: 4 for fours, 3 for the pair, 1 for ca, 2
        // for three suits and 0 for loose.
        assertEquals(asList(4, 4, 4, 4, 3, 3, 1, 1, 2, 2, 2, 0, 0), groups);
    }

    @Test
    public void declarationPicksToggleCountAndSend() {
        CardSelection selection = new CardSelection();
        assertEquals(" thiên ù", selection.selectCard(CardSelection.toCardIndex(0)));
        assertEquals(" thiên ù, 1 lèo", selection.selectCard(CardSelection.toCardIndex(16)));
        assertEquals(" thiên ù, 2 lèo", selection.selectCard(11));
        assertEquals(asList(0, 16), selection.getRanks());
        assertEquals(asList(1, 12), selection.buildSelection());
        // A second build returns the same codes, so building does not clear the selection.
        assertEquals(asList(1, 12), selection.buildSelection());

        // Picking 1 removes rank 0 while the 2 lèo count survives.
        assertEquals(" 2 lèo", selection.selectCard(1));
        assertEquals(asList(16), selection.getRanks());
        selection.selectCard(11);
        selection.selectCard(11);
        assertEquals(" xuông", selection.selectCard(11));
        assertEquals(asList(33), selection.buildSelection());

        selection.selectCard(5);
        selection.selectCard(24);
        assertEquals(" xuông", selection.selectCard(33));
        assertEquals(asList(1), selection.getRanks());
        // Rank 23 has no pick index, so toCardIndex returns -1.
        assertEquals(-1, CardSelection.toCardIndex(23));
    }

    @Test
    public void declarationTextAndVoices() {
        assertEquals(" thông 2 lèo", CardSelection.describeCards(asList(0, 12)));
        // 37 has no clip in either voice set and maps to -1.
        assertEquals(asList(R.raw.thong, -1), CardSelection.toResourceIds(asList(0, 37), true));
        // With false, the clip for 38 is the _nu variant.
        assertEquals(asList(R.raw.chuadonathoa_nu, -1), CardSelection.toResourceIds(asList(38, 37), false));
    }

    @Test
    public void everyMoveVoiceHasAClip() {
        RawResourceIndex.buildResourceMap();
        // The 162 slots form two blocks of 81; indexes 90 and 92 in the second block give _nu
        // clips.
        for (int i = 0; i < 162; i++) {
            assertNotEquals("index " + i, -1, RawResourceIndex.getResourceIdAt(i));
        }
        assertEquals(R.raw.botom_nu, RawResourceIndex.getResourceIdAt(9 + 81));
        // Index 11, cakheo, plays its own clip in both voice sets.
        assertEquals(R.raw.cakheo, RawResourceIndex.getResourceIdAt(11));
        assertEquals(R.raw.cakheo_nu, RawResourceIndex.getResourceIdAt(11 + 81));
        // 162 is one past the last slot and maps to -1.
        assertEquals(-1, RawResourceIndex.getResourceIdAt(162));
    }
}
