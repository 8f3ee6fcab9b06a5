/*
 * Runs a word-ordering quiz over Quran verses: the user picks a sura, its verses (or a random run
 * of consecutive verses) are split into words, and the words are shuffled into a grid. The user
 * then drags them onto the verse text in order. All aya texts are read once from an asset XML on a
 * background executor into verses, while sura names and each sura's start offset and aya count
 * come from a second asset file parsed on demand. setupTest rebuilds wordByIndex and
 * ayaNumberByIndex, which map each position in the word sequence to its word and its verse.
 * checkWord compares a dropped word with the entry at countWords(), so the answer text itself
 * records progress. Drop results go to CounterViewModel, whose observed pair updates the score
 * line, and onPause stores counts and best values that showHighScore reads back.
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
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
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

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class QuizFragment2 extends BaseFragment {

    private TextView verseView, scoreView, highScoreView;
    private RecyclerView wordList;
    private CounterViewModel viewModel;
    private EditText countField;
    private Switch wholeSuraSwitch, hintSwitch;
    private Spinner suraSpinner;

    /**
     * Words still to place, in shuffled order; it is handed to DragListAdapter, and each add or
     * remove here is followed by a notifyItem call at the changed position.
     */
    private List<String> remainingWords;
    /**
     * The answer so far: placed words separated by single spaces, each covered by a ClickableSpan
     * that sends it back, plus an Arabic-Indic verse number after the last word of each verse.
     */
    private SpannableStringBuilder answerText;
    /**
     * Player for the correct-drop sound; it is released before being replaced and again in
     * onDestroyView.
     */
    private MediaPlayer player;

    private Context appContext;
    private DragListAdapter wordAdapter;

    /**
     * Every aya text of the whole file in file order, filled on the UI thread when the background
     * load finishes; loadVersesForSura indexes it with each sura's start attribute.
     */
    private List<String> verses = new ArrayList<>();
    /**
     * Maps a position in the test's word sequence, counted from 0 across all chosen verses, to the
     * word expected there.
     */
    private Map<Integer, String> wordByIndex = new HashMap<>();
    /**
     * Maps the same positions to the 1-based number of the verse within the chosen list, not
     * within the sura.
     */
    private Map<Integer, Integer> ayaNumberByIndex = new HashMap<>();

    private void startTest() {
        String selectedSura = suraSpinner.getSelectedItem() != null ?
                suraSpinner.getSelectedItem().toString() : null;

        // The placeholder is the spinner's first item, so selecting it only shows a toast.
        if (selectedSura == null || selectedSura.equals("اختر سورة...")) {
            Toast.makeText(requireContext(), "يرجى اختيار سورة", Toast.LENGTH_SHORT).show();
            return;
        }

        boolean useWholeSura = wholeSuraSwitch.isChecked();
        boolean showHint = hintSwitch.isChecked();
        // The default of three is kept when the field is empty or not a number. A zero or negative
        // count yields an empty subset, and setupTest then shows its no-verses toast.
        int count = 3;

        try {
            String countText = countField.getText().toString();
            if (!countText.isEmpty()) {
                count = Integer.parseInt(countText);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<String> selectedVerses = loadVersesForSura(selectedSura);

        if (selectedVerses.isEmpty()) {
            Toast.makeText(requireContext(), "لا توجد آيات في هذه السورة", Toast.LENGTH_SHORT).show();
            return;
        }

        // A random run of verses is taken only when the switch is off
        List<String> finalVerses;
        // Example: for a 7-verse sura with count 3 and the switch off, 3 consecutive verses are
        // used; with count 7 or more, all 7 are used.
        if (useWholeSura || count >= selectedVerses.size()) {
            finalVerses = selectedVerses;
        } else {
            finalVerses = pickRandomSubset(selectedVerses, count);
        }

        setupTest(finalVerses, showHint);
    }

    /**
     * wordIndex is where the tapped word's span starts in the answer, or -1 once its text is gone.
     */
    private void returnWord(String word, int wordIndex) {
        String plain = answerText.toString();
        // -1 comes from getSpanStart when the span was already removed, for instance by a second
        // tap on deleted text.
        if (wordIndex == -1) {
            return;
        }

        // Remove the word and its separator: the first word takes the space after it, any other
        // word the space before it (below)
        int end = wordIndex + word.length();
        // Example "A B C": returning B at 2 gives end 3, the delete leaves "A  C", and the doubled
        // space at 1 is then removed, giving "A C"; returning A at 0 moves end past the following
        // space to 2, giving "B C".
        if (wordIndex == 0 && end < plain.length() && plain.substring(end).startsWith(" ")) {
            end = plain.indexOf(" ", end) + 1;
        }

        answerText.delete(wordIndex, end);
        if (wordIndex > 0 && answerText.length() > wordIndex - 1 && answerText.charAt(wordIndex - 1) == ' ') {
            answerText.delete(wordIndex - 1, wordIndex);
        }

        verseView.setText(answerText);
        // The word goes back at the end of the grid, not at its former place.
        remainingWords.add(word);
        wordAdapter.notifyItemInserted(remainingWords.size() - 1);
    }

    private void showHighScore() {
        SharedPreferences prefs = requireContext().getSharedPreferences("QuizResults", Context.MODE_PRIVATE);
        // Both values default to 0 until onPause has stored a first result.
        int bestCorrect = prefs.getInt("HighestCorrect", 0);
        int bestWrong = prefs.getInt("HighestWrong", 0);
        highScoreView.setText("أعلى نتيجة: " + bestCorrect + "/" + bestWrong);
    }

    private String toArabicDigits(int number) {
        // Each decimal digit is mapped through its numeric value to U+0660..U+0669, so 12 becomes
        // "١٢"; it is only called with verse numbers from 1 up.
        String[] arabic = {"٠", "١", "٢", "٣", "٤", "٥", "٦", "٧", "٨", "٩"};
        StringBuilder sb = new StringBuilder();
        for (char c : String.valueOf(number).toCharArray()) {
            sb.append(arabic[Character.getNumericValue(c)]);
        }
        return sb.toString();
    }

    /**
     * The number of placed words, which is also the position of the next expected word. The text
     * is split on whitespace, and tokens made only of Arabic-Indic digits (the verse markers
     * checkWord appends) are skipped: "w1 w2 ١ w3" gives 3.
     */
    private int countWords() {
        String plainText = answerText.toString();
        if (plainText.isEmpty()) return 0;
        String[] words = plainText.split("\\s+");
        int wordCount = 0;
        for (String w : words) {
            if (!w.matches("[\u0660-\u0669]+")) {
                wordCount++;
            }
        }
        return wordCount;
    }

    /**
     * This is called from onCreateView, so the file is parsed on the UI thread. runOnUiThread then
     * shows the error at once.
     */
    private List<String> loadSuraNames() {
        // Sura names come in document order from each sura's name attribute; after a failure the
        // list keeps whatever was read before it, and the spinner may show only the placeholder.
        List<String> names = new ArrayList<>();
        try {
            InputStream is = requireContext().getAssets().open("quran-data.xml");
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is);
            NodeList suras = doc.getElementsByTagName("sura");
            for (int i = 0; i < suras.getLength(); i++) {
                Element sura = (Element) suras.item(i);
                names.add(sura.getAttribute("name"));
            }
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
            requireActivity().runOnUiThread(this::showSuraLoadError);
        }
        return names;
    }

    /**
     * Uses the first sura whose name matches and copies verses[start] through verses[start + ayas
     * - 1], for example indices 7 to 13 for start 7 and ayas 7. The copy stops early where verses
     * is shorter, so before the background load has filled it the result is empty.
     */
    private List<String> loadVersesForSura(String suraName) {
        List<String> suraVerses = new ArrayList<>();
        try {
            InputStream is = requireContext().getAssets().open("quran-data.xml");
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is);
            NodeList suras = doc.getElementsByTagName("sura");
            for (int i = 0; i < suras.getLength(); i++) {
                Element sura = (Element) suras.item(i);
                if (sura.getAttribute("name").equals(suraName)) {
                    int start = Integer.parseInt(sura.getAttribute("start"));
                    int ayas = Integer.parseInt(sura.getAttribute("ayas"));
                    for (int j = start; j < start + ayas && j < verses.size(); j++) {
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

    private void checkWord(String guess) {
        try {
            // A null word at this position means every position has already been filled.
            int currentWordIndex = countWords();
            String expectedWord = wordByIndex.get(currentWordIndex);
            if (expectedWord == null) {
                Toast.makeText(requireContext(), "تم ترتيب جميع الكلمات!", Toast.LENGTH_SHORT).show();
                return;
            }

            // Characters in U+064B..U+065F and U+0670 are removed and the ends trimmed, so a guess
            // that differs only in vowel marks still matches; the answer receives the dragged text
            // unchanged.
            String cleanGuess = stripDiacritics(guess);
            String cleanExpected = stripDiacritics(expectedWord);

            if (cleanGuess.equals(cleanExpected)) {
                if (answerText.length() > 0 && !answerText.toString().endsWith(" ")) {
                    answerText.append(" ");
                }
                int start = answerText.length();
                answerText.append(guess);
                int end = answerText.length();
                // The span reads its own current start on each tap, so it still finds its word
                // after earlier text has been deleted and shifted.
                answerText.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        returnWord(guess, answerText.getSpanStart(this));
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Example: if verse 1 fills positions 0 to 2 and verse 2 starts at 3, placing
                // position 2 appends " ١".
                if (endsAya(currentWordIndex)) {
                    int ayaNum = ayaNumberByIndex.get(currentWordIndex);
                    answerText.append(" " + toArabicDigits(ayaNum));
                }
                verseView.setText(answerText);
                viewModel.incrementFirst();

                // A new player is created for each correct drop; MediaPlayer.create returns null
                // when it cannot prepare the sound, hence both checks.
                if (player != null) player.release();
                player = MediaPlayer.create(appContext, StyleIds.correctSound);
                if (player != null) player.start();

                // With repeated words, indexOf removes the first equal entry; equal strings look
                // the same in the grid, so any one of them will do.
                int removeAt = remainingWords.indexOf(guess);
                if (removeAt != -1) {
                    remainingWords.remove(removeAt);
                    wordAdapter.notifyItemRemoved(removeAt);
                }

                if (remainingWords.isEmpty()) {
                    Toast.makeText(requireContext(), "اكتمل الاختبار بنجاح!", Toast.LENGTH_LONG).show();
                }
            } else {
                // A wrong drop leaves the answer and the grid as they are and only counts the
                // miss.
                viewModel.incrementSecond();
                Toast.makeText(requireContext(), "خطأ! حاول مرة أخرى", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(requireContext(), "خطأ أثناء ترتيب الكلمة", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * True at the last position, where there is no next entry, or when the next word belongs to a
     * different verse number.
     */
    private boolean endsAya(int idx) {
        Integer currentAyaNum = ayaNumberByIndex.get(idx);
        Integer nextAyaNum = ayaNumberByIndex.get(idx + 1);
        return nextAyaNum == null || !nextAyaNum.equals(currentAyaNum);
    }

    private void showSuraLoadError() {
        Toast.makeText(requireContext(), "Error loading sura names", Toast.LENGTH_SHORT).show();
    }

    private void setVerses(List<String> loadedVerses) {
        verses.clear();
        verses.addAll(loadedVerses);
    }

    private void showVerseLoadError() {
        Toast.makeText(requireContext(), "Error loading verses", Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs on the executor thread and gathers the text attribute of every aya in every sura, in
     * order. The result is handed to setVerses through runOnUiThread, so verses is only changed on
     * the UI thread.
     */
    private void loadVerses() {
        try {
            InputStream is = requireContext().getAssets().open("quran-simple.xml");
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is);
            NodeList suras = doc.getElementsByTagName("sura");

            List<String> tempVerses = new ArrayList<>();
            for (int i = 0; i < suras.getLength(); i++) {
                Element sura = (Element) suras.item(i);
                NodeList ayas = sura.getElementsByTagName("aya");
                for (int j = 0; j < ayas.getLength(); j++) {
                    Element aya = (Element) ayas.item(j);
                    tempVerses.add(aya.getAttribute("text"));
                }
            }
            requireActivity().runOnUiThread(() -> setVerses(tempVerses));
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
            // A screen left before the load ends is detached, and the require calls throw.
            if (isAdded()) requireActivity().runOnUiThread(this::showVerseLoadError);
        }
    }

    private void updateScore(Pair<Integer, Integer> score) {
        // Called for every pair the counter emits: first counts correct drops, second counts wrong
        // ones.
        scoreView.setText("صحيح: " + score.first + " | خاطئ: " + score.second);
        showHighScore();
    }

    /**
     * Drag listener on verseView; it returns true for every event so the view keeps receiving the
     * drag through to the drop. A local state that is not a TextView is ignored.
     */
    private boolean onWordDropped(View v, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            View draggedView = (View) event.getLocalState();
            if (draggedView instanceof TextView) {
                checkWord(((TextView) draggedView).getText().toString());
            }
        }
        return true;
    }

    private void loadDataInBackground() {
        // shutdown lets the one queued load finish and then ends the thread, so each call uses a
        // fresh single-thread executor.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(this::loadVerses);
        executor.shutdown();
    }

    private String stripDiacritics(String arabicText) {
        return arabicText == null ? "" : arabicText.replaceAll("[\\u064B-\\u065F\\u0670]", "").trim();
    }

    /**
     * Returns a run of consecutive items, not a scattered sample. Example: with total 10 and count
     * 3, nextInt(8) gives a start from 0 to 7, so the latest possible run is 7 to 9.
     */
    private List<String> pickRandomSubset(List<String> sourceList, int count) {
        List<String> randomList = new ArrayList<>();
        int total = sourceList.size();
        if (total < count) {
            randomList.addAll(sourceList);
        } else {
            int start = new Random().nextInt(total - count + 1);
            for (int i = start; i < start + count; i++) {
                randomList.add(sourceList.get(i));
            }
        }
        return randomList;
    }

    private void setupSuraSpinner() {
        List<String> spinnerItems = new ArrayList<>();
        spinnerItems.add("اختر سورة...");
        // Names are parsed right here on the calling thread, unlike the verse texts.
        spinnerItems.addAll(loadSuraNames()); // تحميل السور من الملف
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, spinnerItems);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        if (suraSpinner != null) {
            suraSpinner.setAdapter(adapter);
        } else {
            Toast.makeText(requireContext(), "Error: Sura spinner not initialized", Toast.LENGTH_SHORT).show();
        }
    }

    private void setupTest(List<String> verseList, boolean showHint) {
        if (verseList == null || verseList.isEmpty()) {
            Toast.makeText(requireContext(), "لا توجد آيات متاحة للاختبار", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // Every piece of per-test state is replaced or cleared here, so choosing another sura
            // discards the previous answer and positions.
            remainingWords = new ArrayList<>();
            answerText = new SpannableStringBuilder();
            wordByIndex.clear();
            ayaNumberByIndex.clear();

            int indexCounter = 0;
            for (int i = 0; i < verseList.size(); i++) {
                // Words are split on any run of whitespace, and positions continue across verses:
                // verses of 3 and 2 words give positions 0 to 4, with verse numbers 1,1,1,2,2.
                String[] split = verseList.get(i).trim().split("\\s+");
                for (String w : split) {
                    remainingWords.add(w);
                    wordByIndex.put(indexCounter, w);
                    ayaNumberByIndex.put(indexCounter, i + 1);
                    indexCounter++;
                }
            }
            Collections.shuffle(remainingWords);

            verseView.setText("");
            verseView.setTextDirection(View.TEXT_DIRECTION_RTL);
            verseView.setGravity(Gravity.RIGHT);
            verseView.setOnDragListener(this::onWordDropped);

            // A new adapter is built over each test's list; the grid has 3 rows and scrolls
            // horizontally.
            wordAdapter = new DragListAdapter(remainingWords, null); // تمرير null كـ listener
            GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 3, GridLayoutManager.HORIZONTAL, false);
            wordList.setLayoutManager(layoutManager);
            wordList.setAdapter(wordAdapter);

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(requireContext(), "خطأ في بدء الاختبار", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The provider is scoped to this fragment, so the counter outlives a recreated view.
        viewModel = new ViewModelProvider(this).get(CounterViewModel.class);

        // Safely get Context
        appContext = (hostActivity != null) ? hostActivity : hostContext;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.quizFragment, container, false);
        hostActivity.setTitleText(hostActivity.getString(StringIds2.quizTitle));
        verseView = view.findViewById(ViewIds.verseText);
        scoreView = view.findViewById(ViewIds.scoreText);
        highScoreView = view.findViewById(ViewIds.highScoreText);
        wordList = view.findViewById(ViewIds.wordGrid);
        suraSpinner = view.findViewById(ViewIds.suraSpinner);
        countField = view.findViewById(ViewIds.countInput);
        wholeSuraSwitch = view.findViewById(ViewIds.randomSwitch);
        hintSwitch = view.findViewById(ViewIds.hintSwitch);

        verseView.setTextDirection(View.TEXT_DIRECTION_RTL);
        verseView.setGravity(Gravity.END);

        // On this early return no listeners, data load or observer are set up, and the screen
        // stays inert.
        if (suraSpinner == null || verseView == null || scoreView == null || highScoreView == null || wordList == null) {
            Toast.makeText(requireContext(), "Error: One or more views not found", Toast.LENGTH_LONG).show();
            return view;
        }

        verseView.setMovementMethod(LinkMovementMethod.getInstance());

        // The verse load starts before the spinner is filled, so an early selection can run while
        // verses is still empty.
        loadDataInBackground(); // تحميل آيات القرآن بشكل غير متزامن
        setupSuraSpinner(); // تحميل أسماء السور
        player = MediaPlayer.create(appContext, StyleIds.correctSound);

        suraSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                startTest();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

        // The observer is tied to the view lifecycle, so it stops with onDestroyView.
        viewModel.getCounter().observe(getViewLifecycleOwner(), score -> updateScore(score));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (player != null) player.release();
        player = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // حفظ النتيجة
        SharedPreferences prefs = requireContext().getSharedPreferences("QuizResults", Context.MODE_PRIVATE);
        // The current counts are stored on every pause, and each best value is raised only when
        // the new count exceeds it.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("CorrectCount", viewModel.getCounter().getValue().first);
        editor.putInt("WrongCount", viewModel.getCounter().getValue().second);
        // The best counts are what showHighScore reads.
        Pair<Integer, Integer> score = viewModel.getCounter().getValue();
        if (score.first > prefs.getInt("HighestCorrect", 0)) editor.putInt("HighestCorrect", score.first);
        if (score.second > prefs.getInt("HighestWrong", 0)) editor.putInt("HighestWrong", score.second);
        editor.apply();
    }

    @Override
    public void onResume() {
        super.onResume();
        hostActivity.setBackVisible(true);
        showHighScore(); // تحديث أعلى نتيجة
        // Counts start over on each resume, after onPause has stored the previous ones and the
        // best values have been shown.
        viewModel.resetCounter();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
