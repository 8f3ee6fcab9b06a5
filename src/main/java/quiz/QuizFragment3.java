/*
 * Runs a fill-in-the-blank recitation quiz. Verse texts are parsed from one asset in the
 * background into a flat list, and sura names and verse ranges are read from a second asset.
 * Picking a sura builds one spannable text in which random longer words become numbered clickable
 * blanks. Two maps and a list keyed by global blank number, together with verseText, hold the quiz
 * state that every tap handler reads and edits in place. A tapped blank opens a dialog whose
 * answer is compared after Arabic normalization, and right answers and hints replace the label
 * with a word whose own span can restore the blank; correct and wrong counts live in a view model,
 * are reset on each resume and saved with running maxima on pause.
 */
package quiz;

import app.res.LayoutIds;
import app.res.RawIds;
import app.res.StringIds2;
import app.res.ViewIds;

import app.nativeads.CounterViewModel;

import app.base.BaseFragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import java.io.InputStream;
import java.text.Normalizer;
import java.util.ArrayList;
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

public class QuizFragment3 extends BaseFragment {

    /**
     * Original words in the order their blanks were made, so a word's list position equals its
     * blank number; restoreBlank reads it to make a blank answerable again.
     */
    private List<String> blankedWords;

    private Spinner suraSpinner;
    /**
     * Every aya text from quran-simple.xml in document order, across all suras; loadVersesForSura
     * slices it by index. It stays empty until the background load posts its result.
     */
    private List<String> verses = new ArrayList<>();
    private TextView verseView;
    private TextView scoreView;
    private TextView highScoreView;
    private EditText countInput;
    private Switch wholeSuraSwitch;
    private Switch wordLengthSwitch;
    private Button hintButton;
    private Context context;
    private MediaPlayer mediaPlayer;
    /**
     * Blank number to expected word. A null value marks the blank as filled, and the keys run
     * 0..k-1 for the k blanks of the current quiz, which revealNextAnswer relies on when it walks
     * them by position.
     */
    private Map<Integer, String> answers = new HashMap<>();
    /**
     * Blank number to the text now shown in place of a filled blank, whether typed or given by a
     * hint; a wrong attempt is stored here too but leaves the blank in place.
     */
    private Map<Integer, String> userAnswers = new HashMap<>();
    /**
     * Its pair counts right answers in first, and wrong answers plus hints in second.
     */
    private CounterViewModel quizViewModel;
    /**
     * The single builder shown by verseView; handlers edit it in place and then set it on the view
     * again, and the spans inside it shift with earlier edits.
     */
    private SpannableStringBuilder verseText;

    private void populateSuraSpinner() {
        List<String> items = new ArrayList<>();
        // startQuiz compares the selection against this exact placeholder text to ignore an
        // unchosen sura, so the two strings must stay equal.
        items.add("اختر سورة...");
        items.addAll(loadSuraNames());

        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                requireContext(), android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        if (suraSpinner != null) {
            this.suraSpinner.setAdapter(adapter);
        } else {
            Toast.makeText(requireContext(), "Error: Sura spinner not initialized", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opened by a blank's span. A null expected word means the blank is already filled, so no
     * dialog opens. Only the inflated submit button closes the dialog, through onSubmitAnswer,
     * which keeps it open on empty input.
     */
    private void showAnswerDialog(int index, String blank) {
        if (answers.get(index) == null) {
            Toast.makeText(requireContext(), "هذا الفراغ مملوء بالفعل", Toast.LENGTH_SHORT).show();
            return;
        }

        View view = LayoutInflater.from(requireContext()).inflate(LayoutIds.answerDialog, null);
        EditText editText = view.findViewById(ViewIds.answerInput);
        Button button = view.findViewById(ViewIds.submitAnswerButton);

        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setView(view)
                .create();

        editText.requestFocus();

        // Shows the keyboard together with the dialog so the answer can be typed at once.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        button.setOnClickListener(v -> onSubmitAnswer(editText, index, blank, dialog, v));
        dialog.show();
    }

    // Strips Arabic diacritics and unifies common spelling variants before comparing answers
    private String normalizeArabic(String text) {
        // Null becomes an empty string so the equals comparison in checkAnswer never sees null.
        if (text == null) return "";

        // NFD decomposition splits composed letters into a base plus combining marks, so the
        // character class on the next line can strip the marks.
        String normalized = Normalizer.normalize(text, Normalizer.Form.NFD);
        normalized = normalized.replaceAll("[\\u064B-\\u0652\\u0670\\u0671\\u0640\\u06D6-\\u06FF]", "");
        normalized = normalized.trim();

        // Each key is matched only against the whole normalized word, never a part of it; entries
        // whose key equals their value leave the word unchanged.
        Map<String, String> variations = new HashMap<>();
        variations.put("الرحمن", "الرحمن");
        variations.put("الرحمان", "الرحمن");
        variations.put("بإسم", "باسم");
        variations.put("باسم", "باسم");

        for (Map.Entry<String, String> entry : variations.entrySet()) {
            if (normalized.equals(entry.getKey())) {
                normalized = entry.getValue();
            }
        }

        return normalized;
    }

    /**
     * Returns a contiguous run of n verses at a random offset, keeping reading order. Example: 7
     * verses and n = 3 give a start in 0..4, and start 2 picks positions 2, 3 and 4. Fewer verses
     * than n returns them all, and n of zero yields an empty list, which buildQuiz rejects with a
     * toast.
     */
    private List<String> pickRandomRange(List<String> verses, int n) {
        List<String> selected = new ArrayList<>();
        int totalAyat = verses.size();

        if (totalAyat < n) {
            selected.addAll(verses);
            return selected;
        }

        Random random = new Random();
        int startIndex = random.nextInt(totalAyat - n + 1);
        for (int i = startIndex; i < startIndex + n; i++) {
            selected.add(verses.get(i));
        }

        return selected;
    }

    /**
     * Rebuilds all quiz state: maps cleared, fresh builder and word list. Blank numbers run across
     * all selected verses, not per verse.
     */
    private void buildQuiz(List<String> selectedVerses, boolean useShortWords) {
        if (selectedVerses == null || selectedVerses.isEmpty()) {
            Toast.makeText(requireContext(), "لا توجد آيات متاحة للاختبار", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            blankedWords = new ArrayList<>();
            verseText = new SpannableStringBuilder();
            answers.clear();
            userAnswers.clear();

            int globalBlankIndex = 0;
            for (int ayaIndex = 0; ayaIndex < selectedVerses.size(); ayaIndex++) {
                String verse = selectedVerses.get(ayaIndex).trim();
                String[] words = verse.split("\\s+");
                List<Integer> eligibleIndices = new ArrayList<>();

                for (int i = 0; i < words.length; i++) {
                    int len = words[i].length();
                    // Short-word mode lowers the minimum length from 5 to 4 characters; length
                    // counts UTF-16 chars, so any marks in the text count toward it.
                    if ((useShortWords && len >= 4) || (!useShortWords && len >= 5)) {
                        eligibleIndices.add(i);
                    }
                }

                List<Integer> selectedIndices = new ArrayList<>();
                if (!eligibleIndices.isEmpty()) {
                    Random random = new Random();
                    // Blanks per verse are 2 for up to 10 words, 3 for up to 20 and 4 beyond,
                    // never more than the eligible words. Example: 15 words with 2 eligible gives
                    // min(3, 2) = 2.
                    int numBlanks = words.length <= 10 ? Math.min(2, eligibleIndices.size()) :
                            words.length <= 20 ? Math.min(3, eligibleIndices.size()) :
                                    Math.min(4, eligibleIndices.size());
                    // Draws with replacement and skips repeats; the loop ends because numBlanks
                    // never exceeds the number of distinct eligible positions.
                    while (selectedIndices.size() < numBlanks) {
                        int index = eligibleIndices.get(random.nextInt(eligibleIndices.size()));
                        if (!selectedIndices.contains(index)) {
                            selectedIndices.add(index);
                        }
                    }
                }

                for (int i = 0; i < words.length; i++) {
                    if (selectedIndices.contains(i)) {
                        // Copies the running number so the span keeps this blank's number after
                        // the counter advances.
                        final int index = globalBlankIndex;
                        blankedWords.add(words[i]);
                        answers.put(index, words[i]);
                        // The visible label carries the blank number, e.g. the third blank of the
                        // quiz reads ____2; checkAnswer and revealNextAnswer search the text for
                        // this label.
                        String blank = "____" + index;
                        verseText.append(blank);
                        // The span covers only the label just appended, and the exclusive flags
                        // keep text inserted at either edge out of it.
                        verseText.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                // blank is the label text, not the answer. onSubmitAnswer and
                                // checkAnswer use it to find the blank's position in verseText.
                                showAnswerDialog(index, blank);
                            }
                        }, verseText.length() - blank.length(), verseText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        if (i < words.length - 1) {
                            verseText.append(" ");
                        }
                        globalBlankIndex++;
                    } else {
                        verseText.append(words[i]);
                        if (i < words.length - 1) {
                            verseText.append(" ");
                        }
                    }
                }

                // The marker is the verse's position in the selection, starting at 1 and shown in
                // Arabic-Indic digits, not its number within the sura.
                verseText.append(" " + toArabicNumerals(ayaIndex + 1) + " ");
                if (ayaIndex < selectedVerses.size() - 1) {
                    verseText.append(" ");
                }
            }

            // A selection whose words are all too short yields no blanks, and the view keeps its
            // earlier text.
            if (blankedWords.isEmpty()) {
                Toast.makeText(requireContext(), "لا توجد كلمات كافية لإنشاء الاختبار", Toast.LENGTH_SHORT).show();
                return;
            }
            verseView.setText(verseText);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(requireContext(), "خطأ في بدء الاختبار", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called on every spinner selection. A blank or non-numeric count keeps the default of 3
     * verses; the count is ignored when the whole-sura switch is on or when it is not smaller than
     * the sura's verse count.
     */
    private void startQuiz() {
        String selectedSura = suraSpinner.getSelectedItem() != null ?
                suraSpinner.getSelectedItem().toString() : null;
        if (selectedSura == null || selectedSura.equals("اختر سورة...")) {
            Toast.makeText(requireContext(), "يرجى اختيار سورة", Toast.LENGTH_SHORT).show();
            return;
        }

        boolean useWholeSura = wholeSuraSwitch.isChecked();
        boolean useShortWords = wordLengthSwitch.isChecked();
        int n = 3;
        try {
            String inputText = countInput.getText().toString();
            n = inputText.isEmpty() ? 3 : Integer.parseInt(inputText);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Empty when the background load has not yet filled verses or when no sura has this name.
        List<String> selectedVerses = loadVersesForSura(selectedSura);
        if (selectedVerses.isEmpty()) {
            Toast.makeText(requireContext(), "لا توجد آيات في هذه السورة", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!useWholeSura && n < selectedVerses.size()) {
            selectedVerses = pickRandomRange(selectedVerses, n);
        }
        buildQuiz(selectedVerses, useShortWords);
    }

    /**
     * Runs on the executor thread; its result and any error are posted to the UI thread, so verses
     * changes only there, where startQuiz reads it.
     */
    private void loadVerses() {
        try {
            // activity stays set once the screen is left, where requireActivity would throw.
            InputStream is = activity.getAssets().open("quran-simple.xml");
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            Document document = factory.newDocumentBuilder().parse(is);
            NodeList suraNodes = document.getElementsByTagName("sura");
            List<String> loadedVerses = new ArrayList<>();

            // Ayat of all suras go into one list in document order, so a verse's position here is
            // the index the start attribute in quran-data.xml has to give.
            for (int i = 0; i < suraNodes.getLength(); i++) {
                Element sura = (Element) suraNodes.item(i);
                NodeList ayaNodes = sura.getElementsByTagName("aya");
                for (int j = 0; j < ayaNodes.getLength(); j++) {
                    Element aya = (Element) ayaNodes.item(j);
                    String text = aya.getAttribute("text");
                    loadedVerses.add(text);
                }
            }

            activity.runOnUiThread(() -> setVerses(loadedVerses));
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
            activity.runOnUiThread(() -> showVerseLoadError());
        }
    }

    /**
     * Reached from the span of a filled word. wordStart comes from getSpanStart at tap time rather
     * than a stored offset because replacements earlier in the text move the word. The length of
     * the shown text kept in userAnswers tells how much to replace, and the score counters are not
     * changed back.
     */
    private void restoreBlank(int index, int wordStart) {
        String originalWord = userAnswers.get(index);
        if (originalWord == null) {
            Toast.makeText(requireContext(), "لا يوجد كلمة للتراجع عنها", Toast.LENGTH_SHORT).show();
            return;
        }

        // The word starts where its tapped span lies; -1 when that span is no longer in the text.
        if (wordStart == -1) {
            Toast.makeText(requireContext(), "خطأ في العثور على الكلمة", Toast.LENGTH_SHORT).show();
            return;
        }

        String blank = "____" + index;
        // Dropping spans that overlap the word's first character removes the old undo span so it
        // cannot fire over the new label.
        for (ClickableSpan old : verseText.getSpans(wordStart, wordStart + 1, ClickableSpan.class)) {
            verseText.removeSpan(old);
        }
        verseText.replace(wordStart, wordStart + originalWord.length(), blank);
        verseText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                showAnswerDialog(index, blank);
            }
        }, wordStart, wordStart + blank.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Putting the original word back marks the blank open again for the dialog, checkAnswer
        // and hints.
        answers.put(index, blankedWords.get(index));
        userAnswers.remove(index);
        verseView.setText(verseText);
        Toast.makeText(requireContext(), "تم إعادة الكلمة إلى الفراغ", Toast.LENGTH_SHORT).show();
    }

    private void showSuraLoadError() {
        Toast.makeText(requireContext(), "Error loading sura names", Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs on the UI thread; clearing first makes a repeated load replace the list rather than
     * append to it.
     */
    private void setVerses(List<String> loadedVerses) {
        verses.clear();
        verses.addAll(loadedVerses);
    }

    private void showVerseLoadError() {
        Toast.makeText(activity, "Error loading verses", Toast.LENGTH_SHORT).show();
    }

    /**
     * Creates a new single-thread executor per call; shutdown still lets the submitted load run to
     * the end and then lets the thread finish.
     */
    private void loadDataInBackground() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> loadVerses());
        executor.shutdown();
    }

    /**
     * Any non-empty submit closes the dialog, whether the answer is right or wrong.
     */
    private void onSubmitAnswer(EditText editText, int index, String blank, AlertDialog dialog, View view) {
        String userAnswer = editText.getText().toString().trim();
        if (userAnswer.isEmpty()) {
            Toast.makeText(requireContext(), "يرجى إدخال كلمة", Toast.LENGTH_SHORT).show();
            return;
        }

        checkAnswer(index, userAnswer, blank);
        dialog.dismiss();
    }

    /**
     * The blank's label is found by text search, taking its first occurrence in the builder. A
     * right answer fills the blank and counts as correct, and a wrong one counts as wrong and
     * leaves the blank open.
     */
    private void checkAnswer(int index, String userAnswer, String blank) {
        String correctWord = answers.get(index);
        if (correctWord == null) {
            Toast.makeText(requireContext(), "هذا الفراغ مملوء بالفعل", Toast.LENGTH_SHORT).show();
            return;
        }

        int blankStart = verseText.toString().indexOf(blank);
        if (blankStart == -1) {
            Toast.makeText(requireContext(), "خطأ في العثور على الفراغ", Toast.LENGTH_SHORT).show();
            return;
        }

        String normalizedUserAnswer = normalizeArabic(userAnswer);
        String normalizedCorrectWord = normalizeArabic(correctWord);

        // Comparison uses the normalized forms, so diacritics and the listed spelling variants do
        // not affect the result.
        if (normalizedUserAnswer.equals(normalizedCorrectWord)) {
            // The typed text, not the stored word, replaces the label.
            // The old text's span would stay over the new text and take its taps first
            for (ClickableSpan old : verseText.getSpans(blankStart, blankStart + 1, ClickableSpan.class)) {
                verseText.removeSpan(old);
            }
            verseText.replace(blankStart, blankStart + blank.length(), userAnswer);
            verseText.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Passes the span's own current start so edits made earlier in the text since
                    // then do not misplace the undo.
                    restoreBlank(index, verseText.getSpanStart(this));
                }
            }, blankStart, blankStart + userAnswer.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            verseView.setText(verseText);
            quizViewModel.incrementFirst();
            // Play correct sound
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
            // Null in answers marks the blank filled, which blocks the dialog, further checks and
            // hints for it.
            answers.put(index, null);
            userAnswers.put(index, userAnswer);

            // The quiz is complete once every value in answers is null.
            boolean allCompleted = true;
            for (String value : answers.values()) {
                if (value != null) {
                    allCompleted = false;
                    break;
                }
            }
            if (allCompleted) {
                Toast.makeText(requireContext(), "اكتمل الاختبار!", Toast.LENGTH_LONG).show();
            }
        } else {
            quizViewModel.incrementSecond();
            Toast.makeText(requireContext(), "خطأ! حاول مرة أخرى", Toast.LENGTH_SHORT).show();
            userAnswers.put(index, userAnswer);
        }
    }

    /**
     * Shows the best correct and wrong counts that onPause stored, as correct/wrong.
     */
    private void showHighScore() {
        SharedPreferences prefs = requireContext().getSharedPreferences("QuizResults", Context.MODE_PRIVATE);
        int highestCorrect = prefs.getInt("HighestCorrect", 0);
        int highestWrong = prefs.getInt("HighestWrong", 0);
        highScoreView.setText("أعلى نتيجة: " + highestCorrect + "/" + highestWrong);
    }

    /**
     * Maps each decimal digit to its Arabic-Indic glyph, e.g. 12 gives ١٢; a character with no
     * digit value, such as a minus sign, is dropped.
     */
    private String toArabicNumerals(int number) {
        String[] arabicDigits = {"٠", "١", "٢", "٣", "٤", "٥", "٦", "٧", "٨", "٩"};
        StringBuilder result = new StringBuilder();
        for (char digit : String.valueOf(number).toCharArray()) {
            int value = Character.getNumericValue(digit);
            if (value >= 0 && value <= 9) {
                result.append(arabicDigits[value]);
            }
        }
        return result.toString();
    }

    private void onHintClicked(View view) {
        revealNextAnswer();
    }

    /**
     * Fills the lowest-numbered open blank with its stored word; walking 0..size-1 works because
     * the keys have no gaps. A hint counts as a wrong answer, and tapping the word undoes it like
     * a typed answer.
     */
    private void revealNextAnswer() {
        int nextIndex = -1;
        for (int i = 0; i < answers.size(); i++) {
            if (answers.get(i) != null) {
                nextIndex = i;
                break;
            }
        }
        if (nextIndex == -1) return;

        String answer = answers.get(nextIndex);
        String blank = "____" + nextIndex;
        int blankStart = verseText.toString().indexOf(blank);
        if (blankStart == -1) {
            Toast.makeText(requireContext(), "خطأ في العثور على الفراغ", Toast.LENGTH_SHORT).show();
            return;
        }

        for (ClickableSpan old : verseText.getSpans(blankStart, blankStart + 1, ClickableSpan.class)) {
            verseText.removeSpan(old);
        }
        verseText.replace(blankStart, blankStart + blank.length(), answer);
        final int index = nextIndex;
        verseText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                restoreBlank(index, verseText.getSpanStart(this));
            }
        }, blankStart, blankStart + answer.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        verseView.setText(verseText);
        quizViewModel.incrementSecond();
        answers.put(nextIndex, null);
        userAnswers.put(nextIndex, answer);

        boolean allCompleted = true;
        for (String value : answers.values()) {
            if (value != null) {
                allCompleted = false;
                break;
            }
        }
        if (allCompleted) {
            Toast.makeText(requireContext(), "اكتمل الاختبار!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Parses on the calling thread; on failure returns the names gathered so far, none if the file
     * could not be opened or parsed, and shows a toast.
     */
    private List<String> loadSuraNames() {
        List<String> suraNames = new ArrayList<>();
        try {
            InputStream is = requireContext().getAssets().open("quran-data.xml");
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            Document document = factory.newDocumentBuilder().parse(is);
            NodeList suraNodes = document.getElementsByTagName("sura");
            for (int i = 0; i < suraNodes.getLength(); i++) {
                Element sura = (Element) suraNodes.item(i);
                String name = sura.getAttribute("name");
                suraNames.add(name);
            }
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
            requireActivity().runOnUiThread(() -> showSuraLoadError());
        }
        return suraNames;
    }

    /**
     * Observer of the counter pair; it also refreshes the best counts, which change only when
     * onPause writes them.
     */
    private void updateScore(Pair<Integer, Integer> score) {
        scoreView.setText("صحيح: " + score.first + " | خاطئ: " + score.second);
        showHighScore();
    }

    /**
     * Reparses quran-data.xml, takes the first sura whose name equals the choice and copies ayas
     * entries from start, reading start as a zero-based index into verses. The j < verses.size()
     * bound cuts the range short, so before loading finishes it yields nothing; an open, parse or
     * number error yields an empty list.
     */
    private List<String> loadVersesForSura(String selectedSura) {
        List<String> selectedVerses = new ArrayList<>();
        try {
            InputStream is = requireContext().getAssets().open("quran-data.xml");
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            Document document = factory.newDocumentBuilder().parse(is);
            NodeList suraNodes = document.getElementsByTagName("sura");
            for (int i = 0; i < suraNodes.getLength(); i++) {
                Element sura = (Element) suraNodes.item(i);
                if (sura.getAttribute("name").equals(selectedSura)) {
                    int start = Integer.parseInt(sura.getAttribute("start"));
                    int ayas = Integer.parseInt(sura.getAttribute("ayas"));
                    for (int j = start; j < start + ayas && j < verses.size(); j++) {
                        selectedVerses.add(verses.get(j));
                    }
                    break;
                }
            }
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return selectedVerses;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the counts outlive a recreated view; onResume still resets
        // them.
        quizViewModel = new ViewModelProvider(this).get(CounterViewModel.class);
        // The sound player created in onCreateView uses this context.
        context = activity != null ? activity : fragmentContext;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.typedQuizFragment, container,false );
        activity.setTitleText(activity.getString(StringIds2.quizTitle));

        verseView = view.findViewById(ViewIds.verseTextView);
        scoreView = view.findViewById(ViewIds.scoreTextView);
        highScoreView = view.findViewById(ViewIds.highScoreTextView);
        suraSpinner = view.findViewById(ViewIds.suraSpinner);
        countInput = view.findViewById(ViewIds.verseCountInput);
        wholeSuraSwitch = view.findViewById(ViewIds.randomSubsetSwitch);
        wordLengthSwitch = view.findViewById(ViewIds.wordLengthSwitch);
        hintButton = view.findViewById(ViewIds.hintButton);

        if (suraSpinner == null || verseView == null || scoreView == null || highScoreView == null || hintButton == null) {
            Toast.makeText(requireContext(), "Error: One or more views not found", Toast.LENGTH_LONG).show();
            return view;
        }

        verseView.setTextDirection(View.TEXT_DIRECTION_RTL);
        verseView.setGravity(8388615);
        // LinkMovementMethod is what lets the ClickableSpans in verseText receive taps.
        verseView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
        loadDataInBackground();
        populateSuraSpinner();

        // Initialize correct sound
        mediaPlayer = MediaPlayer.create(context, RawIds.correctSound);

        // Every selection, the placeholder included, goes through startQuiz, which filters the
        // placeholder out.
        suraSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                startQuiz();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        hintButton.setOnClickListener(this::onHintClicked);

        // Bound to the view lifecycle so updates stop together with the view that holds scoreView.
        quizViewModel.getCounter().observe(getViewLifecycleOwner(), this::updateScore);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the released player makes checkAnswer skip the sound rather than start a
        // released player.
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The current counts are written, and each raises its best that showHighScore and
        // onResume read.
        SharedPreferences prefs = requireContext().getSharedPreferences("QuizResults", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("CorrectCount", quizViewModel.getCounter().getValue().first);
        editor.putInt("WrongCount", quizViewModel.getCounter().getValue().second);
        // The two maxima are tracked separately, so the shown best pair may come from different
        // sessions.
        editor.putInt("HighestCorrect", Math.max(prefs.getInt("HighestCorrect", 0), quizViewModel.getCounter().getValue().first));
        editor.putInt("HighestWrong", Math.max(prefs.getInt("HighestWrong", 0), quizViewModel.getCounter().getValue().second));
        editor.apply();
    }

    /**
     * Counters return to zero on each resume, after the best counts are shown, so a session's
     * counts cover only the time since the last resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        activity.setBackVisible(true);
        SharedPreferences prefs = requireContext().getSharedPreferences("QuizResults", Context.MODE_PRIVATE);
        int highestCorrect = prefs.getInt("HighestCorrect", 0);
        int highestWrong = prefs.getInt("HighestWrong", 0);
        highScoreView.setText("أعلى نتيجة: " + highestCorrect + "/" + highestWrong);
        quizViewModel.resetCounter();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
