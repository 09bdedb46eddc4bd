/*
 * Shows a row of shadow color swatches: addAll replaces the list of ShadowColorModel items and
 * redraws, and getView paints each swatch with a rounded single-color GradientDrawable built from
 * the item's color string and shows a check mark when its isSelected flag is set. Unlike the other
 * row adapters it keeps no selected index; selection lives only in the models.
 */
package com.pelvavex.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.android.utils.Debug;
import com.pelvavex.Object.ShadowColorModel;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;

import java.util.ArrayList;

public final class ShadowColorAdapter extends BaseAdapter {

    private String TAG = ShadowColorAdapter.class.getSimpleName();

    private Activity mContext;

    private LayoutInflater infalter;

    private ArrayList<ShadowColorModel> data = new ArrayList<>();

    public ShadowColorAdapter(Activity mContext) {
        this.mContext = mContext;
        infalter = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void addAll(ArrayList<ShadowColorModel> list) {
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

    @Override
    @SuppressLint("InflateParams")
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = infalter.inflate(R.layout.row_item_color, null);
            holder = new ViewHolder();

            holder.iv_color = (ImageView) convertView
                    .findViewById(R.id.iv_color);

            holder.iv_selected = (ImageView) convertView.findViewById(R.id.iv_selected);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {
            // A fresh drawable per bind keeps each row's background independent of the others.
            GradientDrawable gdDefault = new GradientDrawable();
            // Color.parseColor accepts forms such as "#FF0000" or "#80FF0000"; a malformed string
            // throws IllegalArgumentException, caught below, leaving the recycled row's old
            // background and mark in place.
            gdDefault.setColor(Color.parseColor(data.get(position).shadowColor)); // Changes this drawable to use a single color instead of a gradient
            // The radius is in pixels, so 50 rounds the swatch corners by 50 pixels whatever the
            // screen density.
            gdDefault.setCornerRadius(50);
            holder.iv_color.setBackground(gdDefault);
            // The mark is set both ways because a recycled view may still show the previous row's
            // state.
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

    @Override
    public ShadowColorModel getItem(int position) {
        return data.get(position);
    }


    public class ViewHolder {
        ImageView iv_color, iv_selected;
    }
}
