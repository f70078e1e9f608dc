/*
 * Runs XUpdate's version check by posting the parameters to the check URL asynchronously and
 * parsing the reply with the proxy's own parser. An entity that reports an update goes to the
 * proxy's findNewVersion. A failed request, a parse exception or a reply without an update each
 * end in XUpdate.onUpdateError, each with its own error code.
 */
package com.eldaza.futang.common.update;

import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateChecker;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateProxy;

import java.util.Map;

/**
 * 版本更新检查：请求检查地址，解析结果，有新版本交给提示器，否则报“无新版本”(2004)
 */
public class CommonUpdateChecker implements IUpdateChecker {

    @Override
    public void checkVersion(String url, Map<String, Object> params, final IUpdateProxy updateProxy) {
        IUpdateHttpService.Callback callback = new IUpdateHttpService.Callback() {
            @Override
            public void onSuccess(String result) {
                processCheckResult(result, updateProxy);
            }

            @Override
            public void onError(Throwable throwable) {
                // String.valueOf turns a null exception message into the text "null", so a null is
                // never passed on.
                XUpdate.onUpdateError(UpdateError.CHECK_NET_REQUEST, String.valueOf(throwable.getMessage()));
            }
        };
        updateProxy.getIUpdateHttpService().asyncPost(url, params, callback);
    }

    @Override
    public void processCheckResult(String result, IUpdateProxy updateProxy) {
        UpdateEntity updateEntity;
        try {
            updateEntity = updateProxy.parseJson(result);
        } catch (Exception e) {
            XUpdate.onUpdateError(UpdateError.CHECK_PARSE, String.valueOf(e.getMessage()));
            return;
        }
        if (updateEntity.isHasUpdate()) {
            updateProxy.findNewVersion(updateEntity, updateProxy);
        } else {
            XUpdate.onUpdateError(UpdateError.CHECK_NO_NEW_VERSION, "已是最新版本");
        }
    }
}
