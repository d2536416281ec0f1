package config;

/**
 * Settings every server config shares: the root host that page links and the main API start from.
 */
public class ConfigBase {
    public static String baseUrl = "http://www.gamehub.example";
}
