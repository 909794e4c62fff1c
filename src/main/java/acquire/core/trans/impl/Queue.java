/*
 * Starts the queue web page activity and ends the transaction as successful at once, without
 * waiting for that activity to return.
 */
package acquire.core.trans.impl;

import acquire.core.QueueWebViewActivity;
import acquire.core.trans.BaseTrans;

import android.content.Intent;

/**
 * "Queue": opens the queue page.
 */
public class Queue extends BaseTrans {
    @Override
    public void execute() {
        mActivity.startActivity(new Intent(mActivity, QueueWebViewActivity.class));
        finish(true, null);
    }
}
