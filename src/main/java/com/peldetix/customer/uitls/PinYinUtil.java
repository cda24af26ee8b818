/*
 * Turns a string into a pinyin key: ASCII characters pass through, spaces are dropped, and other
 * characters are replaced by their first pinyin reading from pinyin4j, in uppercase without tones.
 */
package com.peldetix.customer.uitls;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinYinUtil {
    private static HanyuPinyinOutputFormat format = null;
    static {
        // Shared format built once at class load: uppercase, ü written as v, no tone marks.
        format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public static void main(String[] args) {
        String py = covertHanziToPinyin("1你妹");
        System.out.println(py);
    }

    /**
     * 将汉字转成转成拼音(暂不支持多音字)
     */
    public static String covertHanziToPinyin(String hanzi) {
        StringBuilder sb = new StringBuilder();
        // A null input throws here; an empty input returns an empty string.
        char[] charArray = hanzi.toCharArray();
        for(int i = 0; i < charArray.length; i++) {
            if(!Character.isSpaceChar(charArray[i])) {//去掉空格
                // Characters 0–127 are copied unchanged, e.g. "a 1" becomes "a1" once the space is
                // dropped.
                if(charArray[i] >=0 && charArray[i] <= 127) {//ASCII字符
                    sb.append(charArray[i]);
                }else {
                    try {
                        String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(charArray[i], format);
                        // 非汉字字符没有拼音, 返回null
                        if (pinyins != null && pinyins.length > 0) {
                            sb.append(pinyins[0]);
                        }
                    } catch (BadHanyuPinyinOutputFormatCombination e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return sb.toString();
    }
}
