/*
 * Runs a recitation quiz in which each question shows the start of a random aya and asks which of
 * four ayas follows it. All aya texts are read once from quran-simple.xml into ayas. The sura
 * spinner, filled from quran-data.xml, chooses which of them form the pool quizAyas, and each
 * selection rebuilds the pool and draws a question. An answer colors the pressed button and
 * updates the counts and the stored best counts, and the next question appears one second later.
 * onResume() shows the best counts and restarts the session counts, and onPause() stores the
 * current counts.
 */
package quiz;

import res.ColorIds;
import app.res.DrawableIds;
import app.res.LayoutIds;
import res.RawIds;
import app.res.StringIds;
import app.res.ViewIds;

import app.base.BaseFragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class QuizFragment4 extends BaseFragment {
    private Context context;
    private        TextView questionView, scoreView,bestScoreView;
    private        Button option1, option2, option3, option4;
    /**
     * Every aya text in document order across all suras; sura ranges from quran-data.xml index
     * into this list.
     */
    private        List ayas;
    /**
     * Text of the aya that follows the shown one; checkAnswer() compares the pressed button's text
     * with it.
     */
    private String correctAnswer;
    private Spinner suraSpinner, juzSpinner;
    private int correctCount = 0, wrongCount = 0;
    /**
     * Ayas the current question is drawn from: either all of ayas or one sura's range.
     */
    private List quizAyas = new ArrayList<>();
    private MediaPlayer correctSound;
    // Set once the shown question is answered, until the next one is shown.
    private boolean answered;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the host activity when one is set, otherwise the host context; correctSound is
        // created from it.
        context = hostActivity==null?hostContext:hostActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_quiz, container, false);
        hostActivity.setTitleText(hostActivity.getString(StringIds.quiz_title));
        questionView = view.findViewById(ViewIds.question_text);
        scoreView = view.findViewById(ViewIds.score_text);
        option1 = view.findViewById(ViewIds.option1);
        option2 = view.findViewById(ViewIds.option2);
        option3 = view.findViewById(ViewIds.option3);
        option4 = view.findViewById(ViewIds.option4);
        suraSpinner = view.findViewById(ViewIds.sura_spinner);
        juzSpinner = view.findViewById(ViewIds.page_spinner);
        bestScoreView = view.findViewById(ViewIds.best_score_text);
        // All four buttons share one handler that judges by button text, so the order of options
        // on screen does not matter.
        option1.setOnClickListener(this::onOptionClicked);
        option2.setOnClickListener(this::onOptionClicked);
        option3.setOnClickListener(this::onOptionClicked);
        option4.setOnClickListener(this::onOptionClicked);
        ayas = new ArrayList<>();
        // ayas must be filled before any selection, since loadSelectedSura() copies from it.
        loadAyas();
        setupSuraSpinner();
        setupJuzSpinner();
        // MediaPlayer.create() returns null if the sound cannot be prepared, which checkAnswer()
        // and onDestroyView() test for.
        correctSound = MediaPlayer.create(context, RawIds.correct_sound);
        suraSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                loadSelectedSura();
                nextQuestion();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        // Choosing a juz reruns the same sura-based load; loadSelectedSura() reads only
        // suraSpinner, so the pool follows the current sura choice.
        juzSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                loadSelectedSura();
                nextQuestion();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        return view;
    }

    private void loadAyas(){
        try {
            // A failure to open or parse is only printed, leaving ayas empty or partly filled.
            InputStream xmlStream = requireContext().getAssets().open("quran-simple.xml");
            DocumentBuilder docBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document doc = docBuilder.parse(xmlStream);
            xmlStream.close();

            NodeList suraNodes = doc.getElementsByTagName("sura");
            for(int i=0; i<suraNodes.getLength(); i++){
                Element sura = (Element) suraNodes.item(i);
                // Appending each sura's aya elements in turn gives one flat list whose index runs
                // through the whole text.
                NodeList ayaNodes = sura.getElementsByTagName("aya");
                for(int j=0; j<ayaNodes.getLength(); j++){
                    Element aya = (Element) ayaNodes.item(j);
                    ayas.add(aya.getAttribute("text"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupSuraSpinner(){
        List suraNames = new ArrayList<>();
        // loadSelectedSura() matches this first entry by its text, so the two strings must stay
        // equal.
        suraNames.add("القرآن كاملاً");  // الخيار الأول
        suraNames.addAll(loadSuraNames()); // باقي الخيارات

        ArrayAdapter adapter = new ArrayAdapter(requireContext(),
                android.R.layout.simple_spinner_item, suraNames);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        suraSpinner.setAdapter(adapter);
    }
    private void setupJuzSpinner(){
        List juzNames = loadJuzNames();

        ArrayAdapter adapter = new ArrayAdapter(requireContext(),
                android.R.layout.simple_spinner_item, juzNames);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        juzSpinner.setAdapter(adapter);
    }


    private List loadSuraNames() {
        List names = new ArrayList<>();
        try {
            InputStream xmlStream = requireContext().getAssets().open("quran-data.xml");
            DocumentBuilder docBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document doc = docBuilder.parse(xmlStream);
            xmlStream.close();

            NodeList suraNodes = doc.getElementsByTagName("sura");
            for(int i=0; i<suraNodes.getLength(); i++){
                Element sura = (Element) suraNodes.item(i);
                names.add(sura.getAttribute("name"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return names;
    }

    /**
     * Labels are numbered 1 to 30 whatever the file holds; if the asset cannot be opened or
     * parsed, the exception skips the loop and the spinner stays empty.
     */
    private List loadJuzNames() {
        List juzNames = new ArrayList<>();
        try {
            InputStream xmlStream = requireContext().getAssets().open("quran-data.xml");
            DocumentBuilder docBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document doc = docBuilder.parse(xmlStream);
            xmlStream.close();

            // بافتراض 30 جزءًا
            NodeList pageNodes = doc.getElementsByTagName("page");
            for(int i=0; i<30; i++) {
                juzNames.add("الجزء " + (i+1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return juzNames;
    }
    private void loadSelectedSura() {
        // The pool is cleared first, so a sura that is not found or a failed parse leaves it
        // empty.
        quizAyas.clear();
        String selectedSura = suraSpinner.getSelectedItem().toString();

        if (selectedSura.equals("القرآن كاملاً")) {
            quizAyas.addAll(ayas); // كل الآيات
            return;
        }

        try {
            InputStream xmlStream = requireContext().getAssets().open("quran-data.xml");
            DocumentBuilder docBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document doc = docBuilder.parse(xmlStream);
            xmlStream.close();

            NodeList suraNodes = doc.getElementsByTagName("sura");
            for(int i=0; i<suraNodes.getLength(); i++) {
                Element sura = (Element) suraNodes.item(i);
                if(sura.getAttribute("name").equals(selectedSura)) {
                    // start is a zero-based index into ayas and the ayas attribute is a count; for
                    // example, start 10 with 3 ayas copies indices 10, 11 and 12. A range past the
                    // end throws into the catch and keeps the entries already copied.
                    int start = Integer.parseInt(sura.getAttribute("start"));
                    int count = Integer.parseInt(sura.getAttribute("ayas"));
                    for(int j = start; j < start + count; j++) {
                        quizAyas.add(ayas.get(j));
                    }
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void nextQuestion() {
        try {
            // Picks an index from 0 to size-1; with an empty pool get(0) throws, and the catch
            // leaves the previous question on screen.
            int qIndex = (int) (Math.random() * quizAyas.size());
            String questionAya = (String) quizAyas.get(qIndex);

            // The answer is the next aya in the pool, so the last index has none and a new pick is
            // made; in a 7-aya pool index 6 retries, while index 3 pairs aya 3 with aya 4.
            if(qIndex + 1 >= quizAyas.size()) {
                nextQuestion(); // إعادة المحاولة إذا كانت آخر آية
                return;
            }

            String correctAya = (String) quizAyas.get(qIndex + 1);
            // At most 50 characters are shown; a 30-character aya appears whole and is still
            // followed by the ellipsis.
            String questionText = questionAya.substring(0, Math.min(questionAya.length(), 50)) + "...";

            correctAnswer = correctAya;

            // A sura of three or four ayas has too few other ayas, so the wrong ones come from the
            // whole text.
            List wrongAyas = new ArrayList<>(quizAyas.size() < 5 ? ayas : quizAyas);
            // Each remove(Object) drops the first entry with the same text as the question or the
            // answer.
            wrongAyas.remove(questionAya);
            wrongAyas.remove(correctAya);
            // The shuffle makes the three wrong options a random pick; the pool must keep at least
            // three entries after the removals, or subList throws into the catch.
            Collections.shuffle(wrongAyas);

            // subList is a view of wrongAyas, so add() inserts into the backing list and options
            // ends with four entries.
            List options = wrongAyas.subList(0, 3);
            options.add(correctAnswer);
            // Shuffling puts the correct text at a random one of the four positions.
            Collections.shuffle(options);

            questionView.setText(questionText);
            option1.setText((String)options.get(0));
            option2.setText((String)options.get(1));
            option3.setText((String)options.get(2));
            option4.setText((String)options.get(3));

            // Looks are reset and answered is cleared only after all four texts are set, so any
            // press is judged against the new correctAnswer.
            resetOptionButtons();
            answered = false;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void onOptionClicked(View view) {
        checkAnswer((Button) view);
    }

    private void resetOptionButtons() {
        option1.setBackground(ContextCompat.getDrawable(requireContext(), DrawableIds.bg_option_default));
        option2.setBackground(ContextCompat.getDrawable(requireContext(), DrawableIds.bg_option_default));
        option3.setBackground(ContextCompat.getDrawable(requireContext(), DrawableIds.bg_option_default));
        option4.setBackground(ContextCompat.getDrawable(requireContext(), DrawableIds.bg_option_default));
        option1.setTextColor(ContextCompat.getColor(requireContext(), ColorIds.option_text_default));
        option2.setTextColor(ContextCompat.getColor(requireContext(), ColorIds.option_text_default));
        option3.setTextColor(ContextCompat.getColor(requireContext(), ColorIds.option_text_default));
        option4.setTextColor(ContextCompat.getColor(requireContext(), ColorIds.option_text_default));
    }

    private void checkAnswer(Button selectedButton) {
        // Only the first press per question counts; later presses return until nextQuestion()
        // clears the flag.
        if (answered) return;
        answered = true;
        // Judged by text, so any option whose text equals the answer counts as correct.
        boolean isCorrect = selectedButton.getText().toString().equals(correctAnswer);

        if (isCorrect) {
            // Only the pressed button changes its look; after a wrong press the correct option is
            // not marked.
            selectedButton.setBackground(ContextCompat.getDrawable(requireContext(), DrawableIds.bg_option_correct));
            selectedButton.setTextColor(ContextCompat.getColor(requireContext(), ColorIds.option_text_answered));

            // تأثير صوتي للإجابة الصحيحة
            correctCount++;
            if (correctSound != null) {
                correctSound.start();
            }
        } else {
            selectedButton.setBackground(ContextCompat.getDrawable(requireContext(), DrawableIds.bg_option_wrong));
            selectedButton.setTextColor(ContextCompat.getColor(requireContext(), ColorIds.option_text_answered));
            wrongCount++;
        }

        updateScore();
        // حفظ أعلى النتائج
        SharedPreferences prefs = requireContext().getSharedPreferences("QuizResults", Context.MODE_PRIVATE);
        // Best correct and best wrong are separate maxima and can come from different sessions: a
        // session ending at 8 correct and 2 wrong and one ending at 3 and 6 leave 8 and 6 stored.
        int highestCorrect = prefs.getInt("HighestCorrect", 0);
        int highestWrong = prefs.getInt("HighestWrong", 0);

        if (correctCount > highestCorrect) {
            prefs.edit().putInt("HighestCorrect", correctCount).apply();
        }
        if (wrongCount > highestWrong) {
            prefs.edit().putInt("HighestWrong", wrongCount).apply();
        }
        // The next question is drawn one second later; answered stays true meanwhile, so presses
        // during the delay are ignored.
        selectedButton.postDelayed(() -> nextQuestion(), 1000);
    }

    private void updateScore() {
        // For example, 3 correct and 1 wrong read "صحيح: 3 | خاطئ: 1".
        scoreView.setText("صحيح: " + correctCount + " | خاطئ: " + wrongCount);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    @Override
    public void onResume() {
        super.onResume();
        hostActivity.setBackVisible(true);
        // استرجاع أعلى النتائج من SharedPreferences
        SharedPreferences prefs = requireContext().getSharedPreferences("QuizResults", Context.MODE_PRIVATE);
        int highestCorrect = prefs.getInt("HighestCorrect", 0);
        int highestWrong = prefs.getInt("HighestWrong", 0);

        // Shows the best correct over the best wrong, for example 8/6 after the sessions traced in
        // checkAnswer().
        bestScoreView.setText("أعلى نتيجة: " + highestCorrect + "/" + highestWrong);
        // Counts restart at zero on every resume, so returning to the fragment begins a new
        // session.
        correctCount = 0;
        wrongCount = 0;
        updateScore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Frees the player created in onCreateView().
        if (correctSound != null) correctSound.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // حفظ النتائج
        SharedPreferences prefs = requireContext().getSharedPreferences("QuizResults", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // These keys are only written in this class; the best counts are kept under the Highest
        // keys in checkAnswer().
        editor.putInt("CorrectCount", correctCount);
        editor.putInt("WrongCount", wrongCount);
        editor.apply();
    }

}
