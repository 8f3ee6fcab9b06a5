/*
 * Runs a ten-round multiple-choice quiz in one activity and shows interstitial and banner ads
 * around it. onCreate sets up the views and the neutral answer backgrounds, calls loadQuestion
 * once, then attaches one click handler per answer label. loadQuestion and the handlers share the
 * fields correctIndex, active, questionNumber and correctCount, plus the label tags. Each round,
 * loadQuestion picks one of four fetched entries as the question and tags its label with that
 * entry's answer. A tap colors the correct label, scores the tapped one against its tag, then
 * either posts the next loadQuestion after a delay or, after the tenth answer, shows a result
 * dialog whose button restarts the activity.
 */
package com.selrilor.schedule.quiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selrilor.schedule.R;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import bannerads.BannerAdLoader;
import quiz.InterstitialAds;

import quizdata.QuizQuestion;
import quizdata.QuizRepository;
import quizdata.RandomUtils;

/**
 * Quiz progress is held only in instance fields. The restart from the result dialog launches a new
 * Quiz, so it begins again at question 1 with a score of zero.
 */
public class Quiz extends Activity {
    /**
     * Starts true so the first round accepts a tap. After the tenth answer nothing sets it back to
     * true, so taps on the labels behind the result dialog are dropped.
     */
    private boolean active=true;
    TextView questionText;
    TextView progressLabel;
    TextView answer1Button;
    TextView answer2Button;
    TextView answer3Button;
    TextView answer4Button;
    QuizRepository quizRepository;
    /**
     * Entries for the current round. Indices 0 to 3 map to answer labels 1 to 4, so each result of
     * getQuestions must hold at least four entries, or a get call throws
     * IndexOutOfBoundsException.
     */
    List<QuizQuestion> choices;
    /**
     * 1-based number of the round on screen. The handlers increment it before posting the next
     * round, so it equals 10 during the last round, and the tenth answer takes the dialog branch.
     */
    int questionNumber=1;
    /**
     * Text form of questionNumber, set by a handler and read later by its delayed runnable. Since
     * only one tap per round gets through, only one runnable is pending, and it reads the value
     * that was just set.
     */
    String progressText;
    int correctCount=0;
    int unusedCounter=0;
    /**
     * Index of the correct entry, stored as a String and compared with the literals "0" to "3" in
     * every handler. It is null until the first loadQuestion call.
     */
    String correctIndex;
    /**
     * Correct answers minus totalQuestions, updated on each correct tap. For example, after 7
     * correct answers it is 7 - 10 = -3.
     */
    int lastScore;
    /**
     * Used only in lastScore. The round limit and the "of 10" texts use their own literal 10, so
     * changing this field alone does not change the length of the quiz.
     */
    int totalQuestions=10;
    /**
     * Neutral backgrounds, one per label. loadQuestion puts them back each round to undo the
     * colored ones the handlers set on the previous round.
     */
    GradientDrawable answer1Background;
    GradientDrawable answer2Background;
    GradientDrawable answer3Background;
    GradientDrawable answer4Background;
    RelativeLayout wordLayout;
    /**
     * Resets the four labels, fetches a fresh set of entries and chooses which entry is the
     * question. The question text and the tagged label come from the same entry, and each label
     * then shows its own entry's answer. That makes the tagged label's text equal to its tag. The
     * views, backgrounds and choices list from onCreate must exist before the first call.
     */
    public void loadQuestion(){
        answer1Button.setBackground(answer1Background);
        answer2Button.setBackground(answer2Background);
        answer3Button.setBackground(answer3Background);
        answer4Button.setBackground(answer4Background);
        answer1Button.setTextColor(Color.BLACK);
        answer2Button.setTextColor(Color.BLACK);
        answer3Button.setTextColor(Color.BLACK);
        answer4Button.setTextColor(Color.BLACK);
        // Last round's tag must not score this round's label.
        answer1Button.setTag(null);
        answer2Button.setTag(null);
        answer3Button.setTag(null);
        answer4Button.setTag(null);
        // Taps count again once this round is shown; each handler takes only the first one.
        active=true;
        // Empties the list held from the previous round before the field points at the new result.
        // On the first call this is the empty ArrayList from onCreate, so choices must not be null
        // here.
        choices.clear();
        choices= quizRepository.getQuestions();
        int index;
        // The branches below handle the values 0 to 3. For example, with index 2 the third entry's
        // text becomes the question, and answer3Button carries that entry's answer as its tag, so
        // correctIndex is "2".
        index= RandomUtils.nextInt(0, 3);
        Log.d("Random",""+index);
        correctIndex=String.valueOf(index);
        // only the button of the correct choice gets the answer as its tag
        if(index == 0) {
            questionText.setText(choices.get(0).getText());
            answer1Button.setTag(choices.get(0).getAnswer());
            Log.d("ansTag1",choices.get(0).getAnswer());
        } else {
            if(index == 1) {
                questionText.setText(choices.get(1).getText());
                answer2Button.setTag(choices.get(1).getAnswer());
                Log.d("ansTag2",choices.get(1).getAnswer());
            } else {
                if(index == 2) {
                    questionText.setText(choices.get(2).getText());
                    answer3Button.setTag(choices.get(2).getAnswer());
                    Log.d("ansTag2",choices.get(2).getAnswer());
                } else {
                    if(index == 3) {
                        questionText.setText(choices.get(3).getText());
                        answer4Button.setTag(choices.get(3).getAnswer());
                        Log.d("ansTag3",choices.get(3).getAnswer());
                    }
                }
            }
        }
        // Every label shows the answer of its own entry, so the wrong choices are the other
        // entries' answers. The handlers compare these texts with the tag set above.
        answer1Button.setText(choices.get(0).getAnswer());
        answer2Button.setText(choices.get(1).getAnswer());
        answer3Button.setText(choices.get(2).getAnswer());
        answer4Button.setText(choices.get(3).getAnswer());
    }

    /**
     * Shows the held interstitial if one is loaded, otherwise hands over to
     * InterstitialAds.showAd. The dismiss callback is attached to the same instance right
     * after show is called.
     */
    public void showAd() {

        // interstitialAd is a static field on InterstitialAds. A loaded ad is therefore shared by
        // every Quiz instance and is shown by whichever instance reaches this check first.
        if (InterstitialAds.interstitialAd != null) {
            InterstitialAds.interstitialAd.show(this);
            // once the ad is dismissed, drop it and request the next one
            InterstitialAds.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // Clearing the static field makes the next showAd call from any Quiz take the
                    // else branch, until something stores a new ad in the field.
                    InterstitialAds.interstitialAd = null;
                    // Passes the enclosing activity explicitly, because inside the anonymous class
                    // a bare this would be the FullScreenContentCallback.
                    InterstitialAds.showAd(com.selrilor.schedule.quiz.Quiz.this);


                }});        } else {
            InterstitialAds.showAd(this);

        }

    }
    /**
     * Opens a store listing through an ACTION_VIEW intent. If no installed activity can handle the
     * intent, startActivity throws ActivityNotFoundException, and a long toast is shown instead.
     * The View parameter gives it the signature that a layout onClick attribute requires.
     */
    public void moreAppsClick(View view) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.example.moreapps")));

        } catch (android.content.ActivityNotFoundException anfe) {
            Toast.makeText(getBaseContext(), "you_don_t_have_google_play_installed_or_internet_connection", Toast.LENGTH_LONG).show();

        }
    }


    @Override
    public void onBackPressed(){
        finish();
    }

    /**
     * Does the same as Back, but takes a View so it can be bound as a layout click handler.
     */
    public void onBackPressedv(View view) {

        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        // Builds a RelativeLayout in code holding a launcher icon and a white "Quiz" title. These
        // views are created here and are not taken from activity_quiz.
        RelativeLayout toolbar=new RelativeLayout(this);
        toolbar.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ImageView icon=new ImageView(this);
        RelativeLayout.LayoutParams iconLayoutParams= new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 21);
        icon.setImageResource(R.drawable.ic_launcher);
        // GONE removes the icon from layout entirely, so it takes up no space, unlike INVISIBLE.
        icon.setVisibility(View.GONE);
        icon.setPadding(0, 0, 0, 0);
        icon.setLayoutParams(iconLayoutParams);
        toolbar.addView(icon);

        TextView title=new TextView(this);
        RelativeLayout.LayoutParams titleLayoutParams= new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, icon.getId());
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        title.setText("Quiz");
        title.setTextSize(18);
        // A right padding of 80 px narrows the area the centered text is placed in, so the title
        // sits left of center.
        title.setPadding(0, 0, 80, 0);
        title.setLayoutParams(titleLayoutParams);
        toolbar.addView(title);

        // The listener does nothing, and showAd runs as soon as initialize returns rather than
        // from onInitializationComplete.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {

            }
        });
        showAd();
        // The findViewById result is cast to LinearLayout, so banner_ads must stay a LinearLayout
        // in activity_quiz, or this throws ClassCastException.
        new BannerAdLoader().load(this, (LinearLayout) findViewById(R.id.banner_ads));

        // Created before loadQuestion, which calls clear() on this list before replacing it.
        choices=new ArrayList<>();
        quizRepository=new QuizRepository(this);
        // progressLabel is written only by the delayed runnables. Whatever activity_quiz gives it
        // stays on screen during the first round.
        progressLabel=findViewById(R.id.txtDisplayQuestion);
        wordLayout=findViewById(R.id.relWord);
        answer1Button=findViewById(R.id.btnAns1);
        answer2Button=findViewById(R.id.btnAns2);
        answer3Button=findViewById(R.id.btnAns3);
        answer4Button=findViewById(R.id.btnAns4);
        questionText=findViewById(R.id.txtQuestion);

        // createFromAsset fails if naskh.ttf is missing from the assets. The one Typeface object
        // is shared by all four labels.
        Typeface face=Typeface.createFromAsset(getAssets(), "naskh.ttf");
        answer1Button.setTypeface(face);
        answer2Button.setTypeface(face);
        answer3Button.setTypeface(face);
        answer4Button.setTypeface(face);

        TextView titleView=findViewById(R.id.Title);
        Typeface face2=Typeface.createFromAsset(getAssets(), "notokufi.ttf");
        titleView.setTypeface(face2);

        // Each label gets its own GradientDrawable because a Drawable keeps a single callback to
        // the view that draws it. loadQuestion puts the same four objects back every round. The
        // stroke width and corner radius are in pixels.
        answer1Background=new GradientDrawable();
        answer1Background.setShape(GradientDrawable.RECTANGLE);
        answer1Background.setColor(Color.WHITE);
        answer1Background.setStroke(1,Color.parseColor("#C3C3C3"));
        answer1Background.setCornerRadius(8);

        answer2Background=new GradientDrawable();
        answer2Background.setShape(GradientDrawable.RECTANGLE);
        answer2Background.setColor(Color.WHITE);
        answer2Background.setStroke(1,Color.parseColor("#C3C3C3"));
        answer2Background.setCornerRadius(8);

        answer3Background=new GradientDrawable();
        answer3Background.setShape(GradientDrawable.RECTANGLE);
        answer3Background.setColor(Color.WHITE);
        answer3Background.setStroke(1,Color.parseColor("#C3C3C3"));
        answer3Background.setCornerRadius(8);

        answer4Background=new GradientDrawable();
        answer4Background.setShape(GradientDrawable.RECTANGLE);
        answer4Background.setColor(Color.WHITE);
        answer4Background.setStroke(1,Color.parseColor("#C3C3C3"));
        answer4Background.setCornerRadius(8);


        // Runs after the views and backgrounds above are ready. It also runs before the listeners
        // are attached, so correctIndex is already set when the first tap reaches a handler.
        loadQuestion();

        // Handler for label 1; the other three handlers repeat these steps for their own label. It
        // first highlights the correct label chosen by correctIndex, whichever label was tapped,
        // and then judges the tapped label. A correct tap therefore paints the same label twice,
        // while a wrong tap leaves two labels colored.
        answer1Button.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                // All four handlers share this flag. Clearing it before any drawing also locks the
                // other three labels until the next loadQuestion call.
                if(!active) return;
                active=false;
                // Read before any repaint. It is the answer text that loadQuestion placed on this
                // label.
                String answer1Label=answer1Button.getText().toString();
                // Shows the right answer even when the tap was wrong. For example, with
                // correctIndex "2" and a tap on label 1, label 3 gets the #008577 fill here, and
                // label 1 gets the wrong-answer fill below.
                if(correctIndex.equals("0")){
                    GradientDrawable answer1Correct=new GradientDrawable();
                    answer1Correct.setShape(GradientDrawable.RECTANGLE);
                    answer1Correct.setColor(Color.parseColor("#008577"));
                    answer1Correct.setCornerRadius(8);
                    answer1Button.setBackground(answer1Correct);
                    answer1Button.setTextColor(Color.WHITE);

                }
                else{
                    if(correctIndex.equals("1")){
                        GradientDrawable answer2Correct=new GradientDrawable();
                        answer2Correct.setShape(GradientDrawable.RECTANGLE);
                        answer2Correct.setColor(Color.parseColor("#008577"));
                        answer2Correct.setCornerRadius(8);
                        answer2Button.setBackground(answer2Correct);
                        answer2Button.setTextColor(Color.WHITE);

                    }
                    else{
                        if(correctIndex.equals("2")){
                            GradientDrawable answer3Correct=new GradientDrawable();
                            answer3Correct.setShape(GradientDrawable.RECTANGLE);
                            answer3Correct.setColor(Color.parseColor("#008577"));
                            answer3Correct.setCornerRadius(8);
                            answer3Button.setBackground(answer3Correct);
                            answer3Button.setTextColor(Color.WHITE);
                        }
                        else{
                            if(correctIndex.equals("3")){
                                GradientDrawable answer4Correct=new GradientDrawable();

                                answer4Correct.setShape(GradientDrawable.RECTANGLE);
                                answer4Correct.setColor(Color.parseColor("#008577"));
                                answer4Correct.setCornerRadius(8);
                                answer4Button.setBackground(answer4Correct);
                                answer4Button.setTextColor(Color.WHITE);

                            }
                        }
                    }
                }
                // Only the correct label carries a tag, and that tag equals its own text, so this
                // is true only when label 1 is the correct one. For the other labels getTag() is
                // null, and String.equals(null) returns false. Comparing with the tag rather than
                // only the text means a matching answer text on an untagged label does not score.
                if(answer1Label.equals(answer1Button.getTag())){
                    GradientDrawable answer1greenDrawable=new GradientDrawable();
                    answer1greenDrawable.setShape(GradientDrawable.RECTANGLE);
                    answer1greenDrawable.setColor(Color.parseColor("#008577"));
                    answer1greenDrawable.setCornerRadius(8);
                    answer1Button.setBackground(answer1greenDrawable);
                    answer1Button.setTextColor(Color.WHITE);

                    // One point per correct round. With 7 correct answers, the dialog after round
                    // 10 reports 7.
                    correctCount++;
                    lastScore=correctCount-totalQuestions;

                }
                else{
                    // On a wrong tap, the tapped label gets the #000098 fill with a 1 px stroke
                    // and white text. The correct label was already highlighted above.
                    GradientDrawable answer1redDrawable=new GradientDrawable();
                    answer1redDrawable.setShape(GradientDrawable.RECTANGLE);
                    answer1redDrawable.setColor(Color.parseColor("#000098"));
                    answer1redDrawable.setStroke(1,Color.parseColor("#ffffff"));
                    answer1redDrawable.setCornerRadius(8);
                    answer1Button.setBackground(answer1redDrawable);
                    answer1Button.setTextColor(Color.WHITE);

                }
                // For rounds 1 to 9, the counter advances now and the next round loads after 2000
                // ms, leaving both colors visible meanwhile. For example, answering round 3 sets
                // questionNumber to 4, and the label later reads "4 of 10".
                if(questionNumber<10){
                    questionNumber++;
                    Log.d("start",""+questionNumber);
                    progressText=String.valueOf(questionNumber);
                    // The no-argument Handler binds to the looper of the calling thread. Here that
                    // is the main thread running the click, so the runnable can update views.
                    new Handler().postDelayed(new Runnable(){
                        @Override
                        public void run() {
                            progressLabel.setText(progressText+" of 10");
                            loadQuestion();
                        }
                    },2000);
                }
                else{
                    // Reached on the tenth answer. Nothing resets active, so no further tap is
                    // scored while the dialog is shown.
                    if(questionNumber == 10) {

                        Log.d("RightAns",""+correctCount);
                        AlertDialog alertDialog = new AlertDialog.Builder(Quiz.this).create();
                        alertDialog.setTitle("نتيجة إختبار إكمال الآية");
                        // The message combines correctCount with the fixed total 10, not
                        // totalQuestions.
                        alertDialog.setMessage(" أحرزت "+correctCount+" إجابات صحيحة من أصل  "+"10"+" ");
                        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, ("محاولة مرة أخرى"), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {



                                // Restarts by launching a fresh Quiz and finishing this one, which
                                // resets every counter. overridePendingTransition(0, 0) suppresses
                                // the switch animation. showAd then runs on the finishing
                                // instance, and the new instance calls showAd again in its own
                                // onCreate.
                                Intent intent = new Intent(com.selrilor.schedule.quiz.Quiz.this, Quiz.class);
                                startActivity(intent);
                                overridePendingTransition(0, 0);
                                finish();
                                showAd();

                            }
                        });
                        alertDialog.show();
                    }
                }
            }

        });
        // Same steps as label 1's handler, applied to label 2. The next round follows after 1500
        // ms instead of 2000 ms.
        answer2Button.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                if(!active) return;
                active=false;
                String answer2Label=answer2Button.getText().toString();
                // The block that highlights the correct label is the same in all four handlers, so
                // a change to the correct-answer look has to be made in each of them.
                if(correctIndex.equals("0")){
                    GradientDrawable answer1Correct=new GradientDrawable();
                    answer1Correct.setShape(GradientDrawable.RECTANGLE);
                    answer1Correct.setColor(Color.parseColor("#008577"));
                    answer1Correct.setCornerRadius(8);
                    answer1Button.setBackground(answer1Correct);
                    answer1Button.setTextColor(Color.WHITE);

                }
                else{
                    if(correctIndex.equals("1")){
                        GradientDrawable answer2Correct=new GradientDrawable();
                        answer2Correct.setShape(GradientDrawable.RECTANGLE);
                        answer2Correct.setColor(Color.parseColor("#008577"));
                        answer2Correct.setCornerRadius(8);
                        answer2Button.setBackground(answer2Correct);
                        answer2Button.setTextColor(Color.WHITE);

                    }
                    else{
                        if(correctIndex.equals("2")){
                            GradientDrawable answer3Correct=new GradientDrawable();
                            answer3Correct.setShape(GradientDrawable.RECTANGLE);
                            answer3Correct.setColor(Color.parseColor("#008577"));
                            answer3Correct.setCornerRadius(8);
                            answer3Button.setBackground(answer3Correct);
                            answer3Button.setTextColor(Color.WHITE);
                        }
                        else{
                            if(correctIndex.equals("3")){
                                GradientDrawable answer4Correct=new GradientDrawable();
                                answer4Correct.setShape(GradientDrawable.RECTANGLE);
                                answer4Correct.setColor(Color.parseColor("#008577"));
                                answer4Correct.setCornerRadius(8);
                                answer4Button.setBackground(answer4Correct);
                                answer4Button.setTextColor(Color.WHITE);

                            }
                        }
                    }
                }
                // True only when label 2 holds the tag set by loadQuestion, which happens when
                // correctIndex is "1".
                if(answer2Label.equals(answer2Button.getTag())){
                    GradientDrawable answer2greenDrawable=new GradientDrawable();
                    answer2greenDrawable.setShape(GradientDrawable.RECTANGLE);
                    answer2greenDrawable.setColor(Color.parseColor("#008577"));
                    answer2greenDrawable.setCornerRadius(8);
                    answer2Button.setBackground(answer2greenDrawable);
                    answer2Button.setTextColor(Color.WHITE);

                    correctCount++;
                    lastScore=correctCount-totalQuestions;

                }
                else{
                    GradientDrawable answer2redDrawable=new GradientDrawable();
                    answer2redDrawable.setShape(GradientDrawable.RECTANGLE);
                    answer2redDrawable.setColor(Color.parseColor("#000098"));
                    answer2redDrawable.setStroke(1,Color.parseColor("#67410E"));
                    answer2redDrawable.setCornerRadius(8);
                    answer2Button.setBackground(answer2redDrawable);
                    answer2Button.setTextColor(Color.WHITE);

                }
                // The same advance as in label 1's handler, with a shorter delay. Answering round
                // 9 sets questionNumber to 10, so the next answer opens the dialog.
                if(questionNumber<10){
                    questionNumber++;
                    progressText=String.valueOf(questionNumber);
                    new Handler().postDelayed(new Runnable(){
                        @Override
                        public void run() {
                            progressLabel.setText(progressText+" of 10");
                            loadQuestion();
                        }
                    },1500);
                }
                else{
                    if(questionNumber==10){
                        AlertDialog alertDialog2 = new AlertDialog.Builder(Quiz.this).create();
                        alertDialog2.setTitle("نتيجة إختبار إكمال الآية");
                        alertDialog2.setMessage(" أحرزت "+correctCount+" إجابات صحيحة من أصل  "+"10"+" ");
                        alertDialog2.setButton(AlertDialog.BUTTON_POSITIVE, ("محاولة مرة أخرى"), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {


                                // The same restart as in the other handlers' dialogs: a new Quiz,
                                // no transition, then showAd on this finishing instance.
                                Intent intent = new Intent(com.selrilor.schedule.quiz.Quiz.this, Quiz.class);
                                startActivity(intent);
                                overridePendingTransition(0, 0);
                                finish();
                                showAd();

                            }
                        });
                        alertDialog2.show();
                    }
                }
            }

        });
        // Same steps as label 1's handler, applied to label 3, with a 1500 ms delay before the
        // next round.
        answer3Button.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                if(!active) return;
                active=false;
                String answer3Label=answer3Button.getText().toString();
                if(correctIndex.equals("0")){
                    GradientDrawable answer1Correct=new GradientDrawable();
                    answer1Correct.setShape(GradientDrawable.RECTANGLE);
                    answer1Correct.setColor(Color.parseColor("#008577"));
                    answer1Correct.setCornerRadius(8);
                    answer1Button.setBackground(answer1Correct);
                    answer1Button.setTextColor(Color.WHITE);

                }
                else{
                    if(correctIndex.equals("1")){
                        GradientDrawable answer2Correct=new GradientDrawable();
                        answer2Correct.setShape(GradientDrawable.RECTANGLE);
                        answer2Correct.setColor(Color.parseColor("#008577"));
                        answer2Correct.setCornerRadius(8);
                        answer2Button.setBackground(answer2Correct);
                        answer2Button.setTextColor(Color.WHITE);

                    }
                    else{
                        if(correctIndex.equals("2")){
                            GradientDrawable answer3Correct=new GradientDrawable();
                            answer3Correct.setShape(GradientDrawable.RECTANGLE);
                            answer3Correct.setColor(Color.parseColor("#008577"));
                            answer3Correct.setCornerRadius(8);
                            answer3Button.setBackground(answer3Correct);
                            answer3Button.setTextColor(Color.WHITE);
                        }
                        else{
                            if(correctIndex.equals("3")){
                                GradientDrawable answer4Correct=new GradientDrawable();
                                answer4Correct.setShape(GradientDrawable.RECTANGLE);
                                answer4Correct.setColor(Color.parseColor("#008577"));
                                answer4Correct.setCornerRadius(8);
                                answer4Button.setBackground(answer4Correct);
                                answer4Button.setTextColor(Color.WHITE);

                            }
                        }
                    }
                }
                // True only when label 3 holds the tag, which happens when correctIndex is "2".
                if(answer3Label.equals(answer3Button.getTag())){
                    GradientDrawable answer3greenDrawable=new GradientDrawable();
                    answer3greenDrawable.setShape(GradientDrawable.RECTANGLE);
                    answer3greenDrawable.setColor(Color.parseColor("#008577"));
                    answer3greenDrawable.setCornerRadius(8);
                    answer3Button.setBackground(answer3greenDrawable);
                    answer3Button.setTextColor(Color.WHITE);

                    correctCount++;
                    lastScore=correctCount-totalQuestions;

                }
                else{
                    GradientDrawable answer3redDrawable=new GradientDrawable();

                    answer3redDrawable.setShape(GradientDrawable.RECTANGLE);
                    answer3redDrawable.setColor(Color.parseColor("#000098"));
                    answer3redDrawable.setStroke(1,Color.parseColor("#67410E"));
                    answer3redDrawable.setCornerRadius(8);
                    answer3Button.setBackground(answer3redDrawable);
                    answer3Button.setTextColor(Color.WHITE);

                }
                // Rounds 1 to 9 advance here. The runnable reads progressText when it runs, 1500
                // ms later.
                if(questionNumber<10){
                    questionNumber++;
                    progressText=String.valueOf(questionNumber);
                    new Handler().postDelayed(new Runnable(){
                        @Override
                        public void run() {
                            progressLabel.setText(progressText+" of 10");
                            loadQuestion();
                        }
                    },1500);
                }
                else{
                    if(questionNumber == 10){
                        AlertDialog alertDialog3 = new AlertDialog.Builder(Quiz.this).create();
                        alertDialog3.setTitle("نتيجة إختبار إكمال الآية");
                        alertDialog3.setMessage(" أحرزت "+correctCount+" إجابات صحيحة من أصل  "+"10"+" ");
                        alertDialog3.setButton(AlertDialog.BUTTON_POSITIVE, ("محاولة مرة أخرى"), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {



                                // The same restart as in the other handlers' dialogs.
                                Intent intent = new Intent(com.selrilor.schedule.quiz.Quiz.this, Quiz.class);
                                startActivity(intent);
                                overridePendingTransition(0, 0);
                                finish();
                                showAd();
                            }
                        });
                        alertDialog3.show();
                    }
                }
            }

        });
        // Same steps as label 1's handler, applied to label 4, with a 1500 ms delay before the
        // next round.
        answer4Button.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                if(!active) return;
                active=false;
                String answer4Label=answer4Button.getText().toString();
                if(correctIndex.equals("0")){
                    GradientDrawable answer1Correct=new GradientDrawable();
                    answer1Correct.setShape(GradientDrawable.RECTANGLE);
                    answer1Correct.setColor(Color.parseColor("#008577"));
                    answer1Correct.setCornerRadius(8);
                    answer1Button.setBackground(answer1Correct);
                    answer1Button.setTextColor(Color.WHITE);

                }
                else{
                    if(correctIndex.equals("1")){
                        GradientDrawable answer2Correct=new GradientDrawable();
                        answer2Correct.setShape(GradientDrawable.RECTANGLE);
                        answer2Correct.setColor(Color.parseColor("#008577"));
                        answer2Correct.setCornerRadius(3);
                        answer2Button.setBackground(answer2Correct);
                        answer2Button.setTextColor(Color.WHITE);
                    }
                    else{
                        if(correctIndex.equals("2")){
                            GradientDrawable answer3Correct=new GradientDrawable();
                            answer3Correct.setShape(GradientDrawable.RECTANGLE);
                            answer3Correct.setColor(Color.parseColor("#008577"));
                            answer3Correct.setCornerRadius(8);
                            answer3Button.setBackground(answer3Correct);
                            answer3Button.setTextColor(Color.WHITE);
                        }
                        else{
                            if(correctIndex.equals("3")){
                                GradientDrawable answer4Correct=new GradientDrawable();
                                answer4Correct.setShape(GradientDrawable.RECTANGLE);
                                answer4Correct.setColor(Color.parseColor("#008577"));
                                answer4Correct.setCornerRadius(8);
                                answer4Button.setBackground(answer4Correct);
                                answer4Button.setTextColor(Color.WHITE);

                            }
                        }
                    }
                }
                // True only when label 4 holds the tag, which happens when correctIndex is "3".
                if(answer4Label.equals(answer4Button.getTag())){
                    GradientDrawable answer4greenDrawable=new GradientDrawable();
                    answer4greenDrawable.setShape(GradientDrawable.RECTANGLE);
                    answer4greenDrawable.setColor(Color.parseColor("#008577"));
                    answer4greenDrawable.setCornerRadius(8);
                    answer4Button.setBackground(answer4greenDrawable);
                    answer4Button.setTextColor(Color.WHITE);

                    correctCount++;
                    lastScore=correctCount-totalQuestions;

                }
                else{
                    GradientDrawable answer4redDrawable=new GradientDrawable();

                    answer4redDrawable.setShape(GradientDrawable.RECTANGLE);
                    answer4redDrawable.setColor(Color.parseColor("#000098"));
                    answer4redDrawable.setStroke(1,Color.parseColor("#67410E"));
                    answer4redDrawable.setCornerRadius(8);
                    answer4Button.setBackground(answer4redDrawable);
                    answer4Button.setTextColor(Color.WHITE);

                }
                // Rounds 1 to 9 advance here, and loadQuestion restores the neutral backgrounds
                // when it runs.
                if(questionNumber<10){
                    questionNumber++;
                    progressText=String.valueOf(questionNumber);
                    new Handler().postDelayed(new Runnable(){
                        @Override
                        public void run() {
                            progressLabel.setText(progressText+" of 10");
                            loadQuestion();
                        }
                    },1500);
                }
                else{
                    if(questionNumber == 10){
                        final AlertDialog alertDialog4 = new AlertDialog.Builder(Quiz.this).create();
                        alertDialog4.setTitle("نتيجة إختبار إكمال الآية");
                        alertDialog4.setMessage(" أحرزت "+correctCount+" إجابات صحيحة من أصل  "+"10"+" ");
                        alertDialog4.setButton(AlertDialog.BUTTON_POSITIVE, ("محاولة مرة أخرى"), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                              // The same restart as in the other handlers' dialogs: a fresh Quiz
                              // replaces this one with no animation, then showAd runs.
                              Intent intent = new Intent(com.selrilor.schedule.quiz.Quiz.this, Quiz.class);
                                startActivity(intent);
                                overridePendingTransition(0, 0);
                                finish();
                                showAd();
                             }
                        });
                        alertDialog4.show();
                    }
                }
            }

        });

    }





}
