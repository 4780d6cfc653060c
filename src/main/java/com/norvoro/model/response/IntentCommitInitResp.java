/*
 * Wraps one IntentionVO for the intent commit page, exposed through a single getter and setter
 * pair.
 */
package com.norvoro.model.response;

import com.norvoro.model.data.IntentionVO;

/**
 * 提交有意向的页面
 */
public class IntentCommitInitResp {
    private IntentionVO intent;

    public IntentionVO getIntent() {
        return intent;
    }

    public void setIntent(IntentionVO intent) {
        this.intent = intent;
    }
}
