/*
 * Backs a list or grid of mirror shape thumbnails: addAll replaces the whole data list and asks
 * the view to redraw, and getView resolves each model's Shape string to a drawable in the app
 * package and shows a check mark when the model's isSelected flag is true. setSelected records an
 * index for getSelection and triggers a redraw, but the mark drawn per row comes from the models,
 * not from that index. Rows reuse views through a ViewHolder kept in the view's tag.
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
import com.pelvavex.Object.MirrorShapeModel;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;

import java.util.ArrayList;

public class MirrorShapeAdpater extends BaseAdapter {

    private String TAG = getClass().getSimpleName();

    private Activity mContext;

    private LayoutInflater infalter;

    private int selected;

    private ArrayList<MirrorShapeModel> data = new ArrayList<>();


    public MirrorShapeAdpater(Activity mContext) {
        this.mContext = mContext;
        infalter = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Clears before adding so the adapter holds exactly the given items; a null list makes addAll
     * throw, which is logged and leaves the data empty, and the redraw still runs.
     */
    public void addAll(ArrayList<MirrorShapeModel> list) {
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
        if (convertView == null) {
            // Inflating with a null parent means the row root's layout params from the XML are
            // ignored.
            convertView = infalter.inflate(R.layout.row_item_mirrorshape, null);
            holder = new ViewHolder();

            holder.image = (ImageView) convertView
                    .findViewById(R.id.iv_main_gallery);

            holder.iv_selected = (ImageView) convertView.findViewById(R.id.iv_selected);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {
            // Both image sources are cleared first so a recycled row does not keep the previous
            // item's picture if the lookup below fails.
            holder.image.setImageResource(0);
            holder.image.setImageBitmap(null);
            // getIdentifier returns 0 when no drawable has that name, and setImageResource(0) then
            // leaves the image empty.
            int id = mContext
                    .getResources().getIdentifier(data.get(position).Shape, "drawable",
                            mContext.getPackageName());

            holder.image.setImageResource(id);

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
    public MirrorShapeModel getItem(int position) {
        return data.get(position);
    }


    public class ViewHolder {
        ImageView image, iv_selected;
    }
}
