package com.allefen.app_full.view;

import android.app.Activity;

/**
 * The launcher, and the screen that a tapped push notification opens.
 */
public class SplashActivity extends Activity {
}
