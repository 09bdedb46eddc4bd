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
import com.pelvavex.Object.FrameModel;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;

import java.util.ArrayList;

/**
 * Shows frame thumbnails in an AdapterView. Each FrameModel's Frame string is resolved at bind
 * time to a drawable of that name in the app package. A check mark follows the model's isSelected
 * flag. setSelected stores an index that getSelection returns, but getView does not read it, so
 * the visible mark changes only through the models. addAll replaces the list and triggers a full
 * redraw.
 */
public class FrameAdapter extends BaseAdapter {

    private Activity mContext;
    private LayoutInflater infalter;
    private String TAG = getClass().getSimpleName();
    private ArrayList<FrameModel> data = new ArrayList<FrameModel>();
    /**
     * Holds the index passed to setSelected and is 0 until that call.
     */
    private int selected;

    public FrameAdapter(Activity context) {
        super();
        this.mContext = context;

        infalter = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Clears before copying, so a null list leaves the adapter empty; the exception is logged and
     * the refresh still runs.
     */
    public void addAll(final ArrayList<FrameModel> newData) {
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
    public FrameModel getItem(int position) {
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

            // Drops the recycled row's old image, so an unresolved name leaves the row blank
            // instead of showing another frame.
            holder.image.setImageResource(0);
            holder.image.setImageBitmap(null);

            // getIdentifier returns 0 when no drawable matches, and setImageResource(0) then shows
            // nothing; the name must match the resource name exactly, e.g. "frame_2" for drawable
            // frame_2.
            holder.image.setImageResource(mContext.getResources().getIdentifier(data.get(position).Frame, "drawable", mContext.getPackageName()));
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
