/*
 * Mutable holder for one cached video: its name, local file path and source URL, all null until
 * set. The id can be assigned through setId but has no getter here, so it cannot be read back from
 * this class.
 */
package com.zenrimex.android.sdk.ads.self.entity;

/**
 * cacheVideolist 表的一行
 */
public class VideoCacheInfo {

    private int id;
    private String videoName;
    private String filePath;
    private String url;

    public void setId(int id) {
        this.id = id;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
