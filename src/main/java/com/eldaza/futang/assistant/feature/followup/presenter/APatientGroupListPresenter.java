/*
 * Declares one paged loader for group information data, selected by an integer type and a page
 * number.
 */
package com.eldaza.futang.assistant.feature.followup.presenter;

import com.eldaza.futang.assistant.feature.followup.view.IPatientGroupListView;
import com.eldaza.futang.common.base.ABasePresenter;

public abstract class APatientGroupListPresenter extends ABasePresenter<IPatientGroupListView> {

    public abstract void getGroupInfoDateList(int type,int page);

}
