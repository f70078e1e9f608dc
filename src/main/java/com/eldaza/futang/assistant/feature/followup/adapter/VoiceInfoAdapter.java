/*
 * Lists voice recordings. Each row shows its duration and a play button whose image animates while
 * the recording plays. A click starts playback of item.picUrl through the shared AudioPlayManager
 * instance. The listener passed with that call starts the animation when playback starts and stops
 * it on stop or completion. Every bind sets a fresh animation drawable and click listener, so the
 * callbacks act on the drawable the row had when it was tapped.
 */
package com.eldaza.futang.assistant.feature.followup.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.feature.followup.bean.MediaInfoBean;
import com.eldaza.futang.assistant.module.audio.AudioPlayManager;
import com.eldaza.futang.assistant.module.audio.IAudioPlayListener;
import com.eldaza.futang.assistant.utils.TimeFormatUtil;

import java.util.List;

public class VoiceInfoAdapter extends BaseQuickAdapter<MediaInfoBean, BaseViewHolder> {


    private Context mContext;

    public VoiceInfoAdapter(List<MediaInfoBean> list, Context context) {
        super(R.layout.item_voice_info, list);
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, MediaInfoBean item) {
        LinearLayout lin_start_audio_play = holder.getView(R.id.lin_start_audio_play);
        ImageView image_Playing = holder.getView(R.id.image_Playing);
        // duration is scaled by 1000 before formatting, so a duration of 65 is passed as 65000.
        holder.setText(R.id.tv_audio_duration, TimeFormatUtil.formatDateTimeLeft(item.duration * 1000, TimeFormatUtil.TimeLeft.ALL));
        // Setting the resource on each bind gives the row a fresh drawable. The cast below
        // requires that drawable to be an AnimationDrawable.
        image_Playing.setImageResource(R.drawable.audio_animation_right_list);
        final AnimationDrawable animationDrawable = (AnimationDrawable) image_Playing.getDrawable();
        lin_start_audio_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is created per click and captures this row's drawable, so only the
                // tapped row animates for that playback.
                AudioPlayManager.getInstance().startPlay(mContext, item.picUrl, new IAudioPlayListener() {
                    @Override
                    public void onStart(String path) {
                        animationDrawable.start();
                    }

                    @Override
                    public void onStop(String path) {
                        animationDrawable.stop();
                    }

                    @Override
                    public void onComplete(String path) {
                        animationDrawable.stop();
                    }
                });
            }
        });
    }
}
