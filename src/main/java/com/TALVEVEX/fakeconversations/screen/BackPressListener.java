/*
 * Has the same body as BackNavListener: a click on the attached view calls onBackPressed on the
 * held Flam_Edit_New_Chat_Activity_Bana.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.view.View;

class BackPressListener implements View.OnClickListener {
    final Flam_Edit_New_Chat_Activity_Bana activity;

    BackPressListener(Flam_Edit_New_Chat_Activity_Bana activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
