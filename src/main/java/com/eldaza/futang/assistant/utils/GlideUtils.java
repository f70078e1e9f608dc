package com.eldaza.futang.assistant.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.weight.RoundedCornersTransform;

/**
 * Glide加载图片。请求跟随ImageView所在页面的生命周期，
 * 所以Kotlin里传入的context为null（fragment已分离）时也不会出错。
 */
public class GlideUtils {

    /**
     * 医生头像
     */
    public static void loadDoctorImage(Context context, String url, ImageView imageView) {
        loadAvatar(url, imageView);
    }

    /**
     * 患者头像
     */
    public static void loadPatImage(Context context, String url, ImageView imageView) {
        loadAvatar(url, imageView);
    }

    /**
     * 当前用户（助理）头像
     */
    public static void loadUserImage(Context context, String url, ImageView imageView) {
        loadAvatar(url, imageView);
    }

    private static void loadAvatar(String url, ImageView imageView) {
        Glide.with(imageView)
                .load(url)
                .placeholder(R.mipmap.ic_patient_default_avatar)
                .error(R.mipmap.ic_patient_default_avatar)
                .into(imageView);
    }

    /**
     * 圆角图片（居中裁剪后圆角）
     *
     * @param radius 圆角（dp），0为直角
     * @param type   占位图：1 默认头像，其他 默认图片
     */
    public static void loadRoundCornersImage(Context context, String url, ImageView imageView, int radius, int type) {
        int placeholder = type == 1 ? R.mipmap.ic_patient_default_avatar : R.mipmap.image_default;
        Glide.with(imageView)
                .load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .transform(new RoundedCornersTransform(imageView.getContext(), radius))
                .into(imageView);
    }
}
