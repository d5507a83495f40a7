package com.naver.linewebtoon.customize.thematic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.util.ListUtils;
import com.naver.linewebtoon.customize.model.ThematicArea;

import java.util.ArrayList;
import java.util.List;

import app.session.AppPreferences;

/**
 * Shows thematic areas as title, synopsis and thumbnail rows; the list is replaced wholesale
 * through updateItems.
 */
public class ThematicAdapter extends RecyclerView.Adapter<ThematicAdapter.ViewHolder> {


    private List<ThematicArea> items = new ArrayList<>();

    private Context context;
    private ItemClickListener clickListener;

    public ThematicAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself;
        // attaching here would throw when the holder is added.
        View view = LayoutInflater.from(context).inflate(R.layout.customize_themaic_list_item, parent, false);
        return new ViewHolder(view);
    }

    public void updateItems(List<ThematicArea> data) {
        // Clearing before adding makes updateItems a full replacement, not an append; a null data
        // list would throw in addAll after the old items are already gone.
        items.clear();

        items.addAll(data);
        // A full refresh is needed because the whole list may have changed; no per-item diff is
        // computed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(items) ? 0 : items.size();
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;

        private TextView introView;

        private ImageView thumbnailView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.themaic_title);
            introView = itemView.findViewById(R.id.themaic_intro);
            thumbnailView = itemView.findViewById(R.id.themaic_thumbnail);
        }

        /**
         * Called on every rebind, so the click listener is replaced each time and always refers to
         * the area currently shown in this row.
         */
        public void bind(ThematicArea area) {
            titleView.setText(area.getTitle());
            introView.setText(area.getSynopsis());
            // The thumbnail address is the image server prefix joined directly to the area's
            // relative image path, so the prefix must carry any separator needed.
            Glide.with(context)
                    .load(AppPreferences.getInstance().getImageServer() + area.getAppListMainImage())
                    .into(thumbnailView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at click time, so one set after binding still takes
                    // effect, and clicks before any listener is set are ignored.
                    if (clickListener != null) {
                        clickListener.onItemClick(area);
                    }
                }
            });
        }
    }


    public interface ItemClickListener {
        void onItemClick(ThematicArea area);
    }

}
