/*
 * Stand-in for XUpdate (com.github.xuexiangjys:XUpdate is served only by JitPack). Written from the
 * app's calls: the check runs through the app's own IUpdateChecker, IUpdateHttpService,
 * IUpdateParser and IUpdatePrompter.
 */
package com.xuexiang.xupdate.proxy;

import java.util.Map;

public interface IUpdateChecker {
    void checkVersion(String url, Map<String, Object> params, IUpdateProxy updateProxy);

    void processCheckResult(String result, IUpdateProxy updateProxy);
}
