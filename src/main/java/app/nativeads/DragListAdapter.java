/*
 * Shows a list of strings where pressing a row's label starts a platform drag-and-drop of that
 * label view and dims it to half opacity. The drag carries an empty plain-text clip and the view
 * itself as local state, so a drop target receives the dragged view rather than any text. Binding
 * resets the opacity, since a recycled holder may still be dimmed.
 */
package app.nativeads;

import app.res.LayoutIds;
import app.res.ViewIds;

import android.content.ClipData;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class DragListAdapter extends RecyclerView.Adapter<DragListAdapter.DragViewHolder> {

    private final List<String> items;

    public DragListAdapter(List<String> items,
                           DragCallback dragCallback) {
        this.items = items;
    }

    @NonNull
    @Override
    public DragViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.drag_list_item, parent, false);
        return new DragViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DragViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, and onBindViewHolder is only called for positions below
        // this count.
        return items != null ? items.size() : 0;
    }

    class DragViewHolder extends RecyclerView.ViewHolder {

        TextView label;

        public DragViewHolder(@NonNull View itemView) {
            super(itemView);
            this.label = itemView.findViewById(ViewIds.tvDragLabel);
            this.label.setOnTouchListener(this::onTouch);
        }

        private boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);

                    // startDragAndDrop exists from API level 24 (Android 7.0); older levels use
                    // startDrag with the same arguments.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // use the new API for Android 7.0+
                        v.startDragAndDrop(ClipData.newPlainText("", ""),
                                shadowBuilder, v, 0);
                    } else {
                        // fallback for older versions
                        v.startDrag(ClipData.newPlainText("", ""),
                                shadowBuilder, v, 0);
                    }
                    label.setAlpha(0.5f);
                    // Consuming ACTION_DOWN keeps the rest of this gesture coming to the listener,
                    // so the UP or CANCEL branch can restore full opacity.
                    return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                label.setAlpha(1.0f);
            }
            // All actions other than ACTION_DOWN, including UP and CANCEL, are left unconsumed.
            return false;
        }

        void bind(String item) {
            label.setText(item);
            label.setAlpha(1.0f);
        }

    }

    public interface DragCallback {
    }
}
