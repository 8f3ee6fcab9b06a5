/*
 * Fills a grid with day cards mixed with up to four native ad cards, using fixed arithmetic to map
 * each grid position to either an ad slot or a day number. Day cards show a today, locked or done
 * state based on the "completed" count in the default shared preferences. Tapping an open day
 * opens a workout fragment for that day's page range. A locked day either opens a dialog that
 * loads and shows an ad through the AdManager and then opens the day, or shows a toast when no ad
 * can be shown.
 */
package app.nativeads;

import app.res.AdManager;
import app.res.LayoutIds;
import app.res.StringIds2;
import app.res.ViewIds;

import app.templates.TemplateStyles;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.selrilor.schedule.MainTabActivity;
import com.selrilor.schedule.WorkoutFragment;

import java.util.List;

public class ScheduleGridAdapter extends BaseAdapter {

    private final Activity activity;
    private final int dayCount;
    private final int pageSize;
    /**
     * A raw list whose entries are cast to NativeAd when shown; only the first four entries are
     * ever used.
     */
    private final List adList;
    private final AdManager adManager;

    private final LayoutInflater inflater;

    public ScheduleGridAdapter(Activity activity, int dayCount, int pageSize, List adList,
                               AdManager adManager) {
        this.dayCount = dayCount;
        this.pageSize = pageSize;
        this.activity = activity;
        this.adList = adList;
        this.adManager = adManager;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Example: 30 days give getAdCount() 3, so the grid has 33 cells, with ads at positions 3,
        // 14 and 25.
        return dayCount + Math.min(getAdCount(), 4); // capped at 4 ads
    }

    @Override public Object getItem(int position) { return null; }
    @Override public long getItemId(int position) { return 0; }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks an ad slot and type 0 a day card; both must stay below getViewTypeCount().
        return isAdPosition(position) ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2; // 0=day card, 1=ad card
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 1) {
            return buildAdView(position, convertView, parent);
        } else {
            return buildDayView(position, convertView, parent);
        }
    }

    private View buildAdView(int position, View convertView, ViewGroup parent) {
        // The tag records which layout a recycled view came from, so a day card is never reused as
        // an ad card and the reverse.
        if (convertView == null || !"AD_ITEM".equals(convertView.getTag())) {
            convertView = inflater.inflate(LayoutIds.ad_item, parent, false);
            convertView.setTag("AD_ITEM");
        }

        TemplateView templateView = convertView.findViewById(ViewIds.nativeAdTop1);
        // A layout without the template view is returned unfilled.
        if (templateView == null) return convertView;

        // With no loaded ads, the slot stays in the grid but its template view is hidden.
        if (adList.isEmpty()) {
            templateView.setVisibility(View.GONE);
        } else {
            // Ad slots cycle through at most the first four loaded ads; with two ads, slots 0, 1
            // and 2 show ads 0, 1 and 0.
            int adIndex = getAdIndex(position) % Math.min(adList.size(), 4);
            templateView.setVisibility(View.VISIBLE);
            templateView.setStyles(new TemplateStyles.TemplateStylesBuilder().build());
            templateView.setNativeAd((NativeAd) adList.get(adIndex));
        }
        return convertView;
    }

    private View buildDayView(int position, View convertView, ViewGroup parent) {
        int dayNumber = getDayNumber(position);

        if (convertView == null || !"DAY_ITEM".equals(convertView.getTag())) {
            convertView = inflater.inflate(LayoutIds.grid_item_day, parent, false);
            convertView.setTag("DAY_ITEM");
        }

        setDayTitle(convertView, dayNumber);
        updateDayStatus(convertView, dayNumber);
        bindDayClick(convertView, dayNumber);

        return convertView;
    }

    // ─── Helpers ────────────────────────────────────────────────────────────────

    // How many ad slots appear up to and including this grid position
    private int getAdsBefore(int position) {
        // Positions 0 to 2 are days 1 to 3, and from position 3 every 11th cell (3, 14, 25, 36) is
        // an ad. So position p has (p − 3) / 11 + 1 ads at or before it, capped at 4.
        if (position < 3) return 0;
        return Math.min((position - 3) / 11 + 1, 4);
    }

    private int getAdCount() {
        // The first ad follows the first 3 days, then one ad after every further 10 days
        if (dayCount <= 3) return 0;
        // For 14 days: (14 − 4) / 10 + 1 = 2 ads, one after day 3 and one after day 13; 13 days
        // give 1 ad.
        return (dayCount - 4) / 10 + 1;
    }

    /** Returns 0-based index of the ad slot at this grid position */
    private int getAdIndex(int position) {
        if (position < 3) return 0;
        return (position - 3) / 11;
    }

    private int getDayNumber(int position) {
        // Example: position 15 has 2 ads at or before it, so it shows day 14, while position 4
        // shows day 4. It is only used for positions that are not ads.
        return position - getAdsBefore(position) + 1;
    }

    private boolean isAdPosition(int position) {
        if (position < 3) return false;
        int index = (position - 3) / 11;
        // Matches the ad positions counted by getAdsBefore, which are 3, 14, 25 and 36; the index
        // < 4 check stops any ad after the fourth.
        return (position - 3) % 11 == 0 && index < 4;
    }

    private void setDayTitle(View convertView, int dayNumber) {
        TextView dayTitle = convertView.findViewById(ViewIds.dayTitle);
        // Zero-pads the day number to three digits after the fixed prefix, so day 7 shows as 007.
        dayTitle.setText(String.format("يوم %03d", dayNumber));

    }

    private void updateDayStatus(View convertView, int dayNumber) {
        // "completed" is the 0-based index of today's day. With completed at 2, days 1 and 2 are
        // done, day 3 is today, and day 4 onward are locked.
        int completed = PreferenceManager.getDefaultSharedPreferences(activity)
                .getInt("completed", 0);

        ImageView adIcon     = convertView.findViewById(ViewIds.adIcon);
        TextView completedText = convertView.findViewById(ViewIds.completedText);
        TextView lockedText    = convertView.findViewById(ViewIds.lockedText);
        TextView tapToRepeat     = convertView.findViewById(ViewIds.tapToRepeat);
        TextView tapToUnlock   = convertView.findViewById(ViewIds.tapToUnlock);

        int dayIndex = dayNumber - 1; // convert to 0-based

        if (dayIndex == completed) {
            tapToRepeat.setVisibility(View.GONE);
            tapToUnlock.setVisibility(View.GONE);
            completedText.setVisibility(View.VISIBLE);
            completedText.setText(StringIds2.today);
            lockedText.setVisibility(View.GONE);
        } else if (dayIndex > completed) {
            completedText.setVisibility(View.GONE);
            tapToRepeat.setVisibility(View.GONE);
            tapToUnlock.setVisibility(View.VISIBLE);
            lockedText.setVisibility(View.VISIBLE);
            // A locked card shows the ad icon only when the AdManager reports that an ad can be
            // shown. Every other path falls through to hide the icon, which recycled views need.
            if (adManager.canShowAd()) {
                adIcon.setVisibility(View.VISIBLE);
                return; // keep adIcon visible
            }
        } else {
            lockedText.setVisibility(View.GONE);
            tapToUnlock.setVisibility(View.GONE);
            completedText.setVisibility(View.VISIBLE);
            tapToRepeat.setVisibility(View.VISIBLE);
        }

        adIcon.setVisibility(View.GONE);
    }

    private void bindDayClick(View convertView, int dayNumber) {
        int completed = PreferenceManager.getDefaultSharedPreferences(activity).getInt("completed", 0);
        // completed is read when the card is bound and captured by the listener, so a click uses
        // the value from the last bind.
        convertView.setOnClickListener(v -> onDayClicked(dayNumber, completed, v));
    }

    private void onDayClicked(int dayNumber, int completed, View v) {
        int dayIndex = dayNumber - 1; // convert to 0-based

        // Today and earlier days open directly. A later day needs an ad unlock, or shows a toast
        // when no ad can be shown.
        if (dayIndex <= completed) {
            showDayFragment(dayNumber);
        } else if (adManager.canShowAd()) {
            showLockedDialog(dayNumber);
        } else {
            Toast.makeText(activity, "اليوم غير متاح بعد", Toast.LENGTH_SHORT).show();
        }
    }

    private void showLockedDialog(int dayNumber) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = LayoutInflater.from(activity)
                .inflate(LayoutIds.dialog_locked_day, null);
        builder.setView(dialogView);

        AlertDialog dialog = builder.create();
        // The buttons are looked up in the inflated dialog view and wired after the dialog is
        // shown.
        dialog.show();

        TextView btnConfirm = dialogView.findViewById(ViewIds.btnConfirm);
        TextView btnCancel  = dialogView.findViewById(ViewIds.btnCancel);
        LinearLayout progress = dialogView.findViewById(ViewIds.adLoadingLayout);

        btnConfirm.setOnClickListener(v -> requestAd(progress, btnConfirm, dialog, dayNumber, v));

        btnCancel.setOnClickListener(v -> dismissDialog(dialog, v));
    }

    private static void dismissDialog(AlertDialog dialog, View v) {
        // close the dialog
        dialog.dismiss();
    }

    private void requestAd(LinearLayout progress, TextView btnConfirm, AlertDialog dialog, int dayNumber, View v) {
        progress.setVisibility(View.VISIBLE);
        // Disabling confirm while the ad loads blocks repeated load requests; both load callbacks
        // hide the progress and enable the button again.
        btnConfirm.setEnabled(false);

        adManager.loadAdWithUnit(activity,
            () -> onAdLoaded(progress, btnConfirm, dialog, dayNumber),
            () -> onAdFailed(progress, btnConfirm)
        );
    }

    private void onAdLoaded(LinearLayout progress, TextView btnConfirm, AlertDialog dialog, int dayNumber) {
        progress.setVisibility(View.GONE);
        btnConfirm.setEnabled(true);
        // If loading succeeded but no ad is held, the dialog stays open with confirm enabled.
        // Otherwise the dialog closes and the day opens from the callback passed to showAd.
        if (adManager.hasAd()) {
            dialog.dismiss();
            adManager.showAd(activity, () -> openDay(dayNumber));
        }
    }

    private void openDay(int dayNumber){
        showDayFragment(dayNumber);
    }

    private void onAdFailed(LinearLayout progress, TextView btnConfirm) {
        progress.setVisibility(View.GONE);
        btnConfirm.setEnabled(true);
        Toast.makeText(activity, "فشل تحميل الإعلان. حاول مرة أخرى", Toast.LENGTH_SHORT).show();
    }

    private void showDayFragment(int dayNumber) {
        // finished is true only for the last day.
        boolean finished = (dayNumber == dayCount);
        Fragment fragment = new WorkoutFragment();
        Bundle bundle = new Bundle();
        // Each day covers pageSize consecutive items numbered from 1. With pageSize 5, day 3 gets
        // start 11, end 15 and pos 2.
        bundle.putInt("start", pageSize * (dayNumber -1) + 1);
        bundle.putInt("end", pageSize * (dayNumber -1) + pageSize);
        bundle.putInt("pos", dayNumber-1);
        bundle.putBoolean("finished", finished);
        fragment.setArguments(bundle);

        // Nothing is opened unless the activity is a MainTabActivity.
        if (activity instanceof MainTabActivity) {
            ((MainTabActivity) activity).showFragment(
                    "tab_workout", fragment, true, true);
        }
    }

}
