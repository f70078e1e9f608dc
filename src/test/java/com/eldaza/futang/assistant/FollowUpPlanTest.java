/*
 * Drives the follow-up plan screens as a user would, starting each one from the intent the app
 * sent. It checks what the screens show and what the backend replacement stores in its plans
 * table. Pickers opened for a result are answered by hand: picker records the requesting intent in
 * the shared request field, and giveBack delivers the finished picker's result to the caller
 * against that intent. This means only the latest picker can be answered. Stored plan rows are
 * read with Gson, and each row's content is a JSON string that is parsed a second time.
 */
package com.eldaza.futang.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.assistant.feature.followup.CreateFollowUpPlanActivity;
import com.eldaza.futang.assistant.feature.followup.FollowUpPlanActivity;
import com.eldaza.futang.assistant.feature.followup.FollowUpPlanTemplateActivity;
import com.eldaza.futang.assistant.feature.followup.FollowUpPlanTemplateInfoActivity;
import com.eldaza.futang.assistant.feature.followup.FollowUpRecordInfoActivity;
import com.eldaza.futang.assistant.feature.followup.MyFollowUpPlanActivity;
import com.eldaza.futang.assistant.feature.followup.SelectArticleActivity;
import com.eldaza.futang.assistant.feature.followup.SelectDiseaseActivity;
import com.eldaza.futang.assistant.feature.followup.SelectDrugsActivity;
import com.eldaza.futang.assistant.feature.followup.SelectProductActivity;
import com.eldaza.futang.assistant.feature.main.MainActivity;
import com.eldaza.futang.assistant.weight.CommonTitleView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

/**
 * Follow-up plans: the hub, my plans, the template library and the plan editor, against the
 * backend replacement.
 */
public class FollowUpPlanTest extends AppTest {

    /**
     * The intent of the last screen opened through picker. Each picker call overwrites it, and
     * giveBack answers against it.
     */
    private Intent request;
    /**
     * Set by newPlan, so that a test that built a plan can open my plans afterwards from the same
     * hub.
     */
    private FollowUpPlanActivity hub;

    // ---- helpers ------------------------------------------------------------------------------

    /** From the start, logged in, through Home's follow-up row. */
    private FollowUpPlanActivity hub() {
        MainActivity main = loginToMain();
        click(main, R.id.lin_follow_up_manager);
        return next(FollowUpPlanActivity.class);
    }

    /**
     * Parses the backend's dump of a named table into a JSON array. Tests call it again after each
     * action to see the stored state.
     */
    private static JsonArray table(String name) {
        return JsonParser.parseString(backend.table(name)).getAsJsonArray();
    }

    /** The stored plan of the logged-in doctor with this title, or null. */
    private static JsonObject storedPlan(String title) {
        // Parses every stored row's content to compare its planTitle, keeping only rows whose
        // doctorId is 101. If two rows match, the first one is returned, which is why the tests
        // use unique titles.
        for (JsonElement e : table("plans")) {
            JsonObject plan = e.getAsJsonObject();
            if (plan.get("doctorId").getAsInt() == 101 && title.equals(content(plan).get("planTitle").getAsString())) {
                return plan;
            }
        }
        return null;
    }

    /**
     * A plan row keeps its content as a JSON string rather than a nested object, hence the second
     * parse.
     */
    private static JsonObject content(JsonObject plan) {
        return JsonParser.parseString(plan.get("content").getAsString()).getAsJsonObject();
    }

    /** Taps the row of the list that shows the text as one of its lines. */
    private void tap(RecyclerView list, String text) {
        // Each row is laid out through row first, so rows beyond the visible area are bound too. A
        // row matches only if one of its whole lines equals the text: 肺炎 does not match a line
        // reading 肺炎支原体.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (Arrays.asList(textOf(row).split("\n")).contains(text)) {
                row.performClick();
                // Runs the work the click posted before the caller goes on.
                idle(0);
                return;
            }
        }
        fail("no row " + text);
    }

    /** Picks an option of a bottom sheet (view_bottom_select_type_dialog). */
    private void choose(String sheetText, String option) {
        // awaitDialog finds the sheet by any text it shows, usually its title.
        Dialog sheet = awaitDialog(sheetText);
        tap(sheet.findViewById(R.id.recyclerView), option);
        // Picking an option must close the sheet.
        assertFalse(sheet.isShowing());
    }

    /** Opens the base time's sheet (tapping until it shows) and picks the option. */
    private void baseTime(CreateFollowUpPlanActivity editor, String option) {
        // The row is clicked again on every poll until a dialog is showing. performClick returns
        // true only when a click listener ran, so the wait also covers a listener that is set
        // late.
        await(() -> editor.findViewById(R.id.lin_execution_time).performClick() && ShadowDialog.getShownDialogs().size() > 0
                && ShadowDialog.getLatestDialog().isShowing());
        choose("请选择基准时间", option);
    }

    /** The next screen, asked for by startActivityForResult; giveBack hands its result back. */
    private <T extends Activity> T picker(Class<T> cls) {
        // Peeked rather than taken: next then consumes the same intent, while request keeps it for
        // giveBack.
        request = shadowOf(app()).peekNextStartedActivity();
        return next(cls);
    }

    private void giveBack(Activity caller, Activity picker) {
        // The picker must have finished itself. Its result code and data are then passed to the
        // caller through Robolectric, as onActivityResult would receive them.
        assertTrue(picker.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle(0);
    }

    /** Types into the disease search until the list (loaded once, searched locally) shows matches. */
    private void search(SelectDiseaseActivity diseases, String key) {
        // Typing again on every poll reruns a search that first ran before the disease data had
        // arrived.
        await(() -> {
            type(diseases, R.id.sear_view_et, key);
            return count(diseases.findViewById(R.id.disease_list_RecyclerView)) > 0;
        });
    }

    /**
     * Clicks the right-hand text of the title bar. It saves in the editor, confirms in the pickers
     * and opens the editor from a template's details.
     */
    private void titleButton(Activity activity) {
        ((CommonTitleView) activity.findViewById(R.id.commonTitleView)).mRightTextTv.performClick();
        idle(0);
    }

    /** Drags a wheel of the time picker up by whole steps. */
    private void spin(View wheel, int steps) {
        // Each step is 2.8/16 of the wheel's height. For a 480-px wheel that is 84 px, so steps=2
        // moves the finger up 168 px.
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f, step = wheel.getHeight() / 16f * 2.8f;
        long t = SystemClock.uptimeMillis();
        // Events share one start time and are 1 ms apart. With steps=0 only DOWN and UP are sent,
        // at the same point, so the wheel keeps its first value.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= steps; i++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x, y - i * step, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + steps + 1, MotionEvent.ACTION_UP, x, y - steps * step, 0));
        // Gives the main looper 300 ms after the drag, before the next wheel is spun or the value
        // confirmed.
        idle(300);
    }

    /** Picks the execution time of a task on the three wheels: count, unit, before/after. */
    private void pickTime(View task, int count, int unit, int after) {
        task.findViewById(R.id.lin_execution_time).performClick();
        // The time picker is taken to be whichever dialog opened last.
        Dialog picker = ShadowDialog.getLatestDialog();
        View one = picker.findViewById(R.id.one_pv);
        // A wheel has no height until the dialog is laid out, and spin needs that height to size
        // its steps.
        await(() -> one.getHeight() > 0);
        // Each argument is a number of steps from the wheel's first value. From the assertions,
        // (1,1,1) gives 2周后, (0,2,1) gives 1月后, (0,0,0) gives 1天前 and (2,0,1) gives 3天后. So the
        // count shows steps+1, unit steps 0, 1 and 2 are day, week and month, and the last wheel's
        // 0 and 1 are before and after.
        spin(one, count);
        spin(picker.findViewById(R.id.two_pv), unit);
        spin(picker.findViewById(R.id.three_pv), after);
        picker.findViewById(R.id.tv_select).performClick();
        idle(0);
    }

    /**
     * Lays the editor's task list out first, so that a second task card at position 1 is bound as
     * well.
     */
    private View task(CreateFollowUpPlanActivity editor, int position) {
        return row(editor.findViewById(R.id.create_follow_up_task_recy), position);
    }

    /** The item of a task that shows the section (lin_task_type_...). */
    private View item(CreateFollowUpPlanActivity editor, int task, int section) {
        // Each task card holds its own list of items. The first item whose given section view is
        // visible is returned.
        RecyclerView items = task(editor, task).findViewById(R.id.recycler_task_project);
        for (int i = 0; i < count(items); i++) {
            View item = row(items, i);
            if (item.findViewById(section).getVisibility() == View.VISIBLE) {
                return item;
            }
        }
        fail("no such item");
        // Unreachable after fail; it is there only because the method must return a value.
        return null;
    }

    private void addItem(CreateFollowUpPlanActivity editor, int task, String type) {
        // The task's add row opens the task-type sheet that addItem then answers.
        task(editor, task).findViewById(R.id.lin_follow_up_task_project).performClick();
        choose("请选择任务类型", type);
    }

    /**
     * Goes through the hub's create sheet, where the sheet and its row share the text 自定义创建. It
     * also stores the hub for later steps.
     */
    private CreateFollowUpPlanActivity newPlan() {
        hub = hub();
        click(hub, R.id.lin_create_follow_up);
        choose("自定义创建", "自定义创建");
        return next(CreateFollowUpPlanActivity.class);
    }

    // ---- jobs ---------------------------------------------------------------------------------

    @Test
    public void hubCountsTheSentPlansAndOpensCreateMyPlansAndRecords() {
        // The expected count is the number of plans with doctorId 101 that appear in at least one
        // patientPlans row. A plan given to several patients still counts once.
        int sent = 0;
        for (JsonElement plan : table("plans")) {
            int id = plan.getAsJsonObject().get("doctorPlanId").getAsInt();
            boolean given = false;
            for (JsonElement pp : table("patientPlans")) {
                // |= keeps given true once any patient plan matches.
                given |= pp.getAsJsonObject().get("doctorPlanId").getAsInt() == id;
            }
            sent += plan.getAsJsonObject().get("doctorId").getAsInt() == 101 && given ? 1 : 0;
        }
        FollowUpPlanActivity hub = hub();
        TextView count = hub.findViewById(R.id.tv_follow_history_size);
        // The count text stays empty until the server's reply fills it.
        await(() -> count.getText().length() > 0);
        assertEquals("已发放随访计划" + sent + "个", count.getText().toString());

        click(hub, R.id.lin_create_follow_up);
        choose("自定义创建", "自定义创建");
        Intent create = nextIntent(CreateFollowUpPlanActivity.class);
        // The three id extras are summed with -1 as each default. If all three were absent the sum
        // would be -3, and three zeros give 0.
        assertEquals(0, create.getIntExtra("doctorPlanId", -1) + create.getIntExtra("patientPlanId", -1) + create.getIntExtra("tempPlanId", -1));
        // The hub stays open, so it is clicked again for each entry, and nextIntent consumes each
        // request without starting the screen.
        click(hub, R.id.lin_create_follow_up);
        choose("从随访计划模版库中导入", "从随访计划模版库中导入");
        nextIntent(FollowUpPlanTemplateActivity.class);
        click(hub, R.id.lin_my_follow_up);
        nextIntent(MyFollowUpPlanActivity.class);
        click(hub, R.id.lin_history_follow_up);
        nextIntent(FollowUpRecordInfoActivity.class);
    }

    @Test
    public void myPlansArePagedAndARowOpensThePlanInTheEditor() {
        // Counts every plan with doctorId 101, whether given to a patient or not.
        int mine = 0;
        for (JsonElement plan : table("plans")) {
            mine += plan.getAsJsonObject().get("doctorId").getAsInt() == 101 ? 1 : 0;
        }
        click(hub(), R.id.lin_my_follow_up);
        MyFollowUpPlanActivity plans = next(MyFollowUpPlanActivity.class);
        assertEquals("我的随访计划", ((TextView) plans.findViewById(R.id.vct_mid_tv)).getText().toString());
        RecyclerView list = plans.findViewById(R.id.recyclerview);
        // The first page shows 10 rows.
        await(() -> count(list) == 10);
        SmartRefreshLayout refresh = plans.findViewById(R.id.view_smart_refresh_layout);
        // It must return true while a further page can be loaded, and false once all of this
        // doctor's plans are listed.
        assertTrue(refresh.autoLoadMore());
        // mine changes in the loop, so it cannot be captured by a lambda; all is a copy that never
        // changes.
        int all = mine;
        await(() -> count(list) == all);
        assertFalse("no more pages", refresh.autoLoadMore());

        // The row with this title is expected to open as doctorPlanId 729.
        tap(list, "儿童哮喘年度随访");
        Intent open = shadowOf(app()).peekNextStartedActivity();
        assertEquals(729, open.getIntExtra("doctorPlanId", 0));
        CreateFollowUpPlanActivity editor = next(CreateFollowUpPlanActivity.class);
        TextView name = editor.findViewById(R.id.et_create_follow_name);
        // The editor fills the plan from an asynchronous reply, so the test waits for the title.
        await(() -> name.getText().toString().equals("儿童哮喘年度随访"));
        assertEquals("计划发放时间", ((TextView) editor.findViewById(R.id.tv_execution_time)).getText().toString());
        assertEquals("1周后", ((TextView) task(editor, 0).findViewById(R.id.tv_execution_time)).getText().toString());
        assertEquals(View.GONE, editor.findViewById(R.id.tv_give_delete_plan).getVisibility());
    }

    @Test
    public void templatesFilterByDeptAndDiseaseAndOneIsCopiedIntoMyPlans() {
        FollowUpPlanActivity hub = hub();
        click(hub, R.id.lin_create_follow_up);
        choose("从随访计划模版库中导入", "从随访计划模版库中导入");
        FollowUpPlanTemplateActivity templates = next(FollowUpPlanTemplateActivity.class);
        RecyclerView list = templates.findViewById(R.id.recyclerview);
        // Ten rows on the first page and 12 after the next load, so the template list has more
        // than one page.
        await(() -> count(list) == 10);
        assertTrue(((SmartRefreshLayout) templates.findViewById(R.id.refreshLayout)).autoLoadMore());
        await(() -> count(list) == 12);

        click(templates, R.id.tv_template_dept);
        Dialog depts = ShadowDialog.getLatestDialog();
        // The left list picks the parent department and the right list a sub-department. Picking
        // one closes the dialog and sets the filter label.
        tap(depts.findViewById(R.id.recyclerView_left), "儿科");
        tap(depts.findViewById(R.id.recyclerView_right), "小儿神经科");
        assertFalse(depts.isShowing());
        assertEquals("小儿神经科", ((TextView) templates.findViewById(R.id.tv_template_dept)).getText().toString());
        // The department filter leaves two templates.
        await(() -> count(list) == 2);

        click(templates, R.id.tv_template_disease);
        Dialog diseases = ShadowDialog.getLatestDialog();
        // Kept for later: the second disease filter further down works through this same dialog's
        // views.
        RecyclerView groups = diseases.findViewById(R.id.recyclerView_left);
        tap(groups, "常见慢病");
        tap(diseases.findViewById(R.id.recyclerView_right), "癫痫");
        // The disease filter narrows the list to one template.
        await(() -> count(list) == 1);
        assertTrue(textOf(row(list, 0)).contains("癫痫长期随访"));

        // a template opens its details; 编辑 opens the editor filled from it
        row(list, 0).performClick();
        FollowUpPlanTemplateInfoActivity info = next(FollowUpPlanTemplateInfoActivity.class);
        TextView name = info.findViewById(R.id.planNameTv);
        await(() -> name.getText().toString().equals("癫痫长期随访"));
        assertEquals("随访适用疾病：癫痫 ", ((TextView) info.findViewById(R.id.tv_disease_label)).getText().toString());
        assertEquals("随访基准时间：计划发放时间", ((TextView) info.findViewById(R.id.tv_disease_base_time)).getText().toString());
        // On the details screen the title button finishes it and opens the editor with tempPlanId
        // 811.
        titleButton(info);
        assertTrue(info.isFinishing());
        assertEquals(811, shadowOf(app()).peekNextStartedActivity().getIntExtra("tempPlanId", 0));
        CreateFollowUpPlanActivity editor = next(CreateFollowUpPlanActivity.class);
        TextView title = editor.findViewById(R.id.et_create_follow_name);
        await(() -> title.getText().toString().equals("癫痫长期随访"));
        // Task times are taken from the template; its first task is 1月后.
        assertEquals("1月后", ((TextView) task(editor, 0).findViewById(R.id.tv_execution_time)).getText().toString());

        // or it is copied into my plans, which opens the copy in the editor
        row(list, 0).performClick();
        FollowUpPlanTemplateInfoActivity again = next(FollowUpPlanTemplateInfoActivity.class);
        await(() -> ((TextView) again.findViewById(R.id.planNameTv)).length() > 0);
        click(again, R.id.tv_sure_give_plan);
        // Copying waits on the server, and the editor is requested only after its reply.
        await(() -> shadowOf(app()).peekNextStartedActivity() != null);
        // The copy's id comes from the editor intent. The loop keeps the last row with that id, or
        // null if there is none.
        int copy = shadowOf(app()).peekNextStartedActivity().getIntExtra("doctorPlanId", 0);
        JsonObject stored = null;
        for (JsonElement e : table("plans")) {
            stored = e.getAsJsonObject().get("doctorPlanId").getAsInt() == copy ? e.getAsJsonObject() : stored;
        }
        assertEquals(101, stored.get("doctorId").getAsInt());
        assertEquals("癫痫长期随访", content(stored).get("planTitle").getAsString());
        // The copy keeps the id of the template it came from.
        assertEquals(811, content(stored).get("templateId").getAsInt());
        assertTrue(again.isFinishing());
        // Starting it consumes the pending intent, so it is not taken for a later screen.
        next(CreateFollowUpPlanActivity.class);

        // a department under 儿科 lists its diseases from the server
        click(templates, R.id.tv_template_disease);
        // After 儿科 is chosen, 小儿消化科 is picked in the list nested inside group row 2.
        tap(groups, "儿科");
        tap(row(groups, 2).findViewById(R.id.child_recyclerView), "小儿消化科");
        RecyclerView right = diseases.findViewById(R.id.recyclerView_right);
        // The server fills the right list with two diseases for that department.
        await(() -> count(right) == 2);
        tap(right, "便秘");
        // No template matches, so the empty-state view shows and the refresh layout is hidden.
        await(() -> templates.findViewById(R.id.noDataLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, templates.findViewById(R.id.refreshLayout).getVisibility());
    }

    @Test
    @Config(qualifiers = PHONE)
    public void aNewPlanWithEveryTaskTypeIsSaved() {
        // A suffix of up to five digits from nanoTime keeps this run's title apart from plans
        // stored by earlier runs.
        String title = "新建计划" + System.nanoTime() % 100000;
        CreateFollowUpPlanActivity editor = newPlan();
        type(editor, R.id.et_create_follow_name, title);

        click(editor, R.id.lin_add_disease);
        SelectDiseaseActivity diseases = picker(SelectDiseaseActivity.class);
        search(diseases, "哮喘");
        // This check relies on the PHONE screen size configured for this test.
        assertPickerOnScreen(diseases, R.id.disease_list_RecyclerView, null);
        tap(diseases.findViewById(R.id.disease_list_RecyclerView), "支气管哮喘");
        // Hands the picked disease back to the editor as its activity result.
        giveBack(editor, diseases);
        assertTrue(textOf(row(editor.findViewById(R.id.disease_RecyclerView), 0)).contains("支气管哮喘"));

        baseTime(editor, "计划发放时间");
        assertEquals("计划发放时间", ((TextView) editor.findViewById(R.id.tv_execution_time)).getText().toString());

        // first task: in 2 weeks, a care reminder with a voice note and two articles
        pickTime(task(editor, 0), 1, 1, 1);
        // Steps (1,1,1) give 2周后, which is stored below as +,2,w.
        assertEquals("2周后", ((TextView) task(editor, 0).findViewById(R.id.tv_execution_time)).getText().toString());
        addItem(editor, 0, "关心提醒");
        ((TextView) item(editor, 0, R.id.lin_task_type_care).findViewById(R.id.edit_task_type_care)).setText("按时用药，记录咳嗽情况");
        item(editor, 0, R.id.lin_task_type_care).findViewById(R.id.ToggleButton_type_care).performClick();
        // The two-second hold later shows as 00:02 and is stored as duration 2.
        holdToRecord(editor, item(editor, 0, R.id.lin_task_type_care).findViewById(R.id.lin_hold_to_talk), 2000);
        awaitToast("录制成功");
        View care = item(editor, 0, R.id.lin_task_type_care);
        // After recording, the audio row replaces the hold-to-talk button.
        assertEquals(View.VISIBLE, care.findViewById(R.id.lin_have_audio).getVisibility());
        assertEquals(View.GONE, care.findViewById(R.id.lin_hold_to_talk).getVisibility());
        assertEquals("00:02", ((TextView) care.findViewById(R.id.tv_audio_duration)).getText().toString());

        addItem(editor, 0, "科普文章");
        item(editor, 0, R.id.lin_task_type_article).findViewById(R.id.lin_add_article).performClick();
        SelectArticleActivity articles = picker(SelectArticleActivity.class);
        RecyclerView articleList = articles.findViewById(R.id.recyclerview);
        await(() -> count(articleList) == 10);
        // The first two articles are chosen through their select icons.
        row(articleList, 0).findViewById(R.id.image_select).performClick();
        row(articleList, 1).findViewById(R.id.image_select).performClick();
        titleButton(articles);
        giveBack(editor, articles);
        assertEquals(2, count(item(editor, 0, R.id.lin_task_type_article).findViewById(R.id.recycler_task_type_article)));

        // second task: in 1 month, an online visit and a medication reminder with a drug and a product
        click(editor, R.id.lin_follow_up_task);
        // Steps (0,2,1) give 1月后, which is stored as +,1,M.
        pickTime(task(editor, 1), 0, 2, 1);
        assertEquals("第二次任务", ((TextView) task(editor, 1).findViewById(R.id.tv_frequency_task)).getText().toString());
        addItem(editor, 1, "复诊提醒");
        item(editor, 1, R.id.lin_task_type_visit).findViewById(R.id.lin_task_type_visit_mode).performClick();
        choose("在线问诊", "在线问诊");
        View visit = item(editor, 1, R.id.lin_task_type_visit);
        assertEquals("在线问诊", ((TextView) visit.findViewById(R.id.tv_task_type_visit_mode)).getText().toString());
        ((TextView) visit.findViewById(R.id.edit_task_type_visit_task)).setText("血常规");
        addItem(editor, 1, "用药提醒");
        ((TextView) item(editor, 1, R.id.lin_task_type_medication_reminder).findViewById(R.id.edit_task_type_visit_medication_reminder)).setText("睡前服用");
        item(editor, 1, R.id.lin_task_type_medication_reminder).findViewById(R.id.lin_add_drugs).performClick();
        SelectDrugsActivity drugs = picker(SelectDrugsActivity.class);
        RecyclerView drugList = drugs.findViewById(R.id.drugs_RecyclerView);
        // More than one drug must be listed before the layout checks run.
        await(() -> count(drugList) > 1);
        assertPickerOnScreen(drugs, R.id.drugs_RecyclerView, ((CommonTitleView) drugs.findViewById(R.id.commonTitleView)).mRightTextTv);
        tap(drugList, "孟鲁司特钠咀嚼片");
        titleButton(drugs);
        giveBack(editor, drugs);
        item(editor, 1, R.id.lin_task_type_medication_reminder).findViewById(R.id.lin_add_products).performClick();
        SelectProductActivity products = picker(SelectProductActivity.class);
        RecyclerView categories = products.findViewById(R.id.right_RecyclerView);
        await(() -> count(categories) > 0);
        assertPickerOnScreen(products, R.id.right_RecyclerView, products.findViewById(R.id.tv_product_add_plan));
        // Products are grouped, and the first group's nested list holds 维生素D3滴剂.
        tap(row(categories, 0).findViewById(R.id.right_child_RecyclerView), "维生素D3滴剂");
        // One product is picked, so the cart shows 1 item and a total of ¥68.0.
        assertEquals("1", ((TextView) products.findViewById(R.id.tv_shop_all_num)).getText().toString());
        assertEquals("¥68.0", ((TextView) products.findViewById(R.id.tv_product_all_price)).getText().toString());
        click(products, R.id.tv_product_add_plan);
        giveBack(editor, products);
        View medication = item(editor, 1, R.id.lin_task_type_medication_reminder);
        assertEquals(1, count(medication.findViewById(R.id.recycler_task_type_drugs)));
        assertEquals(1, count(medication.findViewById(R.id.recycler_task_type_products)));

        titleButton(editor);
        awaitToast("保存成功");
        assertTrue(editor.isFinishing());
        JsonObject plan = content(storedPlan(title));
        // The chosen diseases are stored as a JSON string holding a list.
        assertEquals("[{\"id\":1,\"name\":\"支气管哮喘\",\"isSelect\":false}]", plan.get("disease").getAsString());
        // 计划发放时间 is stored as baseTimeType 1; the checks test stores 出院时间 as 3.
        assertEquals(1, plan.get("baseTimeType").getAsInt());
        JsonArray tasks = plan.getAsJsonArray("taskList");
        JsonObject first = tasks.get(0).getAsJsonObject(), second = tasks.get(1).getAsJsonObject();
        // executionTime is a sign, a count and a unit letter: 2周后 becomes +,2,w and 1月后 becomes
        // +,1,M.
        assertEquals("+,2,w", first.get("executionTime").getAsString());
        assertEquals("+,1,M", second.get("executionTime").getAsString());
        JsonObject careItem = first.getAsJsonArray("taskItemList").get(0).getAsJsonObject();
        // The care reminder is stored with taskType 1 and feedbackStatus 3.
        assertEquals(1, careItem.get("taskType").getAsInt());
        assertEquals(3, careItem.get("feedbackStatus").getAsInt());
        JsonObject careContent = JsonParser.parseString(careItem.get("taskContent").getAsString()).getAsJsonObject();
        assertEquals("按时用药，记录咳嗽情况", careContent.get("summary").getAsString());
        assertEquals(2, careContent.get("duration").getAsInt());
        String note = careContent.get("audio_url").getAsString();
        // The voice note is either an http URL or a path to a non-empty local file; the assertion
        // message carries the value.
        assertTrue(note, note.startsWith("http") || new File(note).length() > 0);
        // The article item's content is a JSON array that holds both chosen articles.
        JsonArray chosen = JsonParser.parseString(first.getAsJsonArray("taskItemList").get(1).getAsJsonObject().get("taskContent").getAsString()).getAsJsonArray();
        assertEquals(2, chosen.size());
        JsonObject visitContent = JsonParser.parseString(second.getAsJsonArray("taskItemList").get(0).getAsJsonObject().get("taskContent").getAsString()).getAsJsonObject();
        // type 2 is what 在线问诊 is stored as.
        assertEquals(2, visitContent.get("type").getAsInt());
        assertEquals("血常规", visitContent.get("inspect").getAsString());
        // risk was never filled in, so a default text is expected.
        assertTrue(visitContent.get("risk").getAsString().startsWith("长时间不复诊"));
        JsonObject medContent = JsonParser.parseString(second.getAsJsonArray("taskItemList").get(1).getAsJsonObject().get("taskContent").getAsString()).getAsJsonObject();
        assertEquals("睡前服用", medContent.get("medical_remind").getAsString());
        // 3002 and 4001 are the backend ids of the drug and product picked above.
        assertEquals(3002, medContent.getAsJsonArray("drug").get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals(4001, medContent.getAsJsonArray("health_product").get(0).getAsJsonObject().get("id").getAsInt());
    }

    @Test
    public void theEditorsChecksEachGiveTheirToast() {
        String title = "检查计划" + System.nanoTime() % 100000;
        CreateFollowUpPlanActivity editor = newPlan();
        // Each save is refused with a toast naming the first missing field, in this order: name,
        // disease, base time, first task time, first task items.
        titleButton(editor);
        awaitToast("请输入随访计划名称");
        type(editor, R.id.et_create_follow_name, title);
        titleButton(editor);
        awaitToast("请选择适用疾病");
        // 通用 asks for confirmation and is stored later as disease id 0.
        click(editor, R.id.tv_currency);
        tap(awaitDialog("确认适用疾病为“通用”吗"), R.id.comm_dialog_sure_tv);
        titleButton(editor);
        awaitToast("请选择基准时间");
        baseTime(editor, "出院时间");
        titleButton(editor);
        awaitToast("请先选择第一次任务执行时间");
        // Steps (0,0,0) give 1天前.
        pickTime(task(editor, 0), 0, 0, 0);
        assertEquals("1天前", ((TextView) task(editor, 0).findViewById(R.id.tv_execution_time)).getText().toString());
        titleButton(editor);
        awaitToast("请先创建第一次任务执行项目");

        addItem(editor, 0, "关心提醒");
        // A second care reminder in the same task is refused.
        addItem(editor, 0, "关心提醒");
        awaitToast("已存在关心提醒，不能重复创建");
        titleButton(editor);
        awaitToast("请先填写关心提醒内容");
        // A zero-length hold is rejected as shorter than a second, and the hold-to-talk button
        // stays.
        holdToRecord(editor, item(editor, 0, R.id.lin_task_type_care).findViewById(R.id.lin_hold_to_talk), 0);
        awaitToast("语音最短为1秒");
        assertEquals(View.VISIBLE, item(editor, 0, R.id.lin_task_type_care).findViewById(R.id.lin_hold_to_talk).getVisibility());
        ((TextView) item(editor, 0, R.id.lin_task_type_care).findViewById(R.id.edit_task_type_care)).setText("注意休息");

        addItem(editor, 0, "复诊提醒");
        // A visit reminder is checked for its text first and its mode second.
        titleButton(editor);
        awaitToast("请先填写复诊提醒内容");
        ((TextView) item(editor, 0, R.id.lin_task_type_visit).findViewById(R.id.edit_task_type_visit_risk)).setText("延误治疗");
        titleButton(editor);
        awaitToast("请先选择复诊方式");
        item(editor, 0, R.id.lin_task_type_visit).findViewById(R.id.lin_task_type_visit_mode).performClick();
        choose("医院门诊", "医院门诊");
        addItem(editor, 0, "科普文章");
        titleButton(editor);
        awaitToast("请先填写科普文章内容");
        // The empty article item is deleted after the confirm, so it no longer blocks saving.
        item(editor, 0, R.id.lin_task_type_article).findViewById(R.id.iamge_delete_task_type_article).performClick();
        tap(awaitDialog("是否删除该任务项目？"), R.id.comm_dialog_sure_tv);
        // A medication reminder left blank is saved with a default text, checked at the end.
        addItem(editor, 0, "用药提醒");

        click(editor, R.id.lin_follow_up_task);
        // A second task without a time blocks saving.
        titleButton(editor);
        awaitToast("请先选择第二次任务执行时间");
        task(editor, 1).findViewById(R.id.tv_delete_task).performClick();
        tap(awaitDialog("是否删除该任务？"), R.id.comm_dialog_sure_tv);
        // Deleting the second task leaves one task, and that card's delete button is hidden.
        assertEquals(1, count(editor.findViewById(R.id.create_follow_up_task_recy)));
        assertEquals(View.GONE, task(editor, 0).findViewById(R.id.tv_delete_task).getVisibility());

        // back asks whether to save; saving stores the general plan with the default texts
        editor.onBackPressed();
        // Confirming the back prompt saves the plan.
        tap(awaitDialog("是否保存当前创建的随访计划"), R.id.comm_dialog_sure_tv);
        awaitToast("保存成功");
        JsonObject plan = content(storedPlan(title));
        // The general disease is stored as id 0, and 出院时间 as baseTimeType 3.
        assertEquals("[{\"id\":0,\"name\":\"通用\",\"isSelect\":false}]", plan.get("disease").getAsString());
        assertEquals(3, plan.get("baseTimeType").getAsInt());
        JsonArray items = plan.getAsJsonArray("taskList").get(0).getAsJsonObject().getAsJsonArray("taskItemList");
        // The items are care, visit and medication; the deleted article is gone.
        assertEquals(3, items.size());
        JsonObject visit = JsonParser.parseString(items.get(1).getAsJsonObject().get("taskContent").getAsString()).getAsJsonObject();
        assertEquals("延误治疗", visit.get("risk").getAsString());
        // inspect was left empty and defaults to 无.
        assertEquals("无", visit.get("inspect").getAsString());
        assertTrue(items.get(2).getAsJsonObject().get("taskContent").getAsString().contains("请遵医嘱坚持服药"));
    }

    @Test
    public void aPlanIsEditedThenDeletedAfterTheConfirm() {
        String title = "编辑计划" + System.nanoTime() % 100000;
        CreateFollowUpPlanActivity editor = newPlan();
        type(editor, R.id.et_create_follow_name, title);
        click(editor, R.id.tv_currency);
        tap(awaitDialog("确认适用疾病为“通用”吗"), R.id.comm_dialog_sure_tv);
        baseTime(editor, "计划发放时间");
        // Steps (2,0,1) give 3天后, which is checked when the plan is reopened.
        pickTime(task(editor, 0), 2, 0, 1);
        addItem(editor, 0, "用药提醒");
        titleButton(editor);
        awaitToast("保存成功");
        // The id and table size are kept, to show that the later edit changes this row in place.
        int id = storedPlan(title).get("doctorPlanId").getAsInt();
        int plans = table("plans").size();

        // my plans: the new plan is on top; it opens in the editor, where it is renamed and saved
        click(hub, R.id.lin_my_follow_up);
        MyFollowUpPlanActivity mine = next(MyFollowUpPlanActivity.class);
        RecyclerView list = mine.findViewById(R.id.recyclerview);
        await(() -> count(list) > 0);
        tap(list, title);
        CreateFollowUpPlanActivity edit = next(CreateFollowUpPlanActivity.class);
        TextView name = edit.findViewById(R.id.et_create_follow_name);
        await(() -> name.getText().toString().equals(title));
        assertEquals("3天后", ((TextView) task(edit, 0).findViewById(R.id.tv_execution_time)).getText().toString());
        type(edit, R.id.et_create_follow_name, title + "改");
        titleButton(edit);
        // Saving an existing plan finishes the editor; no toast is awaited here.
        await(edit::isFinishing);
        // Renamed in place: the old title is gone, the id is the same and no row was added.
        assertNull(storedPlan(title));
        assertEquals(id, storedPlan(title + "改").get("doctorPlanId").getAsInt());
        assertEquals(plans, table("plans").size());

        // opened twice; deleting in one closes it, and the other then shows the server's refusal
        pauseAndResume(mine);
        // After returning to my plans, the renamed plan must show in the first row.
        await(() -> textOf(row(list, 0)).contains(title + "改"));
        tap(list, title + "改");
        // My plans stays open, so the same plan is opened in two editors.
        CreateFollowUpPlanActivity first = next(CreateFollowUpPlanActivity.class);
        tap(list, title + "改");
        CreateFollowUpPlanActivity second = next(CreateFollowUpPlanActivity.class);
        // Both editors must have loaded the plan before either deletes it.
        await(() -> first.findViewById(R.id.tv_give_delete_plan).getVisibility() == View.VISIBLE
                && second.findViewById(R.id.tv_give_delete_plan).getVisibility() == View.VISIBLE);
        click(first, R.id.tv_give_delete_plan);
        // The second wait below matches by substring, so it would also match this prompt; it finds
        // the right dialog only because awaitDialog skips dialogs that are no longer showing.
        tap(awaitDialog("删除随访计划后对已经发放的随访计划没有影响，您确定要删除该随访计划吗？"), R.id.comm_dialog_sure_tv);
        await(first::isFinishing);
        assertNull(storedPlan(title + "改"));
        click(second, R.id.tv_give_delete_plan);
        tap(awaitDialog("您确定要删除该随访计划吗"), R.id.comm_dialog_sure_tv);
        // The plan is already gone on the server, so the second editor shows the refusal in a
        // dialog and stays open.
        awaitDialog("随访计划不存在");
        assertFalse(second.isFinishing());
    }

    @Test
    public void theCartDialogAddsItsGoodsToThePlan() {
        CreateFollowUpPlanActivity editor = newPlan();
        addItem(editor, 0, "用药提醒");
        item(editor, 0, R.id.lin_task_type_medication_reminder).findViewById(R.id.lin_add_products).performClick();
        SelectProductActivity products = picker(SelectProductActivity.class);
        RecyclerView categories = products.findViewById(R.id.right_RecyclerView);
        await(() -> count(categories) > 0);
        tap(row(categories, 0).findViewById(R.id.right_child_RecyclerView), "维生素D3滴剂");
        // Opens the cart dialog, whose own add button sends the goods to the plan.
        click(products, R.id.lin_is_have_shop);
        // The cart dialog is found by the product name it lists.
        tap(awaitDialog("维生素D3滴剂"), R.id.tv_product_add_plan);
        giveBack(editor, products);
        assertEquals(1, count(item(editor, 0, R.id.lin_task_type_medication_reminder).findViewById(R.id.recycler_task_type_products)));
    }

    @Test
    public void pickersRefuseEmptyRepeatedAndUnknownChoices() {
        CreateFollowUpPlanActivity editor = newPlan();
        click(editor, R.id.lin_add_disease);
        SelectDiseaseActivity diseases = picker(SelectDiseaseActivity.class);
        search(diseases, "肺");
        // The first pick of 肺炎 is accepted and handed back.
        tap(diseases.findViewById(R.id.disease_list_RecyclerView), "肺炎");
        giveBack(editor, diseases);
        click(editor, R.id.lin_add_disease);
        diseases = picker(SelectDiseaseActivity.class);
        search(diseases, "肺炎");
        // 取消 ends the search: the field loses its focus, which clears it and the list
        click(diseases, R.id.sear_view_cancel_tv);
        assertEquals("", ((TextView) diseases.findViewById(R.id.sear_view_et)).getText().toString());
        assertEquals(0, count(diseases.findViewById(R.id.disease_list_RecyclerView)));
        assertEquals(View.GONE, diseases.findViewById(R.id.sear_view_cancel_tv).getVisibility());
        // Clears earlier toasts, so the wait below sees only the new one.
        ShadowToast.reset();
        type(diseases, R.id.sear_view_et, "不存在的病");
        awaitToast("未搜索到相关疾病信息");
        assertEquals(0, count(diseases.findViewById(R.id.disease_list_RecyclerView)));
        type(diseases, R.id.sear_view_et, "肺炎");
        // Picking a disease the plan already has is refused, and the picker stays open.
        tap(diseases.findViewById(R.id.disease_list_RecyclerView), "肺炎");
        awaitToast("重复添加疾病");
        assertFalse(diseases.isFinishing());

        addItem(editor, 0, "科普文章");
        item(editor, 0, R.id.lin_task_type_article).findViewById(R.id.lin_add_article).performClick();
        SelectArticleActivity articles = picker(SelectArticleActivity.class);
        await(() -> count(articles.findViewById(R.id.recyclerview)) == 10);
        // Confirming with no article chosen toasts and keeps the picker open.
        titleButton(articles);
        awaitToast("请先选择文章");
        assertFalse(articles.isFinishing());

        addItem(editor, 0, "用药提醒");
        item(editor, 0, R.id.lin_task_type_medication_reminder).findViewById(R.id.lin_add_drugs).performClick();
        SelectDrugsActivity drugs = picker(SelectDrugsActivity.class);
        RecyclerView drugList = drugs.findViewById(R.id.drugs_RecyclerView);
        await(() -> count(drugList) > 1);
        type(drugs, R.id.sear_view_et, "蒙脱石");
        await(() -> count(drugList) == 1);
        // A filter showing one drug is not a choice, so confirming is still refused.
        titleButton(drugs);
        awaitToast("请先选择药品");

        item(editor, 0, R.id.lin_task_type_medication_reminder).findViewById(R.id.lin_add_products).performClick();
        SelectProductActivity products = picker(SelectProductActivity.class);
        await(() -> count(products.findViewById(R.id.right_RecyclerView)) > 0);
        // The add-to-plan button is disabled before any product is picked.
        assertFalse(products.findViewById(R.id.tv_product_add_plan).isEnabled());
        // A search with no matching product toasts.
        type(products, R.id.sear_view_et, "不存在的营养品");
        awaitToast("未搜索到相关营养品信息");
    }
}
