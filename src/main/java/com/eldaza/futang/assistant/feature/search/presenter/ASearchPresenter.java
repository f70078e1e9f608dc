/*
 * Abstract presenter for ISearchView whose loadData fetches one page of patients matching a name.
 */
package com.eldaza.futang.assistant.feature.search.presenter;

import com.eldaza.futang.assistant.feature.search.view.ISearchView;
import com.eldaza.futang.common.base.ABasePresenter;

public abstract class ASearchPresenter extends ABasePresenter<ISearchView> {
    public abstract void loadData(int page, String patName);
}
