/*
 * Shared launch and navigation helpers for the tests, plus a start() run that prints what the
 * launched screen shows. launch() runs MainActivity through its full lifecycle and then lays the
 * window out, because a RecyclerView only creates its rows during layout. For that reason open()
 * needs an activity from launch() or one laid out by hand. open() clicks a row and feeds the
 * intent the click started into a new Intentlist, and url() asks the WebView's shadow for the last
 * URL it loaded.
 */
package com.galletec.first_aid;

import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (see README): runs the app under Robolectric, prints the title and the rows, and with
 * -Dtopic=N taps row N and prints the URL that the topic screen loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    static MainActivity launch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        layOut(main.getWindow().getDecorView());
        return main;
    }

    /** Lays a view out at a phone's size, so that a list in it has its rows. */
    static void layOut(View view) {
        // EXACTLY fixes the size no matter what the views ask for. Measuring has to come before
        // layout, which places the views by the sizes measured here.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    /** Taps row n and returns the topic screen started from the tap's intent. */
    static Intentlist open(MainActivity main, int n) {
        ((RecyclerView) main.findViewById(R.id.recycler_view)).getChildAt(n).performClick();
        // getNextStartedActivity removes the intent it returns, so a second open() sees only the
        // intent from its own tap. It gives null when no activity was started.
        return Robolectric.buildActivity(Intentlist.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    static String url(Intentlist page) {
        return shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void start() {
        MainActivity main = launch();
        System.out.println(main.getSupportActionBar().getTitle());
        RecyclerView list = main.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println(i + ": " + ((TextView) list.getChildAt(i).findViewById(R.id.firstAidTitle)).getText());
        }
        String topic = System.getProperty("topic");
        if (topic != null) {
            // The -Dtopic value is a row index counted from 0. A value that is not an integer
            // throws NumberFormatException.
            System.out.println(url(open(main, Integer.parseInt(topic))));
        }
    }
}
