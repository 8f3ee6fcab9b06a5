/*
 * Lists the days of a plan as plain text rows and turns a tap into an Intent for LearnWordsList
 * carrying that day's word range, its 0-based position and a last-day flag. The counts are fixed
 * in the constructor; nothing is queried.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selrilor.schedule.LearnWordsList;
import com.selrilor.schedule.R;

/**
 * One row per day of the plan. Day n (1-based) covers the word rows words * (n - 1) + 1 to
 * words * n; tapping it opens LearnWordsList on that range.
 */
public class DaysAdapter extends BaseAdapter {
    private final Context context;
    private final int days;
    private final int words;

    public DaysAdapter(Context context, int days, int words) {
        this.context = context;
        this.days = days;
        this.words = words;
    }

    @Override
    public int getCount() {
        return days;
    }

    @Override
    public Object getItem(int position) {
        // Items are 1-based day numbers, so position 0 is day 1.
        return position + 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when given one; the row layout's root must be a TextView or the
        // cast throws.
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.learn_day_item, parent, false));
        row.setText(context.getString(R.string.learn_day, position + 1));
        // A new listener is set on every bind, so a recycled row always opens its current
        // position's range.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, LearnWordsList.class);
                // For words = 20 and position 2 (day 3): start = 41, end = 60.
                i.putExtra("start", words * position + 1);
                i.putExtra("end", words * position + words);
                i.putExtra("pos", position);
                // true only for the last day
                i.putExtra("finished", position == days - 1);
                context.startActivity(i);
            }
        });
        return row;
    }
}
