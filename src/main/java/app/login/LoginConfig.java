/*
 * Holds four public mutable static ints that any code can read or reassign.
 */
package app.login;

public class LoginConfig {
    public static int SHAKE_DURATION = 400;
    public static int FADE_DURATION = 300;
    public static int REMIND_DELAY = 3;
    public static int SHAKE_OFFSET = -12;

}
