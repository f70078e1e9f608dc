/*
 * Builds the okhttp Headers for an API request: a client id, the stored session and user ids, the
 * API version, the app version, device info and a signature. The signature is computed over the
 * request path, a timestamp and the serialized parameters.
 */
package com.eldaza.futang.common.retrofit;

import com.blankj.utilcode.util.AppUtils;
import com.eldaza.futang.common.safe.ParameterSignature;
import com.eldaza.futang.common.storage.CommonSharePreference;

import java.util.Map;

import okhttp3.Headers;

public class HeaderUtil {
    public static Headers getDefaultHeader(final String url, final Map<String, String> params) {
        // Returns null instead of partial headers when url or params is null.
        if (url == null)
            return null;
        if (params == null)
            return null;
        // Removes every occurrence of the base path, leaving the relative path that the signature
        // covers.
        String path = url.replace(RetrofitHelper.sBasePath, "");
        Headers.Builder builder = new Headers.Builder();
        // One timestamp feeds both the timestamp header and the signature, so the two always
        // agree.
        String timeStr = ParameterSignature.getTimeStr();
        builder.add("x-ftapi-clientid", "YOUR_CLIENT_ID");
        builder.add("x-ftapi-sessionid", CommonSharePreference.getSessionId());
        builder.add("x-ftapi-timestamp", timeStr);
        builder.add("x-ftapi-apiversion", "1.2");
        builder.add("x-ftapi-clientversion", "ftasssapp-" + AppUtils.getAppVersionName() + "-" + AppUtils.getAppVersionCode());
        String signature = ParameterSignature.paraSignature(path, timeStr, ParameterSignature.paramsToString(params));
        builder.add("x-ftapi-deviceinfo", ParameterSignature.getDeviceInfo());
        builder.add("x-ftapi-signature", signature);
        builder.add("x-ftapi-assistantid", CommonSharePreference.getUserId());
        return builder.build();
    }
}
