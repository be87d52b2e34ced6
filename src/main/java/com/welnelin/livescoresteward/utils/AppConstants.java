package com.welnelin.livescoresteward.utils;

/**
 * Where the scoring server is. BaseUrl is a setting: the system property "steward.server", else
 * this machine's loopback address.
 */
public class AppConstants {
    public static String BaseUrl = System.getProperty("steward.server", "http://127.0.0.1:8080/");

    public static String ForgotPassword = BaseUrl + "ForgotPassword";
}
