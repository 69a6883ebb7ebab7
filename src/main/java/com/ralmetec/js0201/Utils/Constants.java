package com.ralmetec.js0201.Utils;

/**
 * The member's token: empty or null means logged out. Kept with SpUtil and restored at start.
 */
public class Constants {
    public static String Token = "";
}
