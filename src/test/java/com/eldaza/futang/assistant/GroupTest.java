package com.eldaza.futang.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.assistant.feature.group.EditGroupActivity;
import com.eldaza.futang.assistant.feature.group.GroupsAdministrationActivity;
import com.eldaza.futang.assistant.feature.main.MainActivity;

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
}
