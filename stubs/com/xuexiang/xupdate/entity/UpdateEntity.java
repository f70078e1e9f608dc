/*
 * Stand-in for XUpdate (com.github.xuexiangjys:XUpdate is served only by JitPack). Written from the
 * app's calls: the check runs through the app's own IUpdateChecker, IUpdateHttpService,
 * IUpdateParser and IUpdatePrompter.
 */
package com.xuexiang.xupdate.entity;

/**
 * Keeps only these seven fields; the library's entity carries more, such as file size and
 * checksum, and holds the download URL in a separate download entity.
 */
public class UpdateEntity {
    private boolean hasUpdate;
    private String versionName;
    private int versionCode;
    private String updateContent;
    private String downloadUrl;
    private boolean isIgnorable;
    private boolean isForce;

    public boolean isHasUpdate() {
        return hasUpdate;
    }

    public UpdateEntity setHasUpdate(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
        return this;
    }

    public String getVersionName() {
        return versionName;
    }

    public UpdateEntity setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public UpdateEntity setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public UpdateEntity setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
        return this;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public UpdateEntity setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public boolean isIgnorable() {
        return isIgnorable;
    }

    public UpdateEntity setIsIgnorable(boolean isIgnorable) {
        this.isIgnorable = isIgnorable;
        return this;
    }

    public boolean isForce() {
        return isForce;
    }

    public UpdateEntity setForce(boolean force) {
        isForce = force;
        return this;
    }
}
