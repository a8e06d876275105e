// Part of the backend replacement: before the tests (and the start) run, starts it on this machine
// and points the app at it through the drugpin.backend setting that Constant.ACCOUNTURL reads.
package backend;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

public class BackendListener extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        System.setProperty("drugpin.backend", BackendServer.start());
    }
}
