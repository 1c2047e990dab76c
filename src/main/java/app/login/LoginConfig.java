package app.login;

/**
 * Mutable static settings, so a reassignment is seen by every later reader.
 */
public class LoginConfig {
    public static int requestTimeout = 400;
    public static int delayMillis = 300;
    public static int maxRetries = 3;
    public static int errorOffset = -12;

}
