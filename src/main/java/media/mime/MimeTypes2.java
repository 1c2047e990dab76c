package media.mime;

import com.facebook.common.internal.ImmutableMap;
import com.facebook.infer.annotation.Nullsafe;

import java.util.Locale;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Defines common MIME types.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class MimeTypes2 {

    /**
     * Fallback table, used only when ExtensionMimeLookup has no entry. Keys must be lower case,
     * because lookups lowercase the extension first.
     */
    public static final Map<String, String> mimeTypesByExtension = ImmutableMap.of(
            "mkv", "video/x-matroska",
            "glb", "model/gltf-binary");

    /**
     * Retrieves the file extension of a file path.
     *
     * @param path The path from which to retrieve the extension.
     * @return The extension, or null if the path does not have one.
     */
    @Nullable
    public static String getExtension(String path) {
        int indexOfLastDotExtensionStart = path.lastIndexOf('.');
        // A path with no dot or a trailing dot gives null, not an empty string. For example,
        // "clip." gives null and "clip.MKV" gives "MKV".
        if (indexOfLastDotExtensionStart < 0 || indexOfLastDotExtensionStart == path.length() - 1) {
            return null;
        }
        return path.substring(indexOfLastDotExtensionStart + 1);
    }

    /**
     * Retrieves the MIME type for the specified file name.
     *
     * @param fileName The file name.
     * @return The MIME type, or null if the MIME type could not be determined.
     */
    @Nullable
    public static String getMimeType(String fileName) {
        String extension = getExtension(fileName);
        if (extension == null) {
            return null;
        }

        // Locale.US keeps the lowercasing the same whatever the device's default locale is.
        extension = extension.toLowerCase(Locale.US);
        String mimeType = ExtensionMimeLookup.lookup(extension);
        if (mimeType == null) {
            mimeType = MimeTypes2.mimeTypesByExtension.get(extension);
        }
        return mimeType;
    }

    /**
     * Returns true if the top-level type of {@code mimeType} is "video".
     *
     * @param mimeType The MIME type to check.
     * @return Whether the MIME type is a video type.
     */
    public static boolean isVideoMimeType(@Nullable String mimeType) {
        return mimeType != null && mimeType.startsWith("video/");
    }
}
