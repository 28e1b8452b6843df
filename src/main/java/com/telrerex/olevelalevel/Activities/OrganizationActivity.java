/*
 * The title and organization list that MainActivity put into the intent are read back first, and
 * the toolbar then shows that title with an up arrow. The list goes to
 * OrganizationViewPagerAdapter through the support fragment manager. SmartTabLayout is bound to
 * the pager only after the adapter has been set.
 */
package com.telrerex.olevelalevel.Activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.telrerex.olevelalevel.Adapters.OrganizationViewPagerAdapter;
import com.telrerex.olevelalevel.AppConfig;
import com.telrerex.olevelalevel.Entities.Organization;
import com.telrerex.olevelalevel.R;

import java.util.ArrayList;

/**
 * The organizations of one level, one tab each; every tab lists that organization's subjects.
 */
public class OrganizationActivity extends AppCompatActivity {

    private String title;
    private ArrayList<Organization> organizations;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            title = b.getString(AppConfig.ACTIVITY_EXTRA_PARAM_TITLE);
            // Unchecked cast: the extra arrives as the serialized ArrayList that MainActivity
            // stored with putExtra.
            organizations = (ArrayList<Organization>) b.getSerializable(AppConfig.ACTIVITY_EXTRA_PARAM_ORGANIZATIONS);
        }
        setContentView(R.layout.activity_organization);
        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(title);
        // The arrow acts like the back key, so it finishes this screen and returns to whatever
        // started it.
        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ViewPager vpOrganization = findViewById(R.id.vpOrganization);
        vpOrganization.setAdapter(new OrganizationViewPagerAdapter(getSupportFragmentManager(), organizations));
        SmartTabLayout stlOrganization = findViewById(R.id.stlOrganization);
        stlOrganization.setViewPager(vpOrganization);
    }
}
