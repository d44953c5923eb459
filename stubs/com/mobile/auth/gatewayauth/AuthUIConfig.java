// Stand-in for Aliyun phone-number (one-click) authentication (com.mobile.auth.gatewayauth.AuthUIConfig): the look of
// the authorisation page. The stand-in page is plain: it uses the privacy texts, the number's text size and colour
// and the login button's text; the other settings are accepted and not used.
package com.mobile.auth.gatewayauth;

public class AuthUIConfig {
    final String privacyText;
    final int numberSize;
    final int numberColor;
    final String logBtnText;

    private AuthUIConfig(Builder builder) {
        this.privacyText = builder.privacyBefore + builder.privacyOne + builder.privacyEnd;
        this.numberSize = builder.numberSize;
        this.numberColor = builder.numberColor;
        this.logBtnText = builder.logBtnText;
    }

    public static class Builder {
        private String privacyBefore = "";
        private String privacyOne = "";
        private String privacyEnd = "";
        private int numberSize = 24;
        private int numberColor = 0xFF000000;
        private String logBtnText = "";

        public Builder setNavHidden(boolean value) {
            return this;
        }

        public Builder setNavReturnHidden(boolean value) {
            return this;
        }

        public Builder setNavColor(int value) {
            return this;
        }

        public Builder setWebNavReturnImgPath(String value) {
            return this;
        }

        public Builder setWebNavTextColor(int value) {
            return this;
        }

        public Builder setWebNavColor(int value) {
            return this;
        }

        /**
         * The url is ignored here, so the page shows only the name inside the privacy text, as
         * plain text. The Aliyun SDK instead shows the name as a link that opens the agreement at
         * that url.
         */
        public Builder setAppPrivacyOne(String name, String url) {
            this.privacyOne = name;
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            return this;
        }

        public Builder setPrivacyBefore(String value) {
            this.privacyBefore = value;
            return this;
        }

        public Builder setPrivacyEnd(String value) {
            this.privacyEnd = value;
            return this;
        }

        public Builder setPrivacyTextSize(int value) {
            return this;
        }

        public Builder setCheckboxHidden(boolean value) {
            return this;
        }

        public Builder setVendorPrivacyPrefix(String value) {
            return this;
        }

        public Builder setVendorPrivacySuffix(String value) {
            return this;
        }

        public Builder setLogoHidden(boolean value) {
            return this;
        }

        public Builder setLogoHeight(int value) {
            return this;
        }

        public Builder setSwitchAccHidden(boolean value) {
            return this;
        }

        public Builder setSloganHidden(boolean value) {
            return this;
        }

        public Builder setNumberSize(int value) {
            this.numberSize = value;
            return this;
        }

        public Builder setNumberColor(int value) {
            this.numberColor = value;
            return this;
        }

        public Builder setNumFieldOffsetY(int value) {
            return this;
        }

        public Builder setAuthPageActIn(String enterAnim, String exitAnim) {
            return this;
        }

        public Builder setAuthPageActOut(String enterAnim, String exitAnim) {
            return this;
        }

        public Builder setLogBtnOffsetY(int value) {
            return this;
        }

        public Builder setLogBtnBackgroundPath(String value) {
            return this;
        }

        public Builder setLogBtnTextSize(int value) {
            return this;
        }

        public Builder setLogBtnMarginLeftAndRight(int value) {
            return this;
        }

        public Builder setDialogWidth(int value) {
            return this;
        }

        public Builder setDialogHeight(int value) {
            return this;
        }

        public Builder setDialogBottom(boolean value) {
            return this;
        }

        public Builder setLogBtnText(String value) {
            this.logBtnText = value;
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(this);
        }
    }
}
