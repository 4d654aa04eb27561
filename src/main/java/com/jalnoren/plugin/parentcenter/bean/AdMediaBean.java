/*
 * A plain holder for one parent-centre ad as received; each field has a getter and most have
 * setters. All codes except openType are kept as strings, so compare them as text, for example "1"
 * for adType. ident, updateTime and showNum line up with the key, updateTime and showNum
 * parameters of AdRecordHelper.recordShow.
 */
package com.jalnoren.plugin.parentcenter.bean;

import java.util.List;

/**
 * Description : 家长中心的广告数据 <br>
 */
public class AdMediaBean {

    /* 广告类型：1-app家族广告，2-媒资广告，3-第三方广告 */
    private String adType;
    /* 打开方式：0-不操作，1-直接下载，2-web链接，3-视频链接 */
    private int openType;
    /* 广告ID */
    private String adID;
    /* 媒资类型：2-通龄，3-按年龄 */
    private String mediatype;
    /* 媒资年龄 */
    private String mediaage;
    /* 标识（展示记录的键） */
    private String ident;
    /* 更新时间 */
    private String updateTime;
    /* 展示次数 */
    private String showNum;
    /* 第三方展示计数地址 */
    private List<String> pm;
    /* 第三方点击计数地址 */
    private List<String> cm;
    /* 广告图片地址 */
    private String appImagePath;
    /* 网页链接或安装包下载地址 */
    private String appLink;
    /* 应用包名 */
    private String appKey;
    /* 应用名称 */
    private String appName;
    /* 安装包大小，如 "12M" */
    private String appSize;
    /* 1-用系统浏览器打开链接 */
    private String isSystemBrowser;

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    /**
     * openType is the one numeric code; an unset bean reads 0, the no-action value.
     */
    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public String getAdID() {
        return adID;
    }

    public void setAdID(String adID) {
        this.adID = adID;
    }

    public String getMediatype() {
        return mediatype;
    }

    public void setMediatype(String mediatype) {
        this.mediatype = mediatype;
    }

    /**
     * No setter is declared for mediaage, ident, updateTime, showNum or cm, so this class lets
     * code read them but not assign them.
     */
    public String getMediaage() {
        return mediaage;
    }

    public String getIdent() {
        return ident;
    }

    /**
     * When passed to AdRecordHelper.recordShow, any change in this text restarts the show count
     * there.
     */
    public String getUpdateTime() {
        return updateTime;
    }

    public String getShowNum() {
        return showNum;
    }

    /**
     * The lists are held by reference as given and stay null unless assigned.
     */
    public List<String> getPm() {
        return pm;
    }

    public void setPm(List<String> pm) {
        this.pm = pm;
    }

    public List<String> getCm() {
        return cm;
    }

    public String getAppImagePath() {
        return appImagePath;
    }

    public void setAppImagePath(String appImagePath) {
        this.appImagePath = appImagePath;
    }

    public String getAppLink() {
        return appLink;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * appSize is display text such as "12M", not a number of bytes.
     */
    public String getAppSize() {
        return appSize;
    }

    public void setAppSize(String appSize) {
        this.appSize = appSize;
    }

    public String getIsSystemBrowser() {
        return isSystemBrowser;
    }

    public void setIsSystemBrowser(String isSystemBrowser) {
        this.isSystemBrowser = isSystemBrowser;
    }
}
