/*
 * Runs a recitation quiz: the user picks a sura and a verse count, recites aloud, and each
 * recognized word is checked against the expected verse word, then marked, scored and given a
 * sound. Verse text is parsed off the main thread from one XML asset into a flat list. A second
 * asset supplies sura names and each sura's start index and verse count, which slice that list
 * into the quiz verses. The speech listener feeds every partial and final result into
 * handleSpeechResults, which shares verseIndex, wordIndex, attemptCount and heardWords with
 * showHint and startQuiz. While listening is true, each finished recognition session starts
 * another, and the final score is stored in shared preferences.
 */
package com.selrilor;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.InputStream;
import java.util.ArrayList;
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

import androidx.appcompat.app.AppCompatActivity;

/**
 * All quiz state lives in fields. Apart from loadVerses, every method runs on the main thread: UI
 * listeners, recognizer callbacks and mainHandler posts. loadVerses only fills a local list and
 * posts it back, so the fields are never touched from two threads.
 */
public class VoiceWordsAddVerseFragment extends AppCompatActivity {
    private SpeechRecognizer speechRecognizer;
    private Intent recognizerIntent;
    private MediaPlayer correctSound;
    private MediaPlayer incorrectSound;
    private TextView verseView;
    private TextView scoreView;
    private Button toggleButton;
    private Button hintButton;
    private Spinner surahSpinner;
    private EditText countInput;
    private ProgressBar progressBar;
    /**
     * Holds the text shown in verseView, built word by word with colour spans. It is null until
     * startQuiz creates it; recitation can only start after a quiz exists, so showHint and
     * handleSpeechResults find it set.
     */
    private SpannableStringBuilder displayText;

    // بيانات التطبيق
    private List<String> allVerses = new ArrayList<>();
    /**
     * Holds the verses of the current quiz, a contiguous slice of the chosen sura.
     * toggleRecitation refuses to start while this list is empty.
     */
    private List<String> selectedVerses = new ArrayList<>();
    /**
     * Holds the words of selectedVerses[verseIndex], split on whitespace.
     */
    private String[] currentWords;

    // حالة التطبيق
    private int verseIndex = 0;
    /**
     * Index in currentWords of the word the user must say next. It equals currentWords.length once
     * a verse is finished, and it stays there until the next spoken word moves the quiz on.
     */
    private int wordIndex = 0;
    /**
     * True from the moment recitation is switched on until it is switched off or the quiz ends.
     * The recognizer callbacks read it to decide whether to open a new session.
     */
    private boolean listening = false;
    private int correctCount = 0;
    private int wrongCount = 0;
    /**
     * Counts misses on the current expected word across sessions, since startListening does not
     * clear it. It is reset on a correct word, a forced skip and a verse change.
     */
    private int attemptCount = 0;
    /**
     * Words of the current recognition session already checked. Each partial and final result
     * repeats the session's transcript from its start, so only the words after these are new.
     * startListening resets it for each new session.
     */
    private int heardWords = 0;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds whole-string corrections applied at the end of normalizeWord. It is filled in onCreate
     * before loadVersesAsync submits its task, so the loader thread sees every entry.
     */
    private final Map<String, String> replacements = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_words_add_verse);
        setTitle(getString(R.string.title_activity_voice_words_add_verse));

        // تهيئة واجهة المستخدم
        surahSpinner = findViewById(R.id.surahSpinner);
        countInput = findViewById(R.id.countInput);
        toggleButton = findViewById(R.id.q_btn_toggleQuranRecitation);
        hintButton = findViewById(R.id.q_btn_hint);
        verseView = findViewById(R.id.q_txt_verse);
        scoreView = findViewById(R.id.q_txt_numberOfCorrectWords);
        progressBar = findViewById(R.id.q_progress_bar);

        verseView.setTextDirection(View.TEXT_DIRECTION_RTL);
        verseView.setGravity(Gravity.END);

        // تهيئة التصحيحات
        replacements.put("بإسم", "بسم");
        replacements.put("رحمان", "الرحمن");
        replacements.put("الرحمان", "الرحمن");
        replacements.put("رحيم", "الرحيم");
        replacements.put("الرحيم", "الرحيم");
        replacements.put("قول", "قل");
        replacements.put("قل", "قل");
        replacements.put("هو", "هو");
        replacements.put("أحد", "أحد");
        replacements.put("اللاه", "الله");
        replacements.put("الله", "الله");
        replacements.put("صمد", "الصمد");
        replacements.put("الصمد", "الصمد");
        replacements.put("لم", "لم");
        replacements.put("يلد", "يلد");
        replacements.put("ولم", "ولم");
        replacements.put("يولد", "يولد");
        replacements.put("يكن", "يكن");
        replacements.put("كفوا", "كفوا");
        replacements.put("كفو", "كفوا");

        // تهيئة SpeechRecognizer
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        // Partial results must stay on, because handleSpeechResults checks words as they arrive
        // and uses heardWords to skip the words a later result repeats. Up to ten alternatives are
        // requested, so a word missed in the first alternative can still be found in another.
        recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ar-SA");
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, "ar");
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
        // The two-second minimum and the one-second and half-second silence limits decide when a
        // session ends and onResults fires, which is also when a new session begins.
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_MINIMUM_LENGTH_MILLIS, 2000 /*2s*/);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, 1000/* 1s*/);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS, 500 /* 0.5s*/);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 10);

        speechRecognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle params) {
                progressBar.setVisibility(View.VISIBLE);
                Log.d("VoiceQuranMemorization", "SpeechRecognizer ready");
            }

            @Override
            public void onBeginningOfSpeech() {
                Log.d("VoiceQuranMemorization", "Speech input started");
            }

            @Override
            public void onRmsChanged(float rmsdB) {}

            @Override
            public void onBufferReceived(byte[] buffer) {}

            @Override
            public void onEndOfSpeech() {
                progressBar.setVisibility(View.GONE);
                Log.d("VoiceQuranMemorization", "Speech input ended");
            }

            @Override
            public void onError(int error) {
                // Shows an Arabic message and advice for each known error code, and the raw code
                // for any other. If recitation is still on, a new session opens one second later,
                // so one failed session does not end the recitation.
                progressBar.setVisibility(View.GONE);
                String errorMessage;
                String advice;
                switch (error) {
                    case SpeechRecognizer.ERROR_AUDIO:
                        errorMessage = "خطأ في تسجيل الصوت";
                        advice = "تحقق من الميكروفون أو استخدم سماعة";
                        break;
                    case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                        errorMessage = "مطلوب إذن التسجيل الصوتي";
                        advice = "امنح إذن الميكروفون من الإعدادات";
                        break;
                    case SpeechRecognizer.ERROR_NETWORK:
                        errorMessage = "خطأ في الشبكة";
                        advice = "تحقق من اتصال الإنترنت";
                        break;
                    case SpeechRecognizer.ERROR_NO_MATCH:
                        errorMessage = "لم يتم التعرف على الصوت";
                        advice = "تحدث بصوت أعلى وبطيء في بيئة هادئة";
                        break;
                    case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                        errorMessage = "المعالج مشغول";
                        advice = "جارٍ إعادة المحاولة";
                        break;
                    default:
                        errorMessage = "خطأ غير معروف: " + error;
                        advice = "حاول مرة أخرى أو أعد تشغيل التطبيق";
                }
                Toast.makeText(VoiceWordsAddVerseFragment.this, errorMessage + ". " + advice, Toast.LENGTH_LONG).show();
                Log.e("VoiceQuranMemorization", "SpeechRecognizer error: " + error);
                if (listening) {
                    mainHandler.postDelayed(() -> startListening(), 1000);
                }
            }

            @Override
            public void onResults(Bundle results) {
                Log.d("VoiceQuranMemorization", "Received final results");
                // Final results go through the same check as partial ones. Because heardWords
                // counts the words already checked in this session, words seen in earlier partials
                // are not scored twice. The restart that follows opens a fresh session, and
                // startListening resets heardWords for it.
                handleSpeechResults(results);
                if (listening) {
                    startListening();
                }
            }

            @Override
            public void onPartialResults(Bundle partialResults) {
                Log.d("VoiceQuranMemorization", "Received partial results");
                // Words are checked as soon as a partial transcript contains them, so feedback
                // comes before the session ends.
                handleSpeechResults(partialResults);
            }

            @Override
            public void onEvent(int eventType, Bundle params) {}
        });

        // تحميل الأصوات
        correctSound = MediaPlayer.create(this, R.raw.correct);
        incorrectSound = MediaPlayer.create(this, R.raw.incorrect);

        if (correctSound == null) {
            Log.e("VoiceQuranMemorization", "Failed to initialize correctSound: correct.mp3 not found in res/raw");
        }
        if (incorrectSound == null) {
            Log.e("VoiceQuranMemorization", "Failed to initialize incorrectSound: incorrect.mp3 not found in res/raw");
        }

        // طلب إذن الميكروفون
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            // Request code 200 is the one onRequestPermissionsResult checks. startListening asks
            // again with the same code if the permission is still missing.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 200);
        }

        // Verses load in the background while the spinner is filled on this thread. A sura chosen
        // before loading ends finds allVerses empty and gets the no-verses message.
        loadVersesAsync();
        setupSurahSpinner();

        surahSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder prompt. It is also the selection when the adapter
                // is first set, so nothing starts until a real sura is picked. Picking a sura,
                // even during recitation, restarts the quiz and zeroes the scores.
                if (position > 0) {
                    startSelectedSurah();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        toggleButton.setOnClickListener(this::toggleRecitation);
        hintButton.setOnClickListener(this::showHint);
    }

    private void loadVersesAsync() {
        // A one-thread executor runs the single parse. shutdown only refuses new tasks and lets
        // the queued one finish.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(this::loadVerses);
        executor.shutdown();
    }

    /**
     * Collects every aya text attribute in document order across all sura elements, so a verse's
     * list index is its position in the whole file; loadVersesForSura depends on that order. Each
     * verse is normalized here as one string, and handleSpeechResults normalizes its words again
     * one by one. The finished list is handed to the main thread rather than written into
     * allVerses from this thread.
     */
    private void loadVerses() {
        try {
            InputStream is = getAssets().open("quran-simple.xml");
            DocumentBuilder dbBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document doc = dbBuilder.parse(is);
            NodeList suraNodes = doc.getElementsByTagName("sura");
            List<String> verses = new ArrayList<>();
            for (int i = 0; i < suraNodes.getLength(); i++) {
                Element suraElement = (Element) suraNodes.item(i);
                NodeList ayaNodes = suraElement.getElementsByTagName("aya");
                for (int j = 0; j < ayaNodes.getLength(); j++) {
                    Element ayaElement = (Element) ayaNodes.item(j);
                    verses.add(normalizeWord(ayaElement.getAttribute("text")));
                }
            }
            runOnUiThread(() -> setVerses(verses));
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(this::showVersesLoadError);
        }
    }

    private void showVersesLoadError() {
        Toast.makeText(this, "خطأ في تحميل الآيات", Toast.LENGTH_SHORT).show();
    }

    /**
     * Replaces the contents of allVerses in place, on the main thread.
     */
    private void setVerses(List<String> verses) {
        allVerses.clear();
        allVerses.addAll(verses);
        Log.d("VoiceQuranMemorization", "Loaded " + allVerses.size() + " verses");
    }

    /**
     * Runs on the main thread from setupSurahSpinner, so runOnUiThread shows the error at once. On
     * a failure it returns the names read so far, possibly none, and the spinner may then hold
     * only the placeholder.
     */
    private List<String> loadSuraNames() {
        List<String> names = new ArrayList<>();
        try {
            InputStream is = getAssets().open("quran-data.xml");
            DocumentBuilder dbBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document doc = dbBuilder.parse(is);
            NodeList suraNodes = doc.getElementsByTagName("sura");
            for (int i = 0; i < suraNodes.getLength(); i++) {
                Element suraElement = (Element) suraNodes.item(i);
                names.add(suraElement.getAttribute("name"));
            }
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(this::showSuraLoadError);
        }
        return names;
    }

    private void showSuraLoadError() {
        Toast.makeText(this, "خطأ في تحميل أسماء السور", Toast.LENGTH_SHORT).show();
    }

    private void setupSurahSpinner() {
        List<String> suraList = new ArrayList<>();
        // startSelectedSurah compares the selection against this same text, so the two strings
        // must stay identical.
        suraList.add("اختر سورة...");
        suraList.addAll(loadSuraNames());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, suraList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        surahSpinner.setAdapter(adapter);
    }

    /**
     * The count defaults to 3, and empty or unparsable input keeps that value. If the count is at
     * least the sura length, every verse is used; otherwise pickRandomVerses takes a run of that
     * many verses. A count of 0 gives an empty run, which startQuiz rejects with its own message.
     */
    private void startSelectedSurah() {
        String selectedSurahName = surahSpinner.getSelectedItem() != null ? surahSpinner.getSelectedItem().toString() : null;
        String message = "";
        if (selectedSurahName == null || selectedSurahName.equals("اختر سورة...")) {
            message = "يرجى اختيار سورة";
        } else {
            int count = 3;
            try {
                String countText = countInput.getText().toString();
                if (!countText.isEmpty()) {
                    count = Integer.parseInt(countText);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            selectedVerses = loadVersesForSura(selectedSurahName);
            if (selectedVerses.isEmpty()) {
                message = "لا توجد آيات في هذه السورة";
            } else {
                if (count < selectedVerses.size()) {
                    selectedVerses = pickRandomVerses(selectedVerses, count);
                }
                startQuiz();
                return;
            }
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Re-parses the sura asset and uses the first sura whose name attribute equals the spinner
     * text. Its start attribute is used directly as an index into allVerses, and ayas as the
     * count; e.g. start 7 and ayas 7 copy allVerses[7] to allVerses[13]. The bound on
     * allVerses.size() stops early instead of failing when the list is shorter or not loaded yet.
     * A parse or number error is logged and the list comes back empty.
     */
    private List<String> loadVersesForSura(String suraName) {
        List<String> verses = new ArrayList<>();
        try {
            InputStream is = getAssets().open("quran-data.xml");
            DocumentBuilder dbBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document doc = dbBuilder.parse(is);
            NodeList suraNodes = doc.getElementsByTagName("sura");
            for (int i = 0; i < suraNodes.getLength(); i++) {
                Element suraElement = (Element) suraNodes.item(i);
                if (suraElement.getAttribute("name").equals(suraName)) {
                    int startIndex = Integer.parseInt(suraElement.getAttribute("start"));
                    int ayaCount = Integer.parseInt(suraElement.getAttribute("ayas"));
                    for (int j = startIndex; j < startIndex + ayaCount && j < allVerses.size(); j++) {
                        verses.add(allVerses.get(j));
                    }
                    break;
                }
            }
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return verses;
    }

    /**
     * Zeroes heardWords because each recognizer session reports its transcript again from the
     * start. Without the permission it shows a message and asks again, and no session starts.
     */
    private void startListening() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED) {
            heardWords = 0;
            speechRecognizer.startListening(recognizerIntent);
            Log.d("VoiceQuranMemorization", "Started listening");
        } else {
            Toast.makeText(this, "مطلوب إذن التسجيل الصوتي لاستخدام هذه الميزة", Toast.LENGTH_LONG).show();
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 200);
        }
    }

    /**
     * Asks the recognizer to end the current session; a final result may still arrive. Callers
     * clear listening right after this call, and callbacks come on the main thread later, so that
     * result starts no new session.
     */
    private void stopListening() {
        speechRecognizer.stopListening();
        progressBar.setVisibility(View.GONE);
        Log.d("VoiceQuranMemorization", "Stopped listening");
    }

    /**
     * listening is set before startListening so that callbacks from the new session know to keep
     * restarting.
     */
    private void toggleRecitation(View view) {
        if (!listening) {
            if (selectedVerses.isEmpty()) {
                Toast.makeText(this, "يرجى اختيار سورة أولاً", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(this, "تحدث بصوت واضح وبطيء، بعيدًا عن الضوضاء", Toast.LENGTH_LONG).show();
            toggleButton.setText("إيقاف التلاوة");
            listening = true;
            startListening();
        } else {
            stopListening();
            toggleButton.setText("بدء التلاوة");
            listening = false;
        }
    }

    /**
     * Reveals the expected word in green, moves past it and counts it as a wrong word;
     * attemptCount is not reset. heardWords is left alone, so the user's next new word is compared
     * with the word after the hint. Outside recitation it only shows a message.
     */
    private void showHint(View view) {
        if (!listening) {
            Toast.makeText(this, "ابدأ التلاوة أولاً", Toast.LENGTH_SHORT).show();
            return;
        }
        if (wordIndex < currentWords.length) {
            String word = currentWords[wordIndex];
            int start = displayText.length();
            displayText.append(word).append(" ");
            displayText.setSpan(new ForegroundColorSpan(Color.GREEN), start, start + word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            verseView.setText(displayText);
            wordIndex++;
            wrongCount++;
            scoreView.setText("صحيح: " + correctCount + " | خاطئ: " + wrongCount);
            Toast.makeText(this, "تلميح: " + word, Toast.LENGTH_SHORT).show();
            Log.d("VoiceQuranMemorization", "Hint used: " + word);
        } else {
            Toast.makeText(this, "لا توجد كلمات متبقية في الآية", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Resets all scoring and position state and loads the first verse's words. It does not start
     * listening; the toggle button does that. The first verse gets no number marker, while later
     * verses get one when reached.
     */
    private void startQuiz() {
        if (selectedVerses == null || selectedVerses.isEmpty()) {
            Toast.makeText(this, "لا توجد آيات متاحة للاختبار", Toast.LENGTH_SHORT).show();
            return;
        }
        displayText = new SpannableStringBuilder();
        verseView.setText(displayText);
        verseIndex = 0;
        wordIndex = 0;
        attemptCount = 0;
        correctCount = 0;
        wrongCount = 0;
        scoreView.setText("صحيح: 0 | خاطئ: 0");
        if (!selectedVerses.isEmpty()) {
            currentWords = selectedVerses.get(0).trim().split("\\s+");
            Log.d("VoiceQuranMemorization", "Starting quiz with verse: " + selectedVerses.get(0) + ", Words: " + currentWords.length);
        }
    }

    /**
     * Returns a contiguous run of count verses from a random start, so the verses stay in
     * recitation order. The start is drawn from 0 to size minus count inclusive; e.g. 10 verses
     * and count 3 give a start from 0 to 7 and the run start to start+2. A count larger than the
     * list returns the whole list.
     */
    private List<String> pickRandomVerses(List<String> verses, int count) {
        List<String> pickedVerses = new ArrayList<>();
        int totalVerses = verses.size();
        if (totalVerses < count) {
            pickedVerses.addAll(verses);
        } else {
            Random random = new Random();
            int startIndex = random.nextInt(totalVerses - count + 1);
            for (int i = startIndex; i < startIndex + count; i++) {
                pickedVerses.add(verses.get(i));
            }
        }
        return pickedVerses;
    }

    /**
     * Maps Arabic text to a spelling-insensitive form so that recognizer output and verse text
     * compare equal. Alef wasla and alef with madda become plain alef, lone hamza is dropped, alef
     * maksura becomes yeh, repeated waw and yeh collapse, and harakat U+064B–U+065F, superscript
     * alef U+0670 and tatweel U+0640 are removed. The one word with a separate hamza is rewritten
     * to its waw-hamza form before hamza removal, so it keeps its hamza. Only an exact match with
     * a replacements key is then swapped. Null gives an empty string.
     */
    private String normalizeWord(String word) {
        if (word == null) return "";
        String normalized = word.replace("\u0671", "ا")
                .replace("رءوف", "رؤوف")
                .replace("\u0621", "")
                .replace("\u0622", "ا")
                .replace("\u0649", "ي")
                .replaceAll("وو+", "و")
                .replaceAll("يي+", "ي")
                .replaceAll("[\\u064B-\\u065F\\u0670]", "")
                .replaceAll("[\\u0640]", "")
                .trim();
        for (Map.Entry<String, String> entry : replacements.entrySet()) {
            if (normalized.equals(entry.getKey())) {
                normalized = entry.getValue();
                break;
            }
        }
        Log.d("VoiceQuranMemorization", "Normalized word: " + normalized);
        return normalized;
    }

    /**
     * Converts each decimal digit to its Arabic-Indic digit, e.g. 12 gives "١٢". It is used for
     * the verse markers in the display.
     */
    private String toArabicDigits(int number) {
        String[] arabicDigits = new String[]{"٠", "١", "٢", "٣", "٤", "٥", "٦", "٧", "٨", "٩"};
        StringBuilder arabicNumber = new StringBuilder();
        for (char digit : String.valueOf(number).toCharArray()) {
            arabicNumber.append(arabicDigits[Character.getNumericValue(digit)]);
        }
        return arabicNumber.toString();
    }

    /**
     * Only the words after heardWords are checked, each in turn. Alternatives are tried in order
     * from the first unchecked word; a word counts as one miss only when the last alternative
     * misses it too.
     */
    private void handleSpeechResults(Bundle results) {
        // When there are no results, the user is prompted and nothing is checked.
        ArrayList<String> spokenTexts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        if (spokenTexts == null || spokenTexts.isEmpty()) {
            Log.d("VoiceQuranMemorization", "No speech results received");
            Toast.makeText(this, "لم يتم التعرف على أي كلمات. تحدث بصوت أعلى أو تحقق من الميكروفون", Toast.LENGTH_LONG).show();
            return;
        }
        // Once the quiz has ended, any later results from the same session are ignored.
        if (verseIndex >= selectedVerses.size()) {
            Log.d("VoiceQuranMemorization", "Quiz completed");
            return;
        }

        // طباعة جميع النتائج المعترف عليها
        StringBuilder allResults = new StringBuilder();
        for (int i = 0; i < spokenTexts.size(); i++) {
            allResults.append("Result ").append(i).append(": ").append(spokenTexts.get(i)).append("\n");
        }
        Log.d("VoiceQuranMemorization", "All speech results:\n" + allResults.toString());

        // Alternatives are taken in the recognizer's order. Because heardWords moves as each word
        // is decided, a later alternative resumes after the words an earlier one matched. E.g.
        // with heardWords 0, if alternative 0 matches word 0 and misses word 1, alternative 1 is
        // checked from word 1.
        alternatives:
        for (String spoken : spokenTexts) {
            String[] words = spoken.trim().split("\\s+");
            Log.d("VoiceQuranMemorization", "Processing spoken text: " + spoken + ", Words: " + words.length);
            for (int i = heardWords; i < words.length; i++) {
                String spokenWord = words[i];
                boolean foundCorrect = false; // لتسجيل ما إذا كانت هناك إجابة صحيحة
                // The verse advances only when the word after a verse's last word arrives. On the
                // last verse, that extra word ends the quiz without being scored. Otherwise it is
                // checked against the new verse's first word.
                if (wordIndex >= currentWords.length) {
                    verseIndex++;
                    attemptCount = 0;
                    if (verseIndex >= selectedVerses.size()) {
                        stopListening();
                        toggleButton.setText("بدء التلاوة");
                        listening = false;
                        saveResults();
                        Toast.makeText(this, "اكتمل الاختبار! صحيح: " + correctCount + " | خاطئ: " + wrongCount, Toast.LENGTH_LONG).show();
                        Log.d("VoiceQuranMemorization", "Quiz completed");
                        return;
                    }
                    // The marker is the number of the verse being started within this quiz, e.g.
                    // "٢" before the second quiz verse, not its number in the sura.
                    displayText.append(" " + toArabicDigits(verseIndex + 1) + " ");
                    currentWords = selectedVerses.get(verseIndex).trim().split("\\s+");
                    wordIndex = 0;
                    verseView.setText(displayText);
                    Log.d("VoiceQuranMemorization", "Moved to verse " + (verseIndex + 1) + ": " + selectedVerses.get(verseIndex));
                }
                if (wordIndex >= currentWords.length) continue;
                String expectedWord = currentWords[wordIndex];
                // Both sides are normalized word by word, so replacements such as "صمد" to "الصمد"
                // apply to single words here, even though loadVerses applied them to whole verses.
                String normalizedSpoken = normalizeWord(spokenWord);
                String normalizedExpected = normalizeWord(expectedWord);
                Log.d("VoiceQuranMemorization", "Comparing spoken: '" + normalizedSpoken + "' with correct: '" + normalizedExpected + "'");
                int start = displayText.length();
                // A match appends the spoken form uncoloured and clears the miss count.
                if (normalizedSpoken.equals(normalizedExpected)) {
                    displayText.append(spokenWord).append(" ");
                    correctCount++;
                    if (correctSound != null) {
                        correctSound.start();
                    } else {
                        Log.e("VoiceQuranMemorization", "correctSound is null, cannot play sound");
                    }
                    wordIndex++;
                    attemptCount = 0;
                    foundCorrect = true;
                } else if (spoken != spokenTexts.get(spokenTexts.size() - 1)) {
                    // A later alternative may hold the right word.
                    continue alternatives;
                } else {
                    // This branch is reached only on the last alternative, so each missed word
                    // costs one wrong count however many alternatives missed it. The spoken word
                    // turns red and the view flashes red for one second.
                    displayText.append(spokenWord).append(" ");
                    displayText.setSpan(new ForegroundColorSpan(Color.RED), start, start + spokenWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    verseView.setBackgroundColor(Color.RED);
                    mainHandler.postDelayed(this::resetVerseBackground, 1000);
                    wrongCount++;
                    if (incorrectSound != null) {
                        incorrectSound.start();
                    } else {
                        Log.e("VoiceQuranMemorization", "incorrectSound is null, cannot play sound");
                    }
                    attemptCount++;
                    // On the third miss the expected word is added in green after the red attempts
                    // and is skipped. E.g. three misses on one word add 3 to wrongCount and then
                    // move on.
                    if (attemptCount >= 3) {
                        start = displayText.length();
                        displayText.append(expectedWord).append(" ");
                        displayText.setSpan(new ForegroundColorSpan(Color.GREEN), start, start + expectedWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        Toast.makeText(this, "تخطي الكلمة بعد 3 محاولات", Toast.LENGTH_SHORT).show();
                        wordIndex++;
                        attemptCount = 0;
                    } else {
                        Toast.makeText(this, "خطأ في النطق! المحاولة " + attemptCount + "/3", Toast.LENGTH_SHORT).show();
                    }
                }
                // heardWords is set only once a word is decided, so a word skipped by continue is
                // tried again by the next alternative.
                heardWords = i + 1;
                verseView.setText(displayText);
                scoreView.setText("صحيح: " + correctCount + " | خاطئ: " + wrongCount);
                Log.d("VoiceQuranMemorization", (foundCorrect ? "Correct word added: " : "Incorrect word added: ") + spokenWord);
            }
            // This alternative's new words are all checked; the others are not needed.
            break;
        }
    }

    /**
     * Ends the red flash by restoring the view's drawable background.
     */
    private void resetVerseBackground() {
        verseView.setBackgroundResource(R.drawable.verse_background);
    }

    /**
     * HighestCorrect and HighestWrong are replaced together only when this run beats the stored
     * correct count. HighestWrong is therefore the wrong count of the best run, and a tie keeps
     * the older pair. The Last keys always record this run.
     */
    private void saveResults() {
        SharedPreferences settings = getSharedPreferences("QuranMemorizationResults", MODE_PRIVATE);
        int savedCorrect = settings.getInt("HighestCorrect", 0);
        int savedWrong = settings.getInt("HighestWrong", 0);
        SharedPreferences.Editor editor = settings.edit();
        if (correctCount > savedCorrect) {
            editor.putInt("HighestCorrect", correctCount);
            editor.putInt("HighestWrong", wrongCount);
        }
        editor.putInt("LastCorrect", correctCount);
        editor.putInt("LastWrong", wrongCount);
        editor.apply();
    }

    /**
     * Releases the recognizer and both players, and drops pending restarts and background resets
     * so that none runs after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
        if (correctSound != null) {
            correctSound.release();
        }
        if (incorrectSound != null) {
            incorrectSound.release();
        }
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "تم منح إذن التسجيل الصوتي", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "لا يمكن استخدام التلاوة الصوتية بدون إذن التسجيل", Toast.LENGTH_LONG).show();
            }
        }
    }
}
