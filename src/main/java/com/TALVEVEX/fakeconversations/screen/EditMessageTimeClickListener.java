/*
 * Opens the same kind of 24-hour picker as the duration button, seeded with the current time, but
 * for the message's posting time. timeTarget is set to 0 so the activity's callback can tell this
 * pick from the duration pick, which sets 1. Its accent comes from the colorPrimary_Indigo
 * resource rather than a fixed hex string.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.view.View;

import com.TALVEVEX.fakeconversations.R;

import java.util.Calendar;

class EditMessageTimeClickListener implements View.OnClickListener {
    private final Flam_Edit_Message_Activity_Bana activity;

    EditMessageTimeClickListener(Flam_Edit_Message_Activity_Bana activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.timeTarget = 0;
        Calendar c = Calendar.getInstance();
        com.wdullaer.materialdatetimepicker.time.TimePickerDialog tpd = com.wdullaer.materialdatetimepicker.time.TimePickerDialog.newInstance(activity,
                c.get(Calendar.HOUR_OF_DAY),
                c.get(Calendar.MINUTE),
                true
        );
        tpd.setAccentColor(activity.getResources().getColor(R.color.colorPrimary_Indigo));
        tpd.setTitle(activity.getResources().getString(R.string.flam_posted_at_bana));
        tpd.show(activity.getFragmentManager(), "Timepickerdialog");
    }
}
