/*
 * Builds fixed page URLs from a base address read once at class load from the dianjia.server
 * system property, or a default host; its trailing slash lets paths append directly.
 */
package app.config;

public class WebUrls {

    public static final String BASE_URL = System.getProperty("dianjia.server", String.format("https://%s/", "b2b.shop.example"));

    public static final String USER_AGREEMENT_URL = BASE_URL + "static/public/global/confirmuseragreement.html";

    public static final String PRIVACY_URL = BASE_URL + "static/public/global/privacy.html";

    public static final String CANCEL_NOTICE_URL = BASE_URL + "static/public/global/cancelNotice.html";
}
