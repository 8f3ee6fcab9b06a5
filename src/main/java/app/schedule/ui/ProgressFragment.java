package app.schedule.ui;

import app.res.LayoutIds;
import app.res.ViewIds;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

/**
 * Pager page that fills a bar one step at a time after the start area is tapped, then shows the
 * done area, which moves to the next page.
 */
public class ProgressFragment extends Fragment {
    private SeekBar progressBar;
    private TextView percentText;
    private LinearLayout startLayout, doneLayout;
    private ViewPager pager;

    private int progress = 0;
    /**
     * Number of ticks in a full run. At 300 ms per tick the bar fills in 35 × 0.3 = 10.5 s.
     */
    private int maxProgress = 35;
    private Handler handler = new Handler();
    private boolean running = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_progress, container, false);

        pager = getActivity().findViewById(ViewIds.view_pager);

        // Init views
        progressBar   = view.findViewById(ViewIds.progress_seek_bar);
        percentText   = view.findViewById(ViewIds.progress_percent_text);
        startLayout   = view.findViewById(ViewIds.progress_start_layout);
        doneLayout    = view.findViewById(ViewIds.progress_done_layout);

        progressBar.setMax(maxProgress);
        progressBar.setProgress(0);
        doneLayout.setVisibility(View.GONE);

        // Start progress when start button clicked
        startLayout.setOnClickListener(this::onStartClick);

        // Go to next fragment when done button clicked
        doneLayout.setOnClickListener(this::onNextClick);

        return view;
    }

    private void onStartClick(View v) {
        startLayout.setVisibility(View.GONE);
        startProgress();
    }
    private void onNextClick(View v) {
        if (pager != null) {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        }
    }

    private void startProgress() {
        // Only one update chain may run, or ticks would double up. running is reset only when the
        // view is destroyed, so the bar fills once per view.
        if (running) return;
        running = true;
        progress = 0;
        progressBar.setProgress(0);

        Runnable updateTask = new Runnable() {
            @Override
            public void run() {
                progress++;
                progressBar.setProgress(progress);

                // Integer division rounds down: 1 of 35 shows 2% (100 / 35 = 2.86), 7 of 35 shows
                // 20%, and 35 shows 100%.
                int percent = (progress * 100) / progressBar.getMax();
                percentText.setText(percent + "%");

                // Reposting stops at maxProgress, so the done area appears exactly once, after the
                // last tick.
                if (progress < maxProgress) {
                    handler.postDelayed(this, 300); // repeat every 300ms
                } else {
                    doneLayout.setVisibility(View.VISIBLE);
                }
            }
        };

        handler.post(updateTask);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pager may destroy this view and make a new one; the chain stops with the old views.
        handler.removeCallbacksAndMessages(null);
        running = false;
    }
}
