/*
 * Tests the activity lists on the main screen against the data served by the backend replacement.
 * The first test uses RedFragment's list. It checks a first page of 20 rows, growth to 25 when
 * pulling up, a reset to 20 when pulling down, and the text and visibility of a row's fields. It
 * also checks which clicks open a web page with which URL and title, a row that opens nothing, and
 * filtering through the header's search box. The second test checks that the display, cultivate
 * and grab lists each load 20 rows, and that their rows differ in the fields they show.
 */
package com.ralrevik.drugpin.ui;

import static com.ralrevik.drugpin.TestSupport.assertNothingOpens;
import static com.ralrevik.drugpin.TestSupport.find;
import static com.ralrevik.drugpin.TestSupport.header;
import static com.ralrevik.drugpin.TestSupport.nextStarted;
import static com.ralrevik.drugpin.TestSupport.pull;
import static com.ralrevik.drugpin.TestSupport.rows;
import static com.ralrevik.drugpin.TestSupport.signedIn;
import static com.ralrevik.drugpin.TestSupport.start;
import static com.ralrevik.drugpin.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.BaseAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralrevik.drugpin.databinding.ItemMainBinding;
import com.ralrevik.drugpin.databinding.ItemMainHeadBinding;
import com.ralrevik.drugpin.tool.Constant;
import com.ralrevik.drugpin.ui.activity.MainActivity;
import com.ralrevik.drugpin.ui.activity.TurnWebActivity;
import com.ralrevik.drugpin.ui.fragment.CultivateFragment;
import com.ralrevik.drugpin.ui.fragment.DisplayFragment;
import com.ralrevik.drugpin.ui.fragment.GrabFragment;
import com.ralrevik.drugpin.ui.fragment.RedFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityListTest {

    @Test
    public void redListPagesSearchesAndOpensRows() {
        // The sign-in data is stored before MainActivity starts, so the activity starts signed in.
        signedIn();
        MainActivity main = start(MainActivity.class, null);
        // find also searches child managers, so the tab fragment is reached wherever the activity
        // hosts it.
        PullToRefreshListView list = find(main.getSupportFragmentManager(), RedFragment.class).binding.listview;
        // Counts come from the unwrapped adapter, so header and loading views are not included.
        waitUntil(() -> rows(list).getCount() == 20);

        // Pulling up from the last row asks for more; the count going from 20 to 25 means five
        // rows were added after the first twenty.
        pull(list, false);
        waitUntil(() -> rows(list).getCount() == 25);
        // Position 24 is the last of the 25 rows.
        assertEquals("红包感冒灵颗粒25期", row(list, 24).tvTheme.getText().toString());
        // Pulling down reloads from the start, replacing the extra rows instead of adding to them.
        pull(list, true);
        waitUntil(() -> rows(list).getCount() == 20);

        // row() builds a fresh view for the position, so these checks read what the adapter binds,
        // not a view on screen.
        ItemMainBinding first = row(list, 0);
        assertEquals(" ¥ 2~11", first.tvMoney.getText().toString());
        assertEquals(View.VISIBLE, first.tvMoney.getVisibility());
        assertEquals("总箱数：101 剩余：41", first.tvTotal.getText().toString());
        assertEquals("活动时间：2026-12-02-2027-01-02", first.tvHint.getText().toString());
        assertEquals(View.GONE, first.tvUrl.getVisibility());
        // Clicking the row body opens the detail page; its URL is the account URL constant plus a
        // path that carries the row's id.
        first.lay.performClick();
        Intent page = nextStarted(TurnWebActivity.class);
        assertEquals(Constant.ACCOUNTURL + "Home/Activity?id=1", page.getStringExtra("ClickUrl"));
        assertEquals("活动详情", page.getStringExtra("titleName"));

        // tvUrl opens a different page for a row, here the ranking page of the row with id 3.
        row(list, 2).tvUrl.performClick();
        assertEquals(Constant.ACCOUNTURL + "Home/ActivityRank?id=3", nextStarted(TurnWebActivity.class).getStringExtra("ClickUrl"));

        // Row 6 is expected to open nothing; assertNothingOpens waits, then fails on any start
        // other than a permission request.
        row(list, 6).lay.performClick();
        assertNothingOpens();

        ItemMainHeadBinding head = header(list, ItemMainHeadBinding.class);
        // Setting the text alone is expected to reload the list; no button is pressed.
        head.etSesarch.setText("感冒灵");
        waitUntil(() -> rows(list).getCount() == 5);
        assertEquals("红包感冒灵颗粒5期", row(list, 0).tvTheme.getText().toString());
        head.etSesarch.setText("没有这个");
        // A term with no match must empty the list, and clearing the box must bring back the
        // unfiltered page of 20.
        waitUntil(() -> rows(list).getCount() == 0);
        head.etSesarch.setText("");
        waitUntil(() -> rows(list).getCount() == 20);
    }

    @Test
    public void displayCultivateAndGrabListsLoadWithTheirOwnCounts() {
        signedIn();
        MainActivity main = start(MainActivity.class, null);
        // All three fragments are found in the same activity without switching tabs, so each is
        // expected to load at start.
        PullToRefreshListView display = find(main.getSupportFragmentManager(), DisplayFragment.class).binding.listview;
        PullToRefreshListView cultivate = find(main.getSupportFragmentManager(), CultivateFragment.class).binding.listview;
        PullToRefreshListView grab = find(main.getSupportFragmentManager(), GrabFragment.class).binding.listview;
        waitUntil(() -> rows(display).getCount() == 20 && rows(cultivate).getCount() == 20 && rows(grab).getCount() == 20);

        ItemMainBinding displayRow = row(display, 0);
        assertEquals("陈列维生素C片1期", displayRow.tvTheme.getText().toString());
        // Unlike the red list, display rows hide the money field and word the total line
        // differently.
        assertEquals(View.GONE, displayRow.tvMoney.getVisibility());
        assertEquals("红包总数：101 剩余：41", displayRow.tvTotal.getText().toString());
        // Cultivate rows hide the total line completely.
        assertEquals(View.GONE, row(cultivate, 0).tvTotal.getVisibility());
        assertEquals("培训维生素C片1期", row(grab, 0).tvTheme.getText().toString());
    }

    /**
     * getView is called with no convertView, so each call inflates and binds a new row; getBinding
     * then reads the binding attached to that view.
     */
    private static ItemMainBinding row(PullToRefreshListView list, int position) {
        BaseAdapter adapter = rows(list);
        return DataBindingUtil.getBinding(adapter.getView(position, null, list.getRefreshableView()));
    }
}
