/*
 * Contract for a presenter bound to IArticleMessageView, with a single paged article load for one
 * group.
 */
package com.eldaza.futang.assistant.feature.group.presenter;

import com.eldaza.futang.assistant.feature.group.view.IArticleMessageView;
import com.eldaza.futang.common.base.ABasePresenter;

public abstract class ArticleMessagePresenter extends ABasePresenter<IArticleMessageView> {
    public abstract void loadArticleData(int curPageNum,int groupId);
}
