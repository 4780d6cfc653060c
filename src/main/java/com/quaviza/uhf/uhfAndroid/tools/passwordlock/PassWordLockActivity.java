/*
 * Gesture-pattern lock screen that sets, checks or changes a pattern string stored in the
 * "GestureLock" shared preferences. The EXTRA_MODE intent extra picks the mode. init switches to
 * create mode when no pattern is stored, then sets up the title, buttons and a Lock9View callback
 * for the chosen mode. Every callback rejects patterns shorter than 4. The create and change flows
 * need two matching entries before they save and close one second later, while a successful check
 * sets RESULT_OK and closes at once.
 */
package com.quaviza.uhf.uhfAndroid.tools.passwordlock;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.tools.passwordlock.widget.Lock9View;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class PassWordLockActivity extends FinalActivity {
    public static final int MODE_CREATE = 1;
    public static final int MODE_CHECK = 2;
    public static final int MODE_MODIFY = 3;
    /**
     * Intent extra key holding one of the three MODE_ constants; a missing extra means
     * MODE_CREATE.
     */
    static public String EXTRA_MODE = "EXTRA_MODE";
    /**
     * Key of the saved pattern; hasSetPassword reads the same key and preferences file, so change
     * both together.
     */
    private static String SP_PASSWORD = "SP_PASSWORD";
    private int mode = MODE_CREATE;
    /**
     * First entry of a new pattern, kept so the second entry can be compared with it; null means
     * the next entry is the first one.
     */
    private String tempPassword;

    /**
     * Main-thread handler that posts the delayed finish after a pattern is saved.
     */
    Handler handler;

    @ViewInject(id = R.id.lock_9_view)
    private Lock9View lock9View;

    @ViewInject(id = R.id.btn_back)
    private Button backBtn;

    @ViewInject(id = R.id.text_title)
    private TextView textTitle;

    @ViewInject(id = R.id.btn_reset)
    private Button resetBtn;
    @ViewInject(id = R.id.message)
    private TextView messageTv;

    @ViewInject(id = R.id.bottom_left_btn)
    private TextView cancelBtn;

    private SharedPreferences sp;
    /**
     * Pattern saved when the screen opened; check mode and the old-pattern step of change mode
     * compare against it, and a save does not refresh it.
     */
    private String lastPassword;
    private Animation animation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gesture_activity);
        init();
    }

    private void init() {
        handler = new Handler(getMainLooper());
        sp = getSharedPreferences("GestureLock", MODE_PRIVATE);
        lastPassword = sp.getString(SP_PASSWORD, null);
        mode = getIntent().getIntExtra(EXTRA_MODE, MODE_CREATE);
        // A check or a change with nothing saved would have nothing to compare against, so the
        // mode is forced to create and the user is told why.
        if (mode != MODE_CREATE && lastPassword == null) {
            mode = MODE_CREATE;
            Toast.makeText(this, "当前尚未设置手势密码,切换到设置手势密码状态", Toast.LENGTH_SHORT).show();
        }

        // An EXTRA_MODE value other than the three constants matches no case, so the lock view
        // gets no callback.
        switch (mode) {
            case MODE_CREATE:
                initCreateMode();
                break;

            case MODE_CHECK:
                initCheckMode();
                break;
            case MODE_MODIFY:
                initModifyMode();
                break;
        }
    }

    /**
     * Set once the old pattern is verified in change mode and never cleared, so later runs of
     * initModifyMode go straight to the new-pattern step.
     */
    private boolean checked = false;

    /**
     * 修改密码流程 1. 校验原密码; 2. 设置新密码
     */
    private void initModifyMode() {
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tempPassword = null;

        // Hidden until the confirmation entry does not match. Pressing it reruns initModifyMode,
        // which clears tempPassword but keeps checked, so the user starts again at the new-pattern
        // step.
        resetBtn.setVisibility(View.GONE);
        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initModifyMode();
            }
        });

        textTitle.setText("修改密码");
        if (!checked) {
            showMessage("请输入旧密码", false);
        } else {
            showMessage("请滑动设置新密码", false);
        }

        lock9View.setCallBack(new Lock9View.CallBack() {
            @Override
            public void onFinish(String password) {
                if (password.length() < 4) {
                    showMessage("请连接至少4个点", true);
                    return;
                }

                // Step one: until the old pattern matches, each entry is only compared with
                // lastPassword and is never taken as a new pattern.
                if (!checked) {
                    if (!StringUtils.equals(lastPassword, password)) {
                        showMessage("输入密码错误", true);
                    } else {
                        checked = true;
                        showMessage("请滑动设置新密码", false);
                    }
                    return;
                }


                // Step two: entering pattern A then A saves A. Entering A then B shows the reset
                // button, and because tempPassword stays A, every later entry is compared with A
                // until reset is pressed.
                if (tempPassword == null) {
                    tempPassword = password;
                    showMessage("请再次输入确认密码", false);
                } else {
                    if (StringUtils.equals(tempPassword, password)) {
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background.
                        sp.edit().putString(SP_PASSWORD, tempPassword).apply();
                        Toast.makeText(PassWordLockActivity.this, "手势密码设置成功", Toast.LENGTH_SHORT).show();
                        showMessage("密码设置成功!", false);
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        };
                        // Finishing one second later leaves the success message on screen before
                        // the activity closes.
                        handler.postDelayed(runnable, 1000);
                    } else {
                        resetBtn.setVisibility(View.VISIBLE);
                        showMessage("再次密码输入不一致", true);
                    }
                }
            }
        });


    }

    private void initCreateMode() {
        textTitle.setText("设置密码");
        showMessage("请滑动设置新密码", false);
        tempPassword = null;
        cancelBtn.setText("取消");
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        cancelBtn.setVisibility(View.VISIBLE);
        // A confirmation mismatch makes this visible; pressing it reruns initCreateMode, which
        // clears tempPassword and starts over.
        resetBtn.setVisibility(View.GONE);
        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initCreateMode();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        lock9View.setCallBack(new Lock9View.CallBack() {
            @Override
            public void onFinish(String password) {
                if (password.length() < 4) {
                    showMessage("请连接至少4个点", true);
                    return;
                }

                // Same two-entry confirmation as step two of the change flow, without the
                // old-pattern check.
                if (tempPassword == null) {
                    tempPassword = password;
                    showMessage("请再次输入确认密码", false);
                } else {
                    if (StringUtils.equals(tempPassword, password)) {
                        sp.edit().putString(SP_PASSWORD, tempPassword).apply();
                        Toast.makeText(PassWordLockActivity.this, "密码设置成功!", Toast.LENGTH_SHORT).show();
                        showMessage("密码设置成功!", false);

                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        };
                        handler.postDelayed(runnable, 1000);
                    } else {
                        resetBtn.setVisibility(View.VISIBLE);
                        showMessage("再次密码输入不一致", true);
                    }
                }
            }
        });

    }

    private void initCheckMode() {
        textTitle.setText("手势密码");
        cancelBtn.setText("取消");
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        cancelBtn.setVisibility(View.VISIBLE);

        showMessage("请滑动输入密码", false);
        lock9View.setCallBack(new Lock9View.CallBack() {
            @Override
            public void onFinish(String password) {
                if (password.length() < 4) {
                    showMessage("请连接至少4个点", true);
                    return;
                }

                // A match sets RESULT_OK and closes at once, so a caller that used
                // startActivityForResult can act on it. Cancel or back leaves the default
                // RESULT_CANCELED, and a mismatch keeps the screen open for another try.
                if (StringUtils.equals(password, lastPassword)) {
                    Toast.makeText(PassWordLockActivity.this, "密码验证成功!", Toast.LENGTH_SHORT).show();
                    showMessage("密码验证成功!", false);
                    // result ok
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showMessage("输入密码错误", true);
                }
            }
        });
    }

    /**
     * Errors turn the text red and play the pass_shake animation; other messages are shown in
     * white.
     */
    private void showMessage(CharSequence text, boolean showRedAndShake) {
        messageTv.setText(text);
        if (showRedAndShake) {
            messageTv.setTextColor(Color.RED);
            Animation shakeAnim = AnimationUtils.loadAnimation(this, R.anim.pass_shake);
            messageTv.startAnimation(shakeAnim);
        } else {
            messageTv.setTextColor(Color.WHITE);
        }
    }


    /**
     * Reads the preferences directly, so callers can learn whether a pattern is saved without
     * opening this screen.
     */
    public static boolean hasSetPassword(Context context) {
        return context.getSharedPreferences("GestureLock", Context.MODE_PRIVATE)
                .getString(SP_PASSWORD, null) != null;
    }


}
