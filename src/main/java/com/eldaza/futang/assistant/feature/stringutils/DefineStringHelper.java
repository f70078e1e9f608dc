/*
 * Looks up named string values in a server-provided list and keeps that list in a process-wide
 * singleton after the first successful load. loadDefineString answers from the cached list when it
 * has entries; otherwise it fetches the list through the given activity and fills the cache.
 * Either way the callback gets onSuccess(true, value) for a non-empty match and onSuccess(false,
 * "") otherwise, and onError is used only when the server reports a bad response.
 */
package com.eldaza.futang.assistant.feature.stringutils;

import android.text.TextUtils;

import com.eldaza.futang.assistant.api.CommonApiService;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.feature.stringutils.bean.HomeStringBean;
import com.eldaza.futang.common.base.BasicResponse;
import com.eldaza.futang.common.log.CommonLog;
import com.eldaza.futang.common.retrofit.RetrofitHelper;
import com.eldaza.futang.common.retrofit.obserable.DefaultRxObserver;

import java.util.ArrayList;
import java.util.List;

public class DefineStringHelper {
    /**
     * Known lookup keys to pass to loadDefineString.
     */
    public static class Keys {
        //滑块验证的url
        public static final String SLIDER_VALIDATIO_URL = "slider_validatio_url";
    }

    /**
     * Used by cached lookups and reset at the start of each; it holds the last matched value.
     */
    String url="";
    /**
     * Cache shared by all callers; it is replaced wholesale on each successful fetch and never
     * cleared elsewhere.
     */
    private List<HomeStringBean> mDataList = new ArrayList<>();
    public interface OnDefineStringCallback {
        void onSuccess(boolean isFind, String url);
        void onError(String msg);

    }

    public static class DefineString{
        public String name;
        public String title;
        public  String value;


    }


    private static DefineStringHelper sInstance;

    /**
     * Double-checked locking creates the instance lazily on the first call, and later calls return
     * the same object.
     */
    public static DefineStringHelper getInstance() {
        if (sInstance == null) {
            synchronized (DefineStringHelper.class) {
                if (sInstance == null) {
                    sInstance = new DefineStringHelper();
                }
            }
        }
        return sInstance;
    }

    public void loadDefineString(BaseActivity activity,String key, OnDefineStringCallback onDefineStringCallback) {
        url ="";
        // An empty cache triggers a fetch each time, so a server that returns an empty list causes
        // a request on every lookup.
        if (mDataList.size()<=0){
            loadDefineStringData(activity,key,onDefineStringCallback);
        }else {
            // The loop does not stop at a match, so the last entry with the key wins: entries
            // (k,"a") and (k,"b") yield "b". Every entry's name must be non-null, since equals is
            // called on it.
            for (HomeStringBean defineString : mDataList) {
                if (defineString.name.equals(key)){
                    url= defineString.value;
                }
            }
            // An entry whose value is empty counts as not found.
            if (!TextUtils.isEmpty(url)){
                onDefineStringCallback.onSuccess(true,url);
            }else {
                onDefineStringCallback.onSuccess(false,"");
            }

            CommonLog.e("TAG","++++++++++++++++++onDefineStringCallback+++有数据之后直接返回的+++++DefineStringHelper++++++++++"+url);
        }

    }


    /**
     * Fetches the full list, stores it in the cache, then resolves the key against it the same way
     * as the cached path.
     */
    private void loadDefineStringData(BaseActivity activity,String key,OnDefineStringCallback onDefineStringCallback){
        RetrofitHelper.getInstance().getService(CommonApiService.class)
                .getHomeString()
                .compose(activity.setThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<HomeStringBean>>>() {
                    @Override
                    public void onSuccess(BasicResponse<List<HomeStringBean>> response) {
                        // When data is null, the key is reported as not found.
                        if (response.getData() != null) {
                            List<HomeStringBean> data = response.getData();
                            // Local result, so this path does not touch the url field.
                            String found = "";
                            mDataList.clear();
                            mDataList.addAll(data);
                            for (HomeStringBean defineString : mDataList) {
                                if (defineString.name.equals(key)){
                                    found= defineString.value;
                                }
                            }

                            if (!TextUtils.isEmpty(found)){
                                onDefineStringCallback.onSuccess(true,found);
                            }else {
                                onDefineStringCallback.onSuccess(false,"");
                            }

                            CommonLog.e("TAG","++++++++++++++++++onDefineStringCallback+++++请求网络之后直接返回的+++DefineStringHelper++++++++++"+found);

                        } else {
                            onDefineStringCallback.onSuccess(false,"");
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<HomeStringBean>> response) {
                        // The cache is left unchanged, so the next lookup fetches again if the
                        // cache was empty.
                        super.onBadServer(response);
                        if (onDefineStringCallback!=null){
                            onDefineStringCallback.onError(response.getMsg());
                        }

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
