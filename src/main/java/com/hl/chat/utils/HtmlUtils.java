package com.hl.chat.utils;

/**
 * Wraps an HTML fragment (e.g. a rich-text goods description) into a page for a WebView.
 */
public class HtmlUtils {

    /**
     * A full page around body: mobile viewport, body text at textSize px, and images, tables and
     * videos shrunk to the screen width.
     */
    public static String getHtml3(String body, int textSize) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=no\">"
                + "<style>body{margin:0;padding:8px;font-size:" + textSize + "px;line-height:1.5;word-wrap:break-word;}"
                + "img,video,table{max-width:100%!important;height:auto!important;}p{margin:0;}</style>"
                + "</head><body>" + (body == null ? "" : body) + "</body></html>";
    }
}
