package com.cashfree.pg.core.hidden.network.response.models.config;

/**
 * The server's feature flags for the order. The flags object may be absent.
 */
public final class FeatureConfig {
    private final CFFeaturesConfig cfFeaturesConfig;

    public FeatureConfig(CFFeaturesConfig cfFeaturesConfig) {
        this.cfFeaturesConfig = cfFeaturesConfig;
    }

    public CFFeaturesConfig getCFFeaturesConfig() {
        return cfFeaturesConfig;
    }

    /** Save-card offer, NFC card reading and whether the screen may be captured. */
    public static final class CFFeaturesConfig {
        private final boolean fetchSavedCardEnabled;
        private final boolean nfcCardReadEnabled;
        private final boolean recordingAllowed;

        public CFFeaturesConfig(boolean fetchSavedCardEnabled, boolean nfcCardReadEnabled, boolean recordingAllowed) {
            this.fetchSavedCardEnabled = fetchSavedCardEnabled;
            this.nfcCardReadEnabled = nfcCardReadEnabled;
            this.recordingAllowed = recordingAllowed;
        }

        public boolean isFetchSavedCardEnabled() {
            return fetchSavedCardEnabled;
        }

        public boolean isNfcCardReadEnabled() {
            return nfcCardReadEnabled;
        }

        public boolean isRecordingAllowed() {
            return recordingAllowed;
        }
    }
}
