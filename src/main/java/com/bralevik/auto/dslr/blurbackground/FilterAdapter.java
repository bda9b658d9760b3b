/*
 * Shows a row of filter thumbnails read from the app's assets and keeps one of them marked as
 * selected. RecyclerView sizes the list from getItemCount and builds rows through
 * createFilterViewHolder. It fills each row through loadFilter, which loads that position's image
 * and sets the border from selectedPosition. A tap stores the tapped position and rebinds every
 * row, so the accent border moves to the new pick.
 */
package com.bralevik.auto.dslr.blurbackground;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.InputStream;

import de.hdodenhof.circleimageview.CircleImageView;

public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * Only its length is read: it sets the row count, while thumbnails are found by position, so
     * assets must exist for indexes 0 to length-1.
     */
    String[] filters;
    /**
     * Starts at 0, so the first thumbnail is bordered before any tap.
     */
    int selectedPosition=0;


    public FilterAdapter(Context context, String[] filters) {
        this.context = context;
        this.filters=filters;
    }

    @Override
    public int getItemCount() {
        return filters.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createFilterViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        loadFilter((FilterViewHolder) holder,position);
    }

    public void loadFilter(FilterViewHolder holder, final int position) {
        try {



            // Position picks the asset, e.g. position 3 opens filter/filter3.jpg; if that asset is
            // missing the exception lands in the empty catch, leaving the row with no new image,
            // border or click listener.
            InputStream stream = context.getAssets().open("filter/filter"+position+".jpg");
            Drawable d = Drawable.createFromStream(stream, null);
            stream.close();
            holder.filterImage.setImageDrawable(d);

            // highlight the selected filter's thumbnail
            if (selectedPosition==position)
            {
                holder.filterImage.setBorderColor(context.getResources().getColor(R.color.colorAccent));
            }else
            {
                holder.filterImage.setBorderColor(context.getResources().getColor(R.color.tranparent));

            }
            holder.filterImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    selectedPosition = position;
                    // Every row is rebound, not just the tapped one, because the previously
                    // selected row must also lose its accent border.
                    notifyDataSetChanged();

                }
            });
        }catch (Exception e){}
    }

    public FilterViewHolder createFilterViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item,parent, false);
        return new FilterViewHolder(view);
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView filterImage;

        public FilterViewHolder(View itemView) {
            super(itemView);
            filterImage=(CircleImageView)itemView.findViewById(R.id.image);
        }
    }


}
