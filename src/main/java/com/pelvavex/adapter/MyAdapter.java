/*
 * Pages through remote category images in a ViewPager: the constructor copies the file names into
 * its own list, instantiateItem inflates one page per position and has the image loader fetch the
 * base URL plus main category, category and file name, and destroyItem removes the page view
 * again. The page view itself is the key object, which isViewFromObject matches by identity.
 */
package com.pelvavex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.android.utils.Debug;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelvavex.photosuit.network.ApiRequests;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;

import java.util.ArrayList;

public class MyAdapter extends PagerAdapter {

    private String TAG = "MyAdapter";
    private Activity mContext;
    private ImageLoader imageLoader;
    private ArrayList<String> data = new ArrayList<String>();
    private String main_category_name, category_name;

    public MyAdapter(Activity mContext, String main_category_Name, String category_name, ImageLoader imageLoader, ArrayList<String> data) {
        super();
        this.mContext = mContext;
        this.main_category_name = main_category_Name;
        this.category_name = category_name;
        this.imageLoader = imageLoader;
        // Copying into the adapter's own list means later changes to the caller's list do not
        // reach the pager unless a new adapter is made.
        this.data.clear();
        this.data.addAll(data);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewGroup view;

        view = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_category_images, container, false);

        ImageView img_category = (ImageView) view.findViewById(R.id.img_category);
        img_category.setImageResource(0);
        // Null or empty names skip loading and leave a blank page; for main "Frames", category
        // "Love" and name "a.png" the request is the base URL followed by Frames/Love/a.png.
        if (data.get(position) != null && data.get(position).length() != 0) {
            Debug.e(TAG, "url:" + ApiRequests.getBaseUrl(mContext) + main_category_name + "/" + category_name + "/" + data.get(position));
            imageLoader.displayImage(ApiRequests.getBaseUrl(mContext) + main_category_name + "/" + category_name + "/" + data.get(position), img_category);
        }
        container.addView(view);

        return view;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }
}
