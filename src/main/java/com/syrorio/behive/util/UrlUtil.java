package com.syrorio.behive.util;

/**
 * Reads the image size that chat image URLs carry as "?width=W&height=H" query parameters, and
 * gives back the URL without them.
 */
public final class UrlUtil {

    private static final String WIDTH = "width";
    private static final String HEIGHT = "height";

    private UrlUtil() {
    }

    /**
     * True when the URL has both a width and a height query parameter.
     */
    public static boolean containsSizeQuery(String url) {
        return getQueryValue(url, WIDTH) != null && getQueryValue(url, HEIGHT) != null;
    }

    /**
     * The width parameter, or -1 when it is missing or not a number.
     */
    public static int getQueryImageWidth(String url) {
        return parseInt(getQueryValue(url, WIDTH));
    }

    /**
     * The height parameter, or -1 when it is missing or not a number.
     */
    public static int getQueryImageHeight(String url) {
        return parseInt(getQueryValue(url, HEIGHT));
    }

    /**
     * The URL with the width and height parameters removed; other parameters stay. A URL without
     * a query is returned unchanged.
     */
    public static String parseImageUrl(String url) {
        if (url == null) return null;
        int queryStart = url.indexOf('?');
        if (queryStart < 0) return url;
        String base = url.substring(0, queryStart);
        StringBuilder kept = new StringBuilder();
        for (String param : url.substring(queryStart + 1).split("&")) {
            String name = param.contains("=") ? param.substring(0, param.indexOf('=')) : param;
            if (name.isEmpty() || WIDTH.equals(name) || HEIGHT.equals(name)) continue;
            kept.append(kept.length() == 0 ? "?" : "&").append(param);
        }
        return base + kept;
    }

    private static String getQueryValue(String url, String name) {
        if (url == null) return null;
        int queryStart = url.indexOf('?');
        if (queryStart < 0) return null;
        for (String param : url.substring(queryStart + 1).split("&")) {
            int eq = param.indexOf('=');
            if (eq > 0 && name.equals(param.substring(0, eq))) {
                return param.substring(eq + 1);
            }
        }
        return null;
    }

    private static int parseInt(String value) {
        if (value == null) return -1;
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
