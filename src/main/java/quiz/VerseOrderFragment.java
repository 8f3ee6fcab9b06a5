/*
 * Runs a verse-ordering quiz. A background task reads every aya text from quran-simple.xml into
 * one flat list, and quran-data.xml supplies the sura names for a spinner plus each sura's start
 * index and aya count into that list. Picking a sura slices out its verses, may narrow them to a
 * random run of consecutive verses, shuffles them and shows them in a RecyclerView whose rows drag
 * up and down. Each finished drag compares the shown order with the original and bumps the correct
 * or wrong counter in the view model, whose LiveData drives the score text. onPause stores the
 * counts and highest values in the QuizResults preferences, and onResume shows the best score and
 * resets the session counter.
 */
package quiz;

import app.res.LayoutIds;
import app.res.StringIds2;
import app.res.StyleIds;
import app.res.ViewIds;

import app.nativeads.CounterViewModel;
import app.nativeads.DayListAdapter;

import app.base.BaseFragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class VerseOrderFragment extends BaseFragment{

    private TextView scoreText;
    private TextView bestScoreText;
    private RecyclerView verseList;
    private Button shuffleButton;
    /**
     * The list the user reorders. onMove swaps inside it, and checkOrder and reshuffleVerses read
     * it, so it stays null until the first test starts.
     */
    private List<String> shuffledVerses;
    private DayListAdapter verseAdapter;
    /**
     * Every aya text from quran-simple.xml in file order, across all suras. loadVersesForSura
     * indexes into it, so it must be filled by the background load before any sura can be quizzed.
     */
    private List<String> verses = new ArrayList<>();
    /**
     * Maps each position to the verse that belongs there, built from the unshuffled input of
     * startTest. checkOrder compares by string equality, so two identical verse texts are
     * interchangeable.
     */
    private Map<Integer, String> correctOrder = new HashMap<>();
    private CounterViewModel quizViewModel;
    private Context context;
    private MediaPlayer mediaPlayer;
    private Spinner suraSpinner;
    private EditText countInput;
    private Switch wholeSuraSwitch;
    private Switch hardModeSwitch;

    /**
     * Needs at least 3 verses in easy mode and 5 in hard mode. For example, a 3-verse pick with
     * hard mode on is rejected with the too-short message before anything is shuffled.
     */
    private void startTest(List<String> versesList, boolean isHardMode) {
        if (versesList == null || versesList.isEmpty()) {
            Toast.makeText(requireContext(), "لا توجد آيات متاحة للاختبار", Toast.LENGTH_SHORT).show();
            return;
        }
        int minVerses = isHardMode ? 5 : 3;
        if (versesList.size() < minVerses) {
            Toast.makeText(requireContext(), "السورة قصيرة جدًا للوضع " + (isHardMode ? "الصعب" : "السهل"), Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            // Copying first means shuffling leaves the caller's list, and so the order recorded in
            // correctOrder, untouched.
            shuffledVerses = new ArrayList<>(versesList);
            correctOrder.clear();
            for (int i = 0; i < versesList.size(); i++) {
                correctOrder.put(i, versesList.get(i));
            }
            Collections.shuffle(shuffledVerses);

            // The adapter receives both the shuffled list and the correct order. The click
            // callback is empty, so taps do nothing here.
            verseAdapter = new DayListAdapter(shuffledVerses, correctOrder, position -> {
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
            verseList.setLayoutManager(layoutManager);
            verseList.setAdapter(verseAdapter);

            ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {

                    @Override
                    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                        super.onSelectedChanged(viewHolder, actionState);
                        // Lifts and dims the row while it is dragged; clearView undoes both when
                        // the drag ends.
                        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                            viewHolder.itemView.setElevation(10f);
                            viewHolder.itemView.setAlpha(0.8f);
                            Log.d("VerseOrder", "Drag started for position: " + viewHolder.getAdapterPosition());
                        }
                    }

                    @Override
                    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {}

                    @Override
                    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                        // ItemTouchHelper calls this each time the dragged row passes a neighbour.
                        // The two positions are therefore adjacent, and a swap keeps the list in
                        // step with what is drawn.
                        int fromPosition = viewHolder.getAdapterPosition();
                        int toPosition = target.getAdapterPosition();
                        Collections.swap(shuffledVerses, fromPosition, toPosition);
                        verseAdapter.notifyItemMoved(fromPosition, toPosition);
                        Log.d("VerseOrder", "Moved from " + fromPosition + " to " + toPosition);
                        return true;
                    }

                    // With long-press dragging off, a drag starts only when startDrag is called on
                    // the helper, which is why the helper is handed to the adapter below.
                    @Override
                    public boolean isLongPressDragEnabled() {
                        return false;
                    }

                    // Allows vertical drags only. The swipe flags are zero, so onSwiped never
                    // fires.
                    @Override
                    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                        return makeMovementFlags(dragFlags, 0);
                    }

                    // Runs once per finished drag, after the row settles. Every drag is scored,
                    // not only the one that reaches the right order, and dragging again after
                    // solving scores again.
                    @Override
                    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                        super.clearView(recyclerView, viewHolder);
                        viewHolder.itemView.setElevation(0f);
                        viewHolder.itemView.setAlpha(1.0f);
                        viewHolder.itemView.setTranslationY(0f);
                        // For example, with correct order [A,B,C] and shown [B,A,C], dragging A up
                        // gives [A,B,C], and this call counts one correct.
                        checkOrder();
                        Log.d("VerseOrder", "Drag ended for position: " + viewHolder.getAdapterPosition());
                    }

                    // The vertical offset follows the finger; clearView puts it back to zero so a
                    // recycled row is not left displaced.
                    @Override
                    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                        viewHolder.itemView.setTranslationY(dY);
                    }
                };

                // Detaches the helper from any earlier test, so picking a new sura does not leave
                // two helpers on the same list.
                if (dragTouchHelper != null) dragTouchHelper.attachToRecyclerView(null);
                dragTouchHelper = new ItemTouchHelper(callback);
                verseAdapter.setTouchHelper(dragTouchHelper); // Pass touch helper to adapter
                dragTouchHelper.attachToRecyclerView(verseList);
                verseAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(requireContext(), "خطأ في بدء الاختبار", Toast.LENGTH_SHORT).show();
            }
        }

    /**
     * Kept across tests so that the next startTest can detach it.
     */
    private ItemTouchHelper dragTouchHelper;

    /**
     * Any mismatch counts the attempt as wrong. After two wrong drags and then one correct drag,
     * the counters read 1 correct and 2 wrong.
     */
    private void checkOrder() {
        boolean allCorrect = true;
        for (int i = 0; i < shuffledVerses.size(); i++) {
            if (!shuffledVerses.get(i).equals(correctOrder.get(i))) {
                allCorrect = false;
                break;
            }
        }

        if (allCorrect) {
            quizViewModel.incrementFirst(); // Increment correct count
            if (mediaPlayer != null) mediaPlayer.start();
        } else {
            quizViewModel.incrementSecond(); // Increment wrong count
        }
        // Rebinds every row once scoring is done.
        verseAdapter.notifyDataSetChanged();
    }

    /**
     * Parses quran-data.xml on the calling thread and returns each sura element's name attribute
     * in document order. On a failure it returns the names read so far and posts an error toast.
     */
    private List<String> loadSuraNames() {
        List<String> suraNames = new ArrayList<>();
        try {
            InputStream is = requireContext().getAssets().open("quran-data.xml");
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is);
            NodeList suraNodes = doc.getElementsByTagName("sura");
            for (int i = 0; i < suraNodes.getLength(); i++) {
                Element suraElement = (Element) suraNodes.item(i);
                suraNames.add(suraElement.getAttribute("name"));
            }
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
            requireActivity().runOnUiThread(this::showSuraLoadError);
        }
        return suraNames;
    }

    /**
     * Finds the first sura whose name matches, then copies ayas entries starting at its start
     * attribute, which is used directly as an index into verses. For example, start 7 and ayas 3
     * give indices 7, 8 and 9. The range is clipped to verses.size(), so the result is empty
     * before the background load finishes, when no name matches, or when an attribute is not a
     * number.
     */
    private List<String> loadVersesForSura(String suraName) {
        List<String> versesList = new ArrayList<>();
        try {
            InputStream is = requireContext().getAssets().open("quran-data.xml");
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is);
            NodeList suraNodes = doc.getElementsByTagName("sura");
            for (int i = 0; i < suraNodes.getLength(); i++) {
                Element suraElement = (Element) suraNodes.item(i);
                if (suraElement.getAttribute("name").equals(suraName)) {
                    int start = Integer.parseInt(suraElement.getAttribute("start"));
                    int ayaCount = Integer.parseInt(suraElement.getAttribute("ayas"));
                    for (int j = start; j < start + ayaCount && j < verses.size(); j++) {
                        versesList.add(verses.get(j));
                    }
                    break;
                }
            }
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versesList;
    }

    private void showSuraLoadError() {
        Toast.makeText(requireContext(), "Error loading sura names", Toast.LENGTH_SHORT).show();
    }

/**
 * Called on the UI thread from loadVerses, so verses is only changed there.
 */
private void setVerses(List<String> versesList) {
        verses.clear();
        verses.addAll(versesList);
    }

    private void showVerseLoadError() {
        Toast.makeText(requireContext(), "Error loading verses", Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs on the executor thread. It fills a local list that shadows the field and hands it to
     * the UI thread only after the whole file is parsed, so UI-thread readers never see a
     * half-filled verses list.
     */
    private void loadVerses() {
        try {
            InputStream is = requireContext().getAssets().open("quran-simple.xml");
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is);
            NodeList suraNodes = doc.getElementsByTagName("sura");
            List<String> verses = new ArrayList<>();
            for (int i = 0; i < suraNodes.getLength(); i++) {
                Element suraElement = (Element) suraNodes.item(i);
                // Finds the sura's aya elements, so texts are appended sura by sura in file order.
                NodeList ayaNodes = suraElement.getElementsByTagName("aya");
                for (int j = 0; j < ayaNodes.getLength(); j++) {
                    Element ayaElement = (Element) ayaNodes.item(j);
                    verses.add(ayaElement.getAttribute("text"));
                }
            }
            requireActivity().runOnUiThread(() -> setVerses(verses));
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
            // A screen left before the load ends is detached, and the require calls throw.
            if (isAdded()) requireActivity().runOnUiThread(this::showVerseLoadError);
        }
    }

    private void onShuffleClicked(View v) {
        reshuffleVerses();
    }

    /**
     * first is the correct count and second the wrong count, matching the increments in
     * checkOrder. The stored best score is also redrawn on every change.
     */
    private void updateScore(Pair<Integer, Integer> pair) {
        scoreText.setText("صحيح: " + pair.first + " | خاطئ: " + pair.second);
        showBestScore();
    }


    /**
     * Called from the spinner listener on every selection. Index 0 is the placeholder prompt, so
     * choosing it only shows a toast.
     */
    private void startQuizFromSelection() {
        String selectedSura = suraSpinner.getSelectedItem() != null ? suraSpinner.getSelectedItem().toString() : null;
        if (selectedSura == null || selectedSura.equals("اختر سورة...")) {
            Toast.makeText(requireContext(), "يرجى اختيار سورة", Toast.LENGTH_SHORT).show();
            return;
        }

        boolean useWholeSura = wholeSuraSwitch.isChecked();
        // Stays in effect when the field is empty or not a valid integer; a parse failure is only
        // logged.
        int numberOfVerses = 3; // Default number
        try {
            String input = countInput.getText().toString();
            if (!input.isEmpty()) {
                numberOfVerses = Integer.parseInt(input);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<String> verses = loadVersesForSura(selectedSura);
        if (verses.isEmpty()) {
            Toast.makeText(requireContext(), "لا توجد آيات في هذه السورة", Toast.LENGTH_SHORT).show();
            return;
        }

        List<String> selectedVerses = verses;
        // The whole sura is used when the switch is on or the count is not below the sura length.
        // With 10 verses, count 3 gives a random run of 3, while count 12 gives all 10. A count of
        // 0 or less yields an empty list, which startTest rejects.
        if (!useWholeSura && numberOfVerses < verses.size()) {
            selectedVerses = pickRandomSubset(verses, numberOfVerses);
        }

        startTest(selectedVerses, hardModeSwitch.isChecked());
    }

    /**
     * Returns count consecutive items from a random start rather than scattered picks, so the
     * chosen verses keep their sura order.
     */
    private List<String> pickRandomSubset(List<String> list, int count) {
        List<String> subset = new ArrayList<>();
        int size = list.size();
        if (size < count) {
            subset.addAll(list); // Take all if less than requested
        } else {
            Random random = new Random();
            // The bound size - count + 1 lets the run end exactly at the last item. With size 10
            // and count 3, start ranges from 0 to 7, so the run ends at index 9 at most.
            int start = random.nextInt(size - count + 1); // Random start point
            for (int i = start; i < start + count; i++) {
                subset.add(list.get(i));
            }
        }
        return subset;
    }

    /**
     * The placeholder sits at index 0, so spinner position n maps to sura n - 1 of the data file.
     * Sura names are read on the main thread here, unlike the verses.
     */
    private void setupSuraSpinner() {
        List<String> suraNames = new ArrayList<>();
        suraNames.add("اختر سورة..."); // Default option
        suraNames.addAll(loadSuraNames());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, suraNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        if(suraSpinner!=null)
        suraSpinner.setAdapter(adapter);
        else Toast.makeText(requireContext(), "Error: Sura spinner not initialized", Toast.LENGTH_SHORT).show();
    }

    /**
     * Each call makes a new single-thread executor. shutdown lets the queued load finish and then
     * ends the thread instead of keeping it alive.
     */
    private void loadVersesInBackground() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(this::loadVerses);
        executor.shutdown();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so checkOrder, the score observer and the lifecycle methods
        // below all share one counter.
        quizViewModel = new ViewModelProvider(this).get(CounterViewModel.class);

        // activity and baseContext are base-class fields, and the activity is preferred when
        // present.
        context = activity != null?activity:baseContext;
    }

@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_verse_order, container, false);
    String title = activity.getString(StringIds2.verse_order_title);
    activity.setTitleText(title);
        scoreText = view.findViewById(ViewIds.score_text);
        bestScoreText = view.findViewById(ViewIds.best_score_text);
        verseList = view.findViewById(ViewIds.verse_list);
        suraSpinner = view.findViewById(ViewIds.sura_spinner);
        countInput = view.findViewById(ViewIds.verse_count_input);
        wholeSuraSwitch = view.findViewById(ViewIds.random_switch);
        hardModeSwitch = view.findViewById(ViewIds.hard_mode_switch);
        shuffleButton = view.findViewById(ViewIds.shuffle_button);

        // If a core view is missing, the method returns early with no listeners, no verse load and
        // no media player. The count input and the two switches are not part of this check.
        if (suraSpinner == null || scoreText == null || bestScoreText == null || verseList == null || shuffleButton == null) {
            Toast.makeText(requireContext(), "Error: One or more views not found", Toast.LENGTH_LONG).show();
            return view;
        }

        shuffleButton.setOnClickListener(this::onShuffleClicked);
        // The verse load runs alongside the spinner setup without waiting, so a selection can
        // arrive while verses is still empty; it then reports that the sura has no verses.
        loadVersesInBackground();
        setupSuraSpinner();

        // Created per view and released in onDestroyView. checkOrder plays it on each correct
        // result.
        mediaPlayer = MediaPlayer.create(context, StyleIds.correct_sound);
        suraSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                startQuizFromSelection();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        // Observe scores
        quizViewModel.getCounter().observe(getViewLifecycleOwner(), this::updateScore);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Save current session counts
        // Writes the session counts before onResume resets them.
        SharedPreferences prefs = requireContext().getSharedPreferences("QuizResults", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The counter's value is used without a null check, so it has to hold a pair whenever the
        // fragment pauses.
        editor.putInt("CorrectCount", quizViewModel.getCounter().getValue().first); // Save correct
        editor.putInt("WrongCount", quizViewModel.getCounter().getValue().second); // Save wrong
        // The best counts are what the best score shows.
        Pair<Integer, Integer> score = quizViewModel.getCounter().getValue();
        // Each highest value is raised separately, so the best score can pair a correct count from
        // one session with a wrong count from another. For example, sessions of 5/1 and then 2/4
        // leave 5/4.
        if (score.first > prefs.getInt("HighestCorrect", 0)) editor.putInt("HighestCorrect", score.first);
        if (score.second > prefs.getInt("HighestWrong", 0)) editor.putInt("HighestWrong", score.second);
        editor.apply();
    }

    /**
     * Shows the stored best score first, then starts the screen from zero while the last saved
     * counts stay in preferences.
     */
    @Override
    public void onResume() {
        super.onResume();
         activity.setBackVisible(true);
        SharedPreferences prefs = requireContext().getSharedPreferences("QuizResults", Context.MODE_PRIVATE);
        int highestCorrect = prefs.getInt("HighestCorrect", 0); // Get highest correct
        int highestWrong = prefs.getInt("HighestWrong", 0); // Get highest wrong

        // Display scores as highestCorrect/highestWrong
        bestScoreText.setText("أعلى نتيجة: " + highestCorrect + "/" + highestWrong);

        quizViewModel.resetCounter(); // Reset current session score
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Releases the player built in onCreateView; the next onCreateView creates a new one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mediaPlayer != null) mediaPlayer.release();
    }

    /**
     * Does the same lookup as onResume. Called from updateScore, it redraws the best score on each
     * counter change, but the stored values only change in onPause.
     */
    private void showBestScore() {
        SharedPreferences prefs = requireContext().getSharedPreferences("QuizResults", Context.MODE_PRIVATE);
        int highestCorrect = prefs.getInt("HighestCorrect", 0);
        int highestWrong = prefs.getInt("HighestWrong", 0);
        bestScoreText.setText("أعلى نتيجة: " + highestCorrect + "/" + highestWrong);
    }

    /**
     * Does nothing until a test has started. The list is shuffled in place, and no scoring happens
     * because checkOrder runs only when a drag ends.
     */
    private void reshuffleVerses() {
        if (shuffledVerses != null && verseAdapter != null && activity !=null) {
            Collections.shuffle(shuffledVerses);
            verseAdapter.notifyDataSetChanged();
            InterstitialAds.recordClick(activity);
        }
    }
}
