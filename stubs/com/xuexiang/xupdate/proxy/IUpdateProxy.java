/*
 * Stand-in for XUpdate (com.github.xuexiangjys:XUpdate is served only by JitPack). Written from the
 * app's calls: the check runs through the app's own IUpdateChecker, IUpdateHttpService,
 * IUpdateParser and IUpdatePrompter.
 */
package com.xuexiang.xupdate.proxy;

import android.content.Context;

import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdateProxy {
    Context getContext();

    IUpdateHttpService getIUpdateHttpService();

    UpdateEntity parseJson(String json) throws Exception;

    void findNewVersion(UpdateEntity updateEntity, IUpdateProxy updateProxy);

    void startDownload(UpdateEntity updateEntity, IUpdateHttpService.DownloadCallback callback);
}
