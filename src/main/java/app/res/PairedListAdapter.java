/*
 * Shows three parallel arrays as list rows. Each row takes its title, its subtitle and a
 * background drawable for the subtitle from the row's position. The row itself gets a white or
 * light grey color that alternates by position. The titles array is also the adapter's item list,
 * so its length sets the row count, and the other two arrays must be at least that long.
 */
package app.res;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class PairedListAdapter extends ArrayAdapter<String> {
    private final Context context;
    private final String[] titles;
    private final String[] subtitles;
    private final int[] backgrounds;

    public PairedListAdapter(Context context, String[] titles, String[] subtitles, int[] backgrounds) {
        super(context, LayoutIds.item_paired_text, titles);
        this.context = context;
        this.titles = titles;
        this.subtitles = subtitles;
        this.backgrounds = backgrounds;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled row is reused as is, and every field is set again below, so no stale text or
        // color carries over.
        if (convertView == null) {
            convertView = inflater.inflate(LayoutIds.item_paired_text, parent, false);
        }

        TextView subtitleView = convertView.findViewById(ViewIds.item_subtitle);
        TextView titleView = convertView.findViewById(ViewIds.item_title);

        subtitleView.setText(subtitles[position]);
        titleView.setText(titles[position]);

        subtitleView.setBackgroundResource(backgrounds[position]);

        // Even positions are white and odd ones light grey; for example, row 3 gets 0xFFEEEEEE.
        int bgColor = (position % 2 == 0) ? 0xFFFFFFFF : 0xFFEEEEEE;
        convertView.setBackgroundColor(bgColor);

        return convertView;
    }
}
