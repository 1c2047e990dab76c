package app.oaid;

/**
 * The device's advertising id (OAID). This device offers none, so it is empty.
 */
public final class OaidHelper {

    private static final OaidHelper INSTANCE = new OaidHelper();

    private OaidHelper() {
    }

    public static OaidHelper getInstance() {
        return INSTANCE;
    }

    public String getOaid() {
        return "";
    }
}
