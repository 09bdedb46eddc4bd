/*
 * Shows filter previews in an AdapterView, one FilterModel per row. Each model's Filter string
 * names a drawable that is decoded into a bitmap at bind time. A check mark follows the model's
 * isSelected flag. The index stored by setSelected is returned by getSelection, but getView does
 * not read it.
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
import com.pelvavex.Object.FilterModel;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;

import java.util.ArrayList;

public class EffectAdapter1 extends BaseAdapter {

    private Activity mContext;
    private LayoutInflater infalter;
    private String TAG = getClass().getSimpleName();
    private ArrayList<FilterModel> data = new ArrayList<FilterModel>();
    private int selected;

    public EffectAdapter1(Activity context) {
        super();
        this.mContext = context;

        infalter = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Clears before copying, so a null list leaves the adapter empty; the exception is logged and
     * the refresh still runs.
     */
    public void addAll(final ArrayList<FilterModel> newData) {
        try {
            data.clear();
            data.addAll(newData);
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
    public FilterModel getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public int getSelection() {
        return selected;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {

            convertView = infalter.inflate(R.layout.row_item_effect, null);
            holder = new ViewHolder();

            holder.image = convertView.findViewById(R.id.iv_main_gallery);
            holder.iv_selected = convertView.findViewById(R.id.iv_selected);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {

            // Drops the recycled row's old image, so a failed decode below shows a blank row
            // instead of another filter.
            holder.image.setImageResource(0);
            holder.image.setImageBitmap(null);

            // Resolves Filter as a drawable name and passes the id, with 200 and 200 as the size
            // arguments, to Utils.decodeSampledBitmapFromResource. The decode runs again on every
            // bind, and a failure lands in the catch, which also skips the mark update below.
            holder.image.setImageBitmap(Utils.decodeSampledBitmapFromResource(mContext.getResources(), mContext.getResources().getIdentifier(data.get(position).Filter, "drawable", mContext.getPackageName()), 200, 200));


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
     * Stores the index without a range check and redraws every row.
     */
    public void setSelected(int selected) {
        Debug.e("Selected Position", "" + selected);
        this.selected = selected;
        notifyDataSetChanged();
    }

    public class ViewHolder {
        ImageView image, iv_selected;
    }
}
