/*
 * Declares two loaders for the product-selection view: an unfiltered product list and a drug list
 * filtered by a search string.
 */
package com.eldaza.futang.assistant.feature.followup.presenter;

import com.eldaza.futang.assistant.feature.followup.view.IProductListView;
import com.eldaza.futang.common.base.ABasePresenter;

public abstract class ASelectProductListPresenter extends ABasePresenter<IProductListView> {

    public abstract void getProductList();
    public abstract void getDrugsList(String searchStr);

}
