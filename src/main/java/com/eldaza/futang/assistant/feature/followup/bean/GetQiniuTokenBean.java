/*
 * Wraps a single list of QiniuListBean entries under the name audios.
 */
package com.eldaza.futang.assistant.feature.followup.bean;

import java.util.List;

public class GetQiniuTokenBean {

    public List<QiniuListBean> audios;

}
