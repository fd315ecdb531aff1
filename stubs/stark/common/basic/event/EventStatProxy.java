// Stand-in for the base framework's statistics and ad proxy: ad and statistics services are not part of this build, so nothing is shown or sent.
package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

public class EventStatProxy {

    private static final EventStatProxy INSTANCE = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    /** Would fill the screen's first ad slot; the slot stays empty. */
    public void statEvent1(Activity activity, ViewGroup container) {
    }

    /** Would fill the screen's fifth ad slot; the slot stays empty. */
    public void statEvent5(Activity activity, ViewGroup container) {
    }
}
