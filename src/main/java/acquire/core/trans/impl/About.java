/*
 * Shows the about screen as the transaction's content and ends it successfully when that screen
 * calls back.
 */
package acquire.core.trans.impl;

import acquire.base.activity.callback.SimpleCallback;
import acquire.core.fragment.about.AboutFragment;
import acquire.core.trans.BaseTrans;

/**
 * "About": shows the app and terminal information.
 */
public class About extends BaseTrans {
    @Override
    public void execute() {
        switchContent(AboutFragment.newInstance((SimpleCallback) () -> finish(true, null)));
    }
}
