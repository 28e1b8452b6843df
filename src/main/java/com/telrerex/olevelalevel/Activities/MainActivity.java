/*
 * Gson turns the level asset into a list of Level trees, and onCreate adds one button per level to
 * llLevels in list order. A click passes the level's name as the title extra and its organization
 * list as a serializable extra. The next screen therefore receives the whole branch below the
 * level and reads nothing from the assets itself.
 */
package com.telrerex.olevelalevel.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telrerex.olevelalevel.AppConfig;
import com.telrerex.olevelalevel.Entities.Level;
import com.telrerex.olevelalevel.R;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The launcher. Reads the levels from assets and shows one button per level; a button opens
 * OrganizationActivity with that level's organizations.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Filled anew on each onCreate from the asset and read by the button loop below.
     */
    private ArrayList<Level> levels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try (InputStreamReader reader = new InputStreamReader(getAssets().open(AppConfig.JSON_LEVEL), "UTF-8")) {
            // The anonymous TypeToken subclass keeps the ArrayList<Level> element type at runtime,
            // which Gson needs to build Level objects rather than generic maps.
            levels = new Gson().fromJson(reader, new TypeToken<ArrayList<Level>>() {}.getType());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        setContentView(R.layout.activity_main);
        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        LinearLayout llLevels = findViewById(R.id.llLevels);
        for (int i = 0; i < levels.size(); i++) {
            // Final so that the click listener below keeps the level this button was made for.
            final Level level = levels.get(i);
            Button btnLevel = new Button(this);
            btnLevel.setText(level.getName());
            btnLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MainActivity.this, OrganizationActivity.class);
                    intent.putExtra(AppConfig.ACTIVITY_EXTRA_PARAM_TITLE, level.getName());
                    intent.putExtra(AppConfig.ACTIVITY_EXTRA_PARAM_ORGANIZATIONS, level.getOrganizations());
                    startActivity(intent);
                }
            });
            llLevels.addView(btnLevel);
        }
    }
}
