/*
 * Plain mutable holder for one download record. Every field starts at Java's default, null for
 * strings and 0 for id, status and adMode, and changes only through its setter. The class adds no
 * checks, copies or defaults of its own. Nothing here ties fields together, so whoever fills a
 * record must keep them consistent.
 */
package com.zenrimex.android.sdk.ads.self.entity;

/**
 * downloadlist 表的一行
 */
public class DownloadInfo {

    /**
     * Has a setter but no getter, so callers can assign the id but cannot read it back from this
     * class.
     */
    private int id;
    private String appKey;
    private String uuid;
    private String orderId;
    /**
     * Held as a String, while DownloadReceiver delivers download ids as long values. Matching a
     * completion broadcast to this record therefore needs a conversion such as Long.toString.
     */
    private String downloadId;
    private String adId;
    private String requestId;
    private String requestBackData;
    private String resUrl;
    private String path;
    /**
     * An int with no range check. It is 0 until setStatus runs, so a fresh record cannot be told
     * apart from one explicitly set to 0.
     */
    private int status;
    private String changeUrl;
    private String adActivateTrackerUrl;
    private String downloadedTrackerUrl;
    /**
     * Like status, 0 until set and not range checked.
     */
    private int adMode;
    private String sspId;
    private String clickId;
    private String packageName;

    public void setId(int id) {
        this.id = id;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(String downloadId) {
        this.downloadId = downloadId;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestBackData() {
        return requestBackData;
    }

    public void setRequestBackData(String requestBackData) {
        this.requestBackData = requestBackData;
    }

    public String getResUrl() {
        return resUrl;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getChangeUrl() {
        return changeUrl;
    }

    public void setChangeUrl(String changeUrl) {
        this.changeUrl = changeUrl;
    }

    public String getAdActivateTrackerUrl() {
        return adActivateTrackerUrl;
    }

    public void setAdActivateTrackerUrl(String adActivateTrackerUrl) {
        this.adActivateTrackerUrl = adActivateTrackerUrl;
    }

    public String getDownloadedTrackerUrl() {
        return downloadedTrackerUrl;
    }

    public void setDownloadedTrackerUrl(String downloadedTrackerUrl) {
        this.downloadedTrackerUrl = downloadedTrackerUrl;
    }

    public int getAdMode() {
        return adMode;
    }

    public void setAdMode(int adMode) {
        this.adMode = adMode;
    }

    public String getSspId() {
        return sspId;
    }

    public void setSspId(String sspId) {
        this.sspId = sspId;
    }

    public String getClickId() {
        return clickId;
    }

    public void setClickId(String clickId) {
        this.clickId = clickId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
