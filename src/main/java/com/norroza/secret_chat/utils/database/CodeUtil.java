package com.norroza.secret_chat.utils.database;

/**
 * 字符串编码转换
 */

public class CodeUtil {
    /**
     * unicode转中文
     * @param s
     * @return
     */
    public static String unicodeToUtf8(String s) {
        // The loop header does not advance i, because an escape uses two or six chars and the body
        // steps i past each of them.
        int len = s.length();
        StringBuffer unicode = new StringBuffer(len);

        for (int i = 0; i < len; ) {
            char charAt = s.charAt(i++);
            if (charAt == '\\') {
                char c = s.charAt(i++);
                if (c == 'u') {
                    int value = 0;
                    for (int j = 0; j < 4; j++) {
                        char prev = s.charAt(i++);
                        switch (prev) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                value = (value << 4) + prev - '0';
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                value = (value << 4) + 10 + prev - 'A';
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                value = (value << 4) + 10 + prev - 'a';
                                break;
                            default:
                                throw new IllegalArgumentException(
                                        "Malformed   " + "\\uxxxx   "
                                                + "encoding.");
                        }

                    }

                    // Four hex digits give at most 0xFFFF, so the cast to char never loses bits.
                    unicode.append((char) value);
                } else {
                    if (c == 't') {
                        c = '\t';
                    } else if (c == 'r') {
                        c = '\r';
                    } else if (c == 'n') {
                        c = '\n';
                    } else if (c == 'f') {
                        c = '\f';
                    }
                    // Escapes other than t, r, n and f keep the escaped char itself, so "\\"
                    // becomes one backslash and "\q" becomes "q".
                    unicode.append(c);
                }
            } else {
                unicode.append(charAt);
            }
        }
        return unicode.toString();
    }
    /**
     * 字符串转换unicode
     * */
    public static String utf8ToUnicode(String inStr) {
        char[] myBuffer = inStr.toCharArray();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < inStr.length(); i++) {
            // The block is looked up per UTF-16 unit, so the two halves of a surrogate pair are
            // handled separately.
            Character.UnicodeBlock ub = Character.UnicodeBlock.of(myBuffer[i]);
            if(ub == Character.UnicodeBlock.BASIC_LATIN){
                //英文及数字等
                sb.append(myBuffer[i]);
            }else if(ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS){
                //全角半角字符
                int j = (int) myBuffer[i] - 65248;
                // 65248 is 0xFEE0, the distance from fullwidth to ASCII, e.g. fullwidth 'Ａ'
                // (65313) becomes 'A' (65).
                sb.append((char)j);
            }else{
                //其他字符(如汉字)
                short s = (short) myBuffer[i];
                // Masking with 0xFFFF undoes the sign extension of the short, so each char gives
                // exactly four hex digits, e.g. '中' gives "4e2d".
                String hexS = String.format("%04x", s & 0xFFFF);
                String unicode = "\\u"+hexS;
                sb.append(unicode.toLowerCase());
            }
        }
        // This runs on the whole result, so it also drops "ffff" from text kept as Basic Latin.
        return sb.toString().replaceAll("ffff", "");
    }
}
