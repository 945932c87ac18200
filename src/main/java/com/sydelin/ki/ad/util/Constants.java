/*
 * Holds shared preference key names as string constants.
 */
package com.sydelin.ki.ad.util;

public class Constants {
    /**
     * Stored as true once the user agrees to the user agreement and privacy statement.
     */
    public static final String IS_FIRST_START = "is_first_start";
}
