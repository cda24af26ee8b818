package com.peldetix.customer.uitls;

/**
 * Joins the number arrays the server sends for dates (e.g. [2018, 3, 5, 14, 30]) into text.
 */
public class ViewUtils {

    /**
     * The elements joined by separator; "" for a null array.
     */
    public static String arrayToString(String[] array, String separator) {
        if (array == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(array[i]);
        }
        return builder.toString();
    }

    /**
     * Each of the first units.length elements followed by its unit, e.g. "2018年3月5日". With
     * onlyUnits false the remaining elements follow after a space, joined by ":"
     * ("2018年3月5日 14:30"); with true they are left out. "" for a null array.
     */
    public static String arrayToString(String[] array, String[] units, boolean onlyUnits) {
        if (array == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        int count = Math.min(array.length, units.length);
        for (int i = 0; i < count; i++) {
            builder.append(array[i]).append(units[i]);
        }
        if (!onlyUnits && array.length > count) {
            builder.append(' ').append(arrayToString(java.util.Arrays.copyOfRange(array, count, array.length), ":"));
        }
        return builder.toString();
    }
}
