/*
 * Feeds effect thumbnails to a list or grid: addAll swaps in a new list of MirrorModel items and
 * redraws, and getView maps each item's Pixel name to a drawable id in the app package, decodes it
 * through Utils.decodeSampledBitmapFromResource with a 200 by 200 target, and shows the check mark
 * when the item's isSelected flag is set. setSelected stores an index read back by getSelection
 * and forces a redraw. Row views are recycled with a ViewHolder stored in their tag.
 */
package com.pelvavex.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.android.utils.Debug;
import com.android.utils.Utils;
import com.pelvavex.Object.MirrorModel;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;

import java.util.ArrayList;

public class PixelAdapter extends BaseAdapter {

    private String TAG = getClass().getSimpleName();

    private Activity mContext;

    private LayoutInflater infalter;

    private int selected;

    private ArrayList<MirrorModel> data = new ArrayList<>();


    public PixelAdapter(Activity mContext) {
        this.mContext = mContext;
        infalter = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void addAll(ArrayList<MirrorModel> list) {
        try {
            data.clear();
            data.addAll(list);
        } catch (Exception e) {
            Debug.PrintException(e);
        }
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public int getSelection() {
        return selected;
    }

    @Override
    @SuppressLint("InflateParams")
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A new row is built only when no recycled view is offered; otherwise the holder saved in
        // the tag avoids repeated findViewById calls.
        if (convertView == null) {
            convertView = infalter.inflate(R.layout.row_item_effect, null);
            holder = new ViewHolder();

            holder.image = (ImageView) convertView
                    .findViewById(R.id.iv_main_gallery);

            holder.iv_selected = (ImageView) convertView.findViewById(R.id.iv_selected);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {
            // Clearing both sources keeps a recycled row from showing the old item when the lookup
            // or decode below throws.
            holder.image.setImageResource(0);
            holder.image.setImageBitmap(null);
            // An unknown name yields id 0, which is passed on to the decoder as is.
            int id = mContext.getResources().getIdentifier(data.get(position).Pixel, "drawable", mContext.getPackageName());
            holder.image.setImageBitmap(Utils.decodeSampledBitmapFromResource(mContext.getResources(), id, 200, 200));
            if (data.get(position).isSelected) {
                holder.iv_selected.setVisibility(View.VISIBLE);
            } else {
                holder.iv_selected.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Debug.PrintException(e);
        }
        return convertView;
    }

    /**
     * @param i The position of the item within the adapter's data set
     */
    public void setSelected(int i) {
        Debug.e("Selected Position", "" + i);
        selected = i;
        notifyDataSetChanged();
    }

    @Override
    public MirrorModel getItem(int position) {
        return data.get(position);
    }


    public class ViewHolder {
        ImageView image, iv_selected;
    }
}
