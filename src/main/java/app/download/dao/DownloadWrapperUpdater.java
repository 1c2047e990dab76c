/*
 * Writes only a wrapper's state and progress onto the existing row with its pkg, and ignores a
 * null wrapper.
 */
package app.download.dao;

import com.rendalor.h2.model.DownloadWrapper;

public final class DownloadWrapperUpdater {

    public static void applyWrapper(DownloadWrapperDao dao, DownloadWrapper wrapper) {
        if (wrapper == null) {
            return;
        }
        dao.updateStateAndProgress(wrapper.state, wrapper.progress, wrapper.pkg);
    }
}
