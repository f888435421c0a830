package app.cardgame;

import com.mitabex.chanca.customsprite.Card;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CardDealer {

	/**
	 * Maps a card number to its Card. Numbers 1, 2 and anything above 26 return null, and every
	 * caller here uses the result at once.
	 */
	public static Card getCard(int number) {
		switch (number) {
		case 0:
			return Card.CHI_CHI;
		case 3:
			return Card.NHI_SACH;
		case 4:
			return Card.NHI_VAN;
		case 5:
			return Card.NHI_VAWN;
		case 6:
			return Card.TAM_SACH;
		case 7:
			return Card.TAM_VAN;
		case 8:
			return Card.TAM_VAWN;
		case 9:
			return Card.TU_SACH;
		case 10:
			return Card.TU_VAN;
		case 11:
			return Card.TU_VAWN;
		case 12:
			return Card.NGU_SACH;
		case 13:
			return Card.NGU_VAN;
		case 14:
			return Card.NGU_VAWN;
		case 15:
			return Card.LUC_SACH;
		case 16:
			return Card.LUC_VAN;
		case 17:
			return Card.LUC_VAWN;
		case 18:
			return Card.THAT_SACH;
		case 19:
			return Card.THAT_VAN;
		case 20:
			return Card.THAT_VAWN;
		case 21:
			return Card.BAT_SACH;
		case 22:
			return Card.BAT_VAN;
		case 23:
			return Card.BAT_VAWN;
		case 24:
			return Card.CUU_SACH;
		case 25:
			return Card.CUU_VAN;
		case 26:
			return Card.CUU_VAWN;
		}
		return null;
	}

	//Deal cards with number, quantity and group
	public static List<Card> dealCards(int number, int quantity, int group) {
		// Number must be one getCard maps, or setting idGroup throws. A quantity of 0 gives an
		// empty list.
		List<Card> retVal = new ArrayList<Card>();
		for (int i = 0; i < quantity; i++) {
			Card card = CardDealer.getCard(number);
			card.idGroup = group;
			card.idCard = number;
			retVal.add(card);
		}
		return retVal;
	}

	public static List<Card> toCards(List<Integer> singletons) {
		List<Card> retVal = new ArrayList<Card>();
		for (Integer i : singletons) {
			Card card = CardDealer.getCard(i);
			card.idGroup = 0;
			card.idCard = i;
			retVal.add(card);
		}
		return retVal;
	}

	//Deal cards
	public static List<Card> dealHand(List<Integer> fours,
			List<Integer> twins, List<Integer> sets, List<Integer> pairs,
			List<Integer> singles) {
		// Output order is fixed: group 4, then 3, then pairs as group 1, then sets as group 2,
		// then loose cards as group 0.
		DealtCards retVal = new DealtCards();
		for (Integer i : fours) {
			retVal.addAll(dealCards(i, 4, 4), 4);
		}

		for (Integer i : twins) {
			retVal.addAll(dealCards(i, 2, 3), 3);
		}

		// pairs is read as flat triples (rank, suit, suit). One or two trailing entries are ignored,
		// so a size of 7 gives 2 pairs.
		int time = pairs.size() / 3;
		for (int i = 1; i <= time; i++) {
			List<Integer> cardNumbers = pairs.subList((i - 1) * 3, i * 3);
			retVal.addAll(dealPair(cardNumbers), 1);
		}

		for (Integer i : sets) {
			retVal.addAll(dealSet(i), 2);
		}
		retVal.addAll(toCards(singles), 0);
		return retVal;
	}

	/**
	 * A dealt hand that keeps each copy's group. A Card constant is shared by every copy of its
	 * number, so the copy's group is put back on it as the copy is read from this list: read
	 * idGroup right after taking the card.
	 */
	private static class DealtCards extends ArrayList<Card> {
		private final List<Integer> groups = new ArrayList<Integer>();

		void addAll(List<Card> cards, int group) {
			for (Card card : cards) {
				add(card);
				groups.add(group);
			}
		}

		@Override
		public Card get(int index) {
			Card card = super.get(index);
			card.idGroup = groups.get(index);
			return card;
		}

		@Override
		public Iterator<Card> iterator() {
			return new Iterator<Card>() {
				private int next;

				@Override
				public boolean hasNext() {
					return next < size();
				}

				@Override
				public Card next() {
					return get(next++);
				}
			};
		}
	}

	private static List<Card> dealSet(int i) {
		List<Card> retVal = new ArrayList<Card>();
		// bo ba sanh
		for (int j = 1; j <= 3; j++) {
			// i=2 gives 3, 4 and 5. i must be 2..9 to stay in the mapped range, and 9 gives
			// 24..26.
			int number = 3 * (i - 1) + (j - 1);
			Card card = CardDealer.getCard(number);
			card.idGroup = 2;
			card.idCard = number;
			retVal.add(card);
		}

		return retVal;
	}

	private static List<Card> dealPair(List<Integer> cards) {
		List<Card> retVal = new ArrayList<Card>();
		// Suits 1..3 are offsets into the rank's block of three, so (3, 1, 3) yields 6 and 8.
		int number1 = cards.get(0);
		int number2 = cards.get(1);
		int number3 = cards.get(2);

		// dealing step
		int number1Real = 3 * (number1 - 1) + (number2 - 1);
		int number2Real = 3 * (number1 - 1) + (number3 - 1);

		Card card1 = CardDealer.getCard(number1Real);
		Card card2 = CardDealer.getCard(number2Real);

		card1.idGroup = 1;
		card2.idGroup = 1;

		card1.idCard = number1Real;
		card2.idCard = number2Real;

		retVal.add(card1);
		retVal.add(card2);
		return retVal;
	}
}
