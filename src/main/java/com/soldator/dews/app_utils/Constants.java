/*
 * Shared keys for intent extras, plus a port-and-path URL suffix.
 */
package com.soldator.dews.app_utils;

public class Constants {
    public static String APP_BASE_URL=":8080/soldator/";
    public static String KEY_USER = "userId";
    public static String COMPLAIN_OBJ = "complainObject";
}
