/*
 * Shows the years of one subject as an expandable list and, when a paper is tapped, builds the
 * page-image URLs for that paper's questions and answers and opens the viewer with them. onCreate
 * reads the title and the year list from the launching intent's extras and hands the list to
 * PaperListAdapter, with this activity registered as its click listener. onItemClicked gets a year
 * index and a paper index back from the adapter and looks them up in the same years field, so both
 * refer to the list the adapter was built from.
 */
package com.telrerex.olevelalevel.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.telrerex.olevelalevel.Adapters.PaperListAdapter;
import com.telrerex.olevelalevel.AppConfig;
import com.telrerex.olevelalevel.Entities.Page;
import com.telrerex.olevelalevel.Entities.Year;
import com.telrerex.olevelalevel.R;

import java.util.ArrayList;
import java.util.Locale;

public class PaperActivity extends AppCompatActivity implements PaperListAdapter.OnItemClickedListener {

    private String title;
    private ArrayList<Year> years;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before the layout is set; if the intent carries none, title and years
        // stay null.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            title = b.getString(AppConfig.ACTIVITY_EXTRA_PARAM_TITLE);
            years = (ArrayList<Year>) b.getSerializable(AppConfig.ACTIVITY_EXTRA_PARAM_YEARS);
        }
        setContentView(R.layout.activity_paper);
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
        RecyclerView rvPapers = findViewById(R.id.rvPapers);
        rvPapers.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps the RecyclerView so that it can find the holder of the previously
        // expanded year when another card is tapped.
        PaperListAdapter paperListAdapter = new PaperListAdapter(years, rvPapers);
        paperListAdapter.setOnItemClickedListener(this);
        rvPapers.setAdapter(paperListAdapter);
    }

    @Override
    public void onItemClicked(int indexYear, int indexPaper) {
        Intent intent = new Intent(this, QuestionAnswerActivity.class);
        // The title joins year, month and paper name with slashes, in the form year/month/name.
        String title = years.get(indexYear).getYear() + "/" + years.get(indexYear).getPapers().get(indexPaper).getMonth() + "/" + years.get(indexYear).getPapers().get(indexPaper).getName();
        ArrayList<Page> questionPages = new ArrayList<>();
        ArrayList<Page> answerPages = new ArrayList<>();
        int totalQuestion = years.get(indexYear).getPapers().get(indexPaper).getQuestionNo();
        int totalAnswer = years.get(indexYear).getPapers().get(indexPaper).getAnswerNo();
        // Each base link has the page number and extension appended directly, with no separator
        // added in between.
        String baseQuestionLink = years.get(indexYear).getPapers().get(indexPaper).getQuestionLink();
        String baseAnswerLink = years.get(indexYear).getPapers().get(indexPaper).getAnswerLink();
        // Page images are named with a three-digit, 1-based number: 001.jpg, 002.jpg, ...
        for (int i = 0; i < totalQuestion; i++) {
            // With totalQuestion 3 this yields base001.jpg, base002.jpg and base003.jpg. Locale.US
            // keeps the digits ASCII on any device locale, and a count of zero leaves the list
            // empty.
            questionPages.add(new Page("", baseQuestionLink + String.format(Locale.US, "%03d", (i + 1)) + ".jpg"));
        }
        for (int i = 0; i < totalAnswer; i++) {
            answerPages.add(new Page("", baseAnswerLink + String.format(Locale.US, "%03d", (i + 1)) + ".jpg"));
        }
        // The lists go in as Serializable ArrayList extras, so their Page elements are serialized
        // too; QuestionAnswerActivity reads them back with getSerializable under the same keys.
        intent.putExtra(AppConfig.ACTIVITY_EXTRA_PARAM_TITLE, title);
        intent.putExtra(AppConfig.ACTIVITY_EXTRA_PARAM_QUESTION_PAGES, questionPages);
        intent.putExtra(AppConfig.ACTIVITY_EXTRA_PARAM_ANSWER_PAGES, answerPages);
        startActivity(intent);
    }
}
