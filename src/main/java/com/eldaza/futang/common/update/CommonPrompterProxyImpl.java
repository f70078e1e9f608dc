package com.eldaza.futang.common.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IPrompterProxy;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateProxy;

/**
 * 更新提示的操作：支持应用市场时打开市场，否则下载安装包
 */
public class CommonPrompterProxyImpl implements IPrompterProxy {
    /**
     * 最近一次检查返回的 marketSupport（AppUpdateDataParser 写入）
     */
    public static Boolean marketSupport = false;

    private final IUpdateProxy mUpdateProxy;

    public CommonPrompterProxyImpl(IUpdateProxy updateProxy) {
        mUpdateProxy = updateProxy;
    }

    @Override
    public void startDownload(UpdateEntity updateEntity, IUpdateHttpService.DownloadCallback callback) {
        // In the market branch the download callback is never called, so neither its start toast
        // nor its error toast follows.
        if (marketSupport) {
            Context context = mUpdateProxy.getContext();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            mUpdateProxy.startDownload(updateEntity, callback);
        }
    }
}
