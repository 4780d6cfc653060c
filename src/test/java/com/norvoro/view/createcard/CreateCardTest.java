/*
 * Tests for the new-card flow opened from menu 1002. A plain Activity starts the flow through
 * ClmJumpAction. The test checks that the started intent is the input form, then fills it, saves
 * and confirms. After that it either waits for the form to finish and finds the customer in the
 * stub TM_CUSTOMER table, or waits for the refusal toast and checks the form is still open.
 */
package com.norvoro.view.createcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.norvoro.Forms;
import com.norvoro.Screens;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A card made through menu 1002 (主动拓展新建卡) becomes a customer; a known mobile is refused. */
@RunWith(RobolectricTestRunner.class)
public class CreateCardTest {
    /**
     * The servers returned by sign-in, kept so tests can read the stub customer table.
     */
    private StubServers servers;

    @Before
    public void signIn() {
        servers = Screens.signedIn();
    }

    /**
     * Returns straight after the confirmation is tapped. Each caller waits for its own outcome:
     * either the form finishing or a refusal toast.
     */
    private static InputListItemActivity cardForm(String name, String mobile) {
        // A bare resumed Activity is enough to start from, since only the intent it starts is
        // read.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        new com.norvoro.newui.ClmJumpAction().jumpTo(home, 1002, null);
        AppWait.until(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(InputListItemActivity.class.getName(), intent.getComponent().getClassName());
        // The form is built from the recorded intent, so it gets the extras that describe the card
        // form.
        InputListItemActivity form = Robolectric.buildActivity(InputListItemActivity.class, intent).setup().get();
        Forms.type(form, "LM_NAME", name);
        Forms.type(form, "LM_MOBILE_ONE", mobile);
        Forms.type(form, "LM_DETAIL_APPERCEIVE", "客户关注轻客的载货空间和油耗，预算二十万以内");
        // The name, mobile and perception are typed first; fillRequired then covers the form's
        // other required fields.
        Forms.fillRequired(form);
        form.findViewById(R.id.btn_save).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return form;
    }

    @Test
    public void aNewCardBecomesACustomer() {
        // An unused mobile: the card is accepted and stored as a customer under that mobile.
        InputListItemActivity form = cardForm("周先生", "13812345678");
        AppWait.until(form::isFinishing);
        assertEquals("建卡成功", ShadowToast.getTextOfLatestToast());
        // The customer is found by mobile, and its ctmName column holds the typed name.
        JsonObject customer = servers.crm.store().table("TM_CUSTOMER").find("mobile", "13812345678");
        assertNotNull(customer);
        assertEquals("周先生", customer.get("ctmName").getAsString());
    }

    @Test
    public void aKnownMobileIsRefused() {
        // This mobile already belongs to a stub customer, so the card is refused.
        InputListItemActivity form = cardForm("黄先生", "13600000001");
        // String.valueOf turns a missing toast into the text "null", so the wait keeps polling
        // rather than throwing.
        AppWait.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("已存在"));
        // The form stays open after the refusal, so the user can correct the mobile.
        assertEquals(false, form.isFinishing());
    }
}
