package com.eldaza.futang.assistant.utils;

import android.content.Context;

import java.io.File;

/**
 * 应用文件目录：录音、图片和下载文件各放一个目录
 */
public class PathUtils {
    private static final PathUtils sInstance = new PathUtils();

    public static PathUtils getInstance() {
        return sInstance;
    }

    public void initDirs(Context context) {
        File root = context.getExternalFilesDir(null);
        for (String dir : new String[]{"audio", "image", "download"}) {
            new File(root, dir).mkdirs();
        }
    }
}
