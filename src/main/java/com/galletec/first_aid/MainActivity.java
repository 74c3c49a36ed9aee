/*
 * Shows the first-aid topic titles from a string array resource as a RecyclerView list and starts
 * loading one interstitial ad. The adapter gets the titles, this activity and the list, and opens
 * a topic page when a row is tapped. The ad reaches the adapter only through the load listener,
 * and the adapter shows it on the first tap after that.
 */
package com.galletec.first_aid;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.galletec.first_aid.adapter.RecyclerViewAdapter;
import com.galletec.first_aid.utils.SimpleDividerItemDecoration;

public class MainActivity extends AppCompatActivity {


    private String[] first_aid_list;
    private RecyclerViewAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private InterstitialAd interstitialAd;

    private static final String  APP_ID = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";
    private static final String AD_UNIT_ID_INTERSTITIAL = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    AdRequest adRequestInter;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        MobileAds.initialize(this, APP_ID);
        // The adapter sends a tapped row's index in this array as the page position, so this order
        // decides which page each title opens.
        first_aid_list = getResources().getStringArray(R.array.first_aid_topics);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setHasFixedSize(true);

        // use a linear layout manager
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new RecyclerViewAdapter(first_aid_list, this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(this));
        // This must run after mAdapter is assigned, because onAdLoaded calls mAdapter and would
        // fail on a null adapter.
        loadInterstitialAd();
    }


    /**
     * Loads one interstitial. The adapter gets it only once it has loaded, so taps
     * before that open topics with no ad.
     */
    void loadInterstitialAd() {

        // Each call builds a new ad object and overwrites the field.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AD_UNIT_ID_INTERSTITIAL);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                System.out.println("MainActivity onAdLoaded");
                mAdapter.setInterstitialAdObject(interstitialAd);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // After a failed load the adapter's ad stays null, so its click handler skips the
                // show step and just opens the topic.
                System.out.println("MainActivity onAdFailedToLoad");

            }

        });

        adRequestInter = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequestInter);


    }


}
