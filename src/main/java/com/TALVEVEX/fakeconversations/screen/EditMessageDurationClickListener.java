/*
 * Opens a 24-hour time picker for the audio duration, seeded with the current hour and minute,
 * with the activity as its listener. timeTarget is set to 1 first, versus 0 from the posting-time
 * button, which lets the activity's callback tell the two pickers apart.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.view.View;

import com.TALVEVEX.fakeconversations.R;

import java.util.Calendar;

class EditMessageDurationClickListener implements View.OnClickListener {
    private final Flam_Edit_Message_Activity_Bana activity;

    EditMessageDurationClickListener(Flam_Edit_Message_Activity_Bana activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.timeTarget = 1;
        Calendar c = Calendar.getInstance();
        com.wdullaer.materialdatetimepicker.time.TimePickerDialog tpd = com.wdullaer.materialdatetimepicker.time.TimePickerDialog.newInstance(activity,
                c.get(Calendar.HOUR_OF_DAY),
                c.get(Calendar.MINUTE),
                true
        );
        tpd.setAccentColor("#006257");
        tpd.setTitle(activity.getResources().getString(R.string.flam_audio_duration_big_bana));
        tpd.show(activity.getFragmentManager(), "Timepickerdialog");
    }
}
