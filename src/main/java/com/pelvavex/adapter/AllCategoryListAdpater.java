/*
 * Feeds a RecyclerView with category rows built from CategoryAllDatInfoClass items. addAll
 * replaces the whole list and triggers a full redraw, onCreateViewHolder inflates
 * item_all_category_list, and onBindViewHolder fills the thumbnail, title and sketch count for one
 * position. One click listener, passed in at construction, is shared by every row; it tells rows
 * apart by the item stored as the row layout's tag. Thumbnails load asynchronously through the
 * injected Universal Image Loader, from a URL joined from the API base URL, the category name and
 * the thumbnail file name.
 */
package com.pelvavex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.objects.CategoryAllDatInfoClass;
import com.android.utils.Debug;
import com.android.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelvavex.photosuit.network.ApiRequests;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;

import java.util.ArrayList;

public class AllCategoryListAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity mContext;
    private View.OnClickListener mItemClickListener;
    private ImageLoader imageLoader;

    private String TAG = "CategoryListAdpater";

    /**
     * Owned by the adapter: addAll copies the caller's elements in, so later edits to the caller's
     * list do not show here.
     */
    private ArrayList<CategoryAllDatInfoClass> data = new ArrayList<>();


    public AllCategoryListAdpater(final Activity activity, ImageLoader imageLoader, View.OnClickListener mItemClickListener) {
        this.mContext = activity;
        this.imageLoader = imageLoader;
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Clears first and then copies, so afterwards the list holds exactly newData; a null argument
     * throws after the old rows are already gone.
     */
    public void addAll(final ArrayList<CategoryAllDatInfoClass> newData) {
        data.clear();
        data.addAll(newData);
        notifyDataSetChanged();
    }

    public CategoryAllDatInfoClass get(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {


        final CategoryViewHolder holder = (CategoryViewHolder) holder1;

        // Storing the model as the tag lets the shared click listener find the tapped category.
        // Clearing the image next keeps a recycled row from showing the previous category's
        // thumbnail while the new one loads or when this one has none.
        holder.lay_category_item.setTag(data.get(position));

        //image
        holder.img_category.setImageResource(0);

        // The image loads only when sub_dir and a non-empty thumb_image exist; for name "nature"
        // and thumb "a.png" the URL is the base URL followed by "nature/a.png".
        if (data.get(position).sub_dir != null && data.get(position).sub_dir.thumb_image != null && data.get(position).sub_dir.thumb_image.length() != 0) {
            Debug.e(TAG, "url:" + ApiRequests.getBaseUrl(mContext) + data.get(position).name + "/" + data.get(position).sub_dir.thumb_image);
            imageLoader.displayImage(ApiRequests.getBaseUrl(mContext) + data.get(position).name + "/" + data.get(position).sub_dir.thumb_image, holder.img_category);
        }

        //name

        if (data.get(position).name != null && data.get(position).name.length() != 0) {
            // Underscores become spaces before Utils.toTitleCase runs, so "love_quotes" reaches it
            // as "love quotes".
            holder.txt_category_name.setText(Utils.toTitleCase(data.get(position).name.replaceAll("_", " ")));
        } else {
            holder.txt_category_name.setText("");
        }


        //sketch count
        if (data.get(position).sub_dir != null && data.get(position).sub_dir.categoryInfoClasses != null && !data.get(position).sub_dir.categoryInfoClasses.isEmpty()) {
            // Counts the entries in sub_dir.categoryInfoClasses, so three entries give "3
            // Sketches"; a missing or empty list blanks the label instead of showing zero.
            holder.txt_category_step.setText(data.get(position).sub_dir.categoryInfoClasses.size() + " Sketches");
        } else {
            holder.txt_category_step.setText("");
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches the view itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_all_category_list, viewGroup, false);

        return new CategoryViewHolder(v);
    }

    /**
     * Holds the views of one category item.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout lay_category_item;

        private ImageView img_category;
        private TextView txt_category_name;
        private TextView txt_category_step;


        /**
         * Looks up the item views and attaches the click listener.
         *
         * @param v item view.
         */
        public CategoryViewHolder(View v) {
            super(v);
            lay_category_item = (LinearLayout) v.findViewById(R.id.lay_category_item);
            img_category = (ImageView) v.findViewById(R.id.img_category);
            txt_category_name = (TextView) v.findViewById(R.id.txt_category_name);
            txt_category_step = (TextView) v.findViewById(R.id.txt_category_step);

            // Bound once per holder, not on each bind; with no listener the rows take no clicks
            // from this adapter.
            if (mItemClickListener != null) {
                lay_category_item.setOnClickListener(mItemClickListener);
            }
        }
    }
}
