package com.jalnofen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnofen.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start (run.sh, not part of the test suite): the host's part and no more. It starts
 * SplashActivity against the backend stand-in, signs in when given "jalnofen.email" and
 * "jalnofen.password", follows the screens the app starts, then prints the texts of the shown
 * screen and writes a screenshot of it to target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Launcher extends AppTestBase {

    @Test
    public void start() throws Exception {
        Activity shown = launch(SplashActivity.class);
        String email = System.getProperty("jalnofen.email");
        if (email != null) {
            SplashActivity splash = (SplashActivity) shown;
            ((EditText) shown.findViewById(R.id.email)).setText(email);
            ((EditText) shown.findViewById(R.id.password)).setText(System.getProperty("jalnofen.password", ""));
            ((CheckBox) shown.findViewById(R.id.remember_me)).setChecked(true);
            shown.findViewById(R.id.sign_in).performClick();
            waitUntil(() -> splash.isFinishing()
                    || splash.findViewById(R.id.error_message).getVisibility() == View.VISIBLE);
        }
        for (Intent next = nextStartedActivity(); next != null; next = nextStartedActivity())
            shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        // Lets the shown screen's first answers arrive.
        long end = System.currentTimeMillis() + 2000;
        waitUntil(() -> System.currentTimeMillis() > end);

        View root = shown.getWindow().getDecorView();
        System.out.println("== " + shown.getClass().getSimpleName());
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: target/screen.png");
    }

    private void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
