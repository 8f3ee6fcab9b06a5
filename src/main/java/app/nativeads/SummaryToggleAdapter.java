/*
 * Lists toggle rows that show a first or an alternate set of three lines and a footer, switched by
 * toggleMode, with native ad rows at positions 7 and 22. Collapsing depends on the mode. In the
 * first mode, titles in collapsedTitles have their first-set lines joined into one. In the
 * alternate mode, titles in altCollapsedTitles have their alt lines joined. Ads load when the
 * adapter is built and are placed by rebinding rows 7 and 22 as they arrive. Each toggle's state
 * lives in shared preferences under a key made from statePrefix and the row position.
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
 * Both collapse lists are matched against row titles with contains, so a title must be equal to an
 * entry to collapse.
 */
public class SummaryToggleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> titles, firstLines, secondLines, thirdLines, firstFooters;
    private List<String> altFirstLines, altSecondLines, altThirdLines, altFooters;
    private boolean showFirstSet = true;
    private SharedPreferences prefs;
    private String statePrefix;
    private Context context;
    private List<NativeAd> ads = new ArrayList<>();
    private List<String> collapsedTitles;
    /**
     * Consulted only while showFirstSet is false; collapsedTitles is consulted only while it is
     * true.
     */
    private List<String> altCollapsedTitles;

    /**
     * Needs at least 21 entries in titles and in each of the eight line and footer lists; add(22,
     * ...) needs 22 elements after the first insert and throws IndexOutOfBoundsException
     * otherwise.
     */
    public SummaryToggleAdapter(List<String> titles,
                                List<String> firstLines, List<String> secondLines, List<String> thirdLines, List<String> firstFooters,
                                List<String> altFirstLines, List<String> altSecondLines, List<String> altThirdLines, List<String> altFooters,
                                Context context, String statePrefix, List<String> collapsedTitles, List<String> altCollapsedTitles) {
        this.titles = new ArrayList<>(titles);
        this.firstLines = new ArrayList<>(firstLines);
        this.secondLines = new ArrayList<>(secondLines);
        this.thirdLines = new ArrayList<>(thirdLines);
        this.firstFooters = new ArrayList<>(firstFooters);
        this.altFirstLines = new ArrayList<>(altFirstLines);
        this.altSecondLines = new ArrayList<>(altSecondLines);
        this.altThirdLines = new ArrayList<>(altThirdLines);
        this.altFooters = new ArrayList<>(altFooters);

        // Rows 7 and 22 are placeholders for native ads
        this.titles.add(7, "ad");
        // Follows the insert at 7, so it lands after original element 20. With 25 titles,
        // originals 21–24 end up at rows 23–26.
        this.titles.add(22, "ad");
        // Applies the same two inserts to all eight line lists so each stays aligned with titles.
        for (List<String> list : new List[]{this.firstLines, this.secondLines, this.thirdLines, this.firstFooters,
                this.altFirstLines, this.altSecondLines, this.altThirdLines, this.altFooters}) {
            list.add(7, "");
            list.add(22, "");
        }
        this.context = context;
        this.prefs = context.getSharedPreferences("ToggleState", Context.MODE_PRIVATE);
        this.statePrefix = statePrefix;
        // Both collapse lists are kept as the caller's own lists rather than copies.
        this.collapsedTitles = collapsedTitles;
        this.altCollapsedTitles = altCollapsedTitles;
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
     * When showFirstSet is true, the first set is shown; otherwise the alt set is shown.
     */
    private void bindItem(ItemViewHolder holder, int pos) {
        // Sets the current set's texts first; the branches below only join lines or change
        // visibility.
        holder.title.setText(titles.get(pos));
        if (firstLines != null && secondLines != null && thirdLines != null && firstFooters != null
                && altFirstLines != null && altSecondLines != null && altThirdLines != null && altFooters != null) {
            if (showFirstSet) {
                holder.firstLine.setText(firstLines.get(pos));
                holder.secondLine.setText(secondLines.get(pos));
                holder.thirdLine.setText(thirdLines.get(pos));
                holder.footer.setText(firstFooters.get(pos));
            } else {
                holder.firstLine.setText(altFirstLines.get(pos));
                holder.secondLine.setText(altSecondLines.get(pos));
                holder.thirdLine.setText(altThirdLines.get(pos));
                holder.footer.setText(altFooters.get(pos));
            }
        }
        // Collapsed titles of the current mode show their three lines joined in the first line
        if (collapsedTitles.contains(titles.get(pos)) && showFirstSet) {
            // Example: first-set lines "Warm up", "5 min", "easy" become "Warm up 5 min easy". The
            // footer keeps the first-set text set above.
            String combined = firstLines.get(pos) + " " + secondLines.get(pos) + " " + thirdLines.get(pos);
            holder.firstLine.setText(combined);
            holder.secondLine.setVisibility(View.GONE);
            holder.thirdLine.setVisibility(View.GONE);
        } else if (altCollapsedTitles.contains(titles.get(pos)) && !showFirstSet) {
            // A title in only altCollapsedTitles stays expanded in the first mode and collapses in
            // the alternate mode; a title in both lists collapses in both.
            String combined = altFirstLines.get(pos) + " " + altSecondLines.get(pos) + " " + altThirdLines.get(pos);
            holder.firstLine.setText(combined);
            holder.secondLine.setVisibility(View.GONE);
            holder.thirdLine.setVisibility(View.GONE);
        } else {
            // Reset on every bind, since a recycled holder may come from a collapsed row with
            // these lines hidden.
            holder.secondLine.setVisibility(View.VISIBLE);
            holder.thirdLine.setVisibility(View.VISIBLE);
        }
        // The position includes the ad rows, so the row showing original item 7 is stored under
        // position 8.
        String key = "toggle_state_" + statePrefix + "_" + pos;
        boolean toggleState = prefs.getBoolean(key, false);
        // Clearing the listener before setChecked stops a recycled holder from saving this row's
        // state under the previous row's key.
        holder.toggle.setOnCheckedChangeListener(null);
        holder.toggle.setChecked(toggleState);
        holder.toggle.setOnCheckedChangeListener((buttonView, isChecked) -> saveToggle(key, buttonView, isChecked));
    }

    /**
     * Stores the checked state; apply() updates memory at once and writes to disk in the
     * background.
     */
    private void saveToggle(String key, CompoundButton buttonView, boolean isChecked) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, isChecked);
        editor.apply();
    }

    /**
     * The list size after adding chooses the row: the first ad rebinds row 7, the second rebinds
     * row 22, and later ones are only stored.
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
     * Requests two native ads from one ad unit. A failure does nothing, so that ad row keeps its
     * empty container.
     */
    private void loadAds() {
        String adUnitId = "YOUR_AD_UNIT_ID_SUMMARY";
        AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
        builder.forNativeAd(ad -> onAdLoaded(ad))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {}
                }).build().loadAds(new AdRequest.Builder().build(), 2);
    }

    /**
     * Registers the asset views, fills the assets the ad supplies, and calls setNativeAd last so
     * the ad binds to registered views.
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
     * Switching mode also switches which collapse list applies, so after the rebind a row can
     * change between one joined line and three separate lines.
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
        // A title exactly equal to "ad" gives type 1; every other title gives type 0.
        return titles.get(position).equals("ad") ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == 1) {
            AdViewHolder adHolder = (AdViewHolder) holder;
            // First loaded ad goes to row 7, the second to row 22
            int adIndex = (position == 7) ? 0 : 1;
            // Until this row's ad arrives the row is left untouched; onAdLoaded rebinds it later.
            if (adIndex < ads.size()) {
                NativeAd ad = ads.get(adIndex);
                // A new ad view is inflated on each bind, and removeAllViews below keeps the
                // container to one.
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
