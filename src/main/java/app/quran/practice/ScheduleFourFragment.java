/*
 * Builds the fourth schedule screen, a vertical RecyclerView of thirty rows filled by a
 * SummaryToggleAdapter. The fragment keeps nine parallel 30-entry string lists, and index i of
 * every list describes row i, so all of them must keep the same length and order. onCreate has to
 * run before onCreateView, because it sets the context that the layout manager and adapter use.
 * Each click on the toggle button calls the adapter's toggleMode, and onResume shows the
 * activity's back control again.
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

public class ScheduleFourFragment extends BaseFragment {
	private RecyclerView recyclerView;
	private SummaryToggleAdapter adapter;
	private Button button;
	private AdLoader adLoader;
	/**
	 * Rows are named by these two-digit strings, and collapsedTitles and altCollapsedTitles use
	 * the same strings; for example, "13" is index 12.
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
			"النساء", "النساء", "النساء", "النساء", "النساء", "النساء", "النساء", "النساء", "النساء", "النساء",
			"النساء", "النساء", "تتمة النساء، المائدة إلى الأية 5", "المائدة", "المائدة", "المائدة", "المائدة", "المائدة", "المائدة", "المائدة",
			"المائدة", "المائدة", "المائدة", "المائدة", "المائدة", "المائدة", "المائدة", "المائدة", "المائدة", "المائدة"
	);
	/**
	 * Blank only at index 12 (row "13"), where endPages is also blank and pageRanges holds "-".
	 * For example, row "01" covers 92 to 100.
	 */
	List<String> startPages = Arrays.asList(
			"92", "95", "101", "105", "114", "122", "128", "135", "140", "145",
			"153", "163", "", "1", "6", "11", "15", "19", "27", "33",
			"38", "44", "48", "51", "57", "64", "70", "78", "87", "94"
	);
	/**
	 * Index 11 holds a word rather than a number, so these entries are display text, not all
	 * integers.
	 */
	List<String> endPages = Arrays.asList(
			"100", "104", "113", "121", "127", "134", "139", "144", "152", "162",
			"170", "آخرها", "", "10", "14", "18", "26", "32", "37", "43",
			"47", "50", "56", "63", "69", "77", "86", "93", "100", "108"
	);
	/**
	 * Each entry has the form "N - 1", for example "94 - 1" for row "01". The exception is "-" at
	 * index 12.
	 */
	List<String> pageRanges = Arrays.asList(
			"94 - 1", "100 - 1", "104 - 1", "113 - 1", "121 - 1", "127 - 1", "134 - 1", "139 - 1", "144 - 1", "152 - 1",
			"162 - 1", "170 - 1", "-", "5 - 1", "10 - 1", "14 - 1", "18 - 1", "26 - 1", "32 - 1", "37 - 1",
			"43 - 1", "47 - 1", "50 - 1", "56 - 1", "63 - 1", "69 - 1", "77 - 1", "86 - 1", "93 - 1", "100 - 1"
	);
	/**
	 * The five entries that join two names with a comma are at exactly the indexes where both
	 * offset lists are blank (8, 13, 19, 25, 28).
	 */
	List<String> surahNames = Arrays.asList(
			"البقرة", "البقرة", "البقرة", "البقرة", "البقرة", "البقرة", "البقرة", "البقرة", "تتمة البقرة، آل عمران إلى الأية 22", "آل عمران",
			"آل عمران", "آل عمران", "آل عمران", "تتمة آل عمران، النساء إلى الأية 6", "النساء", "النساء", "النساء", "النساء", "النساء", "تتمة النساء، المائدة إلى الأية 10",
			"المائدة", "البقرة", "البقرة", "البقرة", "البقرة", "تتمة البقرة، آل عمران إلى الأية 18", "آل عمران", "آل عمران", "تتمة آل عمران، النساء إلى الأية 23", "النساء"
	);
	/**
	 * Offsets are empty exactly at indexes 8, 13, 19, 25 and 28, the rows listed in
	 * altCollapsedTitles ("09", "14", "20", "26", "29").
	 */
	List<String> startOffsets = Arrays.asList(
			"49", "83", "113", "146", "183", "211", "234", "258", "", "23",
			"64", "102", "142", "", "7", "26", "60", "92", "122", "",
			"11", "1", "75", "142", "203", "", "19", "92", "", "24"
	);
	/**
	 * Paired with startOffsets by index, so row "01" spans 49 to 82. Every non-blank end here is
	 * at least its start.
	 */
	List<String> endOffsets = Arrays.asList(
			"82", "112", "145", "182", "210", "233", "257", "281", "", "63",
			"101", "141", "175", "", "25", "59", "91", "121", "158", "",
			"34", "74", "141", "202", "252", "", "91", "165", "", "87"
	);
	/**
	 * Set once in onCreate and then reused by the ad loader, the layout manager and the adapter.
	 */
	private Context context;

	/**
	 * Must not be called before onCreateView, which creates both the button and the adapter.
	 */
	private void enableAndRefresh() {
		button.setEnabled(true);
		adapter.toggleMode();
	}

	/**
	 * Click target for the toggle button. The clicked View is not used.
	 */
	private void onButtonClicked(View v) {
		enableAndRefresh();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fall back to the stored context when no activity is attached
		context = activity != null ? activity : appContext;
		// Keyed by "activily4", which is a different string from the "activily_4" tag that is
		// passed to the adapter.
		adLoader = new AdLoader(context, "activily4");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(LayoutIds.fragment_schedule, container, false);
		// As in ScheduleThreeFragment, the singleton "13" is collapsedTitles.
		List<String> collapsedTitles = Collections.singletonList("13");
		List<String> altCollapsedTitles = Arrays.asList("09", "14", "20", "26", "29");
		recyclerView = view.findViewById(ViewIds.schedule_list);
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		// Adds the screen number to the shared title string. This line reads activity directly,
		// not the fallback context.
		String actTitle = activity.getString(StringIds.schedule_title)+"4";
		activity.setTitleText(actTitle);

		// The arguments must follow the constructor's order. A swap between two List<String>
		// arguments still compiles but shifts the columns.
		adapter = new SummaryToggleAdapter(pageNumbers, pageTitles, startPages, endPages, pageRanges, surahNames, startOffsets, endOffsets, placeholders, context, "activily_4", collapsedTitles, altCollapsedTitles);
		recyclerView.setAdapter(adapter);

		button = view.findViewById(ViewIds.toggle_button);
		// The adapter is already assigned by this point, so a click always finds it set.
		button.setOnClickListener(this::onButtonClicked);

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so the back control appears again each time the screen returns.
		activity.setBackVisible(true);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Adds no behaviour beyond the base class.
		super.onActivityCreated(savedInstanceState);
	}
}
