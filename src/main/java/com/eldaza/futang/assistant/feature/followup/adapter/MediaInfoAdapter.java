/*
 * Shows media thumbnails: each MediaInfoBean's picUrl is loaded through GlideUtils into a rounded
 * ImageView, and every row shows or removes a play icon. The media type is fixed at construction,
 * so one adapter instance serves a single kind of media and all its rows share the same icon
 * state.
 */
package com.eldaza.futang.assistant.feature.followup.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.feature.followup.bean.MediaInfoBean;
import com.eldaza.futang.assistant.utils.GlideUtils;

import java.util.List;

public class MediaInfoAdapter extends BaseQuickAdapter<MediaInfoBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Set only by the constructor and read on every bind, so showing another kind of media needs a
     * new adapter.
     */
    private int mediaType;

    public MediaInfoAdapter(@Nullable List<MediaInfoBean> data, Context context, int mediaType) {
        super(R.layout.item_media_info, data);
        mContext = context;
        this.mediaType = mediaType;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MediaInfoBean patientBean) {
        // mediaType 1 (videos) shows the play icon and any other value hides it. setGone(true)
        // takes the view out of layout, not just out of sight.
        if (mediaType == 1) {
            holder.setGone(R.id.image_video_play, false);
        } else {
            holder.setGone(R.id.image_video_play, true);
        }
        GlideUtils.loadRoundCornersImage(mContext, patientBean.picUrl, (ImageView) holder.getView(R.id.image_media_source), 0, 2);
    }
}
