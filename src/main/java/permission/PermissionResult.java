package permission;

import java.util.List;

/**
 * The answer for one permission, or for several together (granted only if all are; justDenied if
 * any was denied while its rationale should still be shown).
 */
public class PermissionResult {
    public final String name;
    public final boolean granted;
    public final boolean justDenied;

    public PermissionResult(String name, boolean granted, boolean justDenied) {
        this.name = name;
        this.granted = granted;
        this.justDenied = justDenied;
    }

    public PermissionResult(List<PermissionResult> results) {
        StringBuilder names = new StringBuilder();
        boolean allGranted = true;
        boolean anyJustDenied = false;
        for (PermissionResult result : results) {
            if (names.length() > 0) {
                names.append(", ");
            }
            names.append(result.name);
            allGranted &= result.granted;
            anyJustDenied |= result.justDenied;
        }
        this.name = names.toString();
        this.granted = allGranted;
        this.justDenied = anyJustDenied;
    }

    public String getName() {
        return name;
    }
}
