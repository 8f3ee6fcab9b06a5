/*
 * Lists toggle rows that show either a first or an alternate set of three lines and a footer,
 * switched for all rows by toggleMode. Native ad rows are placed at positions 7 and 22. The
 * constructor copies the lists, inserts the ad markers and starts loading two ads; onAdLoaded
 * stores each ad and rebinds its row. bindItem fills the text rows, joining the three first-set
 * lines into one for titles listed in collapsedTitles. It also restores each toggle from shared
 * preferences keyed by statePrefix and row position.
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
 * Adapter for a list of toggle rows with two sets of text lines per row and two native ad rows
 * inserted among them. Which set is shown depends on showFirstSet.
 */
public class PairedToggleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Every list is indexed by adapter row, so all nine keep the same length with the ad markers
     * at the same rows.
     */
    private List<String> titles, firstLines, secondLines, thirdLines, firstFooters;
    private List<String> altFirstLines, altSecondLines, altThirdLines, altFooters;
    /**
     * Flipped only by toggleMode; starts on the first set.
     */
    private boolean showFirstSet = true;
    private SharedPreferences prefs;
    private String statePrefix;
    private Context context;
    private List<NativeAd> ads = new ArrayList<>();
    /**
     * Holds the caller's list itself rather than a copy, so changes the caller makes to it show up
     * on the next bind.
     */
    private List<String> collapsedTitles;

    /**
     * Needs at least 21 entries in titles and in each of the eight line and footer lists, because
     * add(22, ...) requires 22 elements after the first insert; fewer throws
     * IndexOutOfBoundsException.
     */
    public PairedToggleAdapter(List<String> titles,
                                List<String> firstLines, List<String> secondLines, List<String> thirdLines, List<String> firstFooters,
                                List<String> altFirstLines, List<String> altSecondLines, List<String> altThirdLines, List<String> altFooters,
                                Context context, String statePrefix, List<String> collapsedTitles) {
        this.titles = new ArrayList<>(titles);
        this.firstLines = new ArrayList<>(firstLines);
        this.secondLines = new ArrayList<>(secondLines);
        this.thirdLines = new ArrayList<>(thirdLines);
        this.firstFooters = new ArrayList<>(firstFooters);
        this.altFirstLines = new ArrayList<>(altFirstLines);
        this.altSecondLines = new ArrayList<>(altSecondLines);
        this.altThirdLines = new ArrayList<>(altThirdLines);
        this.altFooters = new ArrayList<>(altFooters);

        this.prefs = context.getSharedPreferences("ToggleState", Context.MODE_PRIVATE);
        this.statePrefix = statePrefix;
        this.collapsedTitles = collapsedTitles;
        this.context = context;

        // Rows 7 and 22 are placeholders for native ads
        this.titles.add(7, "ad");
        // This insert follows the one at 7, so it lands after original element 20. With 30 titles
        // there are 32 rows, and originals 21–29 sit at 23–31.
        this.titles.add(22, "ad");
        // The array only serves to apply the same two inserts to all eight line lists, keeping
        // them aligned with titles.
        for (List<String> list : new List[]{this.firstLines, this.secondLines, this.thirdLines, this.firstFooters,
                this.altFirstLines, this.altSecondLines, this.altThirdLines, this.altFooters}) {
            list.add(7, "");
            list.add(22, "");
        }
        // Ads may arrive before or after the first bind; onAdLoaded rebinds the row in the later
        // case.
        loadAds();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView title, firstLine, secondLine, thirdLine, footer;
        ToggleButton toggle;
        public ItemViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(ViewIds.itemTitle);
            firstLine = itemView.findViewById(ViewIds.itemFirstLine);
            secondLine = itemView.findViewById(ViewIds.itemSecondLine);
            thirdLine = itemView.findViewById(ViewIds.itemThirdLine);
            footer = itemView.findViewById(ViewIds.itemFooter);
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
     * When showFirstSet is true, the first set (firstLines and so on) is shown; when it is false,
     * the alt set is shown.
     */
    private void bindItem(ItemViewHolder holder, int position) {
        // The first block sets the current set's texts. The collapsed and non-collapsed branches
        // below set them again and also decide visibility, so those later branches determine what
        // is shown.
        holder.title.setText(titles.get(position));
        if (firstLines != null && secondLines != null && thirdLines != null && firstFooters != null
                && altFirstLines != null && altSecondLines != null && altThirdLines != null && altFooters != null) {
            if (showFirstSet) {
                holder.firstLine.setText(firstLines.get(position));
                holder.secondLine.setText(secondLines.get(position));
                holder.thirdLine.setText(thirdLines.get(position));
                holder.footer.setText(firstFooters.get(position));
            } else {
                holder.firstLine.setText(altFirstLines.get(position));
                holder.secondLine.setText(altSecondLines.get(position));
                holder.thirdLine.setText(altThirdLines.get(position));
                holder.footer.setText(altFooters.get(position));
            }
        }
        // Collapsed titles show their three lines joined in the first line
        if (collapsedTitles.contains(titles.get(position))) {
            // Example: first-set lines "Mix", "then", "bake" become "Mix then bake" in the first
            // line, and the second and third lines are hidden. The footer keeps the first-set text
            // set above.
            if (showFirstSet) {
                String combined = firstLines.get(position) + " " + secondLines.get(position) + " " + thirdLines.get(position);
                holder.firstLine.setText(combined);
                holder.secondLine.setVisibility(View.GONE);
                holder.thirdLine.setVisibility(View.GONE);
            } else {
                // In the alternate mode a collapsed title shows the alt lines separately. The two
                // lower lines are made visible again because a recycled holder may have hidden
                // them.
                holder.firstLine.setText(altFirstLines.get(position));
                holder.secondLine.setText(altSecondLines.get(position));
                holder.thirdLine.setText(altThirdLines.get(position));
                holder.footer.setText(altFooters.get(position));
                holder.secondLine.setVisibility(View.VISIBLE);
                holder.thirdLine.setVisibility(View.VISIBLE);
            }
        } else {
            if (showFirstSet) {
                holder.firstLine.setText(firstLines.get(position));
                holder.secondLine.setText(secondLines.get(position));
                holder.thirdLine.setText(thirdLines.get(position));
                holder.footer.setText(firstFooters.get(position));
            } else {
                holder.firstLine.setText(altFirstLines.get(position));
                holder.secondLine.setText(altSecondLines.get(position));
                holder.thirdLine.setText(altThirdLines.get(position));
                holder.footer.setText(altFooters.get(position));
            }
            // Set on every bind, since a holder last used for a collapsed row arrives with these
            // lines hidden.
            holder.secondLine.setVisibility(View.VISIBLE);
            holder.thirdLine.setVisibility(View.VISIBLE);
        }
        // The position counts the two ad rows, so original item 7 is saved under position 8 and
        // original item 21 under position 23.
        String key = "toggle_state_" + statePrefix + "_" + position;
        boolean toggleState = prefs.getBoolean(key, false);
        // Clearing the listener first stops setChecked on a recycled holder from firing the
        // previous row's listener and saving under that row's key.
        holder.toggle.setOnCheckedChangeListener(null);
        holder.toggle.setChecked(toggleState);
        holder.toggle.setOnCheckedChangeListener((buttonView, isChecked) -> saveToggle(key, buttonView, isChecked));
    }

    /**
     * Stores the checked state under the row's key; apply() updates memory at once and writes to
     * disk in the background.
     */
    private void saveToggle(String key, CompoundButton buttonView, boolean isChecked) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, isChecked);
        editor.apply();
    }

    /**
     * The list size after adding tells which row to rebind: the first ad rebinds row 7, the second
     * rebinds row 22, and any later one is only stored.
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
     * Requests two native ads from one ad unit. Each success goes to onAdLoaded; a failure does
     * nothing, so that ad row keeps its empty container.
     */
    private void loadAds() {
        String adUnitId = "YOUR_AD_UNIT_ID_PAIRED";
        AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
        builder.forNativeAd(ad -> onAdLoaded(ad))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {}
                }).build().loadAds(new AdRequest.Builder().build(), 2);
    }

    /**
     * Registers the headline, call-to-action and icon views, fills whichever assets the ad
     * supplies, and calls setNativeAd last so the ad binds to views that are already registered.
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
     * Flips the set for every row and rebinds the whole range. Ad rows are rebound too, and each
     * gets a freshly inflated ad view.
     */
    public void toggleMode() {
        showFirstSet = !showFirstSet;
        notifyItemRangeChanged(0, getItemCount());
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A title exactly equal to "ad" gives type 1 and the ad layout; every other title gives
        // type 0.
        return titles.get(position).equals("ad") ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == 1) {
            AdViewHolder adHolder = (AdViewHolder) holder;
            // First loaded ad goes to row 7, the second to row 22
            int adIndex = (position == 7) ? 0 : 1;
            // Until this row's ad has arrived the row is left untouched; onAdLoaded rebinds it
            // later.
            if (adIndex < ads.size()) {
                NativeAd ad = ads.get(adIndex);
                // A new ad view is inflated on each bind, and removeAllViews below keeps the
                // container from holding more than one.
                NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(LayoutIds.nativeAdView, null);
                populateAdView(ad, adView);
                adHolder.container.removeAllViews();
                adHolder.container.addView(adView);
            }
        } else {
            bindItem((ItemViewHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 inflates the ad container item; any other type inflates the toggle text row.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.adItem, parent, false);
            return new AdViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.toggleItem, parent, false);
            return new ItemViewHolder(view);
        }
    }
}
