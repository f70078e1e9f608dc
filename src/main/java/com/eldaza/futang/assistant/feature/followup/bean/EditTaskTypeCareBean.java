package com.eldaza.futang.assistant.feature.followup.bean;

/**
 * Parsed from taskContent when taskType is 1 and stored in Content.enjoin.
 */
public class EditTaskTypeCareBean {
    public String summary;
    public String audio_url;
    public int duration;
    public int uploadStatus;

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }
}
