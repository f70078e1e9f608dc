package com.eldaza.futang.assistant.utils.picker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.eldaza.futang.assistant.databinding.CustomSelectPickerBinding;
import com.eldaza.futang.assistant.module.bean.BottomSelectTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的三列滚轮选择框（如执行时间：数量 / 单位 / 前后），
 * 点“确定”把三列各自选中的项交给ResultHandler
 */
public class CustomSelectPicker {

    private ResultHandler mHandler;
    private ArrayList<BottomSelectTypeBean> mOnes;
    private ArrayList<BottomSelectTypeBean> mTwos;
    private ArrayList<BottomSelectTypeBean> mThrees;
    private Dialog mDialog;
    private CustomSelectPickerBinding binding;

    public CustomSelectPicker(ResultHandler handler, Context context, ArrayList<BottomSelectTypeBean> ones,
                              ArrayList<BottomSelectTypeBean> twos, ArrayList<BottomSelectTypeBean> threes) {
        mHandler = handler;
        mOnes = ones;
        mTwos = twos;
        mThrees = threes;
        initDialog(context);
    }

    private void initDialog(Context context) {
        binding = CustomSelectPickerBinding.inflate(LayoutInflater.from(context));
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(binding.getRoot());
        Window window = mDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        binding.onePv.setData(values(mOnes));
        binding.twoPv.setData(values(mTwos));
        binding.threePv.setData(values(mThrees));

        binding.tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        binding.tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHandler.handle(mOnes.get(binding.onePv.getSelected()),
                        mTwos.get(binding.twoPv.getSelected()),
                        mThrees.get(binding.threePv.getSelected()));
                mDialog.dismiss();
            }
        });
    }

    private List<String> values(List<BottomSelectTypeBean> beans) {
        List<String> values = new ArrayList<>();
        for (BottomSelectTypeBean bean : beans) {
            values.add(bean.value);
        }
        return values;
    }

    /**
     * 三列滚轮是否循环滚动
     */
    public void setIsLoop(boolean isLoop) {
        binding.onePv.setIsLoop(isLoop);
        binding.twoPv.setIsLoop(isLoop);
        binding.threePv.setIsLoop(isLoop);
    }

    /**
     * 弹出选择框
     *
     * @param selected 预选项，三列的type用逗号隔开（如 "3,w,+"）；为空时三列都从第一项开始
     */
    public void show(String selected) {
        String[] types = TextUtils.isEmpty(selected) ? new String[0] : selected.split(",");
        binding.onePv.setSelected(indexOfType(mOnes, types, 0));
        binding.twoPv.setSelected(indexOfType(mTwos, types, 1));
        binding.threePv.setSelected(indexOfType(mThrees, types, 2));
        mDialog.show();
    }

    private int indexOfType(List<BottomSelectTypeBean> beans, String[] types, int column) {
        if (column < types.length) {
            for (int i = 0; i < beans.size(); i++) {
                if (types[column].equals(beans.get(i).type)) {
                    return i;
                }
            }
        }
        return 0;
    }

    public interface ResultHandler {
        void handle(BottomSelectTypeBean one, BottomSelectTypeBean two, BottomSelectTypeBean three);
    }
}
