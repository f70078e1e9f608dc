/*
 * Stand-in for XUpdate (com.github.xuexiangjys:XUpdate is served only by JitPack). Written from the
 * app's calls: the check runs through the app's own IUpdateChecker, IUpdateHttpService,
 * IUpdateParser and IUpdatePrompter.
 */
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IPrompterProxy {
    void startDownload(UpdateEntity updateEntity, IUpdateHttpService.DownloadCallback callback);
}
