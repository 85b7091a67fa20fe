/*
 * A digit keypad view that feeds key presses into a separate EditText. The constructor inflates
 * the key layout into the keypad itself. onFinishInflate registers the keypad as the click
 * listener on every id in keyIds. onClick maps the clicked id to a key code, and sendKey delivers
 * that code to the field. setInputBox must be called first; until then key presses are dropped.
 */
package destiny.locker.calculator.hidevideo.photovault.Utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import destiny.locker.calculator.hidevideo.photovault.R;

import kotlin.jvm.internal.Intrinsics;

public final class AppLockNumberKeypad extends FrameLayout implements View.OnClickListener {

    /**
     * Ids of the eleven keys wired in onFinishInflate. The inflated layout must contain each one,
     * or findViewById returns null and the loop fails on it. A key added here also needs a case in
     * onClick, or its clicks do nothing.
     */
    public final Integer[] keyIds = {
            R.id.app_lock_keypad_zero,
            R.id.app_lock_keypad_one,
            R.id.app_lock_keypad_two,
            R.id.app_lock_keypad_three,
            R.id.app_lock_keypad_four,
            R.id.app_lock_keypad_five,
            R.id.app_lock_keypad_six,
            R.id.app_lock_keypad_seven,
            R.id.app_lock_keypad_eight,
            R.id.app_lock_keypad_nine,
            R.id.app_lock_keypad_delete,
    };

    public EditText inputField;

    public AppLockNumberKeypad(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // Attaching to this (true) makes the keys children of the keypad, so findViewById in
        // onFinishInflate can reach them.
        LayoutInflater.from(context).inflate(
                R.layout.layout_app_lock_number_keypad, this, true);
    }

    /** Sets the field that receives the key presses. */
    public final void setInputBox(EditText inputBox) {
        this.inputField = inputBox;
    }

    public final void sendKey(int keyCode) {
        // Only a down event is built, and it goes straight to the field's onKeyDown, bypassing
        // focus and the window's key dispatch.
        KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
        EditText editText = inputField;
        if (editText != null) {
            editText.onKeyDown(keyCode, keyEvent);
        }
    }

    @Override
    public void onClick(View v) {
        // Ids not listed in the switch are ignored.
        switch (v.getId()) {
            case R.id.app_lock_keypad_zero:
                sendKey(KeyEvent.KEYCODE_0);
                return;
            case R.id.app_lock_keypad_one:
                sendKey(KeyEvent.KEYCODE_1);
                return;
            case R.id.app_lock_keypad_two:
                sendKey(KeyEvent.KEYCODE_2);
                return;
            case R.id.app_lock_keypad_three:
                sendKey(KeyEvent.KEYCODE_3);
                return;
            case R.id.app_lock_keypad_four:
                sendKey(KeyEvent.KEYCODE_4);
                return;
            case R.id.app_lock_keypad_five:
                sendKey(KeyEvent.KEYCODE_5);
                return;
            case R.id.app_lock_keypad_six:
                sendKey(KeyEvent.KEYCODE_6);
                return;
            case R.id.app_lock_keypad_seven:
                sendKey(KeyEvent.KEYCODE_7);
                return;
            case R.id.app_lock_keypad_eight:
                sendKey(KeyEvent.KEYCODE_8);
                return;
            case R.id.app_lock_keypad_nine:
                sendKey(KeyEvent.KEYCODE_9);
                return;
            case R.id.app_lock_keypad_delete:
                sendKey(KeyEvent.KEYCODE_DEL);
                return;
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate only runs when the keypad itself is inflated from XML, so a keypad built
        // in code gets no key listeners.
        int length = keyIds.length;
        for (int i = 0; i < length; i++) {
            int id = keyIds[i];
            View findViewById = findViewById(id);
            findViewById.setOnClickListener(this);
        }
    }

}
