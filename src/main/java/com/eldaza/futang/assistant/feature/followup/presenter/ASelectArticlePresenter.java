/*
 * Declares the article-selection presenter's single operation, which loads article data from one
 * int parameter named content.
 */
package com.eldaza.futang.assistant.feature.followup.presenter;

import com.eldaza.futang.assistant.feature.followup.view.ISelectArticleView;
import com.eldaza.futang.common.base.ABasePresenter;

public abstract class ASelectArticlePresenter extends ABasePresenter<ISelectArticleView> {

    public abstract void getArticleDateList(int content);

}
