/*
 * Builds the third schedule screen: thirty rows of parallel string lists are handed to a
 * SummaryToggleAdapter and shown in a vertical RecyclerView. Index i in each list belongs to row
 * i, so adding or removing an entry in one list means doing the same in all of them. onCreate
 * picks the context before onCreateView uses it, and the toggle button calls the adapter's
 * toggleMode.
 */
package app.quran.practice;

import app.res.ViewIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.AdLoader;

import app.nativeads.SummaryToggleAdapter;

import app.base.BaseFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ScheduleThreeFragment extends BaseFragment {
	private RecyclerView recyclerView;
	private SummaryToggleAdapter adapter;
	private Button button;
	private AdLoader adLoader;
	/**
	 * Two-digit row labels. "13" (index 12), "08", "22" and "27" are also named in onCreateView.
	 */
	List<String> pageNumbers = Arrays.asList(
			"01", "02", "03", "04", "05", "06", "07", "08", "09", "10",
			"11", "12", "13", "14", "15", "16", "17", "18", "19", "20",
			"21", "22", "23", "24", "25", "26", "27", "28", "29", "30"
	);
	List<String> placeholders = Arrays.asList(
			"-", "-", "-", "-", "-", "-", "-", "-", "-", "-",
			"-", "-", "-", "-", "-", "-", "-", "-", "-", "-",
			"-", "-", "-", "-", "-", "-", "-", "-", "-", "-"
	);
	List<String> pageTitles = Arrays.asList(
			"آل عمران", "آل عمران", "آل عمران", "آل عمران", "آل عمران", "آل عمران", "آل عمران", "آل عمران", "آل عمران", "آل عمران",
			"آل عمران", "آل عمران", "تتمة آل عمران، النساء إلى الأية 6", "النساء", "النساء", "النساء", "النساء", "النساء", "النساء", "النساء",
			"النساء", "النساء", "النساء", "النساء", "النساء", "النساء", "النساء", "النساء", "النساء", "النساء"
	);
	/**
	 * Blank at index 12 only. That row also has a blank end and "-" in pageRanges. Row "01", for
	 * example, runs 102 to 115.
	 */
	List<String> startPages = Arrays.asList(
			"102", "110", "116", "121", "130", "139", "149", "155", "164", "169",
			"179", "186", "", "1", "7", "12", "15", "20", "24", "26",
			"34", "38", "44", "51", "58", "64", "71", "77", "83", "88"
	);
	/**
	 * Index 11 is a word, not a page number, so these values cannot all be parsed as integers.
	 */
	List<String> endPages = Arrays.asList(
			"115", "120", "129", "138", "148", "154", "163", "168", "178", "185",
			"195", "آخرها", "", "11", "14", "19", "23", "25", "33", "37",
			"43", "50", "57", "63", "70", "76", "82", "87", "91", "94"
	);
	/**
	 * Entries have the form "1 إلى N", which reverses the "N - 1" order used by the fourth
	 * schedule. Index 12 is "-".
	 */
	List<String> pageRanges = Arrays.asList(
			"1 إلى 109", "1 إلى 115", "1 إلى 120", "1 إلى 129", "1 إلى 138", "1 إلى 148", "1 إلى 154", "1 إلى 163", "1 إلى 168", "1 إلى 178",
			"1 إلى 185", "1 إلى 195", "-", "1 إلى 6", "1 إلى 11", "1 إلى 14", "1 إلى 19", "1 إلى 23", "1 إلى 25", "1 إلى 33",
			"1 إلى 37", "1 إلى 43", "1 إلى 50", "1 إلى 57", "1 إلى 63", "1 إلى 70", "1 إلى 76", "1 إلى 82", "1 إلى 87", "1 إلى 91"
	);
	/**
	 * Entries that join two names with a comma are at indexes 7, 21 and 26, which are the rows
	 * with blank offsets.
	 */
	List<String> surahNames = Arrays.asList(
			"البقرة", "البقرة", "البقرة", "البقرة", "البقرة", "البقرة", "البقرة", "تتمة البقرة، آل عمران إلى الأية 22", "آل عمران", "آل عمران",
			"آل عمران", "آل عمران", "البقرة", "البقرة", "البقرة", "البقرة", "البقرة", "البقرة", "البقرة", "البقرة",
			"البقرة", "تتمة البقرة، آل عمران إلى الأية 22", "آل عمران", "آل عمران", "آل عمران", "آل عمران", "تتمة آل عمران، النساء إلى الأية 6", "النساء", "النساء", "البقرة"
	);
	/**
	 * Offsets are empty exactly at indexes 7, 21 and 26, the rows listed in altCollapsedTitles
	 * ("08", "22", "27").
	 */
	List<String> startOffsets = Arrays.asList(
			"83", "113", "146", "183", "211", "234", "258", "", "23", "64",
			"102", "142", "1", "49", "83", "113", "146", "183", "211", "234",
			"258", "", "23", "64", "102", "142", "", "7", "26", "1"
	);
	/**
	 * Matches startOffsets by index, for example 83 to 112 for row "01". Rows "13" and "30" both
	 * span 1 to 48.
	 */
	List<String> endOffsets = Arrays.asList(
			"112", "145", "182", "210", "233", "257", "281", "", "63", "101",
			"141", "175", "48", "82", "112", "145", "182", "210", "233", "257",
			"281", "", "63", "101", "141", "175", "", "25", "59", "48"
	);
	/**
	 * Either the attached activity or the stored app context, chosen in onCreate.
	 */
	private Context context;

	/**
	 * Turns the button on, then calls toggleMode. Both fields are only set in onCreateView.
	 */
	private void enableAndRefresh() {
		button.setEnabled(true);
		adapter.toggleMode();
	}

	/**
	 * Method-reference target for the button. Its View argument is ignored.
	 */
	private void onButtonClicked(View v) {
		enableAndRefresh();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fall back to the stored context when no activity is attached
		context = activity != null ? activity : appContext;
		// Uses the key "activily3", while the adapter is given "activily_3".
		adLoader = new AdLoader(context, "activily3");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(LayoutIds.fragment_schedule, container, false);
		// The javadoc on startOffsets lists the same three rows as blank.
		List<String> altCollapsedTitles = Arrays.asList("08", "22", "27");
		List<String> collapsedTitles = Collections.singletonList("13");
		recyclerView = view.findViewById(ViewIds.schedule_list);
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		// The title is the shared schedule string followed by "3". It uses activity, not the
		// fallback context.
		String actTitle = activity.getString(StringIds.schedule_title)+"3";
		activity.setTitleText(actTitle);

		// The two row-label lists go last, after context and the tag. Keep the same-typed list
		// arguments in this exact order.
		adapter = new SummaryToggleAdapter(pageNumbers, pageTitles, startPages, endPages, pageRanges, surahNames, startOffsets, endOffsets, placeholders, context, "activily_3", collapsedTitles, altCollapsedTitles);
		recyclerView.setAdapter(adapter);

		button = view.findViewById(ViewIds.toggle_button);
		// Attached only after the adapter is created, so a click never reaches an unset adapter.
		button.setOnClickListener(this::onButtonClicked);

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reapplied on every resume, not only on the first display.
		activity.setBackVisible(true);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Only delegates to the base class.
		super.onActivityCreated(savedInstanceState);
	}
}
