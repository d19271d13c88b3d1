/*
 * Keeps one boolean flag in a private SharedPreferences file that the constructor opens.
 * isFirstTimeLaunch reads the flag and setFirstTimeLaunch writes it.
 */
package app.chat.state;

import android.content.Context;
import android.content.SharedPreferences;

public class FirstLaunchPrefs {
    Context context;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    private static final String SharedPreferences_NAME = "PrankChatAppSharedPreferencesName";
    int PRIVATE_MODE = 0;

    public FirstLaunchPrefs(Context context){
        this.context=context;
        prefs = this.context.getSharedPreferences(SharedPreferences_NAME, PRIVATE_MODE);
        editor = prefs.edit();
    }



    public void setFirstTimeLaunch(boolean isFirstTime) {


        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        // commit writes to storage synchronously before it returns.
        editor.commit();
    }

    public boolean isFirstTimeLaunch() {
        // Reads true until some value is stored, so a fresh install counts as a first launch.
        return prefs.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

}
