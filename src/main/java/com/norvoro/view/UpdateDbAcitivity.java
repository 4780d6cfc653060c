/*
 * Runs the local dictionary update through FixCodeDaoNew and reacts to its listener callbacks with
 * status text and a progress bar. The intent flags are read once in onCreate and passed to
 * checkUpdate, which then calls back into this activity. Every outcome except a failure under
 * MUST_UPDATE ends in done, which starts the follow-up intent, sets RESULT_OK and finishes.
 */
package com.norvoro.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.norvoro.dao.FixCodeDaoNew;
import com.quaviza.uhf.uhfAndroid.R;

/**
 * Brings the local dictionary data up to date. FORCE_UPDATE asks for all data anew, MUST_UPDATE
 * skips the update interval and keeps a failure on screen; INTENT is started once the update ends.
 */
public class UpdateDbAcitivity extends Activity implements FixCodeDaoNew.UpdateFixCodeListener {
    private TextView mMessage;
    private ProgressBar mProgress;
    private boolean mustUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.update_db_activity);
        mMessage = (TextView) findViewById(R.id.update_db_message);
        mProgress = (ProgressBar) findViewById(R.id.update_db_progress);
        boolean forceUpdate = getIntent().getBooleanExtra("FORCE_UPDATE", false);
        mustUpdate = getIntent().getBooleanExtra("MUST_UPDATE", false);
        FixCodeDaoNew.checkUpdate(this, mustUpdate, forceUpdate);
    }

    @Override
    public void onCheckUpdateStart() {
        mMessage.setText("正在检查本地数据更新");
    }

    @Override
    public void onCheckUpdateEnd() {
    }

    @Override
    public void onStartUpdate() {
        mMessage.setText("正在更新本地数据");
    }

    @Override
    public void onUpdating(int current, int max) {
        // Max is set before progress so the progress value is measured against the current total.
        mProgress.setMax(max);
        mProgress.setProgress(current);
    }

    @Override
    public void onUpdateFail(String message) {
        mMessage.setText("更新本地数据失败:" + (message == null ? "" : message));
        // With MUST_UPDATE the activity stays open showing the error, and it reports
        // RESULT_CANCELED once it is closed.
        if (mustUpdate) {
            setResult(RESULT_CANCELED);
            return;
        }
        Toast.makeText(this, mMessage.getText(), Toast.LENGTH_LONG).show();
        done();
    }

    @Override
    public void onUpdateFinished() {
        mMessage.setText("本地数据更新完成");
        done();
    }

    @Override
    public void noNeedUpdate() {
        mMessage.setText("本地数据已是最新");
        done();
    }

    @Override
    public void notArrivedInterval() {
        // Inside the update interval nothing is updated, so the screen closes without changing its
        // message.
        done();
    }

    private void done() {
        // The follow-up screen is optional; without INTENT the activity just returns its result.
        Intent next = getIntent().getParcelableExtra("INTENT");
        if (next != null) {
            startActivity(next);
        }
        // Only under MUST_UPDATE is the final status toasted; in the other case a failure was
        // already toasted in onUpdateFail.
        if (mustUpdate) {
            Toast.makeText(this, mMessage.getText(), Toast.LENGTH_SHORT).show();
        }
        setResult(RESULT_OK);
        finish();
    }
}
