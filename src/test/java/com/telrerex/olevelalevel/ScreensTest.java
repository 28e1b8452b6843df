/*
 * Robolectric tests that drive the real activities with the shipped data. open() starts the
 * launcher and follows each tap into the activity it starts. tap() clicks the nearest clickable
 * view around a shown text. texts() lists the visible TextViews after idle() has run the main
 * looper and drawn the window. Assertions compare on-screen texts, arrow rotations, pixel colours
 * and intent extras. Each open() builds new activities, but state the app stores survives between
 * opens within a test, as the tutorial test shows.
 */
package com.telrerex.olevelalevel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrerex.olevelalevel.Activities.MainActivity;
import com.telrerex.olevelalevel.Activities.OrganizationActivity;
import com.telrerex.olevelalevel.Activities.PaperActivity;
import com.telrerex.olevelalevel.Entities.Page;
import com.telrerex.olevelalevel.Entities.Year;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each screen as a person uses it: taps on the texts that the shipped levels.json puts on screen,
 * from the launcher on, and checks what the screens then show.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {

    @Test
    public void launcherShowsLevelsAndOpensOrganizations() {
        Activity main = open();
        // The first text is the toolbar title; the level buttons follow in asset order.
        assertEquals(asList("Past Papers", "O Level", "A Level"), texts(main));
        Activity organizations = open("A Level");
        assertTrue(organizations instanceof OrganizationActivity);
        // Only the selected first tab's subjects are on screen, so Biology belongs to Board A.
        assertEquals(asList("A Level", "Board A", "Biology"), texts(organizations));
    }

    @Test
    public void tabsListEachOrganizationsSubjectsAndOpenPapers() {
        Activity organizations = open("O Level");
        assertEquals(asList("O Level", "Board A", "Board B", "Mathematics", "Physics"), texts(organizations));
        // Selecting the second tab moves Board A's subjects off screen, so they drop out of
        // texts().
        tap(organizations, "Board B");
        assertEquals(asList("O Level", "Board A", "Board B", "Chemistry"), texts(organizations));
        // A tab tap starts no activity, so open() stays on the same screen for Board B and moves
        // on only at Chemistry.
        Activity papers = open("O Level", "Board B", "Chemistry");
        assertTrue(papers instanceof PaperActivity);
        assertEquals(asList("Chemistry", "2018"), texts(papers));
    }

    @Test
    public void yearsExpandOneAtATimeAndPaperOpensItsPages() {
        Activity papers = open("O Level", "Mathematics");
        assertEquals(asList("Mathematics", "2019", "2020"), texts(papers));
        // The expanded year lists each paper's month and then its name, and its arrow turns to 180
        // degrees.
        tap(papers, "2019");
        assertEquals(asList("Mathematics", "2019", "May", "Paper 1", "November", "Paper 2", "2020"), texts(papers));
        assertEquals(asList(180f, 0f), arrows(papers));
        // Opening 2020 collapses 2019, and tapping 2020 again below closes it, leaving both arrows
        // at 0.
        tap(papers, "2020");
        assertEquals(asList("Mathematics", "2019", "2020", "May", "Paper 1"), texts(papers));
        assertEquals(asList(0f, 180f), arrows(papers));
        tap(papers, "2020");
        assertEquals(asList("Mathematics", "2019", "2020"), texts(papers));
        assertEquals(asList(0f, 0f), arrows(papers));

        // The open year's row, scrolled away and bound again to a later year, shows that year closed.
        ArrayList<Year> years = new ArrayList<>();
        // Fifteen copies of the two years make the list taller than the window, so scrolling
        // recycles row views.
        for (int i = 0; i < 15; i++) {
            years.addAll((ArrayList<Year>) papers.getIntent().getSerializableExtra(AppConfig.ACTIVITY_EXTRA_PARAM_YEARS));
        }
        // Only the years extra is given, so the first shown texts are the year rows.
        Activity many = Robolectric.buildActivity(PaperActivity.class, new Intent().putExtra(AppConfig.ACTIVITY_EXTRA_PARAM_YEARS, years)).setup().get();
        tap(many, "2019");
        // Five 100-pixel scrolls, each followed by idle() so the list lays out, push the first
        // expanded row off screen and rebind its view to a later year.
        for (int i = 0; i < 5; i++) {
            many.findViewById(R.id.rvPapers).scrollBy(0, 100);
            idle(many.getWindow().getDecorView());
        }
        assertFalse(texts(many).contains("May"));
        assertFalse(arrows(many).contains(180f));
        // Scrolling back shows the first 2019 expanded again, so the open state follows the year
        // and not the row view.
        many.findViewById(R.id.rvPapers).scrollBy(0, -500);
        assertEquals(asList("2019", "May", "Paper 1"), texts(many).subList(0, 3));
        // Opening another year while that row is out of view closes it there too.
        many.findViewById(R.id.rvPapers).scrollBy(0, 200);
        tap(many, "2020");
        many.findViewById(R.id.rvPapers).scrollBy(0, -500);
        // The first 2019 now shows closed and the first 2020 open, with its paper beneath it.
        assertEquals(asList("2019", "2020", "May", "Paper 1"), texts(many).subList(0, 4));

        // The title joins year, month and name with slashes; question and answer pages travel as
        // separate Page lists.
        Intent intent = open("O Level", "Mathematics", "2019", "Paper 1").getIntent();
        assertEquals("2019/May/Paper 1", intent.getStringExtra(AppConfig.ACTIVITY_EXTRA_PARAM_TITLE));
        assertEquals(asList("file:///android_asset/pages/q/001.jpg", "file:///android_asset/pages/q/002.jpg", "file:///android_asset/pages/q/003.jpg"),
                urls(intent, AppConfig.ACTIVITY_EXTRA_PARAM_QUESTION_PAGES));
        assertEquals(asList("file:///android_asset/pages/a/001.jpg", "file:///android_asset/pages/a/002.jpg"),
                urls(intent, AppConfig.ACTIVITY_EXTRA_PARAM_ANSWER_PAGES));
    }

    @Test
    public void tabsSwitchQuestionAndAnswerButSwipesDoNot() {
        Activity qna = open("O Level", "Mathematics", "2019", "Paper 1");
        // Dismisses the tutorial overlay so that its texts do not join the lists checked next.
        tap(qna, "OK");
        assertEquals(asList("2019/May/Paper 1", "Question", "Answer", "1/3"), texts(qna));
        ViewPager vpQnA = qna.findViewById(R.id.vpQnA);
        tap(qna, "Answer");
        assertEquals(asList("2019/May/Paper 1", "Question", "Answer", "1/2"), texts(qna));
        // The question pages, one page away, stand shrunk by ZoomOutPageTransformer.
        assertEquals(0.85f, vpQnA.getChildAt(0).getScaleX(), 0.001f);
        // A drag from x=10 to x=300 would lead back to the question tab if swiping worked; the
        // pager stays on item 1.
        swipe(vpQnA, 10, 300);
        assertEquals(1, vpQnA.getCurrentItem());
        tap(qna, "Question");
        assertEquals(asList("2019/May/Paper 1", "Question", "Answer", "1/3"), texts(qna));
    }

    @Test
    public void eachTabPagesThroughItsOwnImages() {
        Activity qna = open("O Level", "Mathematics", "2019", "Paper 1");
        tap(qna, "OK");
        // The outer pager's first child is the question tab's view, whose root is the inner pager
        // of pages.
        ViewPager vpPages = (ViewPager) ((ViewPager) qna.findViewById(R.id.vpQnA)).getChildAt(0);
        assertColour(0xE53935, vpPages, 0);
        // Dragging from 300 to 10 moves the inner pager forward one page, so the label reads 2/3
        // and the second image is checked.
        swipe(vpPages, 300, 10);
        assertEquals(asList("2019/May/Paper 1", "Question", "Answer", "2/3"), texts(qna));
        assertColour(0x43A047, vpPages, 1);

        Activity noAnswers = open("O Level", "Mathematics", "2019", "Paper 2");
        tap(noAnswers, "Answer");
        // Paper 2 has no answer pages, so the Answer tab shows no page label.
        assertEquals(asList("2019/November/Paper 2", "Question", "Answer"), texts(noAnswers));
    }

    @Test
    public void tutorialShowsOnFirstVisitOnly() {
        Activity qna = open("O Level", "Mathematics", "2019", "Paper 1");
        View llTutorial = qna.findViewById(R.id.llTutorial);
        assertEquals(View.VISIBLE, llTutorial.getVisibility());
        tap(qna, "OK");
        assertEquals(View.GONE, llTutorial.getVisibility());
        // A second opening starts with the overlay hidden, so the dismissal outlives the activity.
        assertEquals(View.GONE, open("O Level", "Mathematics", "2019", "Paper 1").findViewById(R.id.llTutorial).getVisibility());
    }

    @Test
    public void toolbarArrowClosesEachInnerScreen() {
        // On each inner screen the toolbar's navigation button is its ImageButton child, and
        // clicking it must finish the activity.
        for (Activity activity : asList(open("O Level"), open("O Level", "Mathematics"), open("O Level", "Mathematics", "2019", "Paper 1"))) {
            ViewGroup toolbar = activity.findViewById(R.id.toolbar);
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                if (toolbar.getChildAt(i) instanceof ImageButton) {
                    toolbar.getChildAt(i).performClick();
                }
            }
            assertTrue(activity.isFinishing());
        }
    }

    /** Starts the launcher, taps each text in turn and follows each screen that a tap starts. */
    private static Activity open(String... taps) {
        // A tap that starts no activity leaves activity unchanged; a started intent is rebuilt
        // into its class and set up through the full lifecycle with the same extras.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (String text : taps) {
            tap(activity, text);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                try {
                    activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
            }
        }
        return activity;
    }

    /** Lets a second pass, frame by frame, drawing the window as a device does (scrolls move on draw). */
    private static void idle(View view) {
        View window = view.getRootView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        // Sixty 16 ms frames, about one second, with a draw after each, so work posted to the main
        // looper and scrolls that advance on draw get to run.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            window.draw(canvas);
        }
    }

    /** The TextViews that stand on screen, in layout order. */
    private static List<TextView> shown(View view, List<TextView> out) {
        // A TextView counts only if it and its ancestors are visible and part of it lies inside
        // the window, so rows scrolled away and pages of unselected tabs are left out.
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect())) {
            out.add((TextView) view);
        }
        // Depth-first recursion in child order gives the layout order that the assertions compare
        // against.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shown(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    private static List<String> texts(Activity activity) {
        idle(activity.getWindow().getDecorView());
        List<String> texts = new ArrayList<>();
        for (TextView textView : shown(activity.getWindow().getDecorView(), new ArrayList<>())) {
            texts.add(textView.getText().toString());
        }
        return texts;
    }

    /** Taps the shown text, that is the nearest view around it that takes clicks. */
    private static void tap(Activity activity, String text) {
        idle(activity.getWindow().getDecorView());
        for (TextView textView : shown(activity.getWindow().getDecorView(), new ArrayList<>())) {
            if (text.equals(textView.getText().toString())) {
                View view = textView;
                // Walks up through the parents until one has a click listener, since a text is
                // often a child of the clickable row.
                while (!view.hasOnClickListeners()) {
                    view = (View) view.getParent();
                }
                view.performClick();
                idle(view);
                return;
            }
        }
        fail(text + " is not shown");
    }

    private static void swipe(View view, float fromX, float toX) {
        // All events share one down time: a down, ten moves at 10 ms steps each a tenth of the way
        // (for 300 to 10: 271, 242, down to 10), then an up at 110 ms.
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, toX, y, 0));
        idle(view);
    }

    /** The rotation of each year's arrow. */
    private static List<Float> arrows(Activity activity) {
        ViewGroup rvPapers = activity.findViewById(R.id.rvPapers);
        List<Float> arrows = new ArrayList<>();
        for (int i = 0; i < rvPapers.getChildCount(); i++) {
            // Only bound rows are children, so the list holds one rotation per row on screen, in
            // child order.
            arrows.add(rvPapers.getChildAt(i).findViewById(R.id.flExpandIndicator).getRotation());
        }
        return arrows;
    }

    private static List<String> urls(Intent intent, String key) {
        List<String> urls = new ArrayList<>();
        for (Page page : (ArrayList<Page>) intent.getSerializableExtra(key)) {
            urls.add(page.getUrl());
        }
        return urls;
    }

    /** Checks the colour at the middle of the image that Picasso delivers to the page at that position. */
    private static void assertColour(int colour, ViewPager vpPages, int position) {
        ImageView ivPage = (ImageView) vpPages.getChildAt(position).findViewById(R.id.ivPage);
        // Picasso decodes off the main thread, so the loop sleeps in real time and drains the main
        // looper, up to 100 tries, until the image is set.
        for (int i = 0; i < 100 && ivPage.getDrawable() == null; i++) {
            SystemClock.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        Bitmap bitmap = ((BitmapDrawable) ivPage.getDrawable()).getBitmap();
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        // Shifts 0, 8 and 16 compare the blue, green and red bytes, each within 8 levels; alpha is
        // not compared.
        for (int shift = 0; shift < 24; shift += 8) {
            assertEquals(colour >> shift & 0xFF, pixel >> shift & 0xFF, 8);
        }
    }
}
