/*
 * Static helpers that each build an explicit Intent for one screen, attach its arguments as named
 * extras and start it. Helpers that use startActivityForResult return a result to the given
 * activity's onActivityResult under a fixed request code, which the caller must match; the others
 * expect no result. Receivers must read each extra under the exact key string and type used here,
 * for example ints through getIntExtra.
 */
package com.eldaza.futang.assistant.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.eldaza.futang.assistant.feature.followup.CreateFollowUpPlanActivity;
import com.eldaza.futang.assistant.feature.followup.DoctorReplyPatActivity;
import com.eldaza.futang.assistant.feature.followup.FollowUpPlanTemplateActivity;
import com.eldaza.futang.assistant.feature.followup.FollowUpRecordInfoActivity;
import com.eldaza.futang.assistant.feature.followup.MyFollowUpPlanActivity;
import com.eldaza.futang.assistant.feature.followup.PatientFollowUpPlanHistoryActivity;
import com.eldaza.futang.assistant.feature.followup.PatientFollowUpPlanInfoActivity;
import com.eldaza.futang.assistant.feature.followup.PatientGroupListActivity;
import com.eldaza.futang.assistant.feature.followup.PlanDistributionRecordActivity;
import com.eldaza.futang.assistant.feature.followup.SelectArticleActivity;
import com.eldaza.futang.assistant.feature.followup.SelectDiseaseActivity;
import com.eldaza.futang.assistant.feature.followup.SelectDrugsActivity;
import com.eldaza.futang.assistant.feature.followup.SelectPatientActivity;
import com.eldaza.futang.assistant.feature.followup.SelectProductActivity;
import com.eldaza.futang.assistant.feature.followup.SendFollowUpPlanActivity;
import com.eldaza.futang.assistant.feature.group.EditGroupActivity;
import com.eldaza.futang.assistant.feature.group.GroupInfoActivity;
import com.eldaza.futang.assistant.feature.login.BehaviorCodeShowDialogActivity;
import com.eldaza.futang.assistant.feature.patient.PatientDetailActivity;
import com.eldaza.futang.assistant.feature.search.SearchActivity;
import com.eldaza.futang.assistant.feature.video.VideoViewActivity;
import com.eldaza.futang.assistant.feature.web.UniWebViewActivity;

public class ActivityJumpUtils {
    //问诊首页跳转uniapp web
    public static void openHomeWebActivity(Context context, String title, String url) {
        // The url and title travel as the uniUrl and uniTitle extras. This and the other
        // Context-taking helpers add no FLAG_ACTIVITY_NEW_TASK, which Android requires when the
        // context is not an Activity.
        Intent intent = new Intent(context, UniWebViewActivity.class);
        intent.putExtra("uniUrl", url);
        intent.putExtra("uniTitle", title);
        context.startActivity(intent);
    }

    /**
     * 我的分组列表 -- 分组下患者列表
     *
     * @param activity
     * @param groupId
     * @param groupName
     */
    public static void openPatientGroupListActivity(Activity activity, int groupId, String groupName) {
        Intent intent = new Intent(activity, PatientGroupListActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("groupName", groupName);
        // The result comes back to the given activity with request code 10088.
        activity.startActivityForResult(intent, 10088);
    }

    /**
     * 患者方案列表
     */
    public static void openPatientFollowUpPlanHistoryActivity(Activity activity, int patId, String patName) {
        // patId is sent as an int extra and patName as a String extra; no result is expected.
        Intent intent = new Intent(activity, PatientFollowUpPlanHistoryActivity.class);
        intent.putExtra("patId", patId);
        intent.putExtra("patName", patName);
        activity.startActivity(intent);
    }

    /**
     * 创建复诊计划
     *
     * @param activity
     * @param doctorPlanId
     * @param patientPlanId
     * @param tempPlanId
     */
    public static void openCreateFollowUpPlanActivity(Activity activity, int doctorPlanId, int patientPlanId, int tempPlanId) {
        // All three ids are always written, whatever their values.
        Intent intent = new Intent(activity, CreateFollowUpPlanActivity.class);
        intent.putExtra("doctorPlanId", doctorPlanId);
        intent.putExtra("patientPlanId", patientPlanId);
        intent.putExtra("tempPlanId", tempPlanId);
        activity.startActivity(intent);
    }

    /**
     * 复诊计划模板
     *
     * @param context
     */
    public static void openFollowUpPlanTemplateActivity(Context context) {
        // Opens the template screen with no extras.
        Intent intent = new Intent(context, FollowUpPlanTemplateActivity.class);
        context.startActivity(intent);
    }

    /**
     * 打开我的复诊计划
     *
     * @param activity
     */
    public static void openMyFollowUpPlanActivity(Activity activity) {
        Intent intent = new Intent(activity, MyFollowUpPlanActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 复诊记录
     *
     * @param activity
     */
    public static void openFollowUpRecordActivity(Activity activity) {
        Intent intent = new Intent(activity, FollowUpRecordInfoActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 打开选择文章页面
     *
     * @param selectArticle
     * @param childPosition
     */
    public static void openSelectArticleActivity(Activity activity, String selectArticle, int childPosition) {
        // The selection travels as a String under mySelectArticle. The position key is spelled
        // chlidPosition, and the receiving screen must use that same spelling.
        Intent intent = new Intent(activity, SelectArticleActivity.class);
        intent.putExtra("mySelectArticle", selectArticle);
        intent.putExtra("chlidPosition", childPosition);
        // Request code 10102. The four picker helpers each use one code from 10101 to 10104, so
        // the caller's onActivityResult can tell which picker returned.
        activity.startActivityForResult(intent, 10102);
    }

    /**
     * 打开选择药品页面
     *
     * @param selectDrugs
     * @param childPosition
     */
    public static void openSelectDrugsActivity(Activity activity, String selectDrugs, int childPosition) {
        Intent intent = new Intent(activity, SelectDrugsActivity.class);
        intent.putExtra("mySelectDrugs", selectDrugs);
        intent.putExtra("chlidPosition", childPosition);
        // Request code 10104, with the same chlidPosition key as the article and product pickers.
        activity.startActivityForResult(intent, 10104);
    }

    /**
     * 打开选择病种页面
     *
     * @param selectDisease 已选病种
     */
    public static void openSelectDiseaseActivity(Activity activity, String selectDisease) {
        Intent intent = new Intent(activity, SelectDiseaseActivity.class);
        intent.putExtra("mySelectDisease", selectDisease);
        // Request code 10101; unlike the other pickers, this one sends no position.
        activity.startActivityForResult(intent, 10101);
    }

    /**
     * 打开选择产品页面
     *
     * @param selectProducts
     * @param childPosition
     */
    public static void openSelectProductActivity(Activity activity, String selectProducts, int childPosition) {
        Intent intent = new Intent(activity, SelectProductActivity.class);
        intent.putExtra("mySelectProducts", selectProducts);
        intent.putExtra("chlidPosition", childPosition);
        // Request code 10103, with the selection under mySelectProducts.
        activity.startActivityForResult(intent, 10103);
    }

    /**
     * 发送复诊计划至患者
     *
     * @param activity
     * @param doctorPlanId
     * @param patientPlanId
     */
    public static void openSendFollowUpPlanActivity(Activity activity, int doctorPlanId, int patientPlanId) {
        // Uses the same doctorPlanId and patientPlanId keys as openCreateFollowUpPlanActivity,
        // without tempPlanId.
        Intent intent = new Intent(activity, SendFollowUpPlanActivity.class);
        intent.putExtra("doctorPlanId", doctorPlanId);
        intent.putExtra("patientPlanId", patientPlanId);
        activity.startActivity(intent);
    }

    /**
     * 下发记录
     *
     * @param activity
     * @param doctorPlanId
     * @param doctorPlanName
     * @param visitStatus
     * @param visitStatusName
     */
    public static void openPlanDistributionRecordActivity(Activity activity, int doctorPlanId, String doctorPlanName, String visitStatus, String visitStatusName) {
        // doctorPlanId is an int, but visitStatus is sent as a String, so the receiver must read
        // it with getStringExtra.
        Intent intent = new Intent(activity, PlanDistributionRecordActivity.class);
        intent.putExtra("doctorPlanId", doctorPlanId);
        intent.putExtra("doctorPlanName", doctorPlanName);
        intent.putExtra("visitStatus", visitStatus);
        intent.putExtra("visitStatusName", visitStatusName);
        activity.startActivity(intent);
    }

    /**
     * 患者方案详情
     *
     * @param context
     * @param patientPlanId
     */
    public static void openPatientFollowUpPlanInfoActivity(Context context, int patientPlanId) {
        // Only patientPlanId is passed; the new-task rule for Context callers applies here too.
        Intent intent = new Intent(context, PatientFollowUpPlanInfoActivity.class);
        intent.putExtra("patientPlanId", patientPlanId);
        context.startActivity(intent);
    }

    /**
     * 选择患者
     */
    public static void openSelectPatientActivity(Context context) {
        // No extras. This uses startActivity, so nothing chosen on that screen is returned to the
        // caller.
        Intent intent = new Intent(context, SelectPatientActivity.class);
        context.startActivity(intent);
    }

    /**
     * 行为码显示页面
     *
     * @param context
     * @param phone
     */
    public static void openBehaviorCodeShowDialogActivity(Context context, String phone) {
        // phone is the only extra.
        Intent intent = new Intent(context, BehaviorCodeShowDialogActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    /**
     * 跳转编辑分组及新建分组
     *
     * @param context
     * @param groupId
     * @param type
     */
    public static void openEditGroupActivity(Context context, int groupId, int type) {
        // groupId and type are both int extras, and EditGroupActivity decides what each type value
        // means.
        Intent intent = new Intent(context, EditGroupActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * 跳转分组详情
     *
     * @param context
     * @param groupId
     * @param groupName
     */
    public static void openGroupInfoActivity(Context context, int groupId, String groupName) {
        // Uses the same groupId and groupName keys as openPatientGroupListActivity, but starts
        // with no request code.
        Intent intent = new Intent(context, GroupInfoActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("groupName", groupName);
        context.startActivity(intent);
    }

    /**
     * 患者信息详情
     *
     * @param context
     * @param patId
     */
    public static void openPatientDetailActivity(Context context, int patId) {
        // The patId key matches the one used by openPatientFollowUpPlanHistoryActivity.
        Intent intent = new Intent(context, PatientDetailActivity.class);
        intent.putExtra("patId", patId);
        context.startActivity(intent);
    }

    /**
     * 患者信息搜索页面
     *
     * @param context
     */
    public static void openSearchActivity(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * 视频View
     *
     * @param context
     */
    public static void openVideoViewActivity(Context context, String url) {
        // The url is passed unchanged as the url extra.
        Intent intent = new Intent(context, VideoViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * 回复患者
     *
     * @param context
     */
    public static void openDoctorReplyPatActivity(Context context, int planId, int taskId, int taskItemId, int replyId) {
        // Four int extras, all of them always written, including replyId.
        Intent intent = new Intent(context, DoctorReplyPatActivity.class);
        intent.putExtra("planId", planId);
        intent.putExtra("taskId", taskId);
        intent.putExtra("taskItemId", taskItemId);
        intent.putExtra("replyId", replyId);
        context.startActivity(intent);
    }
}
