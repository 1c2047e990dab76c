/*
 * Turns one configured host into every server and page address. The many getters return
 * getBaseUrl's cached value, and page() builds each web page address from it. The cache is one
 * static string, filled lazily and emptied by clearRequestCache, which reset and onIpConfigChanged
 * both call, so the next getter reads the property again.
 */
package config;

/**
 * Where the app's servers are. Every address, API hosts and web pages alike, comes from one
 * setting: the system property "yoga.api.host" (default http://127.0.0.1:8765/). It is read on
 * first use and again after clearRequestCache, reset or onIpConfigChanged.
 */
public class ApiConfig {

    /**
     * Setting this property after the first read changes nothing until the cache is cleared.
     */
    public static final String HOST_PROPERTY = "yoga.api.host";

    /**
     * Null means not read yet; otherwise it always ends with a slash.
     */
    private static String sHost;

    public static String getBaseUrl() {
        // The property is read only while the cache is empty.
        if (sHost == null) {
            String host = System.getProperty(HOST_PROPERTY, "http://127.0.0.1:8765/");
            // A trailing slash is added when missing, e.g. a value ending in ":9000" becomes one
            // ending in ":9000/", so page() can append "h5/" directly.
            sHost = host.endsWith("/") ? host : host + "/";
        }
        return sHost;
    }

    public static String baseUrl() {
        return getBaseUrl();
    }

    public static String goUrl() {
        return getBaseUrl();
    }

    public static String payUrl() {
        return getBaseUrl();
    }

    public static String getLiteBaseUrl() {
        return getBaseUrl();
    }

    public static String getStatHost() {
        return getBaseUrl();
    }

    public static String getAnalysisHost() {
        return getBaseUrl();
    }

    public static String getPrimaryBaseUrl() {
        return getBaseUrl();
    }

    public static String getBackupBaseUrl() {
        return getBaseUrl();
    }

    public static String getFallbackBaseUrl() {
        return getBaseUrl();
    }

    /**
     * 1 would skip the open-status report; this build always reports.
     */
    public static int getServerMode() {
        return 0;
    }

    public static void onIpConfigChanged() {
        clearRequestCache();
    }

    public static void clearRequestCache() {
        // Only drops the cache; the property is read on the next getter call, not here.
        sHost = null;
    }

    public static void reset() {
        clearRequestCache();
    }

    public static String getUserAgreementUrl() {
        return page("user_agreement");
    }

    public static String userAgreementUrl() {
        return getUserAgreementUrl();
    }

    public static String getPrivacyPolicyUrl() {
        return page("privacy_policy");
    }

    public static String privacyPolicyUrl() {
        return getPrivacyPolicyUrl();
    }

    public static String serverAgreementUrl() {
        return page("server_agreement");
    }

    public static String membersAgreementUrl() {
        return page("members_agreement");
    }

    public static String getPolicyUrl() {
        return page("close_account_policy");
    }

    public static String getQuestionUrl() {
        return page("close_account_question");
    }

    public static String getBannerUrl() {
        return page("intelligence_banner");
    }

    public static String getCourseUrl() {
        return page("course");
    }

    private static String page(String name) {
        // Since the base ends in a slash, page("course") gives the base followed by
        // "h5/course.html".
        return getBaseUrl() + "h5/" + name + ".html";
    }
}
