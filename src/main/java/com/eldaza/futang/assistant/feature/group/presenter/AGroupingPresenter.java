/*
 * Contract for a presenter bound to IGroupingView, with one load call and one save call that takes
 * a single text value.
 */
package com.eldaza.futang.assistant.feature.group.presenter;

import com.eldaza.futang.assistant.feature.group.view.IGroupingView;
import com.eldaza.futang.common.base.ABasePresenter;

public abstract class AGroupingPresenter extends ABasePresenter<IGroupingView> {
    public abstract void loadData();
    public abstract void saveData(String text);
}
