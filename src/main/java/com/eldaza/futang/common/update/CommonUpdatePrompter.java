/*
 * Shows an AlertDialog for a found update, with the version name as the title and the update notes
 * as the message. The confirm button hands the entity to a CommonPrompterProxyImpl built around
 * the given proxy, and toasts when a download starts or fails. A forced update makes the dialog
 * impossible to dismiss by back or an outside touch. The later button is added only when the
 * entity is ignorable, so a forced update leaves confirm as the only way out.
 */
package com.eldaza.futang.common.update;

import android.app.AlertDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;

import java.io.File;

/**
 * 新版本提示：强制更新时只能更新，否则可以稍后再说
 */
public class CommonUpdatePrompter implements IUpdatePrompter {

    @Override
    public void showPrompt(final UpdateEntity updateEntity, IUpdateProxy updateProxy) {
        final CommonPrompterProxyImpl prompterProxy = new CommonPrompterProxyImpl(updateProxy);
        AlertDialog.Builder builder = new AlertDialog.Builder(updateProxy.getContext())
                .setTitle("发现新版本 " + updateEntity.getVersionName())
                .setMessage(updateEntity.getUpdateContent())
                .setCancelable(!updateEntity.isForce())
                .setPositiveButton("立即更新", (dialog, which) -> prompterProxy.startDownload(updateEntity,
                        new IUpdateHttpService.DownloadCallback() {
                            @Override
                            public void onStart() {
                                ToastUtils.showShort("开始下载新版本");
                            }

                            // Progress and the finished file produce no UI here.
                            @Override
                            public void onProgress(float progress, long total) {
                            }

                            @Override
                            public void onSuccess(File file) {
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                ToastUtils.showShort("下载失败，请稍后再试");
                            }
                        }));
        if (updateEntity.isIgnorable()) {
            // A null listener still closes the dialog, because AlertDialog buttons dismiss it on
            // click.
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }
}
