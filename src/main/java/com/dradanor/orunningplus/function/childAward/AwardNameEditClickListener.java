/*
 * Click handler for AwardNameEditActivity's buttons. Action 0 closes the screen without setting a
 * result. Any other action returns the text in the nameEdit field as the "awardName" extra, with
 * result code 1003, and then closes the screen.
 */
package com.dradanor.orunningplus.function.childAward;

import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.databinding.ActivityTaskNameEditBinding;

public final class AwardNameEditClickListener implements View.OnClickListener {
    public final int action;
    public final AwardNameEditActivity activity;

    public AwardNameEditClickListener(AwardNameEditActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                int defaultZero = AwardNameEditActivity.DEFAULT_ZERO;
                activity.finish();
                break;

            default:
                defaultZero = AwardNameEditActivity.DEFAULT_ZERO;
                Intent intent = new Intent();
                // The field is read at click time, so an empty box still returns an empty string
                // rather than no extra.
                intent.putExtra("awardName", ((ActivityTaskNameEditBinding) activity.getMBind()).nameEdit.getText().toString());
                activity.setResult(1003, intent);
                activity.finish();
                break;
        }
    }
}
