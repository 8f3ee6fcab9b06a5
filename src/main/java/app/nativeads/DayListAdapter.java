/*
 * Shows a list of strings as rows, each labelled with its text and its 1-based position, and marks
 * a row as matched when correctOrder holds that text for the row's 0-based position. Each row's
 * touches go to a gesture detector, which starts an ItemTouchHelper drag on a single tap once
 * setTouchHelper has supplied the helper. The row's ordinary click reports its adapter position to
 * the click listener. The list and the map are kept as passed in and are read again on every bind.
 */
package app.nativeads;

import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ViewIds;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

/**
 * Lists items with their 1-based index in Arabic-Indic digits. An entry is highlighted when its
 * text is the one correctOrder holds for its position.
 */
public class DayListAdapter extends RecyclerView.Adapter<DayListAdapter.ItemViewHolder> {

    private List<String> items;
    /**
     * Keyed by 0-based row position; bind compares each row's text with the value stored for its
     * position.
     */
    private Map<Integer,String> correctOrder;
    private OnItemClickListener clickListener;
    /**
     * Null until setTouchHelper runs, and until then a single tap does not start a drag.
     */
    private ItemTouchHelper touchHelper;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public DayListAdapter(List<String> items, Map<Integer,String> correctOrder
            , OnItemClickListener clickListener) {
        this.items = items;
        this.clickListener = clickListener;

        this.correctOrder = correctOrder;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.day_item_list, parent, false);
        return new ItemViewHolder(view, parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    public void setTouchHelper(ItemTouchHelper touchHelper) {
        this.touchHelper = touchHelper;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView label;
        GestureDetector gestureDetector;

        ItemViewHolder(View itemView, Context context) {
            super(itemView);
             label = itemView.findViewById(ViewIds.tvDayLabel);

            // The detector turns the row's raw touches into a single-tap event, and that event
            // starts dragging this holder through the helper. It returns false when no helper is
            // set.
            gestureDetector = new GestureDetector(context, new
                    GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onDown(MotionEvent e) {
                            return true;
                        }

                        @Override
                        public boolean onSingleTapUp(MotionEvent e) {
                            if (touchHelper != null) {
                                touchHelper.startDrag(ItemViewHolder.this);
                                return true;
                            }
                            return false;
                        }
                    });

            itemView.setOnTouchListener(this::onTouch);
            itemView.setOnClickListener(this::onClick);
        }

        /**
         * Converts each decimal digit of the number to the entry at that digit's index in the
         * ten-entry table, so 12 becomes the entry at 1 followed by the entry at 2. Every
         * character must be a digit 0 to 9, which holds here because bind always passes position +
         * 1.
         */
        private String toArabicDigits(int number) {
            String[] arabicDigits = {"٠", "١", "٢", "٣", "٤", "٥", "٦", "٧", "٨", "٩"};
            StringBuilder sb = new StringBuilder();
            for (char c : String.valueOf(number).toCharArray()) {
                sb.append(arabicDigits[Character.getNumericValue(c)]);
            }
            return sb.toString();
        }

        private boolean onTouch(View v, MotionEvent event) {
            gestureDetector.onTouchEvent(event);
            // Left unconsumed after the detector has seen it, so the row's own tap still clicks.
            return false;
        }

        private void onClick(View v) {
            if (clickListener != null) {
                // getAdapterPosition gives the row's current position in the adapter rather than
                // the one it was bound with, so moves made since binding are reflected.
                clickListener.onItemClick(getAdapterPosition());
            }
        }

        void bind(String item, int position) {
            // Position 0 appends the converted form of 1, with a space on each side, after the
            // item text.
            String currentIndex = " " + toArabicDigits(position + 1) + " ";
            label.setText(item + currentIndex);
            // A missing entry gives null, so the item shows as not pressed.
            if (item.equals(correctOrder.get(position))) {
                itemView.setBackgroundResource(DrawableIds.bg_btn_pressed);
            } else {
                itemView.setBackgroundResource(DrawableIds.bg_btn_not_pressed);
            }

        }
    }
}
