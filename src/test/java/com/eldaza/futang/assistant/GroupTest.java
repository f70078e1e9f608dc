/*
 * Robolectric tests that log in as one assistant account and drive the group screens end to end:
 * the group list and edit screen, a group's patient pages, history patients, a group's automatic
 * messages and the patient picker for follow-up plans. The private helpers at the top navigate
 * from Home and wait for lists to fill, so each test reads as taps followed by the toast, dialog
 * or next activity they must produce. Lists load asynchronously, so every read of rows goes
 * through a wait first. Edits are made visible again by pausing and resuming the screen that lists
 * them. The picker tests check the selection that the PatSelectUtils singleton holds once the next
 * button is tapped.
 */
package com.eldaza.futang.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.assistant.feature.followup.MyFollowUpPlanActivity;
import com.eldaza.futang.assistant.feature.followup.PatientGroupListActivity;
import com.eldaza.futang.assistant.feature.followup.adapter.PatientGroupListAdapter;
import com.eldaza.futang.assistant.feature.followup.patutils.PatSelectUtils;
import com.eldaza.futang.assistant.feature.group.AddTextMessageActivity;
import com.eldaza.futang.assistant.feature.group.AeticleMessageActivity;
import com.eldaza.futang.assistant.feature.group.AeticleMessageDetailActivity;
import com.eldaza.futang.assistant.feature.group.EditAutomaticMessageActivity;
import com.eldaza.futang.assistant.feature.group.EditGroupActivity;
import com.eldaza.futang.assistant.feature.group.GroupInfoActivity;
import com.eldaza.futang.assistant.feature.group.GroupsAdministrationActivity;
import com.eldaza.futang.assistant.feature.group.HistoryGroupListActivity;
import com.eldaza.futang.assistant.feature.group.adapter.GroupInfoListAdapter;
import com.eldaza.futang.assistant.feature.main.MainActivity;
import com.eldaza.futang.assistant.feature.patient.PatientDetailActivity;
import com.eldaza.futang.assistant.weight.ToggleButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;

/**
 * Groups, their patients and their automatic messages, as the assistant of doctor 105 sees them:
 * groups 51 (visible at check-in, 11 patients), 52 (2 patients, 2 messages) and 53 (empty), 11
 * history patients and 3 articles. Each test changes only what it creates or what no other test
 * reads.
 */
public class GroupTest extends AppTest {
    /**
     * The account every test logs in with; the casts show that its login lands on MainActivity.
     */
    private static final String GROUP_ASSISTANT = "13800000003";

    /**
     * Waits until the adapter is attached and has at least atLeast items, then lays the list out
     * so that row() finds bound child views; the adapter is null or short until the screen's
     * request returns.
     */
    private RecyclerView list(Activity activity, int id, int atLeast) {
        RecyclerView list = activity.findViewById(id);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= atLeast);
        layOut(list);
        return list;
    }

    /** The group list, from Home. */
    private GroupsAdministrationActivity groupList() {
        MainActivity main = (MainActivity) login(GROUP_ASSISTANT);
        click(main, R.id.tv_group_manager);
        return next(GroupsAdministrationActivity.class);
    }

    /** Opens the row that shows the name, in edit mode, and waits for the group to load. */
    private EditGroupActivity openGroup(GroupsAdministrationActivity groups, String name) {
        // A one-element array, because the lambda cannot assign a local, carries the matching row
        // out of the wait.
        View[] found = new View[1];
        await(() -> {
            // The list is fetched and laid out again on each poll, so rows reloaded after
            // pauseAndResume are searched and not the stale ones.
            RecyclerView list = list(groups, R.id.group_RecyclerView, 1);
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                if (textOf(row(list, i)).contains(name)) {
                    found[0] = row(list, i);
                    return true;
                }
            }
            return false;
        });
        // await returns only once a row matched, so found[0] is set here.
        found[0].performClick();
        EditGroupActivity edit = next(EditGroupActivity.class);
        // The name field matches only after the group's details arrive, so callers can read the
        // switch right away.
        await(() -> name.equals(((TextView) edit.findViewById(R.id.group_editText)).getText().toString()));
        return edit;
    }

    /**
     * The switch shows whether the group is visible at check-in, as the dialog in
     * closingTheOnlyVisibleGroupAsksFirst says.
     */
    private boolean switchOn(Activity activity) {
        return ((ToggleButton) activity.findViewById(R.id.edit_group_switch)).getToggleStatus();
    }

    /**
     * Matches the label by exact text among the select-group dialog's children; a missing label
     * fails the test with an AssertionError rather than returning null.
     */
    private View label(Dialog dialog, String name) {
        ViewGroup labels = dialog.findViewById(R.id.dialog_select_group_fl);
        for (int i = 0; i < labels.getChildCount(); i++) {
            if (name.equals(((TextView) labels.getChildAt(i)).getText().toString())) {
                return labels.getChildAt(i);
            }
        }
        throw new AssertionError("no label " + name);
    }

    /** The count a Home row shows, e.g. 11 for "11人". */
    private int homeCount(MainActivity main, int position) {
        // At least 3 rows are awaited because the doctor has three groups, and position indexes
        // them in list order.
        String text = textOf(row(list(main, R.id.home_group_RecyclerView, 3), position));
        // (?s) lets .* span lines, so the digits on their own line before 人 are kept:
        // "雾化随访组\n2人\n" gives 2. If the text has no such line, replaceAll leaves it unchanged and
        // parseInt throws.
        return Integer.parseInt(text.replaceAll("(?s).*\\n(\\d+)人\\n.*", "$1"));
    }

    /** The automatic messages of a group, from its edit screen. */
    private EditAutomaticMessageActivity messages(String group) {
        EditGroupActivity edit = openGroup(groupList(), group);
        click(edit, R.id.image_edit_group);
        return next(EditAutomaticMessageActivity.class);
    }

    /** Taps 添加消息 and the type of the name in the popup of checkInMsgType's types. */
    private void addMessage(EditAutomaticMessageActivity messages, String type) {
        click(messages, R.id.tv_add_news);
        // The popup opens asynchronously, and Robolectric records the last popup shown, which is
        // polled here.
        await(() -> shadowOf(app()).getLatestPopupWindow() != null && shadowOf(app()).getLatestPopupWindow().isShowing());
        View popup = shadowOf(app()).getLatestPopupWindow().getContentView();
        RecyclerView types = popup.findViewById(R.id.select_RecyclerView);
        layOut(types);
        // Blank lines are collapsed and a leading newline is dropped, so the check covers only the
        // three types and their order.
        assertEquals("文本消息\n健康文章\n问诊表\n", textOf(types).replace("\n\n", "\n").replaceFirst("^\n", ""));
        // Every row is checked, and any row whose text contains the type is clicked; idle(0) runs
        // the main-looper tasks the click posts.
        for (int i = 0; i < 3; i++) {
            if (textOf(row(types, i)).contains(type)) {
                row(types, i).performClick();
                idle(0);
            }
        }
        // Whichever type is picked, the popup must close.
        assertFalse(shadowOf(app()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void homeListsTheDoctorsGroups() {
        MainActivity main = (MainActivity) login(GROUP_ASSISTANT);
        click(main, R.id.tv_group_manager);
        GroupsAdministrationActivity groups = next(GroupsAdministrationActivity.class);
        RecyclerView list = list(groups, R.id.group_RecyclerView, 3);
        assertTrue(textOf(row(list, 0)).contains("哮喘门诊组"));
        assertTrue(textOf(row(list, 2)).contains("鼻炎随访组"));
        row(list, 1).performClick();
        EditGroupActivity edit = next(EditGroupActivity.class);
        // 0 is the default, so a missing extra fails too; row 1 is group 52.
        assertEquals(52, edit.getIntent().getIntExtra("groupId", 0));
        // The message list is shown only once messages exist; group 52 has two.
        await(() -> edit.findViewById(R.id.news_recycle).getVisibility() == View.VISIBLE);
        assertTrue(textOf(list(edit, R.id.news_recycle, 2)).contains("雾化后请漱口"));
    }

    @Test
    public void createRenameHideAndDeleteAGroup() {
        GroupsAdministrationActivity groups = groupList();
        // The create screen is the edit screen opened with type 1.
        click(groups, R.id.tv_new_group);
        EditGroupActivity create = next(EditGroupActivity.class);
        assertEquals(1, create.getIntent().getIntExtra("type", 0));
        click(create, R.id.vct_right_tv);
        // An empty name is rejected first, then a name that already exists, and the screen stays
        // open after both.
        awaitToast("分组名称不能为空");
        type(create, R.id.group_editText, "哮喘门诊组");
        click(create, R.id.vct_right_tv);
        awaitToast("分组名称已存在");
        assertFalse(create.isFinishing());
        // The millisecond clock modulo 100000 gives a suffix of up to five digits, so a name left
        // by another run is unlikely to match this one.
        String name = "新组" + System.currentTimeMillis() % 100000;
        type(create, R.id.group_editText, name);
        // This click turns the switch on before saving; the edit screen confirms it at the next
        // opening.
        click(create, R.id.edit_group_switch);
        click(create, R.id.vct_right_tv);
        awaitToast("创建成功");
        assertTrue(create.isFinishing());

        // Resuming reloads the list so the new group can be found.
        pauseAndResume(groups);
        EditGroupActivity edit = openGroup(groups, name);
        assertTrue(switchOn(edit));
        type(edit, R.id.group_editText, name + "改");
        // Toggles visibility back off, which the reopened group shows below.
        click(edit, R.id.edit_group_switch);
        click(edit, R.id.vct_right_tv);
        awaitToast("修改成功");
        assertTrue(edit.isFinishing());

        pauseAndResume(groups);
        EditGroupActivity renamed = openGroup(groups, name + "改");
        assertFalse(switchOn(renamed));
        click(renamed, R.id.tv_delete_group);
        tap(awaitDialog("确定删除分组吗？"), R.id.comm_dialog_sure_tv);
        awaitToast("删除成功");
        assertTrue(renamed.isFinishing());
        pauseAndResume(groups);
        RecyclerView list = list(groups, R.id.group_RecyclerView, 1);
        // name is a prefix of the renamed name, so its absence proves the renamed group is gone as
        // well.
        await(() -> !textOf(list).contains(name));
    }

    @Test
    public void closingTheOnlyVisibleGroupAsksFirst() {
        GroupsAdministrationActivity groups = groupList();
        // Group 51 is the only group visible at check-in, so switching it off asks for
        // confirmation.
        EditGroupActivity edit = openGroup(groups, "哮喘门诊组");
        assertTrue(switchOn(edit));
        click(edit, R.id.edit_group_switch);
        // Dismissing leaves the switch on and the screen open; nothing is saved.
        tap(awaitDialog("您正在关闭诊后报到时唯一可见分组"), R.id.comm_dialog_dismiss_tv);
        assertTrue(switchOn(edit));
        assertFalse(edit.isFinishing());

        click(edit, R.id.edit_group_switch);
        // Confirming saves right away and closes the screen without another tap on save.
        tap(awaitDialog("您正在关闭诊后报到时唯一可见分组"), R.id.comm_dialog_sure_tv);
        awaitToast("修改成功");
        assertTrue(edit.isFinishing());
        pauseAndResume(groups);
        assertFalse(switchOn(openGroup(groups, "哮喘门诊组")));
    }

    @Test
    public void aGroupsPatientsArePagedAndMovedToOtherGroupsOrHistory() {
        MainActivity main = (MainActivity) login(GROUP_ASSISTANT);
        // Counts are read before moving patients: row 1 is group 52, and the history label reads
        // as "N 人".
        int otherGroup = homeCount(main, 1);
        String history = ((TextView) main.findViewById(R.id.tv_history_patient_num)).getText().toString();
        row(list(main, R.id.home_group_RecyclerView, 3), 0).performClick();
        GroupInfoActivity info = next(GroupInfoActivity.class);
        assertEquals("哮喘门诊组", ((TextView) info.findViewById(R.id.vct_mid_tv)).getText().toString());
        // The first page brings exactly 10 of group 51's 11 patients.
        RecyclerView patients = list(info, R.id.recyclerview, 10);
        assertEquals(10, patients.getAdapter().getItemCount());
        SmartRefreshLayout refresh = info.findViewById(R.id.view_smart_refresh_layout);
        // autoLoadMore starts loading the next page and returns true; once the last patient has
        // arrived, a further call returns false.
        assertTrue(refresh.autoLoadMore());
        await(() -> patients.getAdapter().getItemCount() == 11);
        assertFalse(refresh.autoLoadMore());

        assertTrue(textOf(row(patients, 0)).contains("钱多多"));
        // Holding past the long-press timeout must open the group dialog and must not start an
        // activity.
        hold(row(patients, 0), ViewConfiguration.getLongPressTimeout() + 100);
        Dialog dialog = awaitDialog("雾化随访组");
        assertNull(shadowOf(app()).peekNextStartedActivity());
        // The dialog preselects the patient's current group; tapping it deselects it and tapping
        // 52 selects that group instead, moving the patient.
        assertTrue(label(dialog, "哮喘门诊组").isSelected());
        label(dialog, "哮喘门诊组").performClick();
        label(dialog, "雾化随访组").performClick();
        tap(dialog, R.id.tv_sure);
        awaitToast("修改成功");
        await(() -> !textOf(list(info, R.id.recyclerview, 1)).contains("钱多多"));

        // The moved patient's row is gone, so the next patient is now row 0.
        assertTrue(textOf(row(patients, 0)).contains("孔一鸣"));
        row(patients, 0).performLongClick();
        dialog = awaitDialog("雾化随访组");
        // Ticking history clears the group labels, so the patient leaves every group.
        tap(dialog, R.id.checkBox_history_patient);
        assertFalse(label(dialog, "哮喘门诊组").isSelected());
        tap(dialog, R.id.tv_sure);
        awaitToast("修改成功");
        await(() -> !textOf(list(info, R.id.recyclerview, 1)).contains("孔一鸣"));

        row(patients, 0).performClick();
        // After the second move, row 0 is patient 2103, and a plain click opens the detail with
        // that id.
        assertEquals(2103, nextIntent(PatientDetailActivity.class).getIntExtra("patId", 0));
        pauseAndResume(main);
        // Group 52 gains the first moved patient, and the history count rises by the second.
        await(() -> homeCount(main, 1) == otherGroup + 1);
        int before = Integer.parseInt(history.replace(" 人", ""));
        assertEquals((before + 1) + " 人", ((TextView) main.findViewById(R.id.tv_history_patient_num)).getText().toString());
    }

    @Test
    public void aGroupWithoutPatientsSaysSo() {
        MainActivity main = (MainActivity) login(GROUP_ASSISTANT);
        // Row 2 is group 53, which has no patients.
        row(list(main, R.id.home_group_RecyclerView, 3), 2).performClick();
        GroupInfoActivity info = next(GroupInfoActivity.class);
        View empty = info.findViewById(R.id.view_no_orders);
        await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("当前分组无患者", ((TextView) info.findViewById(R.id.tv_order_list_no_tip)).getText().toString());
    }

    @Test
    public void historyPatientsArePaged() {
        MainActivity main = (MainActivity) login(GROUP_ASSISTANT);
        click(main, R.id.relative_history_patient);
        HistoryGroupListActivity history = next(HistoryGroupListActivity.class);
        RecyclerView patients = list(history, R.id.recyclerview, 10);
        assertEquals(10, patients.getAdapter().getItemCount());
        SmartRefreshLayout refresh = history.findViewById(R.id.view_smart_refresh_layout);
        assertTrue(refresh.autoLoadMore());
        // The second page adds the history patients beyond the first 10.
        await(() -> patients.getAdapter().getItemCount() > 10);
        assertFalse(refresh.autoLoadMore());
        int last = patients.getAdapter().getItemCount() - 1;
        row(patients, last).performClick();
        // The last row, from the second page, opens the detail with its own patId.
        assertEquals(((GroupInfoListAdapter) patients.getAdapter()).getItem(last).patId,
                nextIntent(PatientDetailActivity.class).getIntExtra("patId", 0));
    }

    @Test
    public void addEditAndDeleteATextMessage() {
        EditAutomaticMessageActivity messages = messages("鼻炎随访组");
        // 鼻炎随访组 is group 53, which starts without messages, so the empty view shows.
        assertEquals(53, messages.getIntent().getIntExtra("groupId", 0));
        await(() -> messages.findViewById(R.id.lin_no_data).getVisibility() == View.VISIBLE);
        // Choosing 问诊表 only shows a toast and opens no screen.
        addMessage(messages, "问诊表");
        awaitToast("问诊表");
        addMessage(messages, "文本消息");
        AddTextMessageActivity add = next(AddTextMessageActivity.class);
        // Save stays disabled while the text is empty.
        assertFalse(add.findViewById(R.id.vct_right_tv).isEnabled());
        String text = "请每天记录鼻塞和喷嚏的次数，";
        // The 14-character text repeated 30 times gives 420 characters, and the cut fills the
        // 300-character limit exactly.
        type(add, R.id.et_add_message, text.repeat(30).substring(0, 300));
        ((EditText) add.findViewById(R.id.et_add_message)).setSelection(300);
        // One more character typed at the end is refused with a toast, leaving length 300 and the
        // counter at 300/300.
        typeAtCursor(add.findViewById(R.id.et_add_message), "多");
        awaitToast("最多输入300字");
        assertEquals(300, ((TextView) add.findViewById(R.id.et_add_message)).getText().length());
        assertEquals("300/300", ((TextView) add.findViewById(R.id.tv_nums)).getText().toString());
        // The text is replaced with one short sentence before saving.
        type(add, R.id.et_add_message, text);
        click(add, R.id.vct_right_tv);
        awaitToast("添加成功");
        assertTrue(add.isFinishing());

        pauseAndResume(messages);
        RecyclerView rows = list(messages, R.id.edit_automatic_message_recycle, 1);
        await(() -> textOf(rows).contains(text));
        // The only message is row 0; its edit button reopens the add screen filled with the saved
        // text.
        row(rows, 0).findViewById(R.id.tv_edit).performClick();
        AddTextMessageActivity edit = next(AddTextMessageActivity.class);
        assertEquals(text, ((TextView) edit.findViewById(R.id.et_add_message)).getText().toString());
        type(edit, R.id.et_add_message, "请每周复诊一次");
        click(edit, R.id.vct_right_tv);
        awaitToast("修改成功");
        assertTrue(edit.isFinishing());

        pauseAndResume(messages);
        await(() -> textOf(list(messages, R.id.edit_automatic_message_recycle, 1)).contains("请每周复诊一次"));
        // rows is the same RecyclerView fetched above, whose rows were reloaded on resume.
        row(rows, 0).findViewById(R.id.tv_delete).performClick();
        tap(awaitDialog("确定删除吗？"), R.id.comm_dialog_sure_tv);
        awaitToast("删除成功");
        // Deleting the only message brings back the empty view.
        await(() -> messages.findViewById(R.id.lin_no_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void addAndReplaceAnArticleMessage() {
        // 雾化随访组 is group 52, which holds two messages.
        EditAutomaticMessageActivity messages = messages("雾化随访组");
        RecyclerView rows = list(messages, R.id.edit_automatic_message_recycle, 2);
        assertEquals(2, rows.getAdapter().getItemCount());
        addMessage(messages, "健康文章");
        AeticleMessageActivity articles = next(AeticleMessageActivity.class);
        RecyclerView list = list(articles, R.id.recyclerview, 3);
        assertTrue(textOf(row(list, 1)).contains("雾化面罩的清洁"));
        click(articles, R.id.vct_right_tv);
        // Saving before picking an article is refused with a toast.
        awaitToast("请先选择要发表的文章");
        row(list, 1).findViewById(R.id.selected_iv).performClick();
        click(articles, R.id.vct_right_tv);
        awaitToast("添加成功");
        assertTrue(articles.isFinishing());

        pauseAndResume(messages);
        await(() -> textOf(list(messages, R.id.edit_automatic_message_recycle, 3)).contains("雾化面罩的清洁"));
        // Once a third message exists, the add button is hidden.
        assertEquals(View.GONE, messages.findViewById(R.id.tv_add_news).getVisibility());
        // Row 2 is the article just added; its edit button opens the article picker to replace it.
        row(rows, 2).findViewById(R.id.tv_edit).performClick();
        AeticleMessageActivity replace = next(AeticleMessageActivity.class);
        RecyclerView choices = list(replace, R.id.recyclerview, 3);
        row(choices, 0).performClick();
        AeticleMessageDetailActivity used = next(AeticleMessageDetailActivity.class);
        // Row 0's detail has no save button, unlike row 2's.
        assertEquals(View.GONE, used.findViewById(R.id.vct_right_tv).getVisibility());
        row(choices, 2).performClick();
        AeticleMessageDetailActivity detail = next(AeticleMessageDetailActivity.class);
        ShadowWebView web = shadowOf((WebView) detail.findViewById(R.id.webView));
        // The detail loads the article page from the test backend and sends the user id in a
        // header.
        assertEquals(backend.url() + "/article/1203", web.getLastLoadedUrl());
        assertEquals("5003", web.getLastAdditionalHttpHeaders().get("x-bchweb-userid"));
        click(detail, R.id.vct_right_tv);
        awaitToast("修改成功");
        assertTrue(detail.isFinishing());
        // Saving from the detail closes both the detail and the picker, returning to the message
        // list.
        assertTrue(replace.isFinishing());

        pauseAndResume(messages);
        await(() -> textOf(list(messages, R.id.edit_automatic_message_recycle, 3)).contains("哮喘急性发作怎么办"));
        // The replaced article no longer appears in the list.
        assertFalse(textOf(rows).contains("雾化面罩的清洁"));
    }

    /** JUnit's fixed method order runs this before the test that moves two of group 51's 11 out. */
    @Test
    public void untickedPatientsStayUntickedWhenTheNextPageLoads() {
        EditGroupActivity edit = openGroup(groupList(), "哮喘门诊组");
        click(edit, R.id.relative_issue_follow_up_plan);
        PatientGroupListActivity pick = next(PatientGroupListActivity.class);
        RecyclerView patients = list(pick, R.id.recyclerview, 10);
        // All patients start ticked; row 0's id is recorded before it is unticked.
        int unticked = ((PatientGroupListAdapter) patients.getAdapter()).getItem(0).patId;
        row(patients, 0).findViewById(R.id.lin_select).performClick();
        // Loading the second page must not tick row 0 again.
        assertTrue(((SmartRefreshLayout) pick.findViewById(R.id.view_smart_refresh_layout)).autoLoadMore());
        await(() -> patients.getAdapter().getItemCount() == 11);

        click(pick, R.id.tv_pat_group_next);
        // 11 loaded minus the one unticked leaves 10 in the selection.
        assertEquals(10, PatSelectUtils.getInstance().getPatListSize());
        // getPatIds is comma-separated, so it is split before checking that the unticked id is
        // absent.
        assertFalse(Arrays.asList(PatSelectUtils.getInstance().getPatIds().split(",")).contains(String.valueOf(unticked)));
    }

    @Test
    public void issueAFollowUpPlanToTheTickedPatientsOfAGroup() {
        EditGroupActivity edit = openGroup(groupList(), "雾化随访组");
        click(edit, R.id.relative_issue_follow_up_plan);
        PatientGroupListActivity pick = next(PatientGroupListActivity.class);
        assertEquals(52, pick.getIntent().getIntExtra("groupId", 0));
        assertEquals("雾化随访组", ((TextView) pick.findViewById(R.id.vct_mid_tv)).getText().toString());
        // Group 52 has two patients; loaded is used so the count below follows whatever arrived.
        RecyclerView patients = list(pick, R.id.recyclerview, 2);
        int loaded = patients.getAdapter().getItemCount();
        TextView all = pick.findViewById(R.id.vct_right_tv);
        View next = pick.findViewById(R.id.tv_pat_group_next);
        // With all patients ticked, the toggle offers 全不选 and next is enabled.
        assertEquals("全不选", all.getText().toString());
        assertTrue(next.isEnabled());
        click(pick, R.id.vct_right_tv);
        assertEquals("全选", all.getText().toString());
        // Clearing all disables next until a patient is ticked again.
        assertFalse(next.isEnabled());
        click(pick, R.id.vct_right_tv);
        assertEquals("全不选", all.getText().toString());
        row(patients, 0).findViewById(R.id.lin_select).performClick();
        // Unticking one patient turns the toggle back to 全选 while next stays usable.
        assertEquals("全选", all.getText().toString());

        click(pick, R.id.tv_pat_group_next);
        // Next opens the follow-up plan screen and leaves the selection in the PatSelectUtils
        // singleton.
        nextIntent(MyFollowUpPlanActivity.class);
        assertTrue(PatSelectUtils.getInstance().getIsSelectPat());
        // Every loaded patient but row 0 is selected.
        assertEquals(loaded - 1, PatSelectUtils.getInstance().getPatListSize());
        assertFalse(Arrays.asList(PatSelectUtils.getInstance().getPatIds().split(",")).contains(
                String.valueOf(((PatientGroupListAdapter) patients.getAdapter()).getItem(0).patId)));
    }
}
