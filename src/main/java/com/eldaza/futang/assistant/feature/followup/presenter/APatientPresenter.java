/*
 * Declares one operation, which loads group data for the patient view by page number.
 */
package com.eldaza.futang.assistant.feature.followup.presenter;

import com.eldaza.futang.assistant.feature.followup.view.IPatientView;
import com.eldaza.futang.common.base.ABasePresenter;

public abstract class APatientPresenter extends ABasePresenter<IPatientView> {
    public abstract void loadGroupData(int page);
}
