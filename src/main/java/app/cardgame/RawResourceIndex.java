/*
 * Resolves a sound's position in a fixed name list to an integer resource id. The names sit in a
 * static array whose order defines the index, and a static HashMap, filled by buildResourceMap,
 * maps each name to its id. buildResourceMap must run before getResourceIdAt, because lookups read
 * the map field, which stays null until then. The array's second half repeats the first half's 81
 * names in the same order with a "_nu" suffix, so index i and index i + 81 name paired sounds.
 */
package app.cardgame;

import com.mitabex.chanca.R;

import java.util.HashMap;

/**
 * All state is static and shared by every caller, so there are no instances to set up, and a
 * rebuild changes the map that every later lookup reads.
 */
public class RawResourceIndex {

    // Sound name -> raw resource id
    private static HashMap<String, Integer> resourceIds;

    // Sound names in index order
    private static String[] resourceNames = {
            "anchoso", "angidanhnay", "angidanhnaychangmaymau", " anluon", " baovecheocanh",
            " batsach", " batvan", "batvanj", " bomdo", " botom",
            " botomomleo", "cakheo", "caulai", "chayrothoi", "chichi",
            "chiuchiu", "chonggay", "chuachiroi", "cudida", "cuusach",
            "cuuvan", "cuuvanj", "danhcacaluon", "danhcailayaimau", "danhchingoichochidung",
            "dayroi", "dinotluon", "duoian", "duoidung", "duoiluon",
            "hetbatroi", "hetcuuroi", "hetlucroi", "hetnguroi", "hettamroi",
            "hetthatroi", "hetturoi", "lucsach", "lucvan", "lucvanj",
            "nguchua", "ngusach", "nguvan", "nguvangoichichi", "nguvanj","nhairoi", "nhatdinhiu", "nhidao", "nhisach",
            "nhivan","nhivanj", "nhoxa", "nhoxacaybat", "nhoxacaycuu",
            "nhoxacayluc", "nhoxacayngu", "nhoxacaythat", "nhoxacaytunhe", "nhoxaconnhi",
            " nhoxacontam", "oihetnhiroi", "phatom", "phatom1", "quocdat",
            "rarongthoi", "tamsach", "tamvan", "tamvanj", "taydo",
            "thatsach", "thatvan", "thatvanj", "thatvong", "tubung",
            "tusach", "tuvan", "tuvanj", "tuxebo", "uluon",
            "unhanhnao", "uroi",
            "anchoso_nu", "angidanhnay_nu", "angidanhnaychangmaymau_nu", " anluon_nu", " baovecheocanh_nu",
            " batsach_nu", " batvan_nu", "batvanj_nu", " bomdo_nu", " botom_nu",
            " botomomleo_nu", "cakheo_nu", "caulai_nu", "chayrothoi_nu", "chichi_nu",
            "chiuchiu_nu", "chonggay_nu", "chuachiroi_nu", "cudida_nu", "cuusach_nu",
            "cuuvan_nu", "cuuvanj_nu", "danhcacaluon_nu", "danhcailayaimau_nu", "danhchingoichochidung_nu",
            "dayroi_nu", "dinotluon_nu", "duoian_nu", "duoidung_nu", "duoiluon_nu",
            "hetbatroi_nu", "hetcuuroi_nu", "hetlucroi_nu","hetnguroi_nu", "hettamroi_nu",
            "hetthatroi_nu", "hetturoi_nu", "lucsach_nu", "lucvan_nu", "lucvanj_nu",
            "nguchua_nu", "ngusach_nu", "nguvan_nu", "nguvangoichichi_nu", "nguvanj_nu","nhairoi_nu", "nhatdinhiu_nu", "nhidao_nu", "nhisach_nu",
            "nhivan_nu","nhivanj_nu", "nhoxa_nu", "nhoxacaybat_nu", "nhoxacaycuu_nu",
            "nhoxacayluc_nu", "nhoxacayngu_nu", "nhoxacaythat_nu", "nhoxacaytunhe_nu", "nhoxaconnhi_nu",
            " nhoxacontam_nu", "oihetnhiroi_nu", "phatom_nu", "phatom1_nu", "quocdat_nu",
            "rarongthoi_nu", "tamsach_nu", "tamvan_nu", "tamvanj_nu", "taydo_nu",
            "thatsach_nu", "thatvan_nu", "thatvanj_nu", "thatvong_nu", "tubung_nu",
            "tusach_nu", "tuvan_nu", "tuvanj_nu", "tuxebo_nu", "uluon_nu",
            "unhanhnao_nu", "uroi_nu"

    };

    /**
     * Returns the id for the name at index, or -1 when the index falls outside 0 to length - 1 or
     * the trimmed name is not a map key. Example: index 3 holds " anluon", which trims to "anluon"
     * and yields the id stored under that key. Index 81 yields the id stored for "anchoso_nu".
     * Index 162 or -1 yields -1. Calling this before buildResourceMap makes containsKey run on a
     * null field, which throws NullPointerException.
     */
    public static int getResourceIdAt(int index) {
        // Writes the array length, 162, to standard output on every call, including calls whose
        // index is out of range and which return -1.
        System.out.println("lengffffff "+resourceNames.length);
        // Some names carry a stray leading space; map keys have none
        String name = (index >= 0 && index < resourceNames.length) ? resourceNames[index].trim() : null;
        // Null here only marks an index outside the array, because no array entry is null, so this
        // check separates bad indices from names that go to the map.
        if (name == null) {
            return -1; // Invalid index
        }
        // Retrieve the resource ID from the map
        if (resourceIds.containsKey(name)) {
            // The map holds Integer values, which are unboxed to int here. containsKey was checked
            // just before, so get finds an entry and the stored values are int constants, not
            // null.
            return resourceIds.get(name);
        } else {
            // Callers cannot tell this case from an out-of-range index, since both paths return
            // the same -1.
            return -1; // Resource name not found in the map
        }
    }

    /**
     * Creates a fresh map, fills it with 162 keys, and returns the field itself. The keys are the
     * 81 base names first, then the same names with "_nu". Because the field is returned, changes
     * a caller makes to the returned map show up in later getResourceIdAt lookups. Calling it
     * again rebuilds the same contents.
     */
    public static HashMap<String, Integer> buildResourceMap() {
        // A new map is assigned rather than the old one cleared. A map handed out by an earlier
        // call keeps its entries but is no longer the one lookups read.
        resourceIds = new HashMap<>();
        // Keys are written without the leading spaces that some array entries carry.
        // getResourceIdAt trims before looking up, so every key here must stay free of surrounding
        // spaces to be found.
        resourceIds.put("anchoso", R.raw.anchoso);
        resourceIds.put("angidanhnay", R.raw.angidanhnay);
        resourceIds.put("angidanhnaychangmaymau", R.raw.angidanhnaychangmaymau);
        // Matches array index 3, stored as " anluon". The match works only because the lookup
        // trims that space away.
        resourceIds.put("anluon", R.raw.anluon);
        resourceIds.put("baovecheocanh", R.raw.baovecheocanh);
        resourceIds.put("batsach", R.raw.batsach);
        resourceIds.put("batvan", R.raw.batvan);
        resourceIds.put("batvanj", R.raw.batvanj);
        resourceIds.put("bomdo", R.raw.bomdo);
        resourceIds.put("botom", R.raw.botom);
        resourceIds.put("botomomleo", R.raw.botomomleo);
        resourceIds.put("cakheo", R.raw.cakheo);
        resourceIds.put("caulai", R.raw.caulai);
        resourceIds.put("chayrothoi", R.raw.chayrothoi);
        resourceIds.put("chichi", R.raw.chichi);
        resourceIds.put("chiuchiu", R.raw.chiuchiu);
        resourceIds.put("chonggay", R.raw.chonggay);
        resourceIds.put("chuachiroi", R.raw.chuachiroi);
        resourceIds.put("cudida", R.raw.cudida);
        resourceIds.put("cuusach", R.raw.cuusach);
        resourceIds.put("cuuvan", R.raw.cuuvan);
        resourceIds.put("cuuvanj", R.raw.cuuvanj);
        resourceIds.put("danhcacaluon", R.raw.danhcacaluon);
        resourceIds.put("danhcailayaimau", R.raw.danhcailayaimau);
        // Puts the same key with the same id a second time. HashMap replaces the existing entry,
        // so the key count and the lookup result stay as they were.
        resourceIds.put("danhcailayaimau", R.raw.danhcailayaimau);
        resourceIds.put("danhchingoichochidung", R.raw.danhchingoichochidung);
        resourceIds.put("dayroi", R.raw.dayroi);
        resourceIds.put("dinotluon", R.raw.dinotluon);
        resourceIds.put("duoian", R.raw.duoian);
        resourceIds.put("duoidung", R.raw.duoidung);
        resourceIds.put("duoiluon", R.raw.duoiluon);
        resourceIds.put("hetbatroi", R.raw.hetbatroi);
        resourceIds.put("hetcuuroi", R.raw.hetcuuroi);
        resourceIds.put("hetlucroi", R.raw.hetlucroi);
        resourceIds.put("hetnguroi", R.raw.hetnguroi);
        resourceIds.put("hettamroi", R.raw.hettamroi);
        resourceIds.put("hetthatroi", R.raw.hetthatroi);
        resourceIds.put("hetturoi", R.raw.hetturoi);
        resourceIds.put("lucsach", R.raw.lucsach);
        resourceIds.put("lucvan", R.raw.lucvan);
        resourceIds.put("lucvanj", R.raw.lucvanj);
        resourceIds.put("nguchua", R.raw.nguchua);
        resourceIds.put("ngusach", R.raw.ngusach);
        resourceIds.put("nguvan", R.raw.nguvan);
        resourceIds.put("nguvangoichichi", R.raw.nguvangoichichi);
        resourceIds.put("nguvanj", R.raw.nguvanj);
        resourceIds.put("nhairoi", R.raw.nhairoi);
        resourceIds.put("nhatdinhiu", R.raw.nhatdinhiu);
        resourceIds.put("nhidao", R.raw.nhidao);
        resourceIds.put("nhisach", R.raw.nhisach);
        resourceIds.put("nhivan", R.raw.nhivan);
        resourceIds.put("nhivanj", R.raw.nhivanj);
        resourceIds.put("nhoxa", R.raw.nhoxa);
        resourceIds.put("nhoxacaybat", R.raw.nhoxacaybat);
        resourceIds.put("nhoxacaycuu", R.raw.nhoxacaycuu);
        resourceIds.put("nhoxacayluc", R.raw.nhoxacayluc);
        resourceIds.put("nhoxacayngu", R.raw.nhoxacayngu);
        resourceIds.put("nhoxacaythat", R.raw.nhoxacaythat);
        resourceIds.put("nhoxacaytunhe", R.raw.nhoxacaytunhe);
        resourceIds.put("nhoxaconnhi", R.raw.nhoxaconnhi);
        // Matches array index 59, which is also stored with a leading space and found only after
        // trimming.
        resourceIds.put("nhoxacontam", R.raw.nhoxacontam);
        resourceIds.put("oihetnhiroi", R.raw.oihetnhiroi);
        resourceIds.put("phatom", R.raw.phatom);
        resourceIds.put("phatom1", R.raw.phatom1);
        resourceIds.put("quocdat", R.raw.quocdat);
        resourceIds.put("rarongthoi", R.raw.rarongthoi);
        resourceIds.put("tamsach", R.raw.tamsach);
        resourceIds.put("tamvan", R.raw.tamvan);
        resourceIds.put("tamvanj", R.raw.tamvanj);
        resourceIds.put("taydo", R.raw.taydo);
        resourceIds.put("thatsach", R.raw.thatsach);
        resourceIds.put("thatvan", R.raw.thatvan);
        resourceIds.put("thatvanj", R.raw.thatvanj);
        resourceIds.put("thatvong", R.raw.thatvong);
        resourceIds.put("tubung", R.raw.tubung);
        resourceIds.put("tusach", R.raw.tusach);
        resourceIds.put("tuvan", R.raw.tuvan);
        resourceIds.put("tuvanj", R.raw.tuvanj);
        resourceIds.put("tuxebo", R.raw.tuxebo);
        resourceIds.put("uluon", R.raw.uluon);
        resourceIds.put("unhanhnao", R.raw.unhanhnao);
        // Last base key. The base names fill array indices 0 to 80, and this block yields 81
        // distinct keys for them.
        resourceIds.put("uroi", R.raw.uroi);


        // Nu
        resourceIds.put("anchoso_nu", R.raw.anchoso_nu);
        // The second block follows the first block's order with "_nu" appended to the key. These
        // entries serve array indices 81 to 161, so index 81 + i finds the partner of base index
        // i.
        resourceIds.put("angidanhnay_nu", R.raw.angidanhnay_nu);
        resourceIds.put("angidanhnaychangmaymau_nu", R.raw.angidanhnaychangmaymau_nu);
        resourceIds.put("anluon_nu", R.raw.anluon_nu);
        resourceIds.put("baovecheocanh_nu", R.raw.baovecheocanh_nu);
        resourceIds.put("batsach_nu", R.raw.batsach_nu);
        resourceIds.put("batvan_nu", R.raw.batvan_nu);
        resourceIds.put("batvanj_nu", R.raw.batvanj_nu);
        resourceIds.put("bomdo_nu", R.raw.bomdo_nu);
        resourceIds.put("botom_nu", R.raw.botom_nu);
        resourceIds.put("botomomleo_nu", R.raw.botomomleo_nu);
        resourceIds.put("cakheo_nu", R.raw.cakheo_nu);
        resourceIds.put("caulai_nu", R.raw.caulai_nu);
        resourceIds.put("chayrothoi_nu", R.raw.chayrothoi_nu);
        resourceIds.put("chichi_nu", R.raw.chichi_nu);
        resourceIds.put("chiuchiu_nu", R.raw.chiuchiu_nu);
        resourceIds.put("chonggay_nu", R.raw.chonggay_nu);
        resourceIds.put("chuachiroi_nu", R.raw.chuachiroi_nu);
        resourceIds.put("cudida_nu", R.raw.cudida_nu);
        resourceIds.put("cuusach_nu", R.raw.cuusach_nu);
        resourceIds.put("cuuvan_nu", R.raw.cuuvan_nu);
        resourceIds.put("cuuvanj_nu", R.raw.cuuvanj_nu);
        resourceIds.put("danhcacaluon_nu", R.raw.danhcacaluon_nu);
        resourceIds.put("danhcailayaimau_nu", R.raw.danhcailayaimau_nu);
        // Repeats the previous put with the same key and id. As in the base block, the entry is
        // simply replaced and the key count is unchanged.
        resourceIds.put("danhcailayaimau_nu", R.raw.danhcailayaimau_nu);
        resourceIds.put("danhchingoichochidung_nu", R.raw.danhchingoichochidung_nu);
        resourceIds.put("dayroi_nu", R.raw.dayroi_nu);
        resourceIds.put("dinotluon_nu", R.raw.dinotluon_nu);
        resourceIds.put("duoian_nu", R.raw.duoian_nu);
        resourceIds.put("duoidung_nu", R.raw.duoidung_nu);
        resourceIds.put("duoiluon_nu", R.raw.duoiluon_nu);
        resourceIds.put("hetbatroi_nu", R.raw.hetbatroi_nu);
        resourceIds.put("hetcuuroi_nu", R.raw.hetcuuroi_nu);
        resourceIds.put("hetlucroi_nu", R.raw.hetlucroi_nu);
        resourceIds.put("hetnguroi_nu", R.raw.hetnguroi_nu);
        resourceIds.put("hettamroi_nu", R.raw.hettamroi_nu);
        resourceIds.put("hetthatroi_nu", R.raw.hetthatroi_nu);
        resourceIds.put("hetturoi_nu", R.raw.hetturoi_nu);
        resourceIds.put("lucsach_nu", R.raw.lucsach_nu);
        resourceIds.put("lucvan_nu", R.raw.lucvan_nu);
        resourceIds.put("lucvanj_nu", R.raw.lucvanj_nu);
        resourceIds.put("nguchua_nu", R.raw.nguchua_nu);
        resourceIds.put("ngusach_nu", R.raw.ngusach_nu);
        resourceIds.put("nguvan_nu", R.raw.nguvan_nu);
        resourceIds.put("nguvangoichichi_nu", R.raw.nguvangoichichi_nu);
        resourceIds.put("nguvanj_nu", R.raw.nguvanj_nu);
        resourceIds.put("nhairoi_nu", R.raw.nhairoi_nu);
        resourceIds.put("nhatdinhiu_nu", R.raw.nhatdinhiu_nu);
        resourceIds.put("nhidao_nu", R.raw.nhidao_nu);
        resourceIds.put("nhisach_nu", R.raw.nhisach_nu);
        resourceIds.put("nhivan_nu", R.raw.nhivan_nu);
        resourceIds.put("nhivanj_nu", R.raw.nhivanj_nu);
        resourceIds.put("nhoxa_nu", R.raw.nhoxa_nu);
        resourceIds.put("nhoxacaybat_nu", R.raw.nhoxacaybat_nu);
        resourceIds.put("nhoxacaycuu_nu", R.raw.nhoxacaycuu_nu);
        resourceIds.put("nhoxacayluc_nu", R.raw.nhoxacayluc_nu);
        resourceIds.put("nhoxacayngu_nu", R.raw.nhoxacayngu_nu);
        resourceIds.put("nhoxacaythat_nu", R.raw.nhoxacaythat_nu);
        // The key follows the array entry "nhoxacaytunhe_nu" at index 138. The id comes from the
        // constant named on the right, and the lookup returns it as it is.
        resourceIds.put("nhoxacaytunhe_nu", R.raw.nhoxacaytu_nu);
        resourceIds.put("nhoxaconnhi_nu", R.raw.nhoxaconnhi_nu);
        resourceIds.put("nhoxacontam_nu", R.raw.nhoxacontam_nu);
        resourceIds.put("oihetnhiroi_nu", R.raw.oihetnhiroi_nu);
        resourceIds.put("phatom_nu", R.raw.phatom_nu);
        resourceIds.put("phatom1_nu", R.raw.phatom1_nu);
        resourceIds.put("quocdat_nu", R.raw.quocdat_nu);
        resourceIds.put("rarongthoi_nu", R.raw.rarongthoi_nu);
        resourceIds.put("tamsach_nu", R.raw.tamsach_nu);
        resourceIds.put("tamvan_nu", R.raw.tamvan_nu);
        resourceIds.put("tamvanj_nu", R.raw.tamvanj_nu);
        resourceIds.put("taydo_nu", R.raw.taydo_nu);
        resourceIds.put("thatsach_nu", R.raw.thatsach_nu);
        resourceIds.put("thatvan_nu", R.raw.thatvan_nu);
        resourceIds.put("thatvanj_nu", R.raw.thatvanj_nu);
        resourceIds.put("thatvong_nu", R.raw.thatvong_nu);
        resourceIds.put("tubung_nu", R.raw.tubung_nu);
        resourceIds.put("tusach_nu", R.raw.tusach_nu);
        resourceIds.put("tuvan_nu", R.raw.tuvan_nu);
        resourceIds.put("tuvanj_nu", R.raw.tuvanj_nu);
        resourceIds.put("tuxebo_nu", R.raw.tuxebo_nu);
        resourceIds.put("uluon_nu", R.raw.uluon_nu);
        resourceIds.put("unhanhnao_nu", R.raw.unhanhnao_nu);
        // Last key. Together the two blocks give 162 keys, the same count as the array's entries.
        resourceIds.put("uroi_nu", R.raw.uroi_nu);


        // Hands back the static field, not a copy, so the caller and getResourceIdAt share one map
        // until the next rebuild.
        return resourceIds;
    }
}
