package com.eldaza.futang.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.assistant.feature.group.EditGroupActivity;
import com.eldaza.futang.assistant.feature.group.GroupsAdministrationActivity;
import com.eldaza.futang.assistant.feature.main.MainActivity;
import com.eldaza.futang.assistant.weight.ToggleButton;

import org.junit.Test;

/**
 * Groups, their patients and their automatic messages, as the assistant of doctor 105 sees them.
 */
public class GroupTest extends AppTest {
    /** Assistant 5003, whose doctor 105 has groups 51-53, a page of history patients and articles. */
    private static final String GROUP_ASSISTANT = "13800000003";

    private RecyclerView list(Activity activity, int id, int atLeast) {
        RecyclerView list = activity.findViewById(id);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= atLeast);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 5000);
        return list;
    }

    private View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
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
        assertEquals(52, edit.getIntent().getIntExtra("groupId", 0));
    }

    /** The group list, from Home. */
    private GroupsAdministrationActivity groupList() {
        MainActivity main = (MainActivity) login(GROUP_ASSISTANT);
        click(main, R.id.tv_group_manager);
        return next(GroupsAdministrationActivity.class);
    }

    /** Opens the row that shows the name, in edit mode, and waits for the group to load. */
    private EditGroupActivity openGroup(GroupsAdministrationActivity groups, String name) {
        View[] found = new View[1];
        await(() -> {
            RecyclerView list = list(groups, R.id.group_RecyclerView, 1);
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                if (textOf(row(list, i)).contains(name)) {
                    found[0] = row(list, i);
                    return true;
                }
            }
            return false;
        });
        found[0].performClick();
        EditGroupActivity edit = next(EditGroupActivity.class);
        await(() -> name.equals(((TextView) edit.findViewById(R.id.group_editText)).getText().toString()));
        return edit;
    }

    private boolean switchOn(Activity activity) {
        return ((ToggleButton) activity.findViewById(R.id.edit_group_switch)).getToggleStatus();
    }

    private void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle(0);
    }

    @Test
    public void createRenameHideAndDeleteAGroup() {
        GroupsAdministrationActivity groups = groupList();
        click(groups, R.id.tv_new_group);
        EditGroupActivity create = next(EditGroupActivity.class);
        assertEquals(1, create.getIntent().getIntExtra("type", 0));
        click(create, R.id.vct_right_tv);
        awaitToast("分组名称不能为空");
        String name = "新组" + System.currentTimeMillis() % 100000;
        type(create, R.id.group_editText, name);
        click(create, R.id.edit_group_switch);
        click(create, R.id.vct_right_tv);
        awaitToast("创建成功");
        assertTrue(create.isFinishing());

        pauseAndResume(groups);
        EditGroupActivity edit = openGroup(groups, name);
        assertTrue(switchOn(edit));
        type(edit, R.id.group_editText, name + "改");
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
        await(() -> !textOf(list).contains(name));
    }

    @Test
    public void closingTheOnlyVisibleGroupAsksFirst() {
        GroupsAdministrationActivity groups = groupList();
        EditGroupActivity edit = openGroup(groups, "哮喘门诊组");
        assertTrue(switchOn(edit));
        click(edit, R.id.edit_group_switch);
        tap(awaitDialog("您正在关闭诊后报到时唯一可见分组"), R.id.comm_dialog_dismiss_tv);
        assertTrue(switchOn(edit));
        assertFalse(edit.isFinishing());

        click(edit, R.id.edit_group_switch);
        tap(awaitDialog("您正在关闭诊后报到时唯一可见分组"), R.id.comm_dialog_sure_tv);
        awaitToast("修改成功");
        assertTrue(edit.isFinishing());
        pauseAndResume(groups);
        assertFalse(switchOn(openGroup(groups, "哮喘门诊组")));
    }
}
