/*
 * Shows a scrolling list of rows, each with a title, three text lines, a footer and a toggle. The
 * lines and footer come from one of three parallel sets, picked by the difficulty string. The
 * constructor copies every list, puts an "ad" marker at rows 7 and 22, and starts loading two
 * native ads. As each ad arrives, onAdLoaded stores it and asks for its row to be rebound.
 * getItemViewType reads the marker to choose the holder type, and onBindViewHolder fills either an
 * ad container or a text row. Each toggle's state is kept in shared preferences under a key built
 * from statePrefix and the row position.
 */
package app.nativeads;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.List;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * All thirteen text lists share one index space: row i reads element i from titles and from every
 * line and footer list. Each list must therefore keep the same length and the same marker rows.
 */
public class DifficultyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> titles;
    private List<String> easyFirstLines, easySecondLines, easyThirdLines, easyFooters;
    private List<String> standardFirstLines, standardSecondLines, standardThirdLines, standardFooters;
    private List<String> hardFirstLines, hardSecondLines, hardThirdLines, hardFooters;
    /**
     * Selects which of the three sets onBindViewHolder reads. It starts as "standard" and changes
     * only through setDifficulty.
     */
    private String difficulty = "standard";
    /**
     * Opened on the "ToggleState" file, which the other adapters here also open, so statePrefix is
     * what keeps their keys apart.
     */
    private SharedPreferences prefs;
    private String statePrefix;
    private Context context;
    /**
     * Ads in arrival order: index 0 fills row 7 and index 1 fills row 22.
     */
    private List<NativeAd> ads = new ArrayList<>();

    /**
     * Needs at least 21 entries in titles and in each line and footer list. After the first insert
     * a list must hold 22 elements for add(22, ...) to succeed; with fewer it throws
     * IndexOutOfBoundsException. With 25 titles the adapter has 27 rows: originals 0–6 stay put,
     * 7–20 move to 8–21, and 21–24 move to 23–26.
     */
    public DifficultyAdapter(List<String> titles,
                             List<String> easyFirstLines, List<String> easySecondLines, List<String> easyThirdLines, List<String> easyFooters,
                             List<String> standardFirstLines, List<String> standardSecondLines, List<String> standardThirdLines, List<String> standardFooters,
                             List<String> hardFirstLines, List<String> hardSecondLines, List<String> hardThirdLines, List<String> hardFooters,
                             Context context, String statePrefix) {
        // Rows 7 and 22 are placeholders for native ads
        this.titles = new ArrayList<>(titles);
        // The insert at 7 shifts every later element by one, so this insert at 22 lands after
        // original element 20.
        this.titles.add(7, "ad");
        this.titles.add(22, "ad");
        // Each text list gets empty strings at the same two indices to stay aligned with titles;
        // ad rows are bound as ads and never read these entries.
        this.easyFirstLines = new ArrayList<>(easyFirstLines); this.easyFirstLines.add(7, ""); this.easyFirstLines.add(22, "");
        this.easySecondLines = new ArrayList<>(easySecondLines); this.easySecondLines.add(7, ""); this.easySecondLines.add(22, "");
        this.easyThirdLines = new ArrayList<>(easyThirdLines); this.easyThirdLines.add(7, ""); this.easyThirdLines.add(22, "");
        this.easyFooters = new ArrayList<>(easyFooters); this.easyFooters.add(7, ""); this.easyFooters.add(22, "");
        this.standardFirstLines = new ArrayList<>(standardFirstLines); this.standardFirstLines.add(7, ""); this.standardFirstLines.add(22, "");
        this.standardSecondLines = new ArrayList<>(standardSecondLines); this.standardSecondLines.add(7, ""); this.standardSecondLines.add(22, "");
        this.standardThirdLines = new ArrayList<>(standardThirdLines); this.standardThirdLines.add(7, ""); this.standardThirdLines.add(22, "");
        this.standardFooters = new ArrayList<>(standardFooters); this.standardFooters.add(7, ""); this.standardFooters.add(22, "");
        this.hardFirstLines = new ArrayList<>(hardFirstLines); this.hardFirstLines.add(7, ""); this.hardFirstLines.add(22, "");
        this.hardSecondLines = new ArrayList<>(hardSecondLines); this.hardSecondLines.add(7, ""); this.hardSecondLines.add(22, "");
        this.hardThirdLines = new ArrayList<>(hardThirdLines); this.hardThirdLines.add(7, ""); this.hardThirdLines.add(22, "");
        this.hardFooters = new ArrayList<>(hardFooters); this.hardFooters.add(7, ""); this.hardFooters.add(22, "");
        this.context = context;
        this.prefs = context.getSharedPreferences("ToggleState", Context.MODE_PRIVATE);
        this.statePrefix = statePrefix;
        // Loading starts during construction, so ads may arrive before or after the list first
        // binds; onAdLoaded covers the later case by rebinding the row.
        loadAds();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView title, firstLine, secondLine, thirdLine, footer;
        ToggleButton toggle;
        public ItemViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(ViewIds.difficultyItemTitle);
            firstLine = itemView.findViewById(ViewIds.difficultyItemFirstLine);
            secondLine = itemView.findViewById(ViewIds.difficultyItemSecondLine);
            thirdLine = itemView.findViewById(ViewIds.difficultyItemThirdLine);
            footer = itemView.findViewById(ViewIds.difficultyItemFooter);
            toggle = itemView.findViewById(ViewIds.itemToggle);
        }
    }

    static class AdViewHolder extends RecyclerView.ViewHolder {
        FrameLayout container;
        public AdViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(ViewIds.adContainer);
        }
    }

    /**
     * Runs each time the loader delivers an ad. The list size after adding tells which row now has
     * an ad: the first arrival rebinds row 7, the second rebinds row 22, and any further delivery
     * is stored without a rebind.
     */
    private void onAdLoaded(NativeAd ad) {
        ads.add(ad);
        if (ads.size() == 1) {
            notifyItemChanged(7);
        } else if (ads.size() == 2) {
            notifyItemChanged(22);
        }
    }

    /**
     * Writes the new checked state under the row's key; apply() updates the in-memory preferences
     * at once and writes to disk in the background.
     */
    private void saveToggle(String key, CompoundButton buttonView, boolean isChecked) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, isChecked);
        editor.apply();
    }

    /**
     * Requests two native ads from one ad unit. Each success goes to onAdLoaded, and a failure
     * does nothing, so the affected ad row keeps its empty container.
     */
    private void loadAds() {
        String adUnitId = "YOUR_AD_UNIT_ID_DIFFICULTY";
        AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
        builder.forNativeAd(ad -> onAdLoaded(ad))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {}
                }).build().loadAds(new AdRequest.Builder().build(), 2);
    }

    /**
     * Registers the headline, call-to-action and icon views with the ad view and fills whichever
     * of those assets the ad supplies. setNativeAd is called only after that, so the ads SDK binds
     * the ad to views that are already registered.
     */
    private void populateAdView(NativeAd ad, NativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(ViewIds.adHeadline));
        adView.setCallToActionView(adView.findViewById(ViewIds.adCallToAction));
        adView.setIconView(adView.findViewById(ViewIds.adIcon));
        if (ad.getHeadline() != null) {
            ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        }
        if (ad.getCallToAction() != null) {
            ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
        }
        if (ad.getIcon() != null) {
            ((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
        }
        adView.setNativeAd(ad);
    }

    /**
     * Destroys every loaded ad and empties the list; later binds of the ad rows then find no ad at
     * their index and add nothing.
     */
    public void clearAds() {
        for (NativeAd ad : ads) {
            ad.destroy();
        }
        ads.clear();
    }

    /**
     * Only "easy", "standard" and "hard" match a case in onBindViewHolder; any other value leaves
     * the row lines with whatever text the holder last showed. notifyDataSetChanged rebinds every
     * row, ad rows included.
     */
    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A row whose title is exactly "ad" uses the ad layout (type 1); every other row is a text
        // row (type 0). onCreateViewHolder and onBindViewHolder branch on these same two values.
        return titles.get(position).equals("ad") ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == 1) {
            AdViewHolder adHolder = (AdViewHolder) holder;
            // First loaded ad goes to row 7, the second to row 22
            int adIndex = (position == 7) ? 0 : 1;
            // If the ad for this row has not arrived yet, the row is left as it is until
            // onAdLoaded rebinds it.
            if (adIndex < ads.size()) {
                NativeAd ad = ads.get(adIndex);
                // A new ad view is inflated on each bind. removeAllViews just below keeps a
                // rebound container from holding two.
                NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(LayoutIds.nativeAdView, null);
                populateAdView(ad, adView);
                adHolder.container.removeAllViews();
                adHolder.container.addView(adView);
            }
        } else {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // Holders are recycled, so every view is set back to visible on each bind.
            itemHolder.title.setVisibility(View.VISIBLE);
            itemHolder.firstLine.setVisibility(View.VISIBLE);
            itemHolder.secondLine.setVisibility(View.VISIBLE);
            itemHolder.thirdLine.setVisibility(View.VISIBLE);
            itemHolder.footer.setVisibility(View.VISIBLE);
            itemHolder.toggle.setVisibility(View.VISIBLE);
            itemHolder.title.setText(titles.get(position));
            switch (difficulty) {
                case "easy":
                    itemHolder.firstLine.setText(easyFirstLines.get(position));
                    itemHolder.secondLine.setText(easySecondLines.get(position));
                    itemHolder.thirdLine.setText(easyThirdLines.get(position));
                    itemHolder.footer.setText(easyFooters.get(position));
                    break;
                case "standard":
                    itemHolder.firstLine.setText(standardFirstLines.get(position));
                    itemHolder.secondLine.setText(standardSecondLines.get(position));
                    itemHolder.thirdLine.setText(standardThirdLines.get(position));
                    itemHolder.footer.setText(standardFooters.get(position));
                    break;
                case "hard":
                    itemHolder.firstLine.setText(hardFirstLines.get(position));
                    itemHolder.secondLine.setText(hardSecondLines.get(position));
                    itemHolder.thirdLine.setText(hardThirdLines.get(position));
                    itemHolder.footer.setText(hardFooters.get(position));
                    break;
            }
            // The key uses the adapter position, which counts the ad rows, so the row showing
            // original item 7 is stored under position 8.
            String key = "toggle_state_" + statePrefix + "_" + position;
            boolean toggleState = prefs.getBoolean(key, false);
            // The listener is cleared before setChecked. Otherwise, restoring the state of a
            // recycled holder would fire the previous row's listener and write this value under
            // that row's key.
            itemHolder.toggle.setOnCheckedChangeListener(null);
            itemHolder.toggle.setChecked(toggleState);
            itemHolder.toggle.setOnCheckedChangeListener((buttonView, isChecked) -> saveToggle(key, buttonView, isChecked));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 from getItemViewType inflates the ad container item; any other type inflates the
        // difficulty text row.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.adItem, parent, false);
            return new AdViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.difficultyItem, parent, false);
            return new ItemViewHolder(view);
        }
    }
}
