/*
 * Static helpers for downloaded content: deleting a session's directory together with its database
 * record, testing that a path holds content, and reading the integer version from configs.json in
 * an assets directory.
 */
package download;

import com.rendalor.h2.database.YogaDatabase;
import com.rendalor.h2.model.DownloadWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import app.util.FileUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadFiles {

  /** Deletes the session files and the stored download record. */
  public static void deleteSession(DownloadWrapper downloadInfo) {
    if (downloadInfo == null) {
      return;
    }
    File sessionDir = downloadInfo.getSessionDir();
    FileUtils.deleteRecursively(sessionDir);
    YogaDatabase.getInstance().getDownloadWrapperDao().deleteByPkg(downloadInfo.pkg);
  }

  /**
   * A directory passes whenever it exists, even if it is empty; a regular file needs a length
   * above zero.
   */
  public static boolean isNonEmpty(File file) {
    return file != null && file.exists() && (file.isDirectory() || file.length() > 0);
  }

  public static int readConfigVersion(File assets) {
    FileInputStream fis = null;
    File configFile = new File(assets, "configs.json");
    try {
      fis = new FileInputStream(configFile);
      byte[] bytes = new byte[fis.available()];
      fis.read(bytes);
      String json = new String(bytes);
      JSONObject jsonObj = new JSONObject(json);
      // optInt gives 0 for a missing or non-numeric key, the same value returned after any read or
      // parse failure.
      return jsonObj.optInt("version");
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } catch (JSONException e) {
      e.printStackTrace();
    } finally {
      FileUtils.closeQuietly(fis);
    }
    return 0;
  }
}
