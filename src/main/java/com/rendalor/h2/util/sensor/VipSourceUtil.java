package com.rendalor.h2.util.sensor;

import java.util.Arrays;
import java.util.List;

/**
 * Where a membership purchase started: the current source (a source type such as 60012 and the
 * id of what was tapped) and the one before it (the refer), sent with views and orders.
 */
public final class VipSourceUtil {
    private static final VipSourceUtil INSTANCE = new VipSourceUtil();
    private SourceBean source = new SourceBean(0, "");
    private SourceBean refer = new SourceBean(0, "");

    public static final class SourceBean {
        public final int id;
        public final String url;

        public SourceBean(int id, String url) {
            this.id = id;
            this.url = url == null ? "" : url;
        }
    }

    private VipSourceUtil() {
    }

    public static VipSourceUtil getInstance() {
        return INSTANCE;
    }

    public SourceBean getSource() {
        return source;
    }

    /**
     * The new source becomes current and the current one its refer.
     */
    public void setSource(int sourceType, String sourceId) {
        refer = source;
        source = new SourceBean(sourceType, sourceId);
    }

    public void setSource(int sourceType, int sourceId) {
        setSource(sourceType, String.valueOf(sourceId));
    }

    public void setSourceId(int sourceType, int sourceId) {
        setSource(sourceType, sourceId);
    }

    public void setSourceUrl(int sourceType, String sourceId) {
        setSource(sourceType, sourceId);
    }

    public void setSourceWithId(int sourceType, String sourceId) {
        setSource(sourceType, sourceId);
    }

    public void setVipSourceId(int sourceType, int sourceId) {
        setSource(sourceType, sourceId);
    }

    public void addSource(int sourceType, int sourceId) {
        setSource(sourceType, sourceId);
    }

    /**
     * Puts back a source kept earlier, leaving the refer as it is.
     */
    public void restoreSource(int sourceType, String sourceId) {
        source = new SourceBean(sourceType, sourceId);
    }

    /**
     * Source type, source id, refer type, refer id.
     */
    public List<String> getSourceList() {
        return Arrays.asList(String.valueOf(source.id), source.url, String.valueOf(refer.id), refer.url);
    }
}
