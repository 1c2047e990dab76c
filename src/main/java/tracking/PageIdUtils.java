package tracking;

import app.common.extensions.PageIdUtilsKt;

/**
 * Ids given as text for the analytics events: spaces removed, 0 when empty or not a number.
 */
public final class PageIdUtils {

    private PageIdUtils() {
    }

    public static int toPageId(String id) {
        return id == null ? 0 : PageIdUtilsKt.toIntOrZero(id);
    }

    public static int toSourceId(String id) {
        return toPageId(id);
    }
}
