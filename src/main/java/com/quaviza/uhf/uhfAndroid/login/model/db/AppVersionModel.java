package com.quaviza.uhf.uhfAndroid.login.model.db;

/**
 * The newest app version the UHF server offers, the lowest version still allowed and where to download it.
 */
public class AppVersionModel {

    private int version_code;
    private int min_version_code;
    private String download_url;

    public int getVersion_code() {
        return version_code;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public int getMin_version_code() {
        return min_version_code;
    }

    public void setMin_version_code(int min_version_code) {
        this.min_version_code = min_version_code;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }
}
