package com.ixvoro.android.kit.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Host of a BestFragment opened with show(Context): finds the fragment named by the intent and
 * shows it as the whole content; back and key presses go to the fragment first.
 */
public class BestActivity extends AppCompatActivity {
    private BestFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        fragment = BestFragment.get(this);
        if (fragment != null) {
            fragment.attach(this);
        }
        super.onCreate(savedInstanceState);
        if (fragment == null) {
            finish();
        } else if (savedInstanceState == null) {
            fragment.addView(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (fragment != null) {
            fragment.onNewIntent(intent);
        }
    }

    @Override
    public void onBackPressed() {
        if (fragment == null || !fragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return (fragment != null && fragment.onKeyDown(keyCode, event)) || super.onKeyDown(keyCode, event);
    }
}
