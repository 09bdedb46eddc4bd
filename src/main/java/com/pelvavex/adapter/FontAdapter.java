/*
 * Lists fonts as an "Aa" sample drawn in each font, with a check mark from each FontModel's
 * isSelected flag. FontModel.font is an assets path that is loaded with Typeface.createFromAsset
 * on every bind. addAll replaces the models and refreshes the list, and rows are recycled through
 * a ViewHolder kept in the tag. Selection lives only in the models.
 */
package com.pelvavex.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.utils.Debug;
import com.pelvavex.Object.FontModel;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;

import java.util.ArrayList;

public final class FontAdapter extends BaseAdapter {

    private Activity mContext;
    private LayoutInflater infalter;
    private String TAG = FontAdapter.class.getSimpleName();
    private ArrayList<FontModel> data = new ArrayList<>();

    public FontAdapter(Activity context) {
        super();
        this.mContext = context;
        infalter = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Clears before copying, so a null list leaves the adapter empty; the exception is logged and
     * the refresh still runs.
     */
    public void addAll(final ArrayList<FontModel> newData) {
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
    public FontModel getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The null parent on inflate is what the lint suppression covers; a recycled row gets its
     * holder back from the tag.
     */
    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {

            convertView = infalter.inflate(R.layout.row_item_text, null);
            holder = new ViewHolder();

            holder.txt_font_style = convertView.findViewById(R.id.txt_font_style);
            holder.iv_selected = convertView.findViewById(R.id.iv_selected);
            Debug.e("adad","position"+position);
            Debug.e("adad","position"+getItemId(position));
            if(position==0){
                Debug.e("adad","position"+position);
                holder.iv_selected.setVisibility(View.VISIBLE);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {

            // The sample text is fixed, so rows differ only in typeface.
            holder.txt_font_style.setText("Aa");


            // Loads a new Typeface from the assets path on each bind; a missing asset throws, is
            // logged, and skips the check-mark update for this row.
            holder.txt_font_style.setTypeface(Typeface.createFromAsset(mContext.getAssets(), data.get(position).font));

            if ( data.get(position).isSelected) {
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
        TextView txt_font_style;
        ImageView iv_selected;
    }
}
