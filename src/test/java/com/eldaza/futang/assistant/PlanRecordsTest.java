/*
 * Exercises the follow-up screens used after a plan is made: sending a plan through the patient
 * picker, the delivery statistics and record lists, a patient's plan history and plan detail, the
 * reply screen, and the photo, video and voice players. Each test logs in, starts a screen
 * directly with the extras the app passes, and waits for its lists to fill. Results are checked
 * both in the views and through plansOf and patientPlan, which query the API for the seeded
 * doctor. The shown helper reads visible text in view order, so many checks compare whole blocks
 * of lines. The patient choice is kept in the PatSelectUtils singleton, which several tests read
 * after a screen has set it.
 */
package com.eldaza.futang.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.Request;
import com.eldaza.futang.assistant.feature.followup.CreateFollowUpPlanActivity;
import com.eldaza.futang.assistant.feature.followup.DoctorReplyPatActivity;
import com.eldaza.futang.assistant.feature.followup.FollowUpRecordInfoActivity;
import com.eldaza.futang.assistant.feature.followup.MyFollowUpPlanActivity;
import com.eldaza.futang.assistant.feature.followup.PatientFollowUpPlanHistoryActivity;
import com.eldaza.futang.assistant.feature.followup.PatientFollowUpPlanInfoActivity;
import com.eldaza.futang.assistant.feature.followup.PlanDistributionRecordActivity;
import com.eldaza.futang.assistant.feature.followup.SelectPatientActivity;
import com.eldaza.futang.assistant.feature.followup.SendFollowUpPlanActivity;
import com.eldaza.futang.assistant.feature.followup.adapter.SelectGroupAdapter;
import com.eldaza.futang.assistant.feature.followup.bean.DefaultFollowUpTaskInfoBean;
import com.eldaza.futang.assistant.feature.followup.bean.FeedbackReplyBean;
import com.eldaza.futang.assistant.feature.followup.bean.PatientGroupMemberBean;
import com.eldaza.futang.assistant.feature.followup.bean.PatientListInfoBean;
import com.eldaza.futang.assistant.feature.followup.patutils.PatSelectUtils;
import com.eldaza.futang.assistant.feature.photo.PhotoViewActivity;
import com.eldaza.futang.assistant.feature.video.VideoViewActivity;
import com.eldaza.futang.assistant.utils.UploadFileHelper;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Follow-up plans once made: sending one to patients, the delivery records, a patient's plans,
 * replies to the patient's feedback, and the feedback's photos, videos and voice clips.
 */
public class PlanRecordsTest extends AppTest {

    /** Seeded: doctor 101's plan 702 (肺炎出院后随访) and the plan 7501 王小明 runs, with feedback. */
    private static final int PLAN = 702;
    /**
     * Used both as the patientPlanId extra for the plan screen and as the planId the reply screen
     * must receive.
     */
    private static final int RUNNING = 7501;

    /**
     * A typed lookup, so that chained searches through nested lists need no casts.
     */
    private static RecyclerView list(View parent, int id) {
        return parent.findViewById(id);
    }

    /** All the members that the group rows hold. */
    private static int members(RecyclerView groups) {
        // Counts the members of every group row the picker adapter holds; a group with a null
        // member list adds zero. The total is compared before and after a name search.
        int n = 0;
        for (PatientGroupMemberBean.GroupListBean group : ((SelectGroupAdapter) groups.getAdapter()).getData()) {
            n += group.groupMembers == null ? 0 : group.groupMembers.size();
        }
        return n;
    }

    /** The text the user sees in a view: shown TextViews only, one per line. */
    private static String shown(View view) {
        // Any view that is not VISIBLE adds nothing, and neither does anything below it, so GONE
        // and INVISIBLE parts drop out of the text.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        // Text is collected depth first in child order, one line for each visible TextView or
        // subclass. For example, a row with visible texts "a" and "b" yields "a\nb\n".
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(shown(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    private static String shown(Activity activity) {
        // The decor view also covers the title bar, so a screen's title comes first in its text.
        return shown(activity.getWindow().getDecorView());
    }

    private static List<PatientListInfoBean> plansOf(int patId) {
        // The seeded doctor id, all five visit statuses and one patient: every plan that patient
        // has from this doctor, whatever its state.
        Map<String, String> query = new HashMap<>();
        query.put("doctorid", "101");
        query.put("visitStatus", "1,2,3,4,5");
        query.put("patId", String.valueOf(patId));
        // blockingFirst holds the test thread until the request emits, so the count is current
        // when it is compared.
        return api().queryPatientList(query).blockingFirst().getData();
    }

    private static DefaultFollowUpTaskInfoBean patientPlan(int patientPlanId) {
        Map<String, String> query = new HashMap<>();
        query.put("doctorid", "101");
        query.put("patientPlanId", String.valueOf(patientPlanId));
        // Returns the stored plan of one patient, with its message, tasks and feedback replies.
        return api().queryPatientInfo(query).blockingFirst().getData();
    }

    /** The plan screen of a patient's plan, loaded. */
    private PatientFollowUpPlanInfoActivity planScreen(int patientPlanId) {
        Intent intent = new Intent(app(), PatientFollowUpPlanInfoActivity.class).putExtra("patientPlanId", patientPlanId);
        PatientFollowUpPlanInfoActivity plan = start(PatientFollowUpPlanInfoActivity.class, intent);
        // The task list gets its adapter once the plan has loaded, so callers can read rows right
        // away.
        await(() -> list(plan.getWindow().getDecorView(), R.id.taskRv).getAdapter() != null);
        return plan;
    }

    /** The feedback thread of the first task's first item (王小明's care reminder). */
    private static RecyclerView feedbackOf(PatientFollowUpPlanInfoActivity plan) {
        // Row 0 of the task list, then that row's nested feedback list.
        return list(row(list(plan.getWindow().getDecorView(), R.id.taskRv), 0), R.id.medicalAdvice_recyclerView);
    }

    /** Whether Glide shows the picture it was asked for in the view (not its placeholder). */
    private static boolean loaded(View image) {
        // Glide keeps its request in the view's tag under this id. A complete request means the
        // target received the image itself, not the placeholder.
        Object request = image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        return request instanceof Request && ((Request) request).isComplete();
    }

    /**
     * The player here opens a URL without reading it and plays no sound: the file is fetched as a
     * player would, and must be there; it then plays for the given time.
     */
    private static void playable(String url, int millis) {
        // Fetching the file first proves that the URL serves non-empty content; an IOException is
        // turned into a failure that names the URL.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(url, in.readAllBytes().length > 0);
        } catch (IOException e) {
            throw new AssertionError(url + " can't be opened", e);
        }
        // ShadowMediaPlayer needs media info for each data source; this sets the clip's duration
        // in milliseconds and a preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(millis, 0));
    }

    /** Taps the clip a row shows and waits until it has played to its end. */
    private void playToTheEnd(View clip, int millis) {
        // The animation is taken before the tap. It runs while the clip plays, so its state tells
        // whether the clip is playing.
        AnimationDrawable playing = (AnimationDrawable) ((ImageView) clip.findViewById(R.id.image_Playing)).getDrawable();
        clip.findViewById(R.id.lin_start_audio_play).performClick();
        await(playing::isRunning);
        // Idling the clip's length plus half a second lets playback reach its end; the animation
        // must then have stopped.
        idle(millis + 500);
        assertFalse(playing.isRunning());
    }

    // ---- jobs ----------------------------------------------------------------------------------

    @Test
    @Config(qualifiers = PHONE)
    public void sendAPlanToTheTickedGroupWithTheReminder() {
        loginToMain();
        // the editor (or my plans) opens the send screen for the saved plan
        Intent intent = new Intent(app(), SendFollowUpPlanActivity.class).putExtra("doctorPlanId", PLAN).putExtra("patientPlanId", 0);
        SendFollowUpPlanActivity send = start(SendFollowUpPlanActivity.class, intent);
        await(() -> text(send, R.id.tv_follow_up_plan_name).equals("肺炎出院后随访"));
        // each of the two goods of the first task's medication reminder shows
        idle(20);
        // In the first task, item 1 is the medication reminder, and its nested list has one row
        // for each product.
        RecyclerView items = list(list(send.getWindow().getDecorView(), R.id.send_follow_up_task_recy).getChildAt(0), R.id.recycler_send_task_project);
        RecyclerView goods = list(items.getChildAt(1), R.id.recycler_send_task_type_reminder);
        assertEquals(2, goods.getChildCount());
        assertOnScreen(goods.getChildAt(0));
        assertOnScreen(goods.getChildAt(1));
        assertTrue(shown(row(list(send.getWindow().getDecorView(), R.id.send_follow_up_task_recy), 0)).contains("第一次任务"));
        // Sending with nobody picked gives a toast and does not send.
        click(send, R.id.sure_send_plan_Btn);
        awaitToast("请先选择患者");

        click(send, R.id.lin_select_pat);
        SelectPatientActivity select = next(SelectPatientActivity.class);
        RecyclerView groups = list(select.getWindow().getDecorView(), R.id.recyclerview);
        // the seeded groups, and any another test created since
        await(() -> groups.getAdapter().getItemCount() >= 3);
        assertPickerOnScreen(select, R.id.recyclerview, select.findViewById(R.id.tv_sure_select_pat));
        View growth = row(groups, 2);
        assertEquals("生长发育组", text(growth, R.id.tv_group_name));
        // Ticking the group's image picks all of its members; for this seeded group that is one
        // patient, named in the summary below.
        growth.findViewById(R.id.image_select).performClick();
        click(select, R.id.tv_sure_select_pat);
        assertTrue(select.isFinishing());
        // The send screen shows the pick only after it comes back to the foreground.
        pauseAndResume(send);
        assertEquals("已选择患者陈果", text(send, R.id.tv_select_pat));

        int before = plansOf(2004).size();
        type(send, R.id.noteEt_follow_up_plan, "请一周后到门诊复查胸片");
        click(send, R.id.sure_send_plan_Btn);
        awaitToast("发放成功");
        assertTrue(send.isFinishing());
        // A successful send empties the shared patient choice, so the next picker starts with
        // nobody chosen.
        assertEquals(0, PatSelectUtils.getInstance().getPatListSize());
        List<PatientListInfoBean> plans = plansOf(2004);
        assertEquals(before + 1, plans.size());
        // The newest plan comes first. Visit status 1 is the state the records screen names 待接受,
        // waiting for the patient to accept.
        assertEquals("肺炎出院后随访", plans.get(0).planTitle);
        assertEquals(1, plans.get(0).visitStatus);
        // The reminder typed on the send screen is stored as the patient plan's message.
        assertEquals("请一周后到门诊复查胸片", patientPlan(plans.get(0).patientPlanId).planMessage);
    }

    @Test
    public void statisticsCountTheDeliveriesAndOpenTheRecords() {
        loginToMain();
        FollowUpRecordInfoActivity records = start(FollowUpRecordInfoActivity.class);
        View screen = records.getWindow().getDecorView();
        RecyclerView plans = list(screen, R.id.recyclerView_record);
        // The wait also needs a non-zero total, because the counters fill after the list does.
        await(() -> plans.getAdapter().getItemCount() == 2 && !text(screen, R.id.tv_record_all).equals("0"));
        // The total equals the sum of the five status counters.
        int all = Integer.parseInt(text(screen, R.id.tv_record_all));
        int sum = 0;
        for (int id : new int[]{R.id.tv_record_accepted, R.id.tv_record_not_accepted, R.id.tv_record_execution,
                R.id.tv_record_not_completed, R.id.tv_record_not_closed}) {
            sum += Integer.parseInt(text(screen, id));
        }
        assertEquals(all, sum);

        // each counter opens the record list with its statuses, and lists as many as it counts
        click(records, R.id.lin_record_accepted);
        // peek leaves the intent in the queue, so next can still start the screen it names.
        Intent intent = shadowOf(app()).peekNextStartedActivity();
        assertEquals("1", intent.getStringExtra("visitStatus"));
        assertEquals("待接受", intent.getStringExtra("visitStatusName"));
        PlanDistributionRecordActivity waiting = next(PlanDistributionRecordActivity.class);
        RecyclerView rows = list(waiting.getWindow().getDecorView(), R.id.recyclerview);
        // The record list opened from a counter holds as many rows as that counter shows.
        await(() -> rows.getAdapter().getItemCount() == Integer.parseInt(text(screen, R.id.tv_record_accepted)));
        assertTrue(shown(row(rows, 0)).contains("待接受"));

        // a plan row opens the records of that plan, all statuses
        View plan = row(plans, 0);
        String title = text(plan, R.id.tv_plan_record_name);
        String given = text(plan, R.id.tv_record_giveTotalCnt);
        plan.performClick();
        PlanDistributionRecordActivity ofPlan = next(PlanDistributionRecordActivity.class);
        assertEquals("随访计划名称：" + title, text(ofPlan, R.id.tv_follow_up_plan_name));
        assertEquals("全部", text(ofPlan, R.id.tv_select_status_name));
        RecyclerView planRows = list(ofPlan.getWindow().getDecorView(), R.id.recyclerview);
        // The plan row's "共发放N" is the number of records that the plan's list then holds.
        await(() -> given.equals("共发放" + planRows.getAdapter().getItemCount()));
    }

    @Test
    public void recordsAreSearchedFilteredRemindedResentAndOpened() {
        loginToMain();
        // A plan id of 0 and an empty name cover all plans, and all five statuses are requested.
        Intent intent = new Intent(app(), PlanDistributionRecordActivity.class).putExtra("doctorPlanId", 0)
                .putExtra("doctorPlanName", "").putExtra("visitStatus", "3,1,2,5,4").putExtra("visitStatusName", "全部");
        PlanDistributionRecordActivity records = start(PlanDistributionRecordActivity.class, intent);
        View screen = records.getWindow().getDecorView();
        RecyclerView rows = list(screen, R.id.recyclerview);
        await(() -> rows.getAdapter().getItemCount() >= 5);

        // The surrounding spaces do not stop the name from matching exactly one record.
        type(records, R.id.edit_search, " 李朵朵 ");
        click(records, R.id.tv_go_search);
        await(() -> rows.getAdapter().getItemCount() == 1);
        View waiting = row(rows, 0);
        // A record still waiting to be accepted ends with the details and send-reminder actions.
        assertEquals("李朵朵\n女\n4岁\n待接受\n等待患者接受计划\n发送时间：2024-04-10 10:00:00\n查看详情\n发送提醒\n", shown(waiting));
        waiting.findViewById(R.id.tv_send_reminder).performClick();
        awaitToast("提醒已发送");

        // the status sheet keeps the name: nobody named 李朵朵 has a plan not accepted
        click(records, R.id.tv_select_status_name);
        // Row 2 of the bottom sheet is the not-accepted status. The name stays in the box, so both
        // filters apply together and the list comes back empty.
        RecyclerView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        row(sheet, 2).performClick();
        assertEquals("未接受", text(screen, R.id.tv_select_status_name));
        // The empty view is found under whichever of the two ids the screen's layout has.
        await(() -> screen.findViewById(R.id.ll_order_list_none) == null
                ? screen.findViewById(R.id.view_no_orders).getVisibility() == View.VISIBLE
                : screen.findViewById(R.id.ll_order_list_none).getVisibility() == View.VISIBLE);
        assertTrue(shown(records).contains("当前没有记录"));

        type(records, R.id.edit_search, "");
        click(records, R.id.tv_go_search);
        await(() -> rows.getAdapter().getItemCount() > 0 && rows.getVisibility() == View.VISIBLE
                && shown(row(rows, 0)).contains("陈果"));
        View notAccepted = row(rows, 0);
        assertTrue(shown(notAccepted).contains("未接受\n"));
        // A not-accepted record offers resend where a waiting one offers a reminder.
        assertTrue(shown(notAccepted).endsWith("查看详情\n重新发送\n"));

        // resend: the editor opens as a new plan copied from this patient's plan, for this patient
        notAccepted.findViewById(R.id.tv_resend).performClick();
        // Resend opens the editor as a new plan, with doctorPlanId and tempPlanId both 0, copied
        // from this record's patient plan. The patient is set as the shared choice with pick mode
        // off.
        Intent editor = nextIntent(CreateFollowUpPlanActivity.class);
        assertEquals(0, editor.getIntExtra("doctorPlanId", -1));
        assertEquals(7504, editor.getIntExtra("patientPlanId", -1));
        assertEquals(0, editor.getIntExtra("tempPlanId", -1));
        assertEquals("2004", PatSelectUtils.getInstance().getPatIds());
        assertFalse(PatSelectUtils.getInstance().getIsSelectPat());

        row(rows, 0).findViewById(R.id.tv_view_details).performClick();
        PatientFollowUpPlanInfoActivity plan = next(PatientFollowUpPlanInfoActivity.class);
        await(() -> text(plan, R.id.planNameTv).equals("陈果的儿童哮喘三个月随访"));
    }

    @Test
    public void aPatientsPlansShowTheirStatusAndOpen() {
        loginToMain();
        Intent intent = new Intent(app(), PatientFollowUpPlanHistoryActivity.class).putExtra("patId", 2001).putExtra("patName", "王小明");
        PatientFollowUpPlanHistoryActivity history = start(PatientFollowUpPlanHistoryActivity.class, intent);
        RecyclerView rows = list(history.getWindow().getDecorView(), R.id.recyclerview);
        await(() -> rows.getAdapter().getItemCount() > 0);
        assertTrue(shown(history).startsWith("王小明的随访记录\n"));
        // The running plan is the last row of this patient's history.
        int last = rows.getAdapter().getItemCount() - 1;
        View running = row(rows, last);
        assertEquals("儿童哮喘三个月随访\n执行中\n已完成1/5项任务\n接受时间：2024-03-05 19:20:00\n", shown(running));
        running.performClick();
        // getNextStartedActivity takes the intent out of the queue; the tapped row passes its
        // patient plan id.
        assertEquals(RUNNING, shadowOf(app()).getNextStartedActivity().getIntExtra("patientPlanId", 0));

        // a plan for this patient: my plans open in pick mode with the patient chosen
        click(history, R.id.tv_give_create_plan);
        // Creating a plan from here sets this patient as the shared choice, with pick mode off,
        // before my plans opens.
        nextIntent(MyFollowUpPlanActivity.class);
        assertEquals("王小明", PatSelectUtils.getInstance().getPatNames());
        assertFalse(PatSelectUtils.getInstance().getIsSelectPat());
    }

    @Test
    public void aPatientsPlanShowsProgressTasksAndFeedbackWithItsMedia() {
        loginToMain();
        PatientFollowUpPlanInfoActivity plan = planScreen(RUNNING);
        View screen = plan.getWindow().getDecorView();
        assertEquals("王小明的儿童哮喘三个月随访", text(screen, R.id.planNameTv));
        // One of five tasks done gives a progress of 20, shown as "20%".
        assertEquals("执行中 1/5", text(screen, R.id.progressDescTv));
        assertEquals(20, ((ProgressBar) screen.findViewById(R.id.update_progress)).getProgress());
        assertEquals("20%", text(screen, R.id.progressTv));
        View first = row(list(screen, R.id.taskRv), 0);
        assertTrue(shown(first).startsWith("第一次任务\n1周后\n医嘱建议\n已完成\n按时使用吸入药物"));
        assertTrue(shown(first).contains("阅读文章\n待完成\n吸入药物的正确使用方法\n儿童哮喘的日常管理\n"));
        assertTrue(shown(row(list(screen, R.id.taskRv), 1)).contains("就诊通知\n待完成\n医院门诊\n肺功能检查、血常规\n"));

        RecyclerView thread = feedbackOf(plan);
        View feedback = row(thread, 0);
        assertTrue(shown(feedback).startsWith("第1次康复情况反馈\n这一周夜里咳嗽少了很多"));
        // (?s) lets .* run across the line breaks; the feedback block must end with the reply
        // button and its count of replies left.
        assertTrue(shown(feedback).matches("(?s).*回复患者（剩余\\d次）\n"));
        // The photo list has two rows and neither shows a play icon; the single video row does.
        assertEquals(2, list(feedback, R.id.imgsResp_RecyclerView).getAdapter().getItemCount());
        assertEquals(View.GONE, row(list(feedback, R.id.imgsResp_RecyclerView), 1).findViewById(R.id.image_video_play).getVisibility());
        assertEquals(1, list(feedback, R.id.videosResp_RecyclerView).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(list(feedback, R.id.videosResp_RecyclerView), 0).findViewById(R.id.image_video_play).getVisibility());
        View reply = row(thread, 1);
        assertTrue(shown(reply).startsWith("第1次医生回复\n症状在好转"));
        assertEquals(1, list(reply, R.id.voicesResp_RecyclerView).getAdapter().getItemCount());
    }

    @Test
    public void aReplyWithTextAndAVoiceClipIsStoredAndShown() throws Exception {
        loginToMain();
        PatientFollowUpPlanInfoActivity plan = planScreen(RUNNING);
        View feedback = row(feedbackOf(plan), 0);
        int replies = feedbackOf(plan).getAdapter().getItemCount();
        // Stripping every non-digit from the button text leaves the number of replies left, for
        // example 3 from "回复患者（剩余3次）".
        int left = Integer.parseInt(text(feedback, R.id.tv_medicalAdvice_doctor_reply_pat).replaceAll("\\D", ""));
        feedback.findViewById(R.id.tv_medicalAdvice_doctor_reply_pat).performClick();
        Intent intent = shadowOf(app()).peekNextStartedActivity();
        assertEquals(RUNNING, intent.getIntExtra("planId", 0));
        assertEquals(17001, intent.getIntExtra("replyId", 0));
        DoctorReplyPatActivity reply = next(DoctorReplyPatActivity.class);

        // the first upload finds no server; the retry button sends the clip again
        UploadFileHelper.getInstance();
        Field manager = UploadFileHelper.class.getDeclaredField("uploadManager");
        manager.setAccessible(true);
        Object working = manager.get(null);
        // The swap sends uploads to an unreachable local port, so the recorded clip fails to
        // upload and the retry button appears.
        manager.set(null, new UploadManager(new Configuration.Builder().zone(new FixedZone(new String[]{"127.0.0.1:1"})).build()));
        holdToRecord(reply, reply.findViewById(R.id.lin_hold_to_doctor_reply), 3000);
        await(() -> reply.findViewById(R.id.audio_refresh).getVisibility() == View.VISIBLE);
        // The working manager is restored before the retry, so the same clip then uploads.
        manager.set(null, working);
        // Send stays off while the clip is not uploaded and there is no text.
        assertFalse(reply.findViewById(R.id.tv_doctor_reply_send).isSelected());
        click(reply, R.id.audio_refresh);
        await(() -> reply.findViewById(R.id.lin_have_audio).getVisibility() == View.VISIBLE);
        // The three-second hold is shown as "00:03"; once the clip is uploaded, the hold button
        // and retry are hidden, and delete and send become available.
        assertEquals("00:03", text(reply, R.id.tv_audio_duration));
        assertEquals(View.GONE, reply.findViewById(R.id.lin_hold_to_doctor_reply).getVisibility());
        await(() -> reply.findViewById(R.id.tv_doctor_reply_send).isSelected());
        assertEquals(View.GONE, reply.findViewById(R.id.audio_refresh).getVisibility());
        assertEquals(View.VISIBLE, reply.findViewById(R.id.audio_image_delete).getVisibility());

        type(reply, R.id.edit_doctor_reply_content, "运动前十五分钟先吸一次药，再观察一周");
        click(reply, R.id.tv_doctor_reply_send);
        awaitToast("回复成功");
        assertTrue(reply.isFinishing());

        PatientFollowUpPlanInfoActivity again = planScreen(RUNNING);
        RecyclerView thread = feedbackOf(again);
        // The reply is appended at the end of the thread, at index replies, and the count of
        // replies left drops by one.
        assertEquals(replies + 1, thread.getAdapter().getItemCount());
        assertEquals("回复患者（剩余" + (left - 1) + "次）", text(row(thread, 0), R.id.tv_medicalAdvice_doctor_reply_pat));
        View mine = row(thread, replies);
        assertTrue(shown(mine).contains("运动前十五分钟先吸一次药，再观察一周\n00:03\n王静 回复于"));
        FeedbackReplyBean stored = patientPlan(RUNNING).taskList.get(0).taskItemList.get(0).feedbackReplyList.get(replies);
        // The stored reply's clip URL must serve the uploaded file; the check reads its first
        // byte.
        try (InputStream in = new URL(stored.audiosResp.get(0).picUrl).openStream()) {
            assertEquals(0xFF, in.read());
        }
    }

    @Test
    public void photosShowAndPageAVideoPlaysAndTheVoiceClipsPlay() {
        loginToMain();
        PatientFollowUpPlanInfoActivity plan = planScreen(RUNNING);
        View feedback = row(feedbackOf(plan), 0);
        View thumbnail = row(list(feedback, R.id.imgsResp_RecyclerView), 0);
        // The thumbnail must have loaded before the tap, since the viewer opens on the same
        // pictures.
        await(() -> loaded(thumbnail.findViewById(R.id.image_media_source)));
        thumbnail.performClick();
        PhotoViewActivity photos = next(PhotoViewActivity.class);
        ViewPager pager = photos.findViewById(R.id.bch_view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        // The counter tracks the pager: "1/2" on the first page and "2/2" after moving to the
        // second.
        assertEquals("1/2", text(photos, R.id.vct_mid_tv));
        await(() -> loaded(pager.getChildAt(0)));
        pager.setCurrentItem(1);
        assertEquals("2/2", text(photos, R.id.vct_mid_tv));

        String video = backend.url() + "/files/seed/feedback-video.mp4";
        // The video is registered before the tap so the player can prepare it and reach the
        // playing state.
        playable(video, 1000);
        row(list(feedback, R.id.videosResp_RecyclerView), 0).performClick();
        VideoViewActivity player = next(VideoViewActivity.class);
        VideoView view = player.findViewById(R.id.player);
        await(() -> view.getCurrentPlayState() == VideoView.STATE_PLAYING);

        playable(backend.url() + "/files/seed/care-voice.mp3", 12000);
        View care = row(list(plan.getWindow().getDecorView(), R.id.taskRv), 0);
        // The care reminder's clip of 12000 ms shows as "00:12"; the reply clip of 8000 ms shows
        // as "00:08".
        assertEquals("00:12", text(care, R.id.tv_audio_duration));
        playToTheEnd(care, 12000);
        playable(backend.url() + "/files/seed/reply-voice.mp3", 8000);
        View clip = row(list(row(feedbackOf(plan), 1), R.id.voicesResp_RecyclerView), 0);
        assertEquals("00:08", text(clip, R.id.tv_audio_duration));
        playToTheEnd(clip, 8000);
    }

    // ---- rules and error paths -----------------------------------------------------------------

    @Test
    public void aPatientsOwnPlanShowsOnTheSendScreen() {
        loginToMain();
        // Given only a patient plan, the send screen loads that plan: its title and as many task
        // rows as the stored plan has.
        Intent intent = new Intent(app(), SendFollowUpPlanActivity.class).putExtra("patientPlanId", RUNNING);
        SendFollowUpPlanActivity send = start(SendFollowUpPlanActivity.class, intent);
        DefaultFollowUpTaskInfoBean plan = patientPlan(RUNNING);
        await(() -> text(send, R.id.tv_follow_up_plan_name).equals(plan.planTitle));
        assertEquals(plan.taskList.size(), list(send.getWindow().getDecorView(), R.id.send_follow_up_task_recy).getAdapter().getItemCount());
    }

    @Test
    public void aPatientChosenBeforeIsKeptAndTheServersRefusalIsShown() {
        loginToMain();
        Intent history = new Intent(app(), PatientFollowUpPlanHistoryActivity.class).putExtra("patId", 2001).putExtra("patName", "王小明");
        // Tapping the history screen's create button leaves this patient as the shared choice, and
        // the send screen below picks it up.
        click(start(PatientFollowUpPlanHistoryActivity.class, history), R.id.tv_give_create_plan);
        // 王小明 runs plan 701 already
        Intent intent = new Intent(app(), SendFollowUpPlanActivity.class).putExtra("doctorPlanId", 701).putExtra("patientPlanId", 0);
        SendFollowUpPlanActivity send = start(SendFollowUpPlanActivity.class, intent);
        assertEquals("已选择患者王小明", text(send, R.id.tv_select_pat));
        // With a patient already chosen, the picker row is disabled and its arrow is hidden.
        assertFalse(send.findViewById(R.id.lin_select_pat).isEnabled());
        assertEquals(View.GONE, send.findViewById(R.id.image_select_pat).getVisibility());
        int before = plansOf(2001).size();
        click(send, R.id.sure_send_plan_Btn);
        // The server refuses a second running copy of the same plan; the refusal is shown as a
        // dialog, the screen stays open, and no plan is added.
        awaitDialog("王小明已有进行中的该随访计划");
        assertFalse(send.isFinishing());
        assertEquals(before, plansOf(2001).size());
    }

    @Test
    public void pickingPatientsNeedsOneAndSearchesByName() {
        loginToMain();
        SelectPatientActivity select = start(SelectPatientActivity.class);
        RecyclerView groups = list(select.getWindow().getDecorView(), R.id.recyclerview);
        await(() -> groups.getAdapter().getItemCount() >= 3);
        // The group and member totals are taken before any search, for comparing afterwards.
        int all = groups.getAdapter().getItemCount();
        int members = members(groups);
        // Confirming with nobody picked gives a toast and keeps the picker open.
        click(select, R.id.tv_sure_select_pat);
        awaitToast("请先选择患者");
        assertFalse(select.isFinishing());

        type(select, R.id.sear_view_et, "没有这个人");
        // A search with no match gives a toast and leaves every group listed.
        awaitToast("未搜索到相关患者");
        assertEquals(all, groups.getAdapter().getItemCount());
        type(select, R.id.sear_view_et, "朵朵");
        assertEquals(1, groups.getAdapter().getItemCount());
        // a search leaves each group's members whole for the next one
        type(select, R.id.sear_view_et, "");
        assertEquals(members, members(groups));
        type(select, R.id.sear_view_et, "朵朵");
        View asthma = row(groups, 0);
        // The arrow opens the group so its member rows can be reached.
        asthma.findViewById(R.id.image_right).performClick();
        View pat = row(list(row(groups, 0), R.id.patient_RecycleView), 0);
        assertEquals("李朵朵", text(pat, R.id.tvPatName));
        pat.findViewById(R.id.lin_select).performClick();
        click(select, R.id.tv_sure_select_pat);
        assertTrue(select.isFinishing());
        // The picked patient's id is kept as a string in the shared choice.
        assertEquals("2002", PatSelectUtils.getInstance().getPatIds());
    }

    @Test
    public void aReplyNeedsTenCharactersOrAClipOfASecond() throws InterruptedException {
        loginToMain();
        Intent intent = new Intent(app(), DoctorReplyPatActivity.class).putExtra("planId", RUNNING).putExtra("taskId", 80001)
                .putExtra("taskItemId", 80002).putExtra("replyId", 17001);
        DoctorReplyPatActivity reply = start(DoctorReplyPatActivity.class, intent);
        click(reply, R.id.tv_doctor_reply_send);
        awaitToast("请先输入康复情况或者录制语音回复");
        type(reply, R.id.edit_doctor_reply_content, "  好的，继续观察  ");
        // The counter counts the text without the outer spaces: seven characters, out of eleven
        // typed.
        assertEquals("7", text(reply, R.id.tv_doctor_reply_content_length));
        // Send lights up as soon as there is any text, but the text is still checked when tapped.
        assertTrue(reply.findViewById(R.id.tv_doctor_reply_send).isSelected());
        Thread.sleep(1000); // the send button ignores a second tap within a second
        click(reply, R.id.tv_doctor_reply_send);
        // Seven characters is below the minimum of ten, so the reply is refused and the screen
        // stays open.
        awaitToast("最少输入10个字");
        assertFalse(reply.isFinishing());

        // A 500 ms hold is under the one-second minimum, so no clip is kept.
        holdToRecord(reply, reply.findViewById(R.id.lin_hold_to_doctor_reply), 500);
        awaitToast("语音最短为1秒");
        assertEquals(View.GONE, reply.findViewById(R.id.lin_have_audio).getVisibility());
        holdToRecord(reply, reply.findViewById(R.id.lin_hold_to_doctor_reply), 1200);
        await(() -> reply.findViewById(R.id.tv_doctor_reply_send).isSelected() && reply.findViewById(R.id.audio_image_delete).getVisibility() == View.VISIBLE);
        // A 1200 ms hold is kept and shown as "00:01".
        assertEquals("00:01", text(reply, R.id.tv_audio_duration));
        // the longest-recording timer of that clip runs out later and changes nothing
        idle(11 * 60 * 1000);
        assertEquals("00:01", text(reply, R.id.tv_audio_duration));
    }

    @Test
    public void aPatientWithoutPlansShowsNoRecords() {
        loginToMain();
        Intent intent = new Intent(app(), PatientFollowUpPlanHistoryActivity.class).putExtra("patId", 2006).putExtra("patName", "赵可欣");
        PatientFollowUpPlanHistoryActivity history = start(PatientFollowUpPlanHistoryActivity.class, intent);
        // With no plans, the screen shows its empty text and the list has no row at position 0.
        await(() -> shown(history).contains("当前没有记录"));
        assertNull(list(history.getWindow().getDecorView(), R.id.recyclerview).findViewHolderForAdapterPosition(0));
    }
}
