/*
 * Shows creative-effect thumbnails in an AdapterView. Each CreativeEffectModel's string is
 * resolved at bind time to a drawable of the same name in the app package. A check mark shows from
 * the model's isSelected flag. A separate index is kept through setSelected and getSelection, but
 * getView never reads it, so the visible mark changes only when callers update isSelected on the
 * models.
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
import com.pelvavex.Object.CreativeEffectModel;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;

import java.util.ArrayList;

public class CreativeEffectAdpater extends BaseAdapter {

    private Activity mContext;
    private LayoutInflater infalter;
    private String TAG = getClass().getSimpleName();
    private ArrayList<CreativeEffectModel> data = new ArrayList<CreativeEffectModel>();
    /**
     * Holds the index passed to setSelected and is 0 until that call.
     */
    private int selected;

    public CreativeEffectAdpater(Activity context) {
        super();
        this.mContext = context;

        infalter = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Replaces the contents; a null list empties the adapter, is logged, and still triggers a
     * refresh.
     */
    public void addAll(final ArrayList<CreativeEffectModel> newData) {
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
    public CreativeEffectModel getItem(int position) {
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

            // Drops whatever the recycled row showed, so a failed lookup below leaves the row
            // blank rather than showing another effect.
            holder.image.setImageResource(0);
            holder.image.setImageBitmap(null);

            // getIdentifier returns 0 when no drawable has that name, and the row then shows no
            // image; "effect_3" must match a drawable resource named effect_3.
            holder.image.setImageResource(mContext.getResources().getIdentifier(data.get(position).CreativeEffect, "drawable", mContext.getPackageName()));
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
