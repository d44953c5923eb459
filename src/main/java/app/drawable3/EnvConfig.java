package app.drawable3;

/**
 * Selectable environments, each as JSON with the environment name and its server URL.
 */
public final class EnvConfig {

    /**
     * Entries are raw JSON strings that the reader must parse. Every serverUrl uses https and ends
     * with a slash.
     */
    public static final String [] envConfigs = new String [] {
            "{\"env\":\"test\",\"serverUrl\":\"https://apptest.shop.example/\"}",
            "{\"env\":\"uat\",\"serverUrl\":\"https://appuat.shop.example/\"}",
            "{\"env\":\"dev\",\"serverUrl\":\"https://appdev.shop.example/\"}",
            "{\"env\":\"auto\",\"serverUrl\":\"https://appauto.shop.example/\"}",
            "{\"env\":\"re\",\"serverUrl\":\"https://appre.shop.example/\"}",
    };

}
