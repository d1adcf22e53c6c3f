package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

/**
 * Replacement for AutoLayout's AutoLayoutActivity: a plain AppCompatActivity. The app's
 * layouts use dp, so no size scaling is done.
 */
public class AutoLayoutActivity extends AppCompatActivity {
}
