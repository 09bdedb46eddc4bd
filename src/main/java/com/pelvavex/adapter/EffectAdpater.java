/*
 * Shows filter icons in row_item_effect_echo rows, which have no separate check mark. Selection is
 * shown by swapping two grey tones between the image background and a MULTIPLY color filter, based
 * on each FilterModel's isSelected flag. The index kept through setSelected and getSelection is
 * not read by getView. addAll replaces the models and triggers a full redraw.
 */
package com.pelvavex.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.android.utils.Debug;
import com.pelvavex.Object.FilterModel;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;

import java.util.ArrayList;

public class EffectAdpater extends BaseAdapter {

    private Activity mContext;
    private LayoutInflater infalter;
    private String TAG = getClass().getSimpleName();
    private ArrayList<FilterModel> data = new ArrayList<FilterModel>();
    private int selected;

    public EffectAdpater(Activity context) {
        super();
        this.mContext = context;

        infalter = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * A null list leaves the adapter empty; the exception is logged and the refresh still runs.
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

        // The holder holds only the image, because this row layout has no check-mark view.
        ViewHolder holder;

        if (convertView == null) {

            convertView = infalter.inflate(R.layout.row_item_effect_echo, null);
            holder = new ViewHolder();

            holder.image = convertView.findViewById(R.id.iv_main_gallery);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {

            // Clears the recycled row's image first, so an unknown name, which resolves to id 0,
            // leaves the row blank.
            holder.image.setImageResource(0);
            holder.image.setImageBitmap(null);
            holder.image.setImageResource(mContext.getResources().getIdentifier(data.get(position).Filter, "drawable", mContext.getPackageName()));

            // A selected row gets the #424242 background with an #ededed tint, and an unselected
            // row gets the reverse. Both branches set both values, so a recycled row never keeps
            // the other state's colors. MULTIPLY multiplies each icon pixel by the tint color,
            // which darkens the icon.
            if (data.get(position).isSelected) {
                int intColor = Color.parseColor("#424242");
                holder.image.setBackgroundColor(intColor);

                int myColor = Color.parseColor("#ededed");
                holder.image.setColorFilter(myColor, PorterDuff.Mode.MULTIPLY);
            } else {
                int intColor = Color.parseColor("#ededed");
                holder.image.setBackgroundColor(intColor);

                int myColor = Color.parseColor("#424242");
                holder.image.setColorFilter(myColor, PorterDuff.Mode.MULTIPLY);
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
        ImageView image;
    }
}
