/*
 * Carries a key and secret for each of three share platforms, read by ShareInterface.init. Values
 * are set through the chained Builder and copied into final fields by build, so a ShareKey never
 * changes once made.
 */
package com.android.umshare.share;

/**
 * 各分享平台的 key / secret，由 Builder 构建
 */
public class ShareKey {

    private final String qqKey;
    private final String qqSecret;
    private final String wxKey;
    private final String wxSecret;
    private final String sinaKey;
    private final String sinaSecret;

    private ShareKey(Builder builder) {
        qqKey = builder.qqKey;
        qqSecret = builder.qqSecret;
        wxKey = builder.wxKey;
        wxSecret = builder.wxSecret;
        sinaKey = builder.sinaKey;
        sinaSecret = builder.sinaSecret;
    }

    public String getQqKey() {
        return qqKey;
    }

    public String getQqSecret() {
        return qqSecret;
    }

    public String getWxKey() {
        return wxKey;
    }

    public String getWxSecret() {
        return wxSecret;
    }

    public String getSinaKey() {
        return sinaKey;
    }

    public String getSinaSecret() {
        return sinaSecret;
    }

    /**
     * Each setter stores its value and returns the builder for chaining. Any value left unset
     * stays null and reaches ShareInterface.init as null.
     */
    public static class Builder {
        private String qqKey;
        private String qqSecret;
        private String wxKey;
        private String wxSecret;
        private String sinaKey;
        private String sinaSecret;

        public Builder qqKey(String qqKey) {
            this.qqKey = qqKey;
            return this;
        }

        public Builder qqSecret(String qqSecret) {
            this.qqSecret = qqSecret;
            return this;
        }

        public Builder wxKey(String wxKey) {
            this.wxKey = wxKey;
            return this;
        }

        public Builder wxSecret(String wxSecret) {
            this.wxSecret = wxSecret;
            return this;
        }

        public Builder sinaKey(String sinaKey) {
            this.sinaKey = sinaKey;
            return this;
        }

        public Builder sinaSecret(String sinaSecret) {
            this.sinaSecret = sinaSecret;
            return this;
        }

        /**
         * Copies the values set so far. Setting more on the same builder afterwards leaves this
         * key unchanged, and each call yields a new key.
         */
        public ShareKey build() {
            return new ShareKey(this);
        }
    }
}
