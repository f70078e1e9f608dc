/*
 * Full-screen image viewer that pages through image paths passed in the launching Intent and, on
 * request, lets the user delete them. initViews reads the extras and wires the title bar. It then
 * either schedules a finish when no list came, or calls setData to rebuild the pager and its
 * "n/total" counter from imgList and mPosition. Deletes edit imgList in place. The back icon, the
 * back key and deleting the last image each return that list with result code 40 under the
 * "images" key.
 */
package com.eldaza.futang.assistant.feature.photo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.base.BaseActivity;
import com.eldaza.futang.assistant.databinding.ActivityPhotoViewBinding;
import com.eldaza.futang.assistant.utils.dialog.BchMaterialDialog;

import java.util.ArrayList;

public class PhotoViewActivity extends BaseActivity {

    private ActivityPhotoViewBinding binding;

    /**
     * Kept in sync by onPageSelected and moved back after a delete, so it always names the page on
     * screen.
     */
    private int mPosition;/////当前选中position
    private ArrayList<String> imgList;

    /**
     * Any value other than 2, not only 1, hides the delete action.
     */
    private int type = 1;/////是否可删除图片  1不可以  2 可以


    protected Handler mActivityHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhotoViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    public void initViews() {




        // If no list was given, finish runs without setting a result.
        binding.commonTitleView.mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imgList != null) {
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("images", imgList);
                    setResult(40, intent);
                }
                finish();
            }
        });

        // 初始化工作
        Intent intent = getIntent();
        imgList = intent.getStringArrayListExtra("imgList");
        type = intent.getIntExtra("type", 1);
        if (type == 2) {
            binding.commonTitleView.mRightTextTv.setVisibility(View.VISIBLE);
            binding.commonTitleView.mRightTextTv.setText("删除");
            binding.commonTitleView.mRightTextTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDialog();
                }
            });
        }else{
            binding.commonTitleView.mRightTextTv.setVisibility(View.GONE);
        }


        mPosition = intent.getIntExtra("position", 0);
        // With no list there is nothing to show, so the activity closes after a 200 ms delay, and
        // the return skips setData.
        if (imgList == null) {
            mActivityHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 200);
            return;
        }

        setData();
    }

    public void showDialog() {
        BchMaterialDialog.getInstance().create(this)
                .title("要删除这张图片吗？")
                .positiveText("删除")
                .negativeText("取消")
                .positiveColor(getResources().getColor(R.color.red))
                .negativeColor(getResources().getColor(R.color.color_c808080))
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        dialog.dismiss();
                        // Removes by the current index, shrinking the list in place, so the result
                        // sent later reflects the deletion.
                        imgList.remove(mPosition);
                        // When the last image is removed, the now-empty list is returned with code
                        // 40 and the viewer closes.
                        if (imgList.size() == 0) {
                            if (imgList != null) {
                                Intent intent = new Intent();
                                intent.putStringArrayListExtra("images", imgList);
                                setResult(40, intent);
                            }
                            finish();
                        } else {
                            // Example: with 3 images at index 2, deleting leaves 2 and shows index
                            // 1. At index 0 the index stays 0 and shows the former second image.
                            if (mPosition > 0) {
                                mPosition = mPosition - 1;
                            }
                            setData();
                        }

                    }
                })
                .onNegative(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void setData() {
        // A fresh adapter is built on each call. addAll copies imgList's items into the adapter's
        // own list, so a later removal from imgList needs another setData.
        SamplePagerAdapter sampleAdapter = new SamplePagerAdapter(this);
        binding.bchViewPager.setAdapter(sampleAdapter);
        sampleAdapter.addAll(imgList);
        binding.bchViewPager.setCurrentItem(mPosition);
        binding.bchViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes update mPosition so that a later delete removes the image currently
                // shown.
                mPosition = position;
                binding.commonTitleView.mMiddleTextTv.setText(
                        (mPosition + 1) + "" + "/" + imgList.size() + "");

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The counter is 1-based: index 0 of 5 images shows 1/5.
        binding.commonTitleView.mMiddleTextTv.setText(
                (mPosition + 1) + "" + "/" + imgList.size() + "");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key sets the result here. The event still goes to the superclass for its
        // default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (imgList != null) {
                Intent intent = new Intent();
                intent.putStringArrayListExtra("images", imgList);
                setResult(40, intent);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
