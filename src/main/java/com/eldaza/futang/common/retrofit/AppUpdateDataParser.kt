/*
 * Turns the update-check JSON into an UpdateEntity synchronously and, as a side effect, stores the
 * response's marketSupport flag in CommonPrompterProxyImpl.
 */
package com.eldaza.futang.common.retrofit

import com.blankj.utilcode.util.GsonUtils
import com.eldaza.futang.common.retrofit.bean.CheckAndroidUpdateBean
import com.eldaza.futang.common.update.CommonPrompterProxyImpl
import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xupdate.listener.IUpdateParseCallback
import com.xuexiang.xupdate.proxy.IUpdateParser

class AppUpdateDataParser : IUpdateParser{
    /**
     * Returning false marks this parser as synchronous, so the one-argument parseJson is the one
     * that does the work.
     */
    override fun isAsyncParser(): Boolean {
        return false
    }

    override fun parseJson(json: String?): UpdateEntity {
        if (json == null)
            return UpdateEntity()
        val res = GsonUtils.fromJson(json, CheckAndroidUpdateBean::class.java)
        // A non-zero code, like a null json, gives a default UpdateEntity with none of the fields
        // below set.
        if (res.code != 0)          // 返回结果异常
            return UpdateEntity()

        val data = res.data

        CommonPrompterProxyImpl.marketSupport = data?.marketSupport!!

        // For example, result 1 gives an optional, ignorable update; result 2 gives a forced,
        // non-ignorable one; any other value gives no update.
        return UpdateEntity()
            .setHasUpdate(data.result == 1 || data.result == 2)
            .setVersionName(data.versionName)
            .setVersionCode(data.versionCode)
            .setUpdateContent(data.updateLog)           // 升级内容
            .setDownloadUrl(data.downUrl)
            .setIsIgnorable(data.result != 2)
            .setForce(data.result == 2)                 // 强制升级
    }

    override fun parseJson(json: String?, callback: IUpdateParseCallback?) {
    }
}
