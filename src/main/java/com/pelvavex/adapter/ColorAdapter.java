/*
 * Backs an AdapterView with color swatches built from ColorModel entries. addAll swaps the list,
 * and getView recycles rows through a ViewHolder kept in each row's tag. Each row paints a rounded
 * swatch from the model's color string and shows a check mark when the model's isSelected flag is
 * set. Selection lives only in the models; this adapter keeps no index of its own.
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
import com.pelvavex.Object.ColorModel;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;

import java.util.ArrayList;

public final class ColorAdapter extends BaseAdapter {

    private Activity mContext;
    private LayoutInflater infalter;
    private String TAG = ColorAdapter.class.getSimpleName();
    private ArrayList<ColorModel> data = new ArrayList<>();

    public ColorAdapter(Activity context) {
        super();
        this.mContext = context;
        infalter = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Clears before copying, so a null list leaves the adapter empty; the exception is logged and
     * the widget still refreshes.
     */
    public void addAll(final ArrayList<ColorModel> newData) {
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
    public ColorModel getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Rows are inflated with a null parent, which the lint suppression covers. A recycled row
     * reuses the holder from its tag and skips the findViewById lookups.
     */
    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {

            convertView = infalter.inflate(R.layout.row_item_color, null);
            holder = new ViewHolder();

            holder.iv_color = convertView.findViewById(R.id.iv_color);
            holder.iv_selected = convertView.findViewById(R.id.iv_selected);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {


            // A fresh drawable on every bind, because a recycled row must not share one swatch
            // color with another row.
            GradientDrawable gradientDrawable = new GradientDrawable();

            // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws on
            // anything else; the catch then skips the check-mark update below, so this row keeps
            // its previous mark.
            gradientDrawable.setColor(Color.parseColor(data.get(position).color));
            gradientDrawable.setCornerRadius(50f);
            holder.iv_color.setBackground(gradientDrawable);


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

    public class ViewHolder {
        ImageView iv_color;
        ImageView iv_selected;
    }
}
