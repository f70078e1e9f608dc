/*
 * Models a plan record that nests a list of tasks, each holding a list of task items, mostly as
 * public fields with a few setters. Each item keeps its payload as a raw JSON string in
 * taskContent and its kind as an int taskType. The first call to getContentEntity parses that
 * string with GsonUtils into a Content whose one filled field matches taskType 1 to 4, then caches
 * it. Callers must set taskType and taskContent before that first call, because later changes are
 * not re-parsed.
 */
package com.eldaza.futang.assistant.feature.followup.bean;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class DefaultFollowUpTaskInfoBean {

    public int doctorPlanId;
    public String doctorId;
    public int templateId;
    public String disease;
    public int baseTimeType;
    public String baseTimeTypeCn;
    public String planTitle;
    public List<TaskListDTO> taskList;
    public String userId;
    public String uniDeptName;
    public String doctorName;
    public String createTime;
    public String sendTime;
    public String finishTime;
    public String endTime;
    public String receiveTime;
    public int assistantDel;
    public String appointedDate;
    public int templateFlag;
    public int visitStatus;
    public String visitStatusCn;
    public String visitStatusSummaryShow;
    public String visitStatusTimeShow;
    public String pastTime;
    public int taskItemSum;
    public int taskItemEnd;
    public int patId;
    public String patName;
    public String planMessage;
    public int patientPlanId;

    public int getDoctorPlanId() {
        return doctorPlanId;
    }

    public void setDoctorPlanId(int doctorPlanId) {
        this.doctorPlanId = doctorPlanId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public void setDisease(String disease) {
        this.disease = disease;
    }

    public void setTaskList(List<TaskListDTO> taskList) {
        this.taskList = taskList;
    }

    public void setPlanTitle(String planTitle) {
        this.planTitle = planTitle;
    }

    public void setBaseTimeType(int baseTimeType) {
        this.baseTimeType = baseTimeType;
    }

    public void setBaseTimeTypeCn(String baseTimeTypeCn) {
        this.baseTimeTypeCn = baseTimeTypeCn;
    }

    /**
     * One entry of taskList; the decodable payloads live in its taskItemList, not here.
     */
    public static class TaskListDTO {

        public String beginTime;
        public int patientTaskId;
        public int doctorTaskId;
        public String executionTime;
        public String executionTimeCn;
        public List<TaskItemListDTO> taskItemList;

        public void setTaskItemList(List<TaskItemListDTO> taskItemList) {
            this.taskItemList = taskItemList;
        }

        public void setExecutionTime(String executionTime) {
            this.executionTime = executionTime;
        }

        public void setExecutionTimeCn(String executionTimeCn) {
            this.executionTimeCn = executionTimeCn;
        }

        public static class TaskItemListDTO {

            /**
             * The only constructor takes taskType, which decides how taskContent will be parsed;
             * the other fields keep their defaults, with feedbackStatus at 2.
             */
            public TaskItemListDTO(int taskType) {
                this.taskType = taskType;
            }

            public int patientTaskItemId;
            public int doctorTaskItemId;
            public int taskType;
            public String taskTypeCn;
            public String createTime;
            public String endTime;
            public int delayedFlag;
            public String finishTime;
            public int invalidFlag;
            public int finishFlag;
            public String taskContent;

            /**
             * Replaces the raw JSON only; a Content already cached by getContentEntity is kept, so
             * the new text is never parsed after the first decode.
             */
            public void setTaskContent(String taskContent) {
                this.taskContent = taskContent;
            }

            public int replyLimitCount;
            public int replySurplusCount;
            /**
             * Starts at 2 when an instance is built through the constructor.
             */
            public int feedbackStatus = 2;

            public int getFeedbackStatus() {
                return feedbackStatus;
            }

            public void setFeedbackStatus(int feedbackStatus) {
                this.feedbackStatus = feedbackStatus;
            }

            /**
             * Decodes lazily on the first call, then returns the cache. If decoding threw, the
             * field is still null, so null is returned and the next call tries again.
             */
            public Content getContentEntity() {
                if (contentEntity == null)
                    decodedContent();
                return contentEntity;
            }

            /**
             * Null until decodedContent finishes without throwing; neither setTaskContent nor a
             * taskType change clears it.
             */
            private Content contentEntity;

            // Parses taskContent into the entity matching taskType
            private void decodedContent() {
                try {
                    Content content1 = new Content();
                    // Example: taskType 3 with an object JSON fills only notice. A taskType
                    // outside 1 to 4 parses nothing, but an empty Content is still cached.
                    if (taskType == 1) {
                        content1.enjoin = (EditTaskTypeCareBean) GsonUtils.fromJson(taskContent, EditTaskTypeCareBean.class);
                    } else if (taskType == 2) {
                        // The TypeToken keeps the List element type, which a plain Class argument
                        // would lose to erasure, so each element becomes a HealthAeticleBean.
                        content1.articleList = (List<HealthAeticleBean>) GsonUtils.fromJson(taskContent, new TypeToken<List<HealthAeticleBean>>() {
                        }.getType());
                    } else if (taskType == 3) {
                        content1.notice = (EditTaskTypeVisitBean) GsonUtils.fromJson(taskContent, EditTaskTypeVisitBean.class);
                    } else if (taskType == 4) {
                        content1.reminder = (EditTaskTypeMedicationReminderBean) GsonUtils.fromJson(taskContent, EditTaskTypeMedicationReminderBean.class);
                    }
                    // Assigned only after the chosen branch parsed without throwing, so a failed
                    // parse leaves the cache empty.
                    contentEntity = content1;
                } catch (Exception e) {
                    // The exception is swallowed after printing, and callers then get null from
                    // getContentEntity.
                    e.printStackTrace();
                }

            }

            /**
             * At most one field is filled, chosen by taskType: 1 enjoin, 2 articleList, 3 notice,
             * 4 reminder.
             */
            public static class Content {
                /**
                 * 健康宣教
                 */
                public List<HealthAeticleBean> articleList;
                public EditTaskTypeCareBean enjoin;
                public EditTaskTypeVisitBean notice;
                public EditTaskTypeMedicationReminderBean reminder;
            }

            public List<FeedbackReplyBean> feedbackReplyList;

        }
    }
}
