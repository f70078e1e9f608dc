/*
 * Drives the report list as a logged-in assistant would, under Robolectric. Each test logs in,
 * taps Home's report row and switches tabs by clicking the TabLayout, then reads that tab's
 * fragment view. Rows are matched by the text of a name view. Filter popups are worked through
 * choose, which clears, ticks options by title and confirms. Accept and refuse go straight to the
 * API service, so the tests can check that both tabs reload. Lists fill from responses, so checks
 * wait with await instead of reading views once.
 */
package com.eldaza.futang.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldaza.futang.assistant.feature.patient.PatientDetailActivity;
import com.eldaza.futang.assistant.feature.report.ReportListActivity;
import com.eldaza.futang.assistant.feature.report.bean.PatientReportBean;
import com.eldaza.futang.common.base.BasicResponse;
import com.eldaza.futang.common.storage.CommonSharePreference;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;

/**
 * Check-in applications: the report list from Home's report row, its new and finished tabs.
 */
public class ReportTest extends AppTest {

    /** An assistant whose doctor has no diseases set and no check-in orders. */
    private static final String ASSISTANT_OF_EMPTY_DOCTOR = "13800000004";

    /** Logs in and taps Home's report row. */
    private ReportListActivity openReports(String phone) {
        // The row is looked up on whatever login returns, so login must leave Home showing; next
        // then picks up the report activity that the click starts.
        View home = login(phone).findViewById(R.id.line_report_order);
        home.performClick();
        return next(ReportListActivity.class);
    }

    /** The view of tab i, after the user taps the tab. */
    private View tab(ReportListActivity reports, int i) {
        TabLayout tabs = reports.findViewById(R.id.report_TabLayout);
        // getTabAt returns null for an index past the last tab, so i must be 0 or 1 here.
        tabs.getTabAt(i).view.performClick();
        idle(0);
        // Tab i is matched to entry i of the activity's fragment list, so that list must be in tab
        // order. Fragment.getView stays null until the fragment creates its view, which is why
        // idle runs first.
        Fragment fragment = reports.getFragmentList().get(i);
        return fragment.getView();
    }

    private static RecyclerView list(View tab) {
        return tab.findViewById(R.id.recyclerview);
    }

    private static void tap(View parent, int id) {
        parent.findViewById(id).performClick();
    }


    /** The text of view id in each row. */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        // The view under id must be a TextView in every row, or the cast fails.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** The popup the tap opened: 清空, the options with these titles, 确定 (where the popup has them). */
    private PopupWindow choose(View tab, int filterId, String... options) {
        tap(tab, filterId);
        idle(0);
        // The popup is taken as the latest one the application shows, so it must be the one this
        // tap opened.
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        // Disease and time popups list their options in disease_RecyclerView, while the status
        // popup uses status_RecyclerView.
        RecyclerView optionList = content.findViewById(R.id.disease_RecyclerView) != null
                ? content.findViewById(R.id.disease_RecyclerView) : content.findViewById(R.id.status_RecyclerView);
        // Titles are read before any tap, so each index is the option's position in the list.
        List<String> titles = texts(optionList, R.id.title);
        // Clearing first drops ticks left from an earlier choice; a popup without clear_tv keeps
        // them.
        if (content.findViewById(R.id.clear_tv) != null) {
            tap(content, R.id.clear_tv);
        }
        for (String option : options) {
            // A title that is not in the list gives index -1, so every option passed must match a
            // title exactly.
            row(optionList, titles.indexOf(option)).performClick();
        }
        // With no options passed, the popup is still confirmed, which leaves nothing ticked and
        // removes that filter.
        if (content.findViewById(R.id.sure_tv) != null) {
            tap(content, R.id.sure_tv);
        }
        idle(0);
        return popup;
    }

    /** Accepts or refuses an application through the app's API service, as the patient record's presenter does. */
    private static BasicResponse decide(boolean accept, String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("doctorid", String.valueOf(CommonSharePreference.getServiceDoctorId()));
        params.put("orderId", orderId);
        params.put("batch", "0");
        if (accept) {
            params.put("verified", "0");
            // subscribeOn moves the request off the test thread, and blockingFirst holds the test
            // until the first response arrives.
            return api().acceptOrder(params).subscribeOn(Schedulers.io()).blockingFirst();
        }
        return api().refuseOrder(params).subscribeOn(Schedulers.io()).blockingFirst();
    }

    @Test
    public void newApplicationsPageByTenFilterByDiseasesSortByTimeAndOpenThePatient() {
        ReportListActivity reports = openReports(ASSISTANT);
        TabLayout tabs = reports.findViewById(R.id.report_TabLayout);
        assertEquals("新申请", tabs.getTabAt(0).getText().toString());
        assertEquals("已完成", tabs.getTabAt(1).getText().toString());
        View tab = tab(reports, 0);
        RecyclerView list = list(tab);
        SmartRefreshLayout refresh = tab.findViewById(R.id.view_smart_refresh_layout);
        // The first page holds ten rows.
        await(() -> list.getAdapter().getItemCount() == 10);
        assertTrue(refresh.autoLoadMore());
        await(() -> list.getAdapter().getItemCount() > 10);
        List<String> all = texts(list, R.id.tv_name);
        // More than ten rows but fewer than twenty means the second page came back short, so the
        // data must hold 11 to 19 new applications.
        assertTrue(all.size() < 20);
        assertFalse("a short page ends the paging", refresh.autoLoadMore());
        // tags, or the application's text where the patient has none
        String tagged = textOf(row(list, all.indexOf("韩宇轩")));
        assertTrue(tagged, tagged.contains("男\n9岁\n") && tagged.contains("支气管哮喘") && tagged.contains("过敏性鼻炎"));
        String untagged = textOf(row(list, all.indexOf("邓博文")));
        assertTrue(untagged, untagged.contains("已等待") && untagged.contains("主诉：体检发现肺部阴影，申请随访"));

        // time: the oldest application first
        tap(tab, R.id.lin_time);
        // Sorting by time puts the last row of the default order first: with 15 rows, all.get(14)
        // moves to index 0. The list then shows only the first ten again.
        await(() -> texts(list, R.id.tv_name).indexOf(all.get(all.size() - 1)) == 0);
        assertEquals(10, list.getAdapter().getItemCount());

        PopupWindow popup = choose(tab, R.id.lin_disease, "肺炎", "过敏性鼻炎");
        assertFalse(popup.isShowing());
        // The chosen titles are joined with no separator.
        assertEquals("肺炎过敏性鼻炎", ((TextView) tab.findViewById(R.id.tv_disease)).getText().toString());
        await(() -> {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                String text = textOf(row(list, i));
                if (!text.contains("肺炎") && !text.contains("过敏性鼻炎")) {
                    return false;
                }
            }
            // An empty list would pass the loop, so at least one row is required.
            return list.getAdapter().getItemCount() > 0;
        });

        // tv_all clears the disease filter and the time sort, so the list returns to the first ten
        // rows of the default order.
        tap(tab, R.id.tv_all);
        assertEquals("疾病", ((TextView) tab.findViewById(R.id.tv_disease)).getText().toString());
        await(() -> texts(list, R.id.tv_name).equals(all.subList(0, 10)));

        opensTheRecordOfItsFirstRow(list);
    }

    @SuppressWarnings("unchecked")
    private void opensTheRecordOfItsFirstRow(RecyclerView list) {
        // The item is read before the click so its patId can be checked against the extra.
        PatientReportBean first = ((BaseQuickAdapter<PatientReportBean, ?>) list.getAdapter()).getItem(0);
        row(list, 0).performClick();
        Intent intent = nextIntent(PatientDetailActivity.class);
        // The default of 0 makes a missing extra fail, unless the patient's id is itself 0.
        assertEquals(first.patId, intent.getIntExtra("patId", 0));
    }

    @Test
    public void finishedTabFiltersByTimeDiseaseAndStatus() {
        View tab = tab(openReports(ASSISTANT), 1);
        RecyclerView list = list(tab);
        await(() -> texts(list, R.id.tvDisplayName).containsAll(Arrays.asList("王小明", "张一一")));
        String accepted = textOf(row(list, texts(list, R.id.tvDisplayName).indexOf("张一一")));
        assertTrue(accepted, accepted.contains("回访结束") && accepted.contains("诊后报到") && accepted.contains("已同意报到申请"));

        // Only the 近7天 option is ticked here.
        PopupWindow times = choose(tab, R.id.lin_time, "近7天");
        // orderCondition's times without id 0
        assertEquals(Arrays.asList("近7天", "近30天", "近90天"),
                texts(times.getContentView().findViewById(R.id.disease_RecyclerView), R.id.title));
        assertEquals("近7天", ((TextView) tab.findViewById(R.id.tv_time)).getText().toString());
        // 王小明's application falls outside the last seven days and 张一一's falls inside, so only the
        // first one drops out.
        await(() -> !texts(list, R.id.tvDisplayName).contains("王小明"));
        assertTrue(texts(list, R.id.tvDisplayName).contains("张一一"));

        choose(tab, R.id.lin_time); // nothing ticked: no time filter
        assertEquals("时间", ((TextView) tab.findViewById(R.id.tv_time)).getText().toString());
        await(() -> texts(list, R.id.tvDisplayName).contains("王小明"));
        // Only 王小明's row carries 支气管哮喘.
        choose(tab, R.id.lin_disease, "支气管哮喘");
        await(() -> !texts(list, R.id.tvDisplayName).contains("张一一"));
        assertTrue(texts(list, R.id.tvDisplayName).contains("王小明"));

        // Refused applications only appear once this status is chosen.
        choose(tab, R.id.lin_report_end, "已拒绝申请");
        assertEquals("已拒绝申请", ((TextView) tab.findViewById(R.id.tv_report_end)).getText().toString());
        await(() -> texts(list, R.id.tvDisplayName).contains("郑佳怡"));
        View refused = row(list, texts(list, R.id.tvDisplayName).indexOf("郑佳怡"));
        assertEquals("已拒绝申请", ((TextView) refused.findViewById(R.id.tvStatus)).getText().toString());
        // A refused row shows its status and hides the content line.
        assertEquals(View.GONE, refused.findViewById(R.id.tvContent).getVisibility());

        opensTheRecordOfItsFirstRow(list);
    }

    @Test
    public void acceptedAndRefusedApplicationsMoveToTheFinishedTab() {
        ReportListActivity reports = openReports(ASSISTANT);
        View newTab = tab(reports, 0);
        RecyclerView list = list(newTab);
        // The first two rows are taken, so at least two new applications must exist.
        await(() -> list.getAdapter().getItemCount() >= 2);
        BaseQuickAdapter<PatientReportBean, ?> adapter = (BaseQuickAdapter<PatientReportBean, ?>) list.getAdapter();
        PatientReportBean accepted = adapter.getItem(0);
        PatientReportBean refused = adapter.getItem(1);
        // Each call changes the server data, so the test leaves two fewer new applications behind.
        // The two messages tell an accept apart from a refuse.
        assertEquals("报到成功", decide(true, accepted.orderId).getMsg());
        assertEquals("已拒绝", decide(false, refused.orderId).getMsg());

        ((SmartRefreshLayout) newTab.findViewById(R.id.view_smart_refresh_layout)).autoRefresh();
        await(() -> !texts(list, R.id.tv_name).contains(accepted.patName) && !texts(list, R.id.tv_name).contains(refused.patName));

        View endTab = tab(reports, 1);
        await(() -> texts(list(endTab), R.id.tvDisplayName).contains(accepted.patName));
        // Under the default status filter, the finished tab lists accepted applications but not
        // refused ones.
        assertFalse(texts(list(endTab), R.id.tvDisplayName).contains(refused.patName));
        choose(endTab, R.id.lin_report_end, "已拒绝申请");
        await(() -> texts(list(endTab), R.id.tvDisplayName).contains(refused.patName));
    }

    @Test
    public void withoutDiseasesOrOrdersTheTabsSayNothingIsThere() {
        ReportListActivity reports = openReports(ASSISTANT_OF_EMPTY_DOCTOR);
        View newTab = tab(reports, 0);
        await(() -> newTab.findViewById(R.id.view_no_orders).getVisibility() == View.VISIBLE);
        // With no orders, the refresh layout and its list are hidden and the empty view shows
        // instead.
        assertEquals(View.GONE, newTab.findViewById(R.id.view_smart_refresh_layout).getVisibility());
        // With no diseases set, the disease filter shows a toast instead of a popup, so choose
        // cannot be used here.
        tap(newTab, R.id.lin_disease);
        awaitToast("您尚未设置擅长疾病");

        View endTab = tab(reports, 1);
        // The finished tab shows the same empty state for this doctor.
        await(() -> endTab.findViewById(R.id.view_no_orders).getVisibility() == View.VISIBLE);
        tap(endTab, R.id.lin_disease);
        awaitToast("您尚未设置擅长疾病");
    }
}
