/*
 * Tests the news tabs inside FindFragment. After the main screen switches to that tab, three child
 * NewsFragments must load: one with a first page of 20 rows and the others with 3 rows each. On
 * the 20-row list the test checks a row's title and first tag and which rows open a web page. It
 * then makes a load-more pull while a different token is stored and only waits for it to finish. A
 * second pull with the test token must reach 22 rows, and a search must narrow the list to 4.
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
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.cndll.shapetest.tools.SharedPreferenceUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralrevik.drugpin.TestSupport;
import com.ralrevik.drugpin.databinding.ItemFindBinding;
import com.ralrevik.drugpin.databinding.ItemHeadBinding;
import com.ralrevik.drugpin.tool.Constant;
import com.ralrevik.drugpin.ui.activity.MainActivity;
import com.ralrevik.drugpin.ui.activity.TurnWebActivity;
import com.ralrevik.drugpin.ui.fragment.FindFragment;
import com.ralrevik.drugpin.ui.fragment.NewsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FindFragmentTest {

    @Test
    public void newsTabsListTheirClassPageSearchAndOpenRows() {
        signedIn();
        MainActivity main = start(MainActivity.class, null);
        // Clicking rbFine switches the bottom tab to FindFragment; the wait below gives the pager
        // time to create its three child fragments.
        main.binding.rbFine.performClick();
        FindFragment findTab = find(main.getSupportFragmentManager(), FindFragment.class);
        assertEquals(3, findTab.binding.tabs.getTabCount());
        waitUntil(() -> findTab.getChildFragmentManager().getFragments().size() == 3);

        PullToRefreshListView reading = null;
        // The test does not assume which tab holds 20 rows; the loop finds it and requires every
        // other tab to hold exactly 3.
        for (Fragment news : findTab.getChildFragmentManager().getFragments()) {
            PullToRefreshListView list = ((NewsFragment) news).binding.listview;
            waitUntil(() -> rows(list).getCount() > 0);
            if (rows(list).getCount() == 20) {
                reading = list;
            } else {
                assertEquals(3, rows(list).getCount());
            }
        }
        PullToRefreshListView list = reading;
        ItemFindBinding first = row(list, 0);
        assertEquals("维生素C片知识1", first.tvTheme.getText().toString());
        // The tag field is a container of TextViews, so child 0 holds the first tag's text.
        assertEquals("专业阅读", ((TextView) first.tag.getChildAt(0)).getText().toString());
        first.lay.performClick();
        Intent page = nextStarted(TurnWebActivity.class);
        assertEquals(Constant.ACCOUNTURL + "Home/News?id=1", page.getStringExtra("ClickUrl"));
        // Row 6 is expected to open nothing.
        row(list, 6).lay.performClick();
        assertNothingOpens();

        // A different token is stored for one load-more pull, and the test only waits until the
        // refresh has ended.
        SharedPreferenceUtil.Companion.put("TOKEN", "tk-expired");
        pull(list, false);
        waitUntil(() -> !list.isRefreshing());
        // The test token is restored before pulling again; a count of 22 means this pull added two
        // rows to the 20.
        SharedPreferenceUtil.Companion.put("TOKEN", TestSupport.TOKEN);
        pull(list, false);
        waitUntil(() -> rows(list).getCount() == 22);
        // This list searches through an ItemHeadBinding header, not the ItemMainHeadBinding used
        // by the activity lists.
        header(list, ItemHeadBinding.class).etSesarch.setText("感冒灵");
        waitUntil(() -> rows(list).getCount() == 4);
    }

    private static ItemFindBinding row(PullToRefreshListView list, int position) {
        // A fresh row view is built for the position without convertView, and the binding attached
        // to it is returned.
        return DataBindingUtil.getBinding(rows(list).getView(position, null, list.getRefreshableView()));
    }
}
