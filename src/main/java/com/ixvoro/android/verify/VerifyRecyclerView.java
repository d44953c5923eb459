/*
 * Shows the challenge images as a four-column grid whose tiles can be dragged onto one another. An
 * ItemTouchHelper drives the drags: onMove tracks the start cell and the latest cell. clearView
 * runs when the tile is released and turns a drag that ended elsewhere into a pair of cell labels
 * for the callback set by setViewCallback.
 */
package com.ixvoro.android.verify;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.kit.view.adapter.BaseViewAdapter;

public class VerifyRecyclerView extends RecyclerView {
    private BaseViewAdapter<Bitmap> viewAdapter = new BaseViewAdapter<Bitmap>(R.layout.verify_inference_item) {
        @Override
        public void onBindView(ViewHolder holder, int position) {
            View itemView = holder.itemView;
            if (itemView instanceof ImageView) {
                ((ImageView) itemView).setImageBitmap(getItem(position));
            }
        }
    };
    private BestFragment.ViewCallback<String[]> viewCallback;

    /**
     * Labels are indexed by adapter position, with the row digit first and the column digit second
     * for the four-column grid: position 6 is row 1, column 2, label "12". Labels exist only for
     * positions 0 to 7, which is two rows.
     */
    private final String[] results = new String[]{
            "00",
            "01",
            "02",
            "03",
            "10",
            "11",
            "12",
            "13"
    };

    public VerifyRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public VerifyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Four columns match the row-and-column labels in results.
        setLayoutManager(new GridLayoutManager(context, 4));
        setAdapter(viewAdapter);

        // Drags are allowed in all four directions; swipe directions are 0, and swiping is also
        // turned off below.
        ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            // Where the dragged tile started and the cell of its last move step; NO_POSITION while
            // it has not moved.
            private int dragFrom = NO_POSITION;
            private int dragTo = NO_POSITION;

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder, @NonNull ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // Only the displayed tiles move; the bitmap list passed to setDataList keeps its
                // order, and the reported positions come from the drag itself.
                viewAdapter.notifyItemMoved(fromPosition, toPosition);
                // A drag past other tiles moves one step per tile passed, so only its start and its
                // last cell are kept, and sent when the tile is dropped.
                if (dragFrom == NO_POSITION) {
                    dragFrom = fromPosition;
                }
                dragTo = toPosition;
                return true;
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // No callback fires when the tile never moved or came back to its starting cell.
                if (viewCallback != null && dragFrom != NO_POSITION && dragFrom != dragTo) {
                    // The drop reports the start and end labels. For example, dragging position 0
                    // past position 4 onto position 5 sends ["00", "11"].
                    viewCallback.onViewCallback(new String[]{results[dragFrom], results[dragTo]});
                }
                // dragTo needs no reset, because onMove sets it whenever it sets dragFrom.
                dragFrom = NO_POSITION;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }

            @Override
            public void onSwiped(@NonNull ViewHolder viewHolder, int direction) {

            }
        };
        new ItemTouchHelper(simpleCallback).attachToRecyclerView(this);
    }

    void setInferenceImage(InferenceImage inferenceImage) {
        // The grid's tiles come from the image set's bitmap list.
        viewAdapter.setDataList(inferenceImage.bitmapList);
    }

    void setViewCallback(BestFragment.ViewCallback<String[]> viewCallback) {
        this.viewCallback = viewCallback;
    }
}
