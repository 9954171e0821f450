/*
 * Holds one version record for a platform: the version string, its release date, whether a newer
 * version exists and whether updating is forced. Callers fill it through setters and read it back
 * through getters. equals, hashCode and toString use platform, version, releaseDate and
 * isForceUpdate but leave hasNewVersion out, so two records that differ only in that flag compare
 * equal.
 */
package com.syrorio.behive.data.model.clean;

public class AppVersion {

    /**
     * Read back through hasNewVersion(), which has no get or is prefix.
     */
    private boolean hasNewVersion;
    private String platform;
    private String version;
    private String releaseDate;
    private boolean isForceUpdate;

    public boolean hasNewVersion() {
        return hasNewVersion;
    }

    public void setHasNewVersion(boolean hasNewVersion) {
        this.hasNewVersion = hasNewVersion;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public boolean isForceUpdate() {
        return isForceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        isForceUpdate = forceUpdate;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) return true;
        if (that == null || getClass() != that.getClass()) return false;

        AppVersion appVersion = (AppVersion) that;

        // The primitive flag is compared first with !=. Each String field below is then matched
        // null-safely, so two nulls count as equal.
        if (isForceUpdate != appVersion.isForceUpdate) return false;
        if (platform != null ? !platform.equals(appVersion.platform) : appVersion.platform != null)
            return false;
        if (version != null ? !version.equals(appVersion.version) : appVersion.version != null)
            return false;
        return releaseDate != null ? releaseDate.equals(appVersion.releaseDate) : appVersion.releaseDate == null;

    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual multiply-by-31 chain, starting at 0 for a null
        // platform, and isForceUpdate adds 1 or 0. For example, all strings null and forced gives
        // 31*(31*0+0)+0 = 0, then 31*0+1 = 1.
        int result = platform != null ? platform.hashCode() : 0;
        result = 31 * result + (version != null ? version.hashCode() : 0);
        result = 31 * result + (releaseDate != null ? releaseDate.hashCode() : 0);
        result = 31 * result + (isForceUpdate ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AppVersion{" +
                "platform='" + platform + '\'' +
                ", version='" + version + '\'' +
                ", releaseDate='" + releaseDate + '\'' +
                ", isForceUpdate=" + isForceUpdate +
                '}';
    }
}
