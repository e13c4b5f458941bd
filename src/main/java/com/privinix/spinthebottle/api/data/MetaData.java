/*
 * Data holder for server metadata: one ServerInfo per social network key, the Android store
 * version, and asset locations with dlg bundles carrying a dpr value and table bundles carrying a
 * size.
 */
package com.privinix.spinthebottle.api.data;

public class MetaData {
    public static final String NAME = "${name}";

    public ServerInfo fb;
    public ServerInfo ok;
    public ServerInfo gg;
    public ServerInfo mm;
    public ServerInfo ma;
    public ServerInfo vk;
    public AndroidInfo android;
    public AssetsStorages assets;

    public static class AndroidInfo {
        public String store_version;
    }

    public static class AssetsStorages {
        public String url;
        public String sfx_url;
        public Bundles bundles_v2;
    }

    /**
     * Bundles is a non-static inner class, unlike its siblings, so each instance belongs to an
     * enclosing MetaData.
     */
    public class Bundles {
        public DlgBundle[] dlg;
        public TableBundle[] table;
    }

    public static class DlgBundle {
        public String url;
        public float dpr;
    }

    public static class TableBundle {
        public String url;
        public int size;
    }
}
