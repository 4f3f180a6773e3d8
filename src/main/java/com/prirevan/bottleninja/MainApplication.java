/*
 * Ties the Scoreloop manager's lifetime to the application's: it is set up when the Application is
 * created and torn down in onTerminate.
 */
package com.prirevan.bottleninja;

import android.app.Application;

import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

public class MainApplication extends Application {

    
    @Override
    public void onCreate() {
        super.onCreate();
        ScoreloopManagerSingleton.init(this);               
    }

    
    @Override
    public void onTerminate() {
        super.onTerminate();
        ScoreloopManagerSingleton.destroy();
    }
}
