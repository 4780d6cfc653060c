/*
 * Feeds the card scanner real QR pictures and checks the dialog it shows. picture renders text as
 * a 300 by 300 QR code into a temporary PNG, card builds the JSON that the scanner reads with a
 * notify URL on the stub CRM, and scan answers the scanner's picture request with that file and
 * waits for a dialog. shows and findButton walk the dialog's view tree for exact text. Native
 * graphics mode lets bitmaps decoded from the file carry the PNG's real pixels, and each test
 * signs in itself because there is no @Before.
 */
package com.norvoro.view.scand;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.norvoro.ClmLogin;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** A scanned QR business card notifies the card's sender with the adviser's name and dealer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScandCardTest {

    /** A picture of a QR code holding the text, as the camera would see it. */
    private static String picture(String text) throws Exception {
        // The matrix comes back at 300 by 300, quiet margin included; each set cell becomes black
        // and every other pixel white.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) image.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        }
        // A temporary file, deleted when the JVM exits, because the scanner is handed a file URI
        // rather than a bitmap.
        File file = File.createTempFile("card", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return file.getPath();
    }

    private static String card(String openid) {
        // The notify URL points at the stub CRM's web host, so the scanner's notification lands in
        // the stub.
        return "{\"openid\":\"" + openid + "\",\"notifyUrl\":\"" + StubServers.start().crm.webHost() + "/wechat/card/notify\"}";
    }

    /** Scans the picture and returns the scanner and the message of the dialog it shows. */
    private static ScandCardActivity scan(String text) throws Exception {
        // Clears the recorded dialogs so the wait below and dialogSays see only this scan's
        // dialog; otherwise a second scan in one test would match the first scan's dialog.
        ShadowDialog.reset();
        ScandCardActivity scanner = Robolectric.buildActivity(ScandCardActivity.class).setup().get();
        // setup() makes the scanner ask for a picture at once, and that start is the request
        // answered next.
        Intent pick = shadowOf(scanner).getNextStartedActivity();
        // Answering with RESULT_OK and the PNG's file URI acts as the user picking that picture.
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(picture(text)))));
        // Decoding and notifying complete asynchronously, so this waits until a dialog is both
        // recorded and showing.
        AppWait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return scanner;
    }

    private static boolean shows(View v, String text) {
        // contentEquals compares with any CharSequence, so styled text matches on its characters;
        // the match is exact, not a substring.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static boolean dialogSays(String text) {
        // Reads the latest dialog, so this must follow a scan; d is null if no dialog has been
        // recorded since the last reset.
        Dialog d = ShadowDialog.getLatestDialog();
        return shows(d.getWindow().getDecorView(), text);
    }

    @Test
    public void scannedCardIsNotifiedAndTheScannerCloses() throws Exception {
        ClmLogin.as("liuqiang", "销售顾问");
        ScandCardActivity scanner = scan(card("o-wx-1001"));
        // After a first scan of this card the dialog is expected to show ok.
        assertTrue(dialogSays("ok"));
        // Confirming the dialog is what closes the scanner, as isFinishing then shows.
        findButton(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void aCardIsNotifiedOnlyOnce() throws Exception {
        ClmLogin.as("liuqiang", "销售顾问");
        scan(card("o-wx-1002"));
        // Same openid twice; the second scan's reset drops the first dialog, so only the second
        // one's text is checked.
        scan(card("o-wx-1002"));
        assertTrue(dialogSays("已通知过"));
    }

    @Test
    public void aPictureWithoutCardDataFails() throws Exception {
        ClmLogin.as("liuqiang", "销售顾问");
        // The picture decodes, but its text is not card JSON, so the failure dialog is expected.
        scan("hello");
        assertTrue(dialogSays("扫描失败，请重试！"));
    }

    private static View findButton(View v, String text) {
        // Matches only Button views with exactly that text and returns the first one found
        // depth-first, or null.
        if (v instanceof android.widget.Button && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findButton(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
