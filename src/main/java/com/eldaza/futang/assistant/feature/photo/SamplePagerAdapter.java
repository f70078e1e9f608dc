/*
 * Pager adapter that shows each image path in its own zoomable PhotoView, loaded by Glide, with a
 * default image while loading and on error. Pages are created on demand and removed when the pager
 * destroys them. The page view itself serves as the page key.
 */
package com.eldaza.futang.assistant.feature.photo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.eldaza.futang.assistant.R;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class SamplePagerAdapter extends PagerAdapter {


    private Context mContext;
    /**
     * A separate list filled only by addAll, so changes to the caller's list do not reach the
     * pages until addAll runs again.
     */
    private List<String> mDataList = new ArrayList<>();

    public SamplePagerAdapter(Context pContext) {
        mContext = pContext;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(container.getContext());
        // Allows zooming in up to ten times.
        photoView.setMaximumScale(10.0f);
        Glide.with(container.getContext())
                .load(mDataList.get(position))
                .placeholder(R.mipmap.image_default)
                .error(R.mipmap.image_default)
                .into(photoView);

        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * 添加数据
     *
     * @param pDataList 数据
     */
    public void addAll(List<String> pDataList) {
        // Clearing first makes addAll a replace. Null or empty input leaves zero pages but still
        // notifies the pager.
        mDataList.clear();
        if (pDataList == null || pDataList.isEmpty()) {
            notifyDataSetChanged();
            return;
        }
        mDataList.addAll(pDataList);
        notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(View pView, Object pObject) {
        return pView == pObject;
    }
}
