/* Stand-in for the unserved TinyPinyin library (com.github.promeg.pinyinhelper): only the members the app calls.
 * The readings come from the served pinyin4j (net.sourceforge.pinyin4j). */
package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public final class Pinyin {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private Pinyin() {}

    /** True for a Chinese character (CJK unified ideograph or 〇) that has a pinyin reading. */
    public static boolean isChinese(char c) {
        if (c != '\u3007' && (c < '\u4E00' || c > '\u9FFF')) return false;
        return reading(c) != null;
    }

    /** The pinyin of {@code c} in capitals without tone (e.g. '北' gives "BEI"), or the character itself. */
    public static String toPinyin(char c) {
        String r = reading(c);
        return r != null ? r : String.valueOf(c);
    }

    /**
     * Each character of {@code str} as {@link #toPinyin(char)}, with {@code separator} between
     * characters: toPinyin("北京", "") gives "BEIJING"; other characters are kept as they are.
     */
    public static String toPinyin(String str, String separator) {
        if (str == null || str.isEmpty()) return str;
        String sep = separator == null ? "" : separator;
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            if (i > 0) out.append(sep);
            out.append(toPinyin(str.charAt(i)));
        }
        return out.toString();
    }

    private static String reading(char c) {
        if (c == '\u3007') return "LING";
        try {
            String[] all = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            // A character with several readings gets the first one pinyin4j lists. This may differ
            // from the reading TinyPinyin gives from its own table.
            return all == null || all.length == 0 ? null : all[0];
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return null;
        }
    }
}
