/*
 * Holds two shared, mutable maps from strings to integers that keep insertion order and start
 * empty.
 */
package com.peldetix.customer.uitls;

import java.util.LinkedHashMap;

public class EmotionUtils {

    public static LinkedHashMap<String, Integer> EMPTY_GIF_MAP = new LinkedHashMap<>();

    public static LinkedHashMap<String, Integer> EMOTION_STATIC_MAP = new LinkedHashMap<>();

}
