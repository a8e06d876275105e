package com.ralrevik.drugpin.bean;

import java.io.Serializable;

/**
 * The latest release: VersionCode is compared with the installed version code, FileSize is in
 * bytes and FilePath is where the APK is downloaded from.
 */
public class VersionBean implements Serializable {

    private String VersionCode;
    private String VersionName;
    private long FileSize;
    private String FileDesc;
    private String FilePath;

    public String getVersionCode() {
        return VersionCode;
    }

    public String getVersionName() {
        return VersionName;
    }

    public long getFileSize() {
        return FileSize;
    }

    public String getFileDesc() {
        return FileDesc;
    }

    public String getFilePath() {
        return FilePath;
    }
}
