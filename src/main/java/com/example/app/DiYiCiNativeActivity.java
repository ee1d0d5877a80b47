/*
 * Builds the shared policy page through NativeActivity's static helpers, then adds two buttons
 * under the text, the agree one first.
 */
package com.example.app;

import android.view.View;
import android.widget.LinearLayout;

/**
 * The first-time privacy page: agree closes the page, disagree closes the game.
 */
public class DiYiCiNativeActivity extends BaseActivity {
    @Override
    protected void doInit() {
        LinearLayout page = NativeActivity.policyPage(this);
        NativeActivity.addButton(page, "同意", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        NativeActivity.addButton(page, "不同意", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Reaches the game screen through its static instance; when getInstance() gives
                // null, only this page closes.
                if (MainActivity.getInstance() != null) MainActivity.getInstance().finish();
            }
        });
    }
}
