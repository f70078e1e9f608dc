/*
 * Loads two kinds of items that can be chosen for a follow-up plan: nutrition products grouped by
 * category, and drugs matched by a keyword. onCreate caches the hosting BaseActivity and the
 * CommonApiService, and it must run before either request. getProductList converts the server's
 * category, subcategory and goods tree into MyPlanSelectProductBean objects. getDrugsList flattens
 * QueryDrugGoodInfoBean results into MyPlanGoodInfoBean items. Both requests show loading when
 * they subscribe and clear it on success or on a server error.
 */
package com.eldaza.futang.assistant.feature.followup.presenter;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.eldaza.futang.assistant.api.CommonApiService;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.feature.followup.adapter.MyPlanSelectProductBean;
import com.eldaza.futang.assistant.feature.followup.bean.MyPlanGoodInfoBean;
import com.eldaza.futang.assistant.feature.followup.bean.QueryDrugGoodInfoBean;
import com.eldaza.futang.assistant.feature.followup.bean.QueryProductBean;
import com.eldaza.futang.assistant.feature.followup.bean.QueryProductGoodInfoBean;
import com.eldaza.futang.assistant.feature.followup.view.IProductListView;
import com.eldaza.futang.common.base.BasicResponse;
import com.eldaza.futang.common.retrofit.RetrofitHelper;
import com.eldaza.futang.common.retrofit.obserable.DefaultRxObserver;
import com.eldaza.futang.common.storage.CommonSharePreference;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择商品与药品列表
 */
public class SelectProductListPresenterImpl extends ASelectProductListPresenter {
    private BaseActivity mActivity;
    private CommonApiService mCommonApiService;

    /**
     * 初始化
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    /**
     * 获取商品列表
     */
    @Override
    public void getProductList() {
        Map<String,String> params = new HashMap<>();
        // Only the doctor id is sent, so the product list is not filtered by any keyword.
        params.put("doctorid",String.valueOf(CommonSharePreference.getServiceDoctorId()));

        mCommonApiService.queryNourishment(params)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<QueryProductBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        ((IProductListView)mView).onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<QueryProductBean>> response) {
                        if(mView != null && response.getData() != null){
                            // Loading is cleared first, then the tree is converted and passed to
                            // setDataList; a null payload skips all of this.
                            onComplete();
                            // A new list of view beans is built instead of passing the response
                            // objects on, with one MyPlanSelectProductBean per top-level category
                            // in server order.
                            List<MyPlanSelectProductBean> mData = new ArrayList<>();
                            // The index loops walk each level in order; if the data is empty,
                            // mData stays empty and an empty list still reaches setDataList.
                            for (int i = 0; i < response.getData().size(); i++) {
                                QueryProductBean responeQueryProductBean = response.getData().get(i);
                                MyPlanSelectProductBean myPlanSelectProductBean = new MyPlanSelectProductBean();
                                // This list is created even when the category has no
                                // subcategories, so every converted category carries a non-null
                                // list that may be empty.
                                List<MyPlanSelectProductBean.MyGoodsThreeCategorysDTO> myGoodsThreeCategorys = new ArrayList<>();


                                myPlanSelectProductBean.setCategoryPatient(responeQueryProductBean.categoryPatient);
                                myPlanSelectProductBean.setCateId(responeQueryProductBean.cateId);
                                myPlanSelectProductBean.setCateName(responeQueryProductBean.cateName);
                                // A null goodsThreeCategorys list is treated like an empty one.
                                if (responeQueryProductBean.goodsThreeCategorys!=null){
                                    for (int i1 = 0; i1 < responeQueryProductBean.goodsThreeCategorys.size(); i1++) {
                                        QueryProductBean.GoodsThreeCategorysDTO responeGoodsThreeCategorysDTO =  responeQueryProductBean.goodsThreeCategorys.get(i1);
                                        MyPlanSelectProductBean.MyGoodsThreeCategorysDTO myGoodsThreeCategorysDTO = new MyPlanSelectProductBean.MyGoodsThreeCategorysDTO();
                                        // Each subcategory copies categoryPatient, cateId and
                                        // cateName from its source; only the type of the goods
                                        // list changes.
                                        myGoodsThreeCategorysDTO.setCategoryPatient(responeGoodsThreeCategorysDTO.categoryPatient);
                                        myGoodsThreeCategorysDTO.setCateId(responeGoodsThreeCategorysDTO.cateId);
                                        myGoodsThreeCategorysDTO.setCateName(responeGoodsThreeCategorysDTO.cateName);
                                        List<MyPlanGoodInfoBean> myPlanGoodInfoBeans = new ArrayList<>();
                                        // Null nourishments become an empty goods list. For
                                        // example, a category with subcategory A (3 nourishments)
                                        // and subcategory B (null) yields two DTOs whose goodLists
                                        // hold 3 and 0 items.
                                        if (responeGoodsThreeCategorysDTO.nourishments!=null){
                                            for (int i2 = 0; i2 < responeGoodsThreeCategorysDTO.nourishments.size(); i2++) {
                                                QueryProductGoodInfoBean queryProductGoodInfoBean = responeGoodsThreeCategorysDTO.nourishments.get(i2);
                                                MyPlanGoodInfoBean myPlanGoodInfoBean = new MyPlanGoodInfoBean();
                                                // goodsId, goodsIcon, goodsPrice, goodsName and
                                                // goodsSpec fill id, icon, price, name and spec.
                                                myPlanGoodInfoBean.setId(queryProductGoodInfoBean.goodsId);
                                                myPlanGoodInfoBean.setIcon(queryProductGoodInfoBean.goodsIcon);
                                                myPlanGoodInfoBean.setPrice(queryProductGoodInfoBean.goodsPrice);
                                                myPlanGoodInfoBean.setName(queryProductGoodInfoBean.goodsName);
                                                myPlanGoodInfoBean.setSpec(queryProductGoodInfoBean.goodsSpec);
                                                myPlanGoodInfoBeans.add(myPlanGoodInfoBean);
                                            }
                                        }

                                        myGoodsThreeCategorysDTO.setGoodLists(myPlanGoodInfoBeans);
                                        myGoodsThreeCategorys.add(myGoodsThreeCategorysDTO);
                                    }
                                }
                                // The subcategory list is attached after the loop, so it is set
                                // once per category.
                                myPlanSelectProductBean.setGoodsThreeCategorys(myGoodsThreeCategorys);
                                mData.add(myPlanSelectProductBean);
                            }
                            (( IProductListView)mView).setDataList(mData);
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<QueryProductBean>> response) {
                        super.onBadServer(response);
                        ToastUtils.showShort(response.getMsg());
                        onComplete();
                    }

                    // onSuccess and onBadServer call this directly to end the loading state.
                    @Override
                    public void onComplete() {
                        ((IProductListView)mView).onStopLoading();
                    }

                });
    }

    /**
     * 按关键字查询药品列表
     * @param key
     */
    @Override
    public void getDrugsList(String key) {
        Map<String,String> params = new HashMap<>();
        // This request uses the key doctorId with a capital I, unlike doctorid in getProductList;
        // keys are sent exactly as written.
        params.put("doctorId",String.valueOf(CommonSharePreference.getServiceDoctorId()));
        // The keyword is sent unchanged under key, and a null keyword stays a null map value.
        params.put("key",key);
        // serviceId is always sent as 22 by this method.
        params.put("serviceId", String.valueOf(22));

        mCommonApiService.queryMallGoods(params)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<QueryDrugGoodInfoBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        ((IProductListView)mView).onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<QueryDrugGoodInfoBean>> response) {
                        if(mView != null && response.getData() != null){
                            // Loading ends first. The drug results are then flattened into one
                            // MyPlanGoodInfoBean list and delivered through setDrugsDataList
                            // instead of setDataList, so products and drugs reach different view
                            // methods.
                            onComplete();
                            List<MyPlanGoodInfoBean> myPlanGoodInfoBeans = new ArrayList<>();
                            for (int i = 0; i < response.getData().size(); i++) {
                                MyPlanGoodInfoBean myPlanGoodInfoBean = new MyPlanGoodInfoBean();
                                QueryDrugGoodInfoBean goodInfoBean = response.getData().get(i);
                                // goods_id, shop_price, goods_name and goods_spec map to id,
                                // price, name and spec; the icon is not taken from the response.
                                myPlanGoodInfoBean.setId(goodInfoBean.goods_id);
                                myPlanGoodInfoBean.setPrice(goodInfoBean.shop_price);
                                myPlanGoodInfoBean.setName(goodInfoBean.goods_name);
                                myPlanGoodInfoBean.setSpec(goodInfoBean.goods_spec);
                                myPlanGoodInfoBean.setIcon("");
                                myPlanGoodInfoBeans.add(myPlanGoodInfoBean);
                            }
                            (( IProductListView)mView).setDrugsDataList(myPlanGoodInfoBeans);
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<QueryDrugGoodInfoBean>> response) {
                        super.onBadServer(response);
                        ToastUtils.showShort(response.getMsg());
                        // As with products, the server's message is toasted before loading is
                        // cleared.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        ((IProductListView)mView).onStopLoading();
                    }

                });

    }
}
