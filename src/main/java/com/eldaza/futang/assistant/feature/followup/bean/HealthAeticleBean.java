package com.eldaza.futang.assistant.feature.followup.bean;

import java.io.Serializable;

/**
 * Health article; a list of these is stored as taskContent when taskType is 2.
 */
public class HealthAeticleBean implements Serializable {

    public String articleId;
    public String articleTitle;
    public String updateTime;
    public String publishUrl;
    public int publish;
    public boolean isSelect;

    public String getArticleId() {
        return articleId;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getPublishUrl() {
        return publishUrl;
    }

    public int getPublish() {
        return publish;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
