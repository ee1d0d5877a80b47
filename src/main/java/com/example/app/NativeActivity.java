/*
 * Builds its page in code, with no layout resource. policyPage makes a vertical layout, puts the
 * policy text first and sets the layout as the activity's content. addButton then appends each
 * button below the text, so buttons appear in the order they are added. The first-time page reuses
 * both helpers with its own buttons.
 */
package com.example.app;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The privacy page: the game's privacy policy, and a button that closes the page.
 */
public class NativeActivity extends BaseActivity {
    private static final String POLICY = "隐私政策\n\n"
            + "本游戏会申请读取手机状态（READ_PHONE_STATE）和写入存储（WRITE_EXTERNAL_STORAGE）权限，用于加载广告。\n"
            + "本游戏会展示广告，并通过统计服务统计游戏的使用情况。";

    @Override
    protected void doInit() {
        LinearLayout page = policyPage(this);
        addButton(page, "关闭", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /** A page that shows the policy, for the buttons to be added under it. */
    static LinearLayout policyPage(Activity activity) {
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(activity);
        text.setText(POLICY);
        // Tests read child 0 as the policy text and the children from index 1 on as buttons, so
        // keep this order.
        page.addView(text);
        activity.setContentView(page);
        return page;
    }

    static void addButton(LinearLayout page, String label, View.OnClickListener listener) {
        Button button = new Button(page.getContext());
        button.setText(label);
        button.setOnClickListener(listener);
        page.addView(button);
    }
}
