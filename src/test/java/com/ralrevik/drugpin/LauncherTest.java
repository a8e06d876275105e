/*
 * Checks under Robolectric that the package's launch intent targets WelcomeActivity. It then
 * starts that activity and checks four things: the binding is created, the static MyApp.app field
 * holds the running application, the iwxapi field is set, and the network helper's base URL equals
 * the account URL constant.
 */
package com.ralrevik.drugpin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import com.ralrevik.drugpin.net.HRetrofitNetHelper;
import com.ralrevik.drugpin.tool.Constant;
import com.ralrevik.drugpin.tool.MyApp;
import com.ralrevik.drugpin.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherIntentOpensWelcomeWithMyAppStarted() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        // The package manager resolves the activity that carries the launcher filter; if none is
        // declared this returns null and the next line fails.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());

        // setup() drives the activity through create, start, post-create, resume and visible
        // before get() returns it.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();

        assertNotNull(welcome.binding);
        assertSame(app, MyApp.app);
        assertNotNull(app.iwxapi);
        assertEquals(Constant.ACCOUNTURL, HRetrofitNetHelper.BASE_URL);
    }
}
