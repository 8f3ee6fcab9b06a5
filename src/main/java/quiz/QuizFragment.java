/*
 * Runs a drag-and-drop fill-in-the-blank quiz over verses loaded from bundled XML assets. A
 * background task flattens every verse into `verses`, while the sura spinner is filled
 * synchronously from a second asset. Choosing a sura calls startQuiz, which slices that sura's
 * verses and has buildQuiz replace random long words with numbered placeholders and clickable
 * spans. Each dropped chip goes through checkAnswer, which fills the first open blank and updates
 * the counters in CounterViewModel; tapping a filled word calls undoBlank to reopen it. onPause
 * stores the counts and best scores in SharedPreferences, and onResume reads them back and resets
 * the counters.
 */
package quiz;

import app.res.LayoutIds;
import app.res.StringIds2;
import app.res.StyleIds;
import app.res.ViewIds;

import app.nativeads.CounterViewModel;
import app.nativeads.DragListAdapter;

import app.base.BaseFragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Pair;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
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

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class QuizFragment extends BaseFragment {
    private TextView quizView;
    private TextView scoreText;
    private TextView highScoreText;
    /**
     * Built again by each buildQuiz call over that quiz's blankWords; checkAnswer and undoBlank
     * report removals and insertions to it by position in blankWords.
     */
    private DragListAdapter wordAdapter;
    private RecyclerView wordGrid;
    private CounterViewModel quizViewModel;
    /**
     * Every verse of every sura in document order, so an index here is a global verse position; it
     * is filled on the main thread by setVerses once the background parse finishes, and stays
     * empty until then.
     */
    private List<String> verses = new ArrayList<>();
    private List<String> blankWords;
    /**
     * Quiz text with its placeholders and spans; checkAnswer and undoBlank edit it in place and
     * then push it to quizView again.
     */
    private SpannableStringBuilder quizBuilder;
    private MediaPlayer player;
    private Context appContext;
    /**
     * Maps blank number to the expected word while that blank is open and to null once it is
     * filled, so a null value means "done" rather than "missing".
     */
    private Map<Integer, String> blankAnswers = new HashMap<>();
    private Spinner suraSpinner;
    private EditText countInput;
    private Switch wholeSuraSwitch;
    private Switch shortWordsSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the counter survives view recreation but not the fragment
        // itself.
        quizViewModel = new ViewModelProvider(this).get(CounterViewModel.class);
        // Falls back to hostContext when no host activity is attached, so the media player always
        // gets a context.
        appContext = hostActivity == null ? hostContext : hostActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView;

        rootView = inflater.inflate(LayoutIds.fragment_fill_blanks, container, false);


        hostActivity.setTitleText(hostActivity.getString(StringIds2.fill_blanks_title));


        quizView = rootView.findViewById(ViewIds.fill_quiz_text);
        scoreText = rootView.findViewById(ViewIds.fill_score_text);
        highScoreText = rootView.findViewById(ViewIds.fill_high_score_text);
        wordGrid = rootView.findViewById(ViewIds.fill_word_grid);
        suraSpinner = rootView.findViewById(ViewIds.fill_sura_spinner);
        countInput = rootView.findViewById(ViewIds.fill_count_input);
        wholeSuraSwitch = rootView.findViewById(ViewIds.fill_whole_sura_switch);
        shortWordsSwitch = rootView.findViewById(ViewIds.fill_short_words_switch);

        quizView.setTextDirection(View.TEXT_DIRECTION_RTL);

        quizView.setGravity(Gravity.END);


        // On a missing view the layout is returned without listeners or data, so no quiz can
        // start.
        if (suraSpinner == null || quizView == null || scoreText == null || highScoreText == null || wordGrid == null) {
            Toast.makeText(requireContext(), "Error: One or more views not found", Toast.LENGTH_LONG).show();
            return rootView;
        }

        // LinkMovementMethod is needed for the ClickableSpans over filled words to receive taps.
        quizView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());

        loadVerseData();
        setupSuraSpinner();
        // Created once here and then recreated on every correct answer in checkAnswer;
        // onDestroyView releases whichever instance is current.
        player = MediaPlayer.create(appContext, StyleIds.correct);

        // Each selection starts a new quiz, including a selection of the placeholder at position
        // 0, which startQuiz rejects with a toast.
        suraSpinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                startQuiz();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Bound to the view lifecycle, so updates stop after onDestroyView while the ViewModel
        // lives on.
        quizViewModel.getCounter().observe(getViewLifecycleOwner(), pair -> {
            updateScore(pair);
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulled after release so checkAnswer's null check will not touch a released player.
        if (player != null) player.release();
        player = null;
    }

    /**
     * Maps each decimal digit to its Arabic-Indic form by lookup, e.g. 12 gives "١٢"; it is only
     * called with positive verse numbers, so every char is a digit.
     */
    private String toArabicDigits(int number) {
        String[] arabicDigits = {"٠", "١", "٢", "٣", "٤", "٥", "٦", "٧", "٨", "٩"};
        StringBuilder result = new StringBuilder();
        for (char c : String.valueOf(number).toCharArray()) {
            result.append(arabicDigits[Character.getNumericValue(c)]);
        }
        return result.toString();
    }

    /**
     * Runs on every counter change; the best score it reloads only changes in onPause, so it shows
     * the stored best, not a live one.
     */
    private void updateScore(Pair<Integer, Integer> scores) {
        scoreText.setText("صحيح: " + scores.first + " | خاطئ: " + scores.second);
        loadHighScore();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the current pair and raises each stored maximum independently, so the best correct
        // and best wrong counts may come from different sessions.
        SharedPreferences prefs = requireContext().getSharedPreferences("QuizResults", android.content.Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("CorrectCount", quizViewModel.getCounter().getValue().first);
        editor.putInt("WrongCount", quizViewModel.getCounter().getValue().second);
        editor.putInt("HighestCorrect", Math.max(prefs.getInt("HighestCorrect", 0), quizViewModel.getCounter().getValue().first));
        editor.putInt("HighestWrong", Math.max(prefs.getInt("HighestWrong", 0), quizViewModel.getCounter().getValue().second));
        editor.apply();
    }

    @Override
    public void onResume() {
        super.onResume();
        hostActivity.setBackVisible(true);

        SharedPreferences prefs = requireContext().getSharedPreferences("QuizResults", android.content.Context.MODE_PRIVATE);
        int highestCorrect = prefs.getInt("HighestCorrect", 0);
        int highestWrong = prefs.getInt("HighestWrong", 0);
        highScoreText.setText("أعلى نتيجة: " + highestCorrect + "/" + highestWrong);
        // Runs after onPause has saved the counts, so every return to the screen starts scoring
        // from zero without losing the stored results.
        quizViewModel.resetCounter();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void loadHighScore() {
        SharedPreferences prefs = requireContext().getSharedPreferences("QuizResults", android.content.Context.MODE_PRIVATE);
        int highestCorrect = prefs.getInt("HighestCorrect", 0);
        int highestWrong = prefs.getInt("HighestWrong", 0);
        highScoreText.setText("أعلى نتيجة: " + highestCorrect + "/" + highestWrong);
    }

    private void loadVerseData() {
        // The single-thread executor takes one task; shutdown lets that task finish and then ends
        // the thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(this::loadAllVerses);
        executor.shutdown();
    }

    /**
     * Parses on the background thread and hands the list to the main thread, so `verses` is only
     * changed there; on failure the list stays as it was and a toast is shown.
     */
    private void loadAllVerses() {
        try {
            // hostActivity stays set once the screen is left, where requireActivity would throw.
            InputStream is = hostActivity.getAssets().open("quran-simple.xml");
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document doc = db.parse(is);
            // Verses are collected sura by sura in document order, which fixes the global indexes
            // that loadVersesForSura reads through the "start" attribute.
            NodeList suraList = doc.getElementsByTagName("sura");

            List<String> extractedVerses = new ArrayList<>();
            for (int i = 0; i < suraList.getLength(); i++) {
                Element suraElement = (Element) suraList.item(i);
                NodeList ayaList = suraElement.getElementsByTagName("aya");
                for (int j = 0; j < ayaList.getLength(); j++) {
                    Element ayaElement = (Element) ayaList.item(j);
                    extractedVerses.add(ayaElement.getAttribute("text"));
                }
            }
            hostActivity.runOnUiThread(() -> setVerses(extractedVerses));

            is.close();
        } catch (Exception e) {
            e.printStackTrace();
            hostActivity.runOnUiThread(this::showVerseLoadError);
        }
    }

    private void setVerses(List<String> extractedVerses) {
        verses.clear();
        verses.addAll(extractedVerses);
    }

    private void showVerseLoadError() {
        Toast.makeText(hostActivity, "Error loading verses", Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs on the calling (main) thread; on a parse failure it returns whatever names were read
     * before the error, possibly none.
     */
    private List<String> loadSuraNames() {
        List<String> suraNames = new ArrayList<>();
        try {
            InputStream is = requireContext().getAssets().open("quran-data.xml");
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document doc = db.parse(is);
            NodeList suraList = doc.getElementsByTagName("sura");

            for (int i = 0; i < suraList.getLength(); i++) {
                Element sura = (Element) suraList.item(i);
                String suraName = sura.getAttribute("name");
                suraNames.add(suraName);
            }
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
            requireActivity().runOnUiThread(this::showSuraLoadError);
        }
        return suraNames;
    }

    private void showSuraLoadError() {
        Toast.makeText(requireContext(), "Error loading sura names", Toast.LENGTH_SHORT).show();
    }

    /**
     * Re-parses the data asset each call and uses the first sura whose "name" matches. Its "start"
     * and "ayas" attributes select a slice of `verses`, e.g. start 7 and ayas 5 give indexes 7 to
     * 11. The slice is cut at verses.size(), so it comes back empty while the background load has
     * not finished.
     */
    private List<String> loadVersesForSura(String suraName) {
        List<String> suraVerses = new ArrayList<>();
        try {
            InputStream is = requireContext().getAssets().open("quran-data.xml");
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document doc = db.parse(is);
            NodeList suraList = doc.getElementsByTagName("sura");

            for (int i = 0; i < suraList.getLength(); i++) {
                Element sura = (Element) suraList.item(i);
                if (sura.getAttribute("name").equals(suraName)) {
                    int startIndex = Integer.parseInt(sura.getAttribute("start"));
                    int ayasCount = Integer.parseInt(sura.getAttribute("ayas"));

                    for (int j = startIndex; j < startIndex + ayasCount && j < verses.size(); j++) {
                        suraVerses.add(verses.get(j));
                    }
                    break;
                }
            }
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return suraVerses;
    }

    /**
     * Returns a contiguous run of `count` verses at a random offset, or a copy of all verses when
     * there are fewer than `count`. With 10 verses and count 3, nextInt(8) yields a start of 0 to
     * 7, so the last possible window is 7..9. A count of 0 yields an empty list.
     */
    private List<String> pickRandomRange(List<String> verses, int count) {
        List<String> result = new ArrayList<>();
        int size = verses.size();

        if (size < count) return new ArrayList<>(verses);

        Random random = new Random();
        int start = random.nextInt(size - count + 1);
        for (int i = start; i < start + count; i++) {
            result.add(verses.get(i));
        }
        return result;
    }

    private void setupSuraSpinner() {
        List<String> suraNames = new ArrayList<>();
        // Placeholder entry at position 0; startQuiz compares the selection against this same text
        // to reject it.
        suraNames.add("اختر سورة...");
        suraNames.addAll(loadSuraNames());

        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                requireContext(), android.R.layout.simple_spinner_item, suraNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        if (suraSpinner != null){
            suraSpinner.setAdapter(adapter);
        } else {
            Toast.makeText(requireContext(), "Error: Sura spinner not initialized", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Reads the spinner, both switches and the count field, then chooses verses for buildQuiz.
     */
    private void startQuiz() {
        String selectedSura = suraSpinner.getSelectedItem() != null ? suraSpinner.getSelectedItem().toString() : null;
        if (selectedSura == null || selectedSura.equals("اختر سورة...")) {
            Toast.makeText(requireContext(), "يرجى اختيار سورة", Toast.LENGTH_SHORT).show();
            return;
        }

        boolean useAllVerses = wholeSuraSwitch.isChecked();
        boolean excludeShortWords = shortWordsSwitch.isChecked();
        // Default of 3; an empty field or text that parseInt rejects keeps this value.
        int count = 3;

        try {
            String input = countInput.getText().toString();
            if (!input.isEmpty()) count = Integer.parseInt(input);
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<String> allVerses = loadVersesForSura(selectedSura);
        if (allVerses.isEmpty()) {
            Toast.makeText(requireContext(), "لا توجد آيات في هذه السورة", Toast.LENGTH_SHORT).show();
            return;
        }

        // The whole sura is used when the switch is on or when the count covers it; otherwise a
        // random contiguous range is taken, e.g. count 3 from 7 verses.
        List<String> versesToUse = useAllVerses || count >= allVerses.size()
                ? allVerses
                : pickRandomRange(allVerses, count);

        buildQuiz(versesToUse, excludeShortWords);
    }
    /**
     * Returns true for every event, which Android needs on the drag-started event for this view to
     * keep getting later events, including the drop.
     */
    private boolean onBlankDropped(View v, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            // The dragged chip's text is taken from the view passed as local state, so a drag
            // whose local state is not a TextView is ignored.
            View draggedView = (View) event.getLocalState();
            if (draggedView instanceof TextView) {
                String word = ((TextView) draggedView).getText().toString();
                checkAnswer(word);
            }

        }
        return true;
    }
    /**
     * Turns the filled word at `start` (where its tapped span lies) back into placeholder
     * `blankIndex`. It re-opens that blank in blankAnswers and appends the word to the end of the
     * chip list.
     */
    private void undoBlank(String word, int blankIndex, int start) {

        // getSpanStart gives -1 once the tapped span is no longer attached, so a stale tap does
        // nothing.
        if (start == -1) return;

        int end = start + word.length();


        String placeholder = "____" + blankIndex;

        // The old span is removed first; otherwise it would stay over the placeholder and keep its
        // undo handler.
        for (ClickableSpan old : quizBuilder.getSpans(start, start + 1, ClickableSpan.class)) {
            quizBuilder.removeSpan(old);
        }
        quizBuilder.replace(start, end, placeholder);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override public void onClick(@NonNull View widget) { }
        };
        // The new span's end is the placeholder length, 4 underscores plus the digits, e.g. blank
        // 12 gives "____12", 6 chars; its click does nothing, so a reopened blank can only be
        // filled by dragging.
        quizBuilder.setSpan(
                clickableSpan,
                start,
                start + 4 + String.valueOf(blankIndex).length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        // Storing the word again marks the blank as open, which checkAnswer's scan looks for.
        blankAnswers.put(blankIndex, word);

        blankWords.add(word);
        wordAdapter.notifyItemInserted(blankWords.size() - 1);

        quizView.setText(quizBuilder);
    }

    private String normalizeArabic(String text) {
        if (text == null) return "";
        // Strips Arabic diacritic marks (U+064B to U+065F and U+0670) and surrounding spaces, so a
        // chip matches its answer whatever vowel marks the two carry.
        return text.replaceAll("[\\u064B-\\u065F\\u0670]", "").trim();
    }
    /**
     * Scores one dropped word against the first open blank; a match replaces the placeholder,
     * while a mismatch only counts an error and leaves the blank open.
     */
    private void checkAnswer(String word) {
        String text = quizBuilder.toString();
        int start = -1;
        Integer targetIndex = null;

        // The dropped word is always matched against the first blank still open
        for (int i = 0; i < blankAnswers.size(); i++) {
            int tempStart = text.indexOf("____" + i);
            // A non-null value is also required, because null marks a blank that is already
            // filled.
            if (tempStart != -1 && blankAnswers.get(i) != null) {
                start = tempStart;
                targetIndex = i;
                break;
            }
        }

        if (start == -1 || targetIndex == null) {
            Toast.makeText(requireContext(), "لا توجد فراغات متبقية", Toast.LENGTH_SHORT).show();
            return;
        }

        String correctAnswer = blankAnswers.get(targetIndex);
        if (correctAnswer == null) {
            Toast.makeText(requireContext(), "خطأ في استرجاع الكلمة الصحيحة", Toast.LENGTH_SHORT).show();
            return;
        }

        // Copied into an effectively final local so the span's click handler can capture it.
        int finalIndex = targetIndex;

        if (normalizeArabic(word).equals(normalizeArabic(correctAnswer))) {
            // The old text's span would stay over the new text and take its taps first
            for (ClickableSpan old : quizBuilder.getSpans(start, start + 1, ClickableSpan.class)) {
                quizBuilder.removeSpan(old);
            }
            // The span is set from the same start so it covers exactly the inserted word, which
            // undoBlank needs to find it again.
            quizBuilder.replace(start, start + 4 + String.valueOf(targetIndex).length(), word);

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The span start is read at tap time, since earlier edits to quizBuilder may
                    // have moved the word.
                    undoBlank(word, finalIndex, quizBuilder.getSpanStart(this));
                }
            };
            quizBuilder.setSpan(
                    clickableSpan,
                    start,
                    start + word.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            quizView.setText(quizBuilder);
            quizViewModel.incrementFirst();
            // A new player is created for each correct answer and the previous one released, so
            // earlier sounds never hold a player.
            if (player != null) player.release();
            player = MediaPlayer.create(appContext, StyleIds.correct);
            if(player != null) player.start();
            // Removes the first chip with equal text; duplicate words are interchangeable, so any
            // one of them may go.
            int removedIndex = blankWords.indexOf(word);
            if (removedIndex != -1) {
                blankWords.remove(removedIndex);
                wordAdapter.notifyItemRemoved(removedIndex);
            }

            // Null marks the blank filled while keeping its key, so checkAnswer's scan over
            // 0..size-1 still covers every blank number.
            blankAnswers.put(targetIndex, null);

            // Verify if all blanks are filled
            boolean allFilled = true;
            // The quiz counts as complete only when every value is null.
            for (String answer : blankAnswers.values()) {
                if (answer != null) {
                    allFilled = false;
                    break;
                }
            }
            if (allFilled) {
                Toast.makeText(requireContext(), "اكتمل الاختبار!", Toast.LENGTH_LONG).show();
            }
        } else {
            // A wrong word raises the second counter and leaves both the chip and the blank
            // unchanged.
            quizViewModel.incrementSecond();
            Toast.makeText(requireContext(), "خطأ! حاول مرة أخرى", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Rebuilds all quiz state from scratch: blankWords, quizBuilder and blankAnswers are reset
     * before any verse is processed.
     */
    private void buildQuiz(List<String> quizVerses, boolean excludeShortWords) {
        if (quizVerses == null || quizVerses.isEmpty()) {
            Toast.makeText(requireContext(), "No verses available for quiz", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            // A new list is created on every build, so the old adapter's list is never changed by
            // the new quiz.
            blankWords = new ArrayList<>();
            quizBuilder = new SpannableStringBuilder();
            blankAnswers.clear();
            int blankCounter = 0;

            for (int i = 0; i < quizVerses.size(); i++) {
                String verse = quizVerses.get(i).trim();
                String[] words = verse.split("\\s+");

                // Words of at least 4 letters qualify when the switch is on, otherwise at least 5
                List<Integer> validIndices = new ArrayList<>();
                for (int j = 0; j < words.length; j++) {
                    if (excludeShortWords && words[j].length() >= 4 || !excludeShortWords && words[j].length() >= 5) {
                        validIndices.add(j);
                    }
                }

                List<Integer> blankIndices = new ArrayList<>();
                if (!validIndices.isEmpty()) {
                    Random rand = new Random();
                    // The number of blanks per verse grows with its word count and is capped by
                    // the eligible words, e.g. 8 words give up to 2, 15 give up to 3 and 25 give
                    // up to 4.
                    int blankCount = words.length <= 10 ? Math.min(2, validIndices.size()) :
                            words.length <= 20 ? Math.min(3, validIndices.size()) :
                                    Math.min(4, validIndices.size());

                    // Rejection sampling of distinct indexes; it ends because blankCount never
                    // exceeds validIndices.size().
                    while (blankIndices.size() < blankCount) {
                        int idx = validIndices.get(rand.nextInt(validIndices.size()));
                        if (!blankIndices.contains(idx)) blankIndices.add(idx);
                    }
                }


                for (int j = 0; j < words.length; j++) {
                    if (blankIndices.contains(j)) {
                        blankWords.add(words[j]);
                        blankAnswers.put(blankCounter, words[j]);
                        // Blank numbers run across all verses in order of appearance, which is the
                        // order checkAnswer scans them.
                        quizBuilder.append("____" + blankCounter);

                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {}
                        };
                        // The span starts 4 plus the digit count back from the end, e.g. "____3"
                        // covers the last 5 chars.
                        quizBuilder.setSpan(
                                clickableSpan,
                                quizBuilder.length() - 4 - String.valueOf(blankCounter).length(),
                                quizBuilder.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        );
                        if(j<words.length-1){
                            quizBuilder.append(" ");
                        }
                        blankCounter++;
                    } else {
                        quizBuilder.append(words[j]);
                        if(j<words.length-1){
                            quizBuilder.append( " ");
                        }
                    }
                }
                // Each verse ends with its position in this quiz (i+1), not its number in the
                // sura, in Arabic-Indic digits; verses are separated by an extra space.
                quizBuilder.append(" "+ toArabicDigits(i+1)+" ");
                if(i<quizVerses.size()-1){
                    quizBuilder.append( " ");
                }
            }

            if (blankWords.isEmpty()) {
                Toast.makeText(requireContext(), "لا توجد كلمات كافية لإنشاء الاختبار", Toast.LENGTH_SHORT).show();
                return;
            }

            // Shuffled so the chip order does not give away the order of the blanks.
            Collections.shuffle(blankWords);
            quizView.setText(quizBuilder);
            quizView.setTextDirection(View.TEXT_DIRECTION_RTL);

            quizView.setGravity(Gravity.RIGHT);

            // The drop target is the whole text view; where the word lands is ignored, since
            // checkAnswer always picks the blank itself.
            quizView.setOnDragListener((v, event) -> onBlankDropped(v, event));
            wordAdapter = new DragListAdapter(blankWords, null);
            // Three rows that scroll sideways, so the chips fill columns from left to right.
            GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 3,
                    RecyclerView.HORIZONTAL, false);
            wordGrid.setLayoutManager(layoutManager);
            wordGrid.setAdapter(wordAdapter);

            wordGrid.setHorizontalScrollBarEnabled(true);
            wordGrid.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            wordGrid.setVerticalScrollBarEnabled(true);
            wordGrid.setScrollbarFadingEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(requireContext(), "Error starting quiz", Toast.LENGTH_SHORT).show();
        }
    }
}
