/*
 * Turns picked ids into result ids, display text, ranks and raw resource ids. selectCard is the
 * stateful entry: it toggles plain ids in a selection list and cycles five counted kinds through
 * counters. It keeps id 33 as the marker when nothing else is picked, then rebuilds resultIds,
 * which getRanks maps through rankOf. buildSelection reads the same state but encodes each counter
 * as base plus count minus one. The static helpers map click positions to ids, ids to names, and
 * ids to resources, with an offset of 39 for the set used when isMale is false.
 */
package app.cardgame;

import com.mitabex.chanca.R;

import java.util.ArrayList;
import java.util.List;

public class CardSelection {

	/**
	 * Counters for the five counted kinds; selectCard cycles each one through 0, 1, 2, 3, 4 and
	 * back to 0.
	 */
	private int leoCount = 0;
	private int tomCount = 0;
	private int thienKhaiCount = 0;
	private int bonCount = 0;
	private int chiuCount = 0;
	/**
	 * Base ids of the counted kinds. They match the ids selectCard checks, and base + count - 1
	 * names a count, e.g. lèo 11 + 2 = 13 for 3 lèo.
	 */
	int bonIndex = 24;
	int chiuIndex = 28;
	int tomIndex = 15;
	int leoIndex = 11;
	int thienKhaiIndex = 20;

	/**
	 * Plain ids toggled by selectCard, in click order. After each selectCard call it holds 33
	 * alone when there are no picks and every counter is 0.
	 */
	private List<Integer> selection = new ArrayList<Integer>();

	/**
	 * Replaced by selectCard with the selection plus one base id per non-zero counter; getRanks
	 * reads it.
	 */
	public List<Integer> resultIds = new ArrayList<Integer>();

	public CardSelection() {
		super();
	}

	/**
	 * The copy lets callers add to the result without changing the source list; the Integer
	 * elements themselves are immutable.
	 */
	public static List<Integer> copyList(List<Integer> dup) {
		List<Integer> retVal = new ArrayList<Integer>(dup.size());
		for (Integer i : dup) {
			retVal.add(i);
		}
		return retVal;
	}

	/**
	 * Each id maps through resourceFor. When isMale is false the id is shifted by 39 into the
	 * second set, so 11 becomes 50. A null isMale fails on unboxing, and ids with no resource,
	 * such as 37, give -1.
	 */
	public static List<Integer> toResourceIds(List<Integer> indexes,
			Boolean isMale) {
		List<Integer> retVal = new ArrayList<Integer>();
		if (isMale) {
			for (Integer i : indexes) {
				retVal.add(resourceFor(i));
			}
		} else {
			for (Integer i : indexes) {
				retVal.add(resourceFor(i + 39));
			}
		}

		return retVal;
	}

	// Maps a clicked position to its card index
	public static int toCardIndex(int clickIndex) {
		// Click positions 0 to 22 map to ids, e.g. position 9 to 24 and 10 to 28, the bòn and chíu
		// bases; any other position gives -1.
		int retVal = -1;
		switch (clickIndex) {
		case 0: {
			retVal = 1;
			break;
		}
		case 1: {
			retVal = 33;
			break;
		}
		case 2: {
			retVal = 0;
			break;
		}
		case 3: {
			retVal = 3;
			break;
		}
		case 4: {
			retVal = 2;
			break;
		}
		case 5: {
			retVal = 4;
			break;
		}
		case 6: {
			retVal = 5;
			break;
		}
		case 7: {
			retVal = 7;
			break;
		}
		case 8: {
			retVal = 6;
			break;
		}
		case 9: {
			retVal = 24;
			break;
		}
		case 10: {
			retVal = 28;
			break;
		}
		case 11: {
			retVal = 8;
			break;
		}
		case 12: {
			retVal = 10;
			break;
		}
		case 13: {
			retVal = 9;
			break;
		}
		case 14: {
			retVal = 19;
			break;
		}
		case 15: {
			retVal = 15;
			break;
		}
		case 16: {
			retVal = 11;
			break;
		}
		case 17: {
			retVal = 20;
			break;
		}
		case 18: {
			retVal = 32;
			break;
		}
		case 19: {
			retVal = 34;
			break;
		}
		case 20: {
			retVal = 35;
			break;
		}
		case 21: {
			retVal = 36;
			break;
		}
		case 22: {
			retVal = 38;
			break;
		}
		default: {
			retVal = -1;
			break;
		}

		}

		return retVal;
	}

	public static String describeCards(List<Integer> ids) {
		// Each name is preceded by a space, so the result starts with a space, and an empty list
		// gives an empty string.
		String retVal = "";
		for (Integer i : ids) {
			retVal = retVal + " " + cardName(i);
		}
		return retVal;
	}

	private static String cardName(int index) {
		// Names ids 0 to 38, where 11 to 31 come in runs of four counts per kind; any other id
		// returns null.
		String retVal = null;
		switch (index) {
		case 0: {
			retVal = "thông";
			break;
		}
		case 1: {
			retVal = "thiên ù";
			break;
		}
		case 2: {
			retVal = "địa ù";
			break;
		}
		case 3: {
			retVal = "chì";
			break;
		}
		case 4: {
			retVal = "bạch thủ";
			break;
		}
		case 5: {
			retVal = "bạch thủ chi";
			break;
		}
		case 6: {
			retVal = "chíu ù";
			break;
		}
		case 7: {
			retVal = "ù bòn";
			break;
		}
		case 8: {
			retVal = "thập thành";
			break;
		}
		case 9: {
			retVal = "bạch định";
			break;
		}
		case 10: {
			retVal = "t\u00e1m \u0111o\u0309";
			break;
		}
		case 11: {
			retVal = "1 lèo";
			break;
		}
		case 12: {
			retVal = "2 lèo";
			break;
		}
		case 13: {
			retVal = "3 lèo";
			break;
		}
		case 14: {
			retVal = "4 lèo";
			break;
		}
		case 15: {
			retVal = "1 tôm";
			break;
		}
		case 16: {
			retVal = "2 tôm";
			break;
		}
		case 17: {
			retVal = "3 tôm";
			break;
		}
		case 18: {
			retVal = "4 tôm";
			break;
		}
		case 19: {
			retVal = "kính tứ chi";
			break;
		}
		case 20: {
			retVal = "1 thiên khai";
			break;
		}
		case 21: {
			retVal = "2 thiên khai";
			break;
		}
		case 22: {
			retVal = "3 thiên khai";
			break;
		}
		case 23: {
			retVal = "4 thiên khai";
			break;
		}
		case 24: {
			retVal = "1 ăn bòn";
			break;
		}
		case 25: {
			retVal = "2 ăn bòn";
			break;
		}
		case 26: {
			retVal = "3 ăn bòn";
			break;
		}
		case 27: {
			retVal = "4 ăn bòn";
			break;
		}
		case 28: {
			retVal = "1 chíu";
			break;
		}
		case 29: {
			retVal = "2 chíu";
			break;
		}
		case 30: {
			retVal = "3 chíu";
			break;
		}
		case 31: {
			retVal = "4 chíu";
			break;
		}
		case 32: {
			retVal = "hoa rơi cửa phật";
			break;
		}
		case 33: {
			retVal = "xuông";
			break;
		}
		case 34: {
			retVal = "cá lội sân đình";
			break;
		}
		case 35: {
			retVal = "cá nhảy đầu thuyền";
			break;
		}
		case 36: {
			retVal = "nhà lầu xe hơi, hoa rơi cửa phật";
			break;
		}
		case 37: {
			retVal = "không chắn";
			break;
		}
		case 38: {
			retVal = "chùa đổ nát hoa";
			break;
		}
		}
		return retVal;
	}

	private static int resourceFor(int i) {
		// Ids 0 to 38 pick the first set, and 39 to 77 the same kinds in the second set. 37 and 76
		// have no case and give -1, 32 and 36 share one resource, and so do 71 and 75.
		int id;
		switch (i) {
		case 0: {
			id = R.raw.thong;
			break;
		}
		case 1: {
			id = R.raw.thienu;
			break;
		}
		case 2: {
			id = R.raw.dia_u;
			break;
		}
		case 3: {
			id = R.raw.chi;
			break;
		}
		case 4: {
			id = R.raw.bachthu;
			break;
		}
		case 5: {
			id = R.raw.bachthuchi;
			break;
		}
		case 6: {
			id = R.raw.chiuu;
			break;
		}
		case 7: {
			id = R.raw.ubon;
			break;
		}
		case 8: {
			id = R.raw.tenten;
			break;
		}
		case 9: {
			id = R.raw.bachdinh;
			break;
		}
		case 10: {
			id = R.raw.tamdo;
			break;
		}
		case 11: {
			id = R.raw.leo;
			break;
		}
		case 12: {
			id = R.raw.haileo;
			break;
		}
		case 13: {
			id = R.raw.baleo;
			break;
		}
		case 14: {
			id = R.raw.bonleo;
			break;
		}
		case 15: {
			id = R.raw.tom;
			break;
		}
		case 16: {
			id = R.raw.haitom;
			break;
		}
		case 17: {
			id = R.raw.batom;
			break;
		}
		case 18: {
			id = R.raw.bontom;
			break;
		}
		case 19: {
			id = R.raw.kinhtuchi;
			break;
		}
		case 20: {
			id = R.raw.thienkhai;
			break;
		}
		case 21: {
			id = R.raw.haithienkhai;
			break;
		}
		case 22: {
			id = R.raw.bathienkhai;
			break;
		}
		case 23: {
			id = R.raw.bonthienkhai;
			break;
		}
		case 24: {
			id = R.raw.bon;
			break;
		}
		case 25: {
			id = R.raw.haibon;
			break;
		}
		case 26: {
			id = R.raw.babon;
			break;
		}
		case 27: {
			id = R.raw.bonbon;
			break;
		}
		case 28: {
			id = R.raw.chiu;
			break;
		}
		case 29: {
			id = R.raw.haichiu;
			break;
		}
		case 30: {
			id = R.raw.bachiu;
			break;
		}
		case 31: {
			id = R.raw.bonchiu;
			break;
		}
		case 32: {
			id = R.raw.hoaroicuaphat;
			break;
		}
		case 33: {
			id = R.raw.xuong;
			break;
		}
		case 34: {
			id = R.raw.caloisandinh;
			break;
		}
		case 35: {
			id = R.raw.canhaydauthuyen;
			break;
		}
		case 36: {
			id = R.raw.hoaroicuaphat;
			break;
		}
		case 38: {
			id = R.raw.chuadonathoa;
			break;
		}
		case 39: {
			id = R.raw.thong_nu;
			break;
		}
		case 40: {
			id = R.raw.thienu_nu;
			break;
		}
		case 41: {
			id = R.raw.dia_u_nu;
			break;
		}
		case 42: {
			id = R.raw.chi_nu;
			break;
		}
		case 43: {
			id = R.raw.bachthu_nu;
			break;
		}
		case 44: {
			id = R.raw.bachthuchi_nu;
			break;
		}
		case 45: {
			id = R.raw.chiuu_nu;
			break;
		}
		case 46: {
			id = R.raw.ubon_nu;
			break;
		}
		case 47: {
			id = R.raw.tenten_nu;
			break;
		}
		case 48: {
			id = R.raw.bachdinh_nu;
			break;
		}
		case 49: {
			id = R.raw.tamdo_nu;
			break;
		}
		case 50: {
			id = R.raw.leo_nu;
			break;
		}
		case 51: {
			id = R.raw.haileo_nu;
			break;
		}
		case 52: {
			id = R.raw.baleo_nu;
			break;
		}
		case 53: {
			id = R.raw.bonleo_nu;
			break;
		}
		case 54: {
			id = R.raw.tom_nu;
			break;
		}
		case 55: {
			id = R.raw.haitom_nu;
			break;
		}
		case 56: {
			id = R.raw.batom_nu;
			break;
		}
		case 57: {
			id = R.raw.bontom_nu;
			break;
		}
		case 58: {
			id = R.raw.kinhtuchi_nu;
			break;
		}
		case 59: {
			id = R.raw.thienkhai_nu;
			break;
		}
		case 60: {
			id = R.raw.haithienkhai_nu;
			break;
		}
		case 61: {
			id = R.raw.bathienkhai_nu;
			break;
		}
		case 62: {
			id = R.raw.bonthienkhai_nu;
			break;
		}
		case 63: {
			id = R.raw.bon_nu;
			break;
		}
		case 64: {
			id = R.raw.haibon_nu;
			break;
		}
		case 65: {
			id = R.raw.babon_nu;
			break;
		}
		case 66: {
			id = R.raw.bonbon_nu;
			break;
		}
		case 67: {
			id = R.raw.chiu_nu;
			break;
		}
		case 68: {
			id = R.raw.haichiu_nu;
			break;
		}
		case 69: {
			id = R.raw.bachiu_nu;
			break;
		}
		case 70: {
			id = R.raw.bonchiu_nu;
			break;
		}
		case 71: {
			id = R.raw.hoaroicuaphat_nu;
			break;
		}
		case 72: {
			id = R.raw.xuong_nu;
			break;
		}
		case 73: {
			id = R.raw.caloisandinh_nu;
			break;
		}
		case 74: {
			id = R.raw.canhaydauthuyen_nu;
			break;
		}
		case 75: {
			id = R.raw.hoaroicuaphat_nu;
			break;
		}
		case 77: {
			id = R.raw.chuadonathoa_nu;
			break;
		}
		default: {
			id = -1;
			break;
		}
		}
		return id;
	}

	// Ranking position of a result id
	public int rankOf(int myId) {
		// Only the ids selectCard puts in resultIds are ranked, with counted kinds ranked by their
		// base id alone, so 12 to 14 and other count-encoded ids give -1. Ranks run 0 to 22 with
		// no repeats, and their order differs from id order, e.g. chì 3 ranks before địa ù 2.
		int retVal = -1;
		switch (myId) {
		case 1: {
			retVal = 0; // thiên ù
			break;
		}
		case 33: {
			retVal = 1; // xuông
			break;
		}
		case 0: {
			retVal = 2; // thông
			break;
		}

		case 2: {
			retVal = 4; // địa ù
			break;
		}
		case 3: {
			retVal = 3; // chì
			break;
		}
		case 4: {
			retVal = 5; // bạch thủ
			break;
		}
		case 5: {
			retVal = 6; // bạch thủ chi
			break;
		}
		case 6: {
			retVal = 8; // chíu ù
			break;
		}

		case 7: {
			retVal = 7; // ù bòn
			break;
		}

		case 8: {
			retVal = 11; // thập thành
			break;
		}

		case 9: {
			retVal = 13; // bạch định
			break;
		}
		case 10: {
			retVal = 12; // tám đỏ
			break;
		}

		case 11: {
			retVal = 16; // leo
			break;
		}

		case 19: {
			retVal = 14; // 4 chi

			break;
		}

		case 20: {
			retVal = 17;
			break;
		}
		case 15: {
			retVal = 15; // 1 tom
			break;
		}

		case 24: {
			retVal = 9;
			break;
		}
		case 28: {
			retVal = 10; // chíu
			break;
		}

		case 36: {
			retVal = 21;
			break;
		}
		case 35: {
			retVal = 20;
			break;
		}
		case 34: {
			retVal = 19;
			break;
		}
		case 32: {
			retVal = 18;
			break;
		}
		case 38: {
			retVal = 22;
			break;
		}
		default: {
			retVal = -1;
			break;
		}

		}
		return retVal;
	}

	public List<Integer> buildSelection() {
		// Each non-zero counter adds one id, base + count - 1, to a copy of the picks. With no
		// counters and no other picks, the list falls back to 33.
		List<Integer> retVal = copyList(selection);
		// Example: bonCount 2 adds 24 + 1 = 25, which cardName reads as 2 ăn bòn. Counted ids
		// follow the plain picks in bòn, chíu, lèo, thiên khai, tôm order.
		if (bonCount > 0)
			retVal.add(bonIndex + (bonCount - 1));
		if (chiuCount > 0)
			retVal.add(chiuIndex + (chiuCount - 1));
		if (leoCount > 0)
			retVal.add(leoIndex + (leoCount - 1));
		if (thienKhaiCount > 0)
			retVal.add(thienKhaiIndex + (thienKhaiCount - 1));
		if (tomCount > 0)
			retVal.add(tomIndex + (tomCount - 1));
		if (retVal.size() == 0)
			retVal.add(33);
		return retVal;
	}

	public List<Integer> getRanks() {
		List<Integer> retVal = new ArrayList<Integer>();
		// Unknown ids keep a -1 entry, so the output has exactly one rank per result id, in the
		// same order.
		if (resultIds != null) {
			for (Integer j : resultIds) {
				int rank = rankOf(j);
				retVal.add(rank);
			}
		}
		return retVal;
	}

	public String selectCard(int clickedIndex) {

		// The argument is handled as a result id, the kind toCardIndex returns, not as a raw click
		// position.
		int myid = clickedIndex;
		// Drops the nothing-picked marker so a real pick does not sit beside it. If 33 itself was
		// clicked, the default branch re-adds it and the reset below takes over.
		if (selection.contains(33)) {
			selection.remove((Integer) 33);
		}
		switch (myid) {
		case 11: {
			// Each click on a counted kind steps its count, and the click made at 4 wraps it to 0,
			// which removes that kind from the output.
			leoCount = leoCount >= 4 ? 0 : leoCount + 1;
			break;
		}
		case 15: {
			tomCount = tomCount >= 4 ? 0 : tomCount + 1;
			break;
		}

		case 24: {
			bonCount = bonCount >= 4 ? 0 : bonCount + 1;
			break;
		}

		case 28: {
			chiuCount = chiuCount >= 4 ? 0 : chiuCount + 1;
			break;
		}

		case 20: {
			thienKhaiCount = thienKhaiCount >= 4 ? 0 : thienKhaiCount + 1;
			break;
		}
		default: {
			// Other ids toggle, so a second click on the same id removes it again.
			if (selection.contains(myid)) {
				selection.remove((Integer) myid);
			} else {
				selection.add(myid);
			}
			break;
		}
		}

		// Clicking 33 wipes every pick and counter and leaves 33 as the only selection.
		if (myid == 33) {
			resultIds.clear();
			selection.clear();
			leoCount = 0;
			tomCount = 0;
			thienKhaiCount = 0;
			bonCount = 0;
			chiuCount = 0;
			selection.add(33);
		} else if (selection.size() == 0 && bonCount == 0 && chiuCount == 0
				&& leoCount == 0 && thienKhaiCount == 0 && tomCount == 0) {
			// Toggling off the last pick while every counter is 0 restores the marker, so the
			// state never reads as completely empty.
			selection.add(33);
		}
		String insertDiv = "";
		// Each name gets a ", " prefix, and the trim at the end removes only the first comma.
		for (Integer s : selection) {
			insertDiv = insertDiv + ", " + cardName(s);
		}
		// Counted results add their base id rather than base + count - 1, so rankOf sees one
		// entry per kind.
		resultIds = copyList(selection);
		// Counts appear as text, e.g. bonCount 2 appends ", 2 bòn", while resultIds gets only the
		// base 24.
		if (bonCount > 0) {
			insertDiv = insertDiv + ", " + bonCount + " bòn";
			resultIds.add(bonIndex);
		}
		if (chiuCount > 0) {
			insertDiv = insertDiv + ", " + chiuCount + " chíu";
			resultIds.add(chiuIndex);
		}
		if (leoCount > 0) {
			insertDiv = insertDiv + ", " + leoCount + " lèo";
			resultIds.add(leoIndex);
		}

		if (thienKhaiCount > 0) {
			insertDiv = insertDiv + ", " + thienKhaiCount + " thiên khai";
			resultIds.add(thienKhaiIndex);
		}

		if (tomCount > 0) {
			insertDiv = insertDiv + ", " + tomCount + " tôm";
			resultIds.add(tomIndex);
		}
		// Example: selection [0] with bonCount 2 builds ", thông, 2 bòn", and substring(1) drops
		// the comma, giving " thông, 2 bòn" with its leading space.
		insertDiv = insertDiv.length() > 2 ? insertDiv.substring(1)
				: insertDiv;
		return insertDiv;
	}

}
