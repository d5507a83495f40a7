package com.naver.linewebtoon.setting.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import itemtouch.ItemTouchAdapter;

import itemholder.ItemTouchHolder;

/**
 * Swipe-to-dismiss and drag-to-reorder for the settings list. Drag must be started by the caller
 * via startDrag, because long-press drag is turned off here.
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    Paint paint = new Paint();

    private final ItemTouchAdapter adapter;
    private Context context;

    public SimpleItemTouchHelperCallback(ItemTouchAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Drag is vertical only, and swipe goes only toward the end edge, so a swipe toward the
        // start never dismisses.
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        final int swipeFlags = ItemTouchHelper.END;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        // Items move only within the same view type, so rows never cross between differently typed
        // sections.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        // Returning true tells ItemTouchHelper the move is done. The adapter must already have
        // updated its data and notified the move, or the positions drift.
        adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {

        // The row must be swiped 90% of its width before it counts as dismissed, which stops short
        // accidental swipes.
        return 0.9f;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {

        // Every holder in this list must implement ItemTouchHolder, or these casts throw. The idle
        // state is skipped here because clearView handles the end of a gesture.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            ItemTouchHolder itemViewHolder = (ItemTouchHolder) viewHolder;
            itemViewHolder.onItemSelected(context);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        ItemTouchHolder itemViewHolder = (ItemTouchHolder) viewHolder;
        itemViewHolder.onItemClear(context);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The swipe direction is ignored; only END is allowed by getMovementFlags.
        adapter.onItemDismiss(viewHolder.getAdapterPosition());

    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

        super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public int getBoundingBoxMargin() {

        return super.getBoundingBoxMargin();
    }

    @Override
    public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {


        // Drag settles in 200 ms. Swipe and every other animation type take 350 ms.
        long duration = animationType == ItemTouchHelper.ANIMATION_TYPE_DRAG ? 200 : 350;
        return duration;
    }

    @Override
    public float getMoveThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {

        // A move triggers after the row has moved 10% of its height over its neighbour.
        return .10f;
    }
}
