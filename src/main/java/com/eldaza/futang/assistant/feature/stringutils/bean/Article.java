/*
 * Plain data holder for one article record: every field is public, so callers read and write them
 * directly, and only thumbnailUrl also has a getter and setter.
 */
package com.eldaza.futang.assistant.feature.stringutils.bean;

public class Article {

    public String thumbnailUrl;

    public int id;
    public String title;
    public String subTitle;
    public String orgName;
    public String picturelUrl;
    public String contentUrl;
    public int pvNum;
    public int openAccess;
    public String publishTime;
    public int groupId;
    public String content;
    public String extraData;
    public int recommend;
    public String issuerAvatarUrl;
    public String issuerName;
    public String issuerTitle;
    public int openWebType;
    public String groupName;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    /**
     * Static nested holder with a single price string, so it can be created without an Article
     * instance.
     */
    public static class ExtraData {

        public String price;
    }

}
