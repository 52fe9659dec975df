package com.jph.takephoto.compress;

import java.io.Serializable;

/**
 * Stand-in for TakePhoto's CompressConfig (not served by any registry): the largest size in bytes
 * a photo is compressed to, and whether the uncompressed photo is kept beside it.
 */
public class CompressConfig implements Serializable {

    private int maxSize = 100 * 1024;
    private boolean enableReserveRaw = true;

    public int getMaxSize() {
        return maxSize;
    }

    public boolean isEnableReserveRaw() {
        return enableReserveRaw;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder enableReserveRaw(boolean enableReserveRaw) {
            config.enableReserveRaw = enableReserveRaw;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
