/*
 * Robolectric tests that drive the app through the Start helpers. launch() builds and lays out
 * MainActivity, open() taps a row and builds the topic screen from the intent the tap started, and
 * url() reads the page its WebView loaded. The tests cover the title, the order of the rows, which
 * page each row opens, the page used when no index is given, the row highlight, and the
 * interstitial ad that shows on the first tap only.
 */
package com.galletec.first_aid;

import static com.galletec.first_aid.Start.launch;
import static com.galletec.first_aid.Start.open;
import static com.galletec.first_aid.Start.url;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.galletec.first_aid.adapter.ItemTouchHelperViewHolder;
import com.galletec.first_aid.adapter.RecyclerViewAdapter;
import com.galletec.first_aid.utils.SimpleDividerItemDecoration;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirstAidTest {

    @Test
    public void listShowsTheTitlesInOrder() {
        MainActivity main = launch();
        assertEquals("First Aid", main.getSupportActionBar().getTitle());
        RecyclerView list = main.findViewById(R.id.recycler_view);
        assertTrue(list.getLayoutManager() instanceof LinearLayoutManager);
        assertTrue(list.getItemDecorationAt(0) instanceof SimpleDividerItemDecoration);
        String[] titles = main.getResources().getStringArray(R.array.first_aid_topics);
        // Every title needs a laid-out row, so this holds only while all rows fit in the size that
        // layOut gives the window.
        assertEquals(titles.length, list.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) list.getChildAt(i).findViewById(R.id.firstAidTitle)).getText());
        }
    }

    @Test
    public void tapOpensThatTopicsPage() throws Exception {
        MainActivity main = launch();
        // Row index 2 is the third title, and the extra "no" carries that index. The page files
        // are numbered from 01, so index 2 loads 03_choking.html.
        Intentlist page = open(main, 2);
        assertEquals(2, page.getIntent().getIntExtra("no", -1));
        assertEquals("file:///android_asset/topics/03_choking.html", url(page));
        assertTrue(((WebView) page.findViewById(R.id.webview)).getSettings().getBuiltInZoomControls());
        // the page at each title's position is that title's page, and the folder holds only pages
        String[] titles = main.getResources().getStringArray(R.array.first_aid_topics);
        // Pages are paired with titles in the order list() returns them, and the equal lengths
        // mean the folder holds exactly one file per title.
        String[] pages = main.getAssets().list("topics");
        assertEquals(titles.length, pages.length);
        for (int i = 0; i < titles.length; i++) {
            // The "\\A" delimiter matches only at the start of input, so next() returns the whole
            // file as one token.
            String html = new Scanner(main.getAssets().open("topics/" + pages[i])).useDelimiter("\\A").next();
            assertTrue(pages[i], html.contains("<h1>" + titles[i] + "</h1>"));
        }
    }

    @Test
    public void withoutNoTheFirstPageOpens() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The intent has no "no" extra, so the screen falls back to the first page, the same one
        // that row 0 opens.
        assertEquals("file:///android_asset/topics/01_bleeding.html",
                url(Robolectric.buildActivity(Intentlist.class, intent).setup().get()));
    }

    @Test
    public void rowHighlightIsSetAndCleared() {
        RecyclerView list = launch().findViewById(R.id.recycler_view);
        View row = list.getChildAt(1);
        ItemTouchHelperViewHolder holder = (ItemTouchHelperViewHolder) list.getChildViewHolder(row);
        // Selecting turns the row background light gray. Clearing sets it to color 0, which is
        // fully transparent, and leaves a ColorDrawable in place, so the cast below still holds.
        holder.onItemSelected();
        assertEquals(Color.LTGRAY, ((ColorDrawable) row.getBackground()).getColor());
        holder.onItemClear();
        assertEquals(0, ((ColorDrawable) row.getBackground()).getColor());
    }

    @Test
    public void adShowsOnlyOnTheFirstTap() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Captures everything printed during the test, with autoflush on, so the lines from show()
        // can be counted. The finally block restores System.out even when an assertion fails.
        System.setOut(new PrintStream(printed, true));
        try {
            MainActivity main = launch();
            RecyclerView list = main.findViewById(R.id.recycler_view);
            RecyclerViewAdapter adapter = (RecyclerViewAdapter) list.getAdapter();
            assertFalse(adapter.interstitialAdShown);
            // Each open() takes the next started intent off Robolectric's queue, so the two taps
            // are checked separately.
            assertEquals("file:///android_asset/topics/01_bleeding.html", url(open(main, 0)));
            assertTrue(adapter.interstitialAdShown);
            assertEquals("file:///android_asset/topics/02_burns.html", url(open(main, 1)));
        } finally {
            System.setOut(out);
        }
        // Splitting with limit -1 keeps trailing empty pieces, so the number of pieces minus one
        // is exactly the number of show() lines. One printed line gives two pieces and a count of
        // 1.
        assertEquals(1, printed.toString().split("stand-in: show", -1).length - 1);
    }

    @Test
    public void tapBeforeTheAdLoadsOpensTheTopicWithNoAd() {
        // Only create() runs here, not the full setup() that launch() uses. The later lifecycle
        // steps are therefore skipped, and the list has to be laid out by hand.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        Start.layOut(list);
        list.getChildAt(0).performClick();
        assertFalse(((RecyclerViewAdapter) list.getAdapter()).interstitialAdShown);
        // The topic screen still starts even though interstitialAdShown stays false.
        assertEquals(Intentlist.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
