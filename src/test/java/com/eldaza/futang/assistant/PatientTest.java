/*
 * Drives the patient screens through the Home search. Each test logs in, opens the search screen,
 * types a name and waits for the result list, then opens the record and works through its dialogs.
 * It checks both the views and what ends up stored in the backend replacement or in the shared
 * preferences. The record helper chains openSearch, submit and a row click, so a test starts from
 * a record whose name has already loaded. The tests that change a record mostly use their own
 * seeded patient, so the edits of one test do not show up in another test's expectations.
 */
package com.eldaza.futang.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.assistant.feature.followup.PatientFollowUpPlanHistoryActivity;
import com.eldaza.futang.assistant.feature.main.MainActivity;
import com.eldaza.futang.assistant.feature.patient.PatientDetailActivity;
import com.eldaza.futang.assistant.feature.search.FlowLayout;
import com.eldaza.futang.assistant.feature.search.SearchActivity;
import com.eldaza.futang.common.storage.CommonSharePreference;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Patients: the search from Home, the patient record and its dialogs, against the backend
 * replacement's stored patients (the 林… patients of doctor 101 are seeded for these tests).
 */
public class PatientTest extends AppTest {
    /** Seeded for these tests: doctor 101 chosen, no call-back number yet. */
    private static final String ASSISTANT_WITHOUT_CALL_NUMBER = "13800000005";

    // ---- helpers --------------------------------------------------------------------------------

    /** Home's search row opens the search screen. */
    private SearchActivity openSearch(MainActivity main) {
        // Tapping the search icon on Home starts the search screen; the screen that the click
        // started is handed back, so callers can work on its views.
        click(main, R.id.image_pat_search);
        return next(SearchActivity.class);
    }

    /** Types the text and presses the keyboard's action key. */
    private static void submit(EditText edit, String text, int action) {
        // The text must be set before the editor action fires, because the screen's action
        // listener reads the box when the key is pressed. The action code picks the branch:
        // IME_ACTION_SEARCH runs a search, and IME_ACTION_DONE adds a custom tag or group in the
        // dialogs.
        edit.setText(text);
        edit.onEditorAction(action);
    }

    /** Types one more character at the cursor, as the keyboard does. */
    private static void typeOneMore(EditText edit, String text, String more) {
        edit.setText(text);
        // The cursor is moved to the end so that the extra character lands after the given text.
        // Feeding a full-length text plus one character this way is how the tests reach the
        // fields' length limits.
        edit.setSelection(text.length());
        typeAtCursor(edit, more);
    }

    /** Searches the patient by name from Home and opens the record from the result row. */
    private PatientDetailActivity record(MainActivity main, String name) {
        // Search, wait for the row, open it and wait for the name. The name must match exactly one
        // seeded patient, or the wait for a single row never ends.
        SearchActivity search = openSearch(main);
        submit(search.findViewById(R.id.edit_search), name, EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.recyclerview);
        await(() -> count(list) == 1);
        row(list, 0).performClick();
        PatientDetailActivity record = next(PatientDetailActivity.class);
        // The record opens before its data arrives, so this waits until the name view shows the
        // searched name; the tests read the other fields only after this.
        await(() -> name.equals(text(record, R.id.tv_patName)));
        return record;
    }

    /** Visible with all its parents. */
    private static boolean shown(Activity activity, int id) {
        // View.isShown is true only when this view and every ancestor are visible and attached to
        // a window, so a row hidden through its parent counts as not shown.
        return activity.findViewById(id).isShown();
    }

    // ---- jobs -------------------------------------------------------------------------------------

    @Test
    public void searchByNameIsPagedKeepsTheHistoryAndOpensTheRecord() {
        MainActivity main = loginToMain();
        SearchActivity search = openSearch(main);
        EditText box = search.findViewById(R.id.edit_search);
        RecyclerView list = search.findViewById(R.id.recyclerview);
        submit(box, "林", EditorInfo.IME_ACTION_SEARCH);
        // Eleven seeded patients match this text, but only ten rows arrive, which shows that the
        // first page holds ten.
        await(() -> count(list) == 10); // the first page of the eleven 林… patients
        submit(box, "林九思", EditorInfo.IME_ACTION_SEARCH);
        await(() -> count(list) == 1);
        // The row's label flow lists the diseases, the custom tags and then the groups, one per
        // line in textOf's output.
        assertEquals("支气管哮喘\n过敏体质\n哮喘随访组\n", textOf(row(list, 0).findViewById(R.id.case_item_label_fl)));
        // The result row puts one space between age and sex; the record screen puts two (see the
        // record test).
        assertEquals("7岁 女", ((TextView) row(list, 0).findViewById(R.id.tv_patContent)).getText().toString());

        // Clearing the box brings back the history panel instead of the results.
        click(search, R.id.image_clear);
        assertTrue(shown(search, R.id.lin_history));
        ViewGroup tags = search.findViewById(R.id.search_flow);
        // The newest search is listed first: the full name was searched after the single
        // character.
        assertEquals("林九思\n林\n", textOf(tags));
        // Child 1 is the older entry. Tapping it puts its text in the box, runs the search again
        // and moves the entry to the front.
        tags.getChildAt(1).performClick(); // a tag searches again and moves to the front
        assertEquals("林", box.getText().toString());
        await(() -> count(list) == 10);
        // The preference holds the history as a JSON array in the same newest-first order as the
        // tags.
        assertEquals("[\"林\",\"林九思\"]", CommonSharePreference.getSearchHistory());

        // the history is kept for the next search screen
        search.finish();
        // The new search screen rebuilds its tags from the stored preference, not from the
        // finished screen.
        SearchActivity again = openSearch(main);
        assertEquals("林\n林九思\n", textOf(again.findViewById(R.id.search_flow)));
        submit(again.findViewById(R.id.edit_search), "林九思", EditorInfo.IME_ACTION_SEARCH);
        RecyclerView rows = again.findViewById(R.id.recyclerview);
        await(() -> count(rows) == 1);
        row(rows, 0).performClick();
        PatientDetailActivity record = next(PatientDetailActivity.class);
        // The result row passes the patient's id to the record screen in the "patId" int extra.
        assertEquals(2709, record.getIntent().getIntExtra("patId", 0));
    }

    @Test
    public void theRecordShowsWhatTheBackendStores() {
        MainActivity main = loginToMain();
        PatientDetailActivity record = record(main, "林九思");
        // Two spaces here, against one in the search row.
        assertEquals("7岁  女", text(record, R.id.tv_patContent));
        assertEquals("示例市示例区", text(record, R.id.tv_patAdress));
        assertEquals("支气管哮喘\n过敏体质\n", textOf(record.findViewById(R.id.Fl_patLabel)));
        assertEquals("哮喘随访组\n", textOf(record.findViewById(R.id.Fl_patGroup)));
        assertEquals("按时雾化，注意保暖", text(record, R.id.tv_patRemark));
        // For this patient, who has checked in and been verified, the order actions, the invite
        // row and the verify button are all hidden.
        assertFalse(shown(record, R.id.tv_none_patLabel));
        assertFalse(shown(record, R.id.lin_patient_order_status));
        assertFalse(shown(record, R.id.lin_patient_invite));
        assertFalse(shown(record, R.id.tv_pat_verification));

        // a patient who checked in opens the follow-up history; one who did not is told so
        click(record, R.id.lin_pat_follow_up_plan_history);
        // The intent is only inspected: it must carry the patient's id and name for the history
        // screen.
        Intent history = nextIntent(PatientFollowUpPlanHistoryActivity.class);
        assertEquals(2709, history.getIntExtra("patId", 0));
        assertEquals("林九思", history.getStringExtra("patName"));
        // This second patient has not checked in, so the record offers an invite and shows the
        // empty markers for groups and remark.
        PatientDetailActivity other = record(main, "林四海");
        assertTrue(shown(other, R.id.lin_patient_invite));
        assertTrue(shown(other, R.id.tv_none_patGroup));
        assertTrue(shown(other, R.id.tv_none_patRemark));
        click(other, R.id.lin_pat_follow_up_plan_history);
        awaitToast("林四海不是您的报到患者，无法对该患者进行随访管理");
        // The follow-up history is refused with a toast only; nothing is left in the
        // started-activity queue.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void basicInformationDialog() {
        PatientDetailActivity record = record(loginToMain(), "林九思");
        click(record, R.id.lin_info);
        // The dialog is found by a text that it shows, and its whole decor text is then searched
        // for the other fields.
        Dialog info = awaitDialog("MC15009");
        String shown = textOf(info.getWindow().getDecorView());
        for (String s : new String[]{"MI7009", "2017-03-15", "示例市示例区林荫路9号", "林女士", "13900002109"}) {
            assertTrue(s, shown.contains(s));
        }
        RecyclerView health = info.findViewById(R.id.info_recyclerView);
        // Each health row reads label then value; a value that is missing is shown as "暂无", as the
        // weight row shows.
        assertEquals("身高\n125cm\n", textOf(row(health, 0)));
        assertEquals("体重\n暂无\n", textOf(row(health, 1)));
        assertEquals("过敏史\n药物过敏 花粉\n", textOf(row(health, 2)));
        tap(info, R.id.tv_cancel);
        assertFalse(info.isShowing());
    }

    @Test
    public void tagsAreShownAddedAndSet() {
        PatientDetailActivity record = record(loginToMain(), "林五月");
        assertEquals("肺炎\n", textOf(record.findViewById(R.id.Fl_patLabel)));
        click(record, R.id.image_Label);
        Dialog dialog = awaitDialog("编辑标签");
        ViewGroup diseases = dialog.findViewById(R.id.dialog_select_disease_fl);
        ViewGroup custom = dialog.findViewById(R.id.dialog_custom_label_fl);
        // The disease flow lists the doctor's diseases in a fixed order and preselects the ones
        // the patient has. Here only the second one is selected.
        assertEquals("支气管哮喘", ((TextView) diseases.getChildAt(0)).getText().toString());
        assertFalse(diseases.getChildAt(0).isSelected());
        assertEquals("肺炎", ((TextView) diseases.getChildAt(1)).getText().toString());
        assertTrue(diseases.getChildAt(1).isSelected());
        // startsWith is used because tests that add custom tags leave them after these three.
        assertTrue(textOf(custom).startsWith("重点关注\n过敏体质\n早产儿\n"));

        EditText edit = dialog.findViewById(R.id.custom_label_edit);
        // Twenty characters plus one more: the field rejects the twenty-first with a toast, keeps
        // 20 characters, and its counter shows 0 left.
        typeOneMore(edit, "一二三四五六七八九十一二三四五六七八九十", "多");
        awaitToast("最多输入20字");
        assertEquals(20, edit.length());
        assertEquals("0", ((TextView) dialog.findViewById(R.id.tv_edit_num)).getText().toString());

        // Done on a non-empty, new text adds it as the last custom tag and selects it at once.
        submit(edit, "五月的标签", EditorInfo.IME_ACTION_DONE);
        awaitToast("添加成功");
        await(() -> textOf(custom).contains("五月的标签"));
        View added = custom.getChildAt(custom.getChildCount() - 1);
        assertEquals("五月的标签", ((TextView) added).getText().toString());
        assertTrue(added.isSelected());
        // Selecting the first disease as well; saving then lists the selected diseases in flow
        // order, followed by the selected custom tags.
        diseases.getChildAt(0).performClick();
        tap(dialog, R.id.tv_sure);
        assertFalse(dialog.isShowing());
        await(() -> textOf(record.findViewById(R.id.Fl_patLabel)).equals("支气管哮喘\n肺炎\n五月的标签\n"));
    }

    @Test
    public void groupsAreShownCreatedAndSet() {
        MainActivity main = loginToMain();
        PatientDetailActivity notCheckedIn = record(main, "林四海");
        assertTrue(shown(notCheckedIn, R.id.lin_Grouping));
        // A patient who has not checked in gets only a toast; the loop checks that no dialog
        // titled for groups is showing.
        click(notCheckedIn, R.id.lin_Grouping);
        awaitToast("该患者尚未报到");
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d.isShowing() && textOf(d.getWindow().getDecorView()).contains("设置分组"));
        }

        PatientDetailActivity record = record(main, "林六六");
        assertEquals("肺炎康复组\n", textOf(record.findViewById(R.id.Fl_patGroup)));
        click(record, R.id.lin_Grouping);
        Dialog dialog = awaitDialog("设置分组");
        ViewGroup groups = dialog.findViewById(R.id.dialog_select_group_fl);
        // startsWith again, since other tests may create groups. Child 1 is selected because it is
        // the patient's current group.
        assertTrue(textOf(groups).startsWith("哮喘随访组\n肺炎康复组\n生长发育组\n"));
        assertFalse(groups.getChildAt(0).isSelected());
        assertTrue(groups.getChildAt(1).isSelected());
        // The history-patient option is visible in this dialog.
        assertTrue(dialog.findViewById(R.id.lin_history).getVisibility() == View.VISIBLE);

        // Adding a group selects it and keeps the earlier selection, so groups are multi-select;
        // saving lists both.
        submit(dialog.findViewById(R.id.custom_label_edit), "六六的分组", EditorInfo.IME_ACTION_DONE);
        await(() -> textOf(groups).contains("六六的分组"));
        View added = groups.getChildAt(groups.getChildCount() - 1);
        assertTrue(added.isSelected());
        assertTrue(groups.getChildAt(1).isSelected());
        tap(dialog, R.id.tv_sure);
        assertFalse(dialog.isShowing());
        await(() -> textOf(record.findViewById(R.id.Fl_patGroup)).equals("肺炎康复组\n六六的分组\n"));
    }

    @Test
    public void remarkIsSaved() {
        PatientDetailActivity record = record(loginToMain(), "林七七");
        assertTrue(shown(record, R.id.tv_none_patRemark));
        click(record, R.id.image_Remarks);
        Dialog dialog = awaitDialog("备注");
        EditText edit = dialog.findViewById(R.id.remark_et);
        // new char[100] holds 100 '\0' characters, and replace turns them into 100 copies of one
        // character: exactly the limit.
        String hundred = new String(new char[100]).replace('\0', '咳');
        // The 101st character is refused with a toast, and the text stays at the 100 characters it
        // had.
        typeOneMore(edit, hundred, "嗽");
        awaitToast("最多输入100字");
        assertEquals(hundred, edit.getText().toString());

        edit.setText("夜间咳嗽加重时及时复诊");
        tap(dialog, R.id.tv_sure);
        await(() -> shown(record, R.id.tv_patRemark));
        assertEquals("夜间咳嗽加重时及时复诊", text(record, R.id.tv_patRemark));
        assertFalse(dialog.isShowing());
        assertFalse(shown(record, R.id.tv_none_patRemark));

        // reopened with the saved remark; saving it empty clears it
        click(record, R.id.image_Remarks);
        assertEquals("夜间咳嗽加重时及时复诊", edit.getText().toString());
        // An empty remark is sent as a clear, so the record goes back to its empty marker.
        edit.setText("");
        tap(dialog, R.id.tv_sure);
        await(() -> shown(record, R.id.tv_none_patRemark));
        assertFalse(shown(record, R.id.tv_patRemark));
    }

    @Test
    public void checkInOrdersAcceptRefuseInviteAndVerify() {
        MainActivity main = loginToMain();
        // accept, with the verification ticked
        PatientDetailActivity applied = record(main, "林一诺");
        assertTrue(shown(applied, R.id.lin_patient_order_status));
        assertTrue(shown(applied, R.id.tv_pat_verification));
        // Accepting a pending check-in asks for confirmation with a verification tick. Confirming
        // closes the record, and a record opened afresh shows none of the check-in controls.
        click(applied, R.id.tv_accept);
        Dialog accept = awaitDialog("确认接受该患者的诊后报到？");
        assertTrue(accept.findViewById(R.id.lin_verification_select).getVisibility() == View.VISIBLE);
        tap(accept, R.id.lin_verification_select);
        tap(accept, R.id.tv_sure);
        awaitToast("报到成功");
        assertTrue(applied.isFinishing());
        PatientDetailActivity accepted = record(main, "林一诺");
        assertFalse(shown(accepted, R.id.lin_patient_order_status));
        assertFalse(shown(accepted, R.id.lin_patient_invite));
        assertFalse(shown(accepted, R.id.tv_pat_verification));

        // refuse, then invite
        PatientDetailActivity other = record(main, "林二宝");
        // A refusal also closes the record. Reopened, the patient is no longer pending and can be
        // invited.
        click(other, R.id.tv_refuse);
        tap(awaitDialog("确认拒绝该诊后报到？"), R.id.comm_dialog_sure_tv);
        awaitToast("已拒绝");
        assertTrue(other.isFinishing());
        PatientDetailActivity refused = record(main, "林二宝");
        assertFalse(shown(refused, R.id.lin_patient_order_status));
        assertTrue(shown(refused, R.id.lin_patient_invite));
        click(refused, R.id.tv_invite_report);
        tap(awaitDialog("确认邀请该患者向您报到？"), R.id.comm_dialog_sure_tv);
        awaitToast("邀请成功");
        // The invite hides its row on the open record without closing it.
        assertFalse(shown(refused, R.id.lin_patient_invite));

        // verify
        PatientDetailActivity unverified = record(main, "林三川");
        assertTrue(shown(unverified, R.id.tv_pat_verification));
        click(unverified, R.id.tv_pat_verification);
        tap(awaitDialog("是否已核验该患者的疾病及分组信息？"), R.id.comm_dialog_sure_tv);
        // Verifying hides the button at once, and it also stays hidden on a record loaded afresh.
        await(() -> !shown(unverified, R.id.tv_pat_verification));
        assertFalse(shown(record(main, "林三川"), R.id.tv_pat_verification));
    }

    @Test
    public void maskedCallAsksForTheCallBackNumberFirst() {
        // This assistant has no call-back number, so tapping the phone asks for one first instead
        // of asking to confirm it.
        MainActivity main = (MainActivity) login(ASSISTANT_WITHOUT_CALL_NUMBER);
        PatientDetailActivity record = record(main, "林八一");
        // Calls recorded by the backend only grow, so the size beforehand marks where this test's
        // call will be.
        int before = backend.recordedCalls().size();
        click(record, R.id.tv_parentPhone);
        Dialog setting = awaitDialog("设置接听电话的手机号码");
        tap(setting, R.id.tv_phone_call);
        // An empty number is refused with a toast, and the dialog stays open.
        awaitToast("请先输入手机号码");
        assertTrue(setting.isShowing());
        ((EditText) setting.findViewById(R.id.edit_call_phone)).setText("13700000005");
        tap(setting, R.id.tv_phone_call);
        awaitToast("正在拨打电话，请耐心等候。。。");
        assertEquals(before + 1, backend.recordedCalls().size());
        // The recorded call is the JSON body sent to the backend; the checks below look for its
        // fields as JSON text.
        String call = backend.recordedCalls().get(before);
        assertTrue(call, call.contains("\"assistantPhone\":\"13700000005\""));
        assertTrue(call, call.contains("\"patPhone\":\"13900002108\""));
        assertTrue(call, call.contains("\"patName\":\"林八一\""));
    }

    // ---- rules and branches -------------------------------------------------------------------

    @Test
    public void searchNeedsTextAndTheHistoryCanBeDeletedOneByOneOrAll() {
        SearchActivity search = openSearch(loginToMain());
        EditText box = search.findViewById(R.id.edit_search);
        RecyclerView list = search.findViewById(R.id.recyclerview);
        // Text made only of spaces counts as empty: it gets a toast, and nothing is written, so
        // the preference stays the empty string.
        submit(box, "  ", EditorInfo.IME_ACTION_SEARCH);
        awaitToast("请输入想要搜索的内容");
        assertEquals("", CommonSharePreference.getSearchHistory());
        submit(box, "林晓", EditorInfo.IME_ACTION_SEARCH);
        await(() -> count(list) == 1);
        submit(box, "无此患者", EditorInfo.IME_ACTION_SEARCH);
        // A search with no results still goes into the history, as the three tags below show.
        await(() -> count(list) == 0);
        submit(box, "林十安", EditorInfo.IME_ACTION_SEARCH);
        await(() -> count(list) == 1);
        click(search, R.id.image_clear);
        ViewGroup tags = search.findViewById(R.id.search_flow);
        assertEquals("林十安\n无此患者\n林晓\n", textOf(tags));

        // a long press turns on delete mode; a tap then deletes that entry
        tags.getChildAt(1).performLongClick();
        assertTrue(tags.getChildAt(1).findViewById(R.id.image_delete).getVisibility() == View.VISIBLE);
        tags.getChildAt(1).performClick();
        assertEquals("林十安\n林晓\n", textOf(tags));
        assertEquals("[\"林十安\",\"林晓\"]", CommonSharePreference.getSearchHistory());

        // Deleting all, once confirmed, hides the panel and stores an empty JSON array rather than
        // the empty string seen before the first search.
        click(search, R.id.image_delete_history);
        tap(awaitDialog("确认删除全部历史记录？"), R.id.comm_dialog_sure_tv);
        assertFalse(shown(search, R.id.lin_history));
        assertEquals("[]", CommonSharePreference.getSearchHistory());
    }

    @Test
    public void aFlowLayoutInAScrollingParentWrapsItsRowsAtItsLeftPadding() {
        ScrollView scroll = new ScrollView(app());
        FlowLayout flow = new FlowLayout(app());
        // Padding is 10 on the left and 30 on the right, so rows run from x 10 to x 170, which is
        // 160 pixels of room.
        flow.setPadding(10, 0, 30, 0);
        scroll.addView(flow);
        for (int i = 0; i < 3; i++) {
            // Three 60 by 20 children: the first two span 10 to 130, and a third at 130 would end
            // at 190, past 170.
            flow.addView(new View(app()), new ViewGroup.LayoutParams(60, 20));
        }
        // rows end at 200 - 30: two children fit, the third wraps
        scroll.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST));
        scroll.layout(0, 0, 200, 500);
        // Two rows of 20 give a height of 40; the wrapped child starts the second row at the left
        // padding, x 10, y 20.
        assertEquals(40, flow.getHeight());
        assertEquals(10, flow.getChildAt(2).getLeft());
        assertEquals(20, flow.getChildAt(2).getTop());
    }

    @Test
    public void customTagTextIsCheckedAndUnsavedTextCanBeSavedWithTheTags() {
        PatientDetailActivity record = record(loginToMain(), "林十安");
        assertTrue(shown(record, R.id.tv_none_patLabel));
        click(record, R.id.image_Label);
        Dialog dialog = awaitDialog("编辑标签");
        EditText edit = dialog.findViewById(R.id.custom_label_edit);
        // A blank custom tag is refused, and so is one equal to an existing tag.
        submit(edit, " ", EditorInfo.IME_ACTION_DONE);
        awaitToast("请输入想要添加的内容");
        submit(edit, "重点关注", EditorInfo.IME_ACTION_DONE);
        awaitToast("该标签已存在");

        // The typed text is not added before saving, so the save first asks about the unsaved tag.
        // Confirming adds it and then saves, and the label becomes just the new tag because this
        // patient had none.
        edit.setText("十安的标签");
        tap(dialog, R.id.tv_sure);
        tap(awaitDialog("您有输入的自定义标签尚未保存"), R.id.comm_dialog_sure_tv);
        awaitToast("添加成功");
        await(() -> textOf(record.findViewById(R.id.Fl_patLabel)).equals("十安的标签\n"));
        assertFalse(dialog.isShowing());
        assertFalse(shown(record, R.id.tv_none_patLabel));
    }

    @Test
    public void aHistoryPatientHasNoGroupsAndUnsavedGroupTextCanBeDropped() {
        MainActivity main = loginToMain();
        PatientDetailActivity record = record(main, "林晓");
        click(record, R.id.lin_Grouping);
        Dialog dialog = awaitDialog("设置分组");
        ViewGroup groups = dialog.findViewById(R.id.dialog_select_group_fl);
        // The history-patient box and the groups exclude each other: ticking the box clears the
        // groups, and picking a group clears the box. The last two clicks end with the box ticked
        // and no group.
        CheckBox history = dialog.findViewById(R.id.checkBox_history_patient);
        assertFalse(history.isChecked());
        groups.getChildAt(0).performClick();
        assertTrue(groups.getChildAt(0).isSelected());
        history.performClick(); // the history box clears the groups, a group clears the box
        assertFalse(groups.getChildAt(0).isSelected());
        groups.getChildAt(0).performClick();
        assertFalse(history.isChecked());
        groups.getChildAt(0).performClick();
        history.performClick();

        ((EditText) dialog.findViewById(R.id.custom_label_edit)).setText("不会保存的分组");
        tap(dialog, R.id.tv_sure);
        // Dismissing the unsaved-group prompt drops the typed text but still saves and closes.
        tap(awaitDialog("您有输入的分组尚未保存"), R.id.comm_dialog_dismiss_tv);
        await(() -> !dialog.isShowing());
        PatientDetailActivity again = record(main, "林晓");
        assertTrue(shown(again, R.id.tv_none_patGroup));
        click(again, R.id.lin_Grouping);
        Dialog reopened = awaitDialog("设置分组");
        // The saved state comes back: the box is ticked, the patient has no groups, and the
        // dropped text never became a group.
        assertTrue(((CheckBox) reopened.findViewById(R.id.checkBox_history_patient)).isChecked());
        assertFalse(textOf(reopened.findViewById(R.id.dialog_select_group_fl)).contains("不会保存的分组"));
    }

    @Test
    public void maskedCallWithTheStoredNumberAsksToConfirmIt() {
        PatientDetailActivity record = record(loginToMain(), "林九思");
        int before = backend.recordedCalls().size();
        click(record, R.id.tv_parentPhone);
        Dialog confirm = awaitDialog("平台将呼叫您的手机");
        String number = ((TextView) confirm.findViewById(R.id.tv_dialog_phone_number)).getText().toString();
        // The stored call-back number is shown for confirmation as eleven digits starting with 1.
        assertTrue(number, number.matches("1\\d{10}"));
        tap(confirm, R.id.tv_phone_call);
        awaitToast("正在拨打电话，请耐心等候。。。");
        assertFalse(confirm.isShowing());
        assertEquals(before + 1, backend.recordedCalls().size());
        // The call is placed with the number shown in the confirmation.
        assertTrue(backend.recordedCalls().get(before).contains("\"assistantPhone\":\"" + number + "\""));
    }
}
