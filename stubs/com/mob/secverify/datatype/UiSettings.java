// Stand-in for Mob SecVerify (com.mob.secverify): the look of the one-key authorisation page. That page never opens
// with this stand-in (one-key login is unavailable), so the settings are accepted and have no effect.
package com.mob.secverify.datatype;

public class UiSettings {

    private UiSettings() {
    }

    public static class Builder {

        public Builder setImmersiveTheme(boolean value) {
            return this;
        }

        public Builder setNavCloseImgId(int value) {
            return this;
        }

        public Builder setImmersiveStatusTextColorBlack(boolean value) {
            return this;
        }

        public Builder setNavColorId(int value) {
            return this;
        }

        public Builder setNumberSizeId(int value) {
            return this;
        }

        public Builder setNumberBold(boolean value) {
            return this;
        }

        public Builder setLogoHidden(boolean value) {
            return this;
        }

        public Builder setLoginBtnTextSize(int value) {
            return this;
        }

        public Builder setLoginBtnHeight(int value) {
            return this;
        }

        public Builder setSloganOffsetY(int value) {
            return this;
        }

        public Builder setSloganTextSize(int value) {
            return this;
        }

        public Builder setSwitchAccHidden(boolean value) {
            return this;
        }

        public Builder setCheckboxDefaultState(boolean value) {
            return this;
        }

        public Builder setCheckboxImgId(int value) {
            return this;
        }

        public Builder setAgreementGravityLeft(boolean value) {
            return this;
        }

        public Builder setAgreementTextStart(String value) {
            return this;
        }

        public Builder setAgreementCmccText(String value) {
            return this;
        }

        public Builder setAgreementCuccText(String value) {
            return this;
        }

        public Builder setAgreementCtccText(String value) {
            return this;
        }

        public Builder setAgreementTextAnd1(String value) {
            return this;
        }

        public Builder setAgreementColorId(int value) {
            return this;
        }

        public Builder setCusAgreementColor1(int value) {
            return this;
        }

        public Builder setCusAgreementColor2(int value) {
            return this;
        }

        public Builder setCusAgreementNameId1(String value) {
            return this;
        }

        public Builder setCusAgreementUrl1(String value) {
            return this;
        }

        public Builder setAgreementTextAnd2(String value) {
            return this;
        }

        public Builder setCusAgreementUrl2(String value) {
            return this;
        }

        public Builder setCusAgreementNameId2(String value) {
            return this;
        }

        public Builder setAgreementTextAnd3(String value) {
            return this;
        }

        public Builder setCusAgreementUrl3(String value) {
            return this;
        }

        public Builder setCusAgreementNameId3(String value) {
            return this;
        }

        public Builder setAgreementTextSize(int value) {
            return this;
        }

        public Builder setSwitchAccText(String value) {
            return this;
        }

        public Builder setLoginBtnTextId(String value) {
            return this;
        }

        public Builder setAgreementTextEnd(String value) {
            return this;
        }

        public Builder setLoginBtnWidth(int value) {
            return this;
        }

        public Builder setLoginBtnOffsetRightX(int value) {
            return this;
        }

        public Builder setAgreementOffsetBottomY(int value) {
            return this;
        }

        public Builder setLoginBtnOffsetX(int value) {
            return this;
        }

        public Builder setLoginBtnTextColorId(int value) {
            return this;
        }

        public Builder setSwitchAccOffsetY(int value) {
            return this;
        }

        public Builder setRightTranslateAnim(boolean value) {
            return this;
        }

        public Builder setLoginBtnImgId(int value) {
            return this;
        }

        public UiSettings build() {
            return new UiSettings();
        }
    }
}
