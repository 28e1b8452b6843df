/*
 * Shows one paper's question pages and answer pages as two tabs and, on first use, a tutorial
 * overlay on top of them. onCreate takes the title and both Page lists from the extras that
 * PaperActivity sets and gives the lists to QuestionAnswerViewPagerAdapter. It then attaches a
 * SmartTabLayout to the pager so that the tabs switch between the two lists. A boolean in a
 * private SharedPreferences file decides whether the overlay appears. Dismissing the overlay fades
 * it out and stores false, so later launches skip it.
 */
package com.telrerex.olevelalevel.Activities;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.telrerex.olevelalevel.Adapters.QuestionAnswerViewPagerAdapter;
import com.telrerex.olevelalevel.AppConfig;
import com.telrerex.olevelalevel.CustomView.CustomViewPager;
import com.telrerex.olevelalevel.CustomView.ViewPagerTransformer.ZoomOutPageTransformer;
import com.telrerex.olevelalevel.Entities.Page;
import com.telrerex.olevelalevel.R;

import java.util.ArrayList;

public class QuestionAnswerActivity extends AppCompatActivity {
    /**
     * These are the preference file name and the key of the first-launch flag. The flag defaults
     * to true when it is absent, so a fresh install shows the tutorial.
     */
    private static final String MyPREFERENCES = "MyPrefs";
    private static final String MyPREFERENCES_isFirstTime = "MyPrefs_isFirstTime";

    private String title;
    private ArrayList<Page> questionUrls;
    private ArrayList<Page> answerUrls;

    private QuestionAnswerViewPagerAdapter questionAnswerViewPagerAdapter;
    private CustomViewPager vpQnA;
    private SmartTabLayout stlQnA;

    private SharedPreferences sharedpreferences;

    private LinearLayout llTutorial;
    private Button btnTutorialOK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            title = b.getString(AppConfig.ACTIVITY_EXTRA_PARAM_TITLE);
            questionUrls = (ArrayList<Page>) b.getSerializable(AppConfig.ACTIVITY_EXTRA_PARAM_QUESTION_PAGES);
            answerUrls = (ArrayList<Page>) b.getSerializable(AppConfig.ACTIVITY_EXTRA_PARAM_ANSWER_PAGES);
        }
        setContentView(R.layout.activity_question_answer);
        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(title);
        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        vpQnA = findViewById(R.id.vpQnA);
        vpQnA.setScrollable(false);
        // The Question tab is built from questionUrls and the Answer tab from answerUrls, both as
        // read from the extras above.
        questionAnswerViewPagerAdapter = new QuestionAnswerViewPagerAdapter(getSupportFragmentManager(), questionUrls, answerUrls);
        vpQnA.setAdapter(questionAnswerViewPagerAdapter);
        // The value true asks the pager to draw its pages in reverse order while the transformer
        // animates them.
        vpQnA.setPageTransformer(true, new ZoomOutPageTransformer());
        stlQnA = findViewById(R.id.stlQnA);
        // This comes after setAdapter because the tab layout takes its tabs from the adapter's
        // page titles, which are Question and Answer here.
        stlQnA.setViewPager(vpQnA);
        sharedpreferences = getSharedPreferences(MyPREFERENCES,
                Context.MODE_PRIVATE);
        // The tutorial overlay is shown until the user dismisses it once
        if (sharedpreferences.getBoolean(MyPREFERENCES_isFirstTime, true)) {
            // These views are looked up only when the overlay is shown; otherwise llTutorial keeps
            // the visibility that the layout gives it.
            llTutorial = findViewById(R.id.llTutorial);
            btnTutorialOK = findViewById(R.id.btnTutorialOK);
            llTutorial.setVisibility(View.VISIBLE);
            btnTutorialOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The fade takes alpha from 1 to 0 over 300 ms. The overlay is set to GONE
                    // only when the animation ends, so it stays in the layout while it fades.
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(llTutorial, "alpha", 1.0f, 0.0f);
                    objectAnimator.setDuration(300);
                    objectAnimator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            llTutorial.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    objectAnimator.start();
                    // The flag is written as soon as OK is tapped, not when the fade ends. apply
                    // saves it in the background, and any later onCreate reads false and skips the
                    // overlay.
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putBoolean(MyPREFERENCES_isFirstTime, false);
                    editor.apply();
                }
            });
        }
    }
}
