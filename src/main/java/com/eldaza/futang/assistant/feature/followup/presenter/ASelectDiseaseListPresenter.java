/*
 * Declares the disease-selection presenter's single operation, which fetches the disease list for
 * a given disease name string.
 */
package com.eldaza.futang.assistant.feature.followup.presenter;

import com.eldaza.futang.assistant.feature.followup.view.IDiseaseListView;
import com.eldaza.futang.common.base.ABasePresenter;

public abstract class ASelectDiseaseListPresenter extends ABasePresenter<IDiseaseListView> {

    public abstract void getDiseaseList(String disName);

}
