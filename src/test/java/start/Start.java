package start;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import testing.AppTest;

/**
 * The start command (README): the stub backend on this machine, the app's host setting pointed at
 * it, and the manifest's MAIN/LAUNCHER activity launched as the system would. Prints the screen
 * that shows and draws it to target/start.png. Not one of the tests (surefire leaves start/ out).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity launcher = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        waitFor("the first screen", () -> true);
        StringBuilder screen = new StringBuilder(launcher.getClass().getName());
        View top = launcher.getWindow().getDecorView();
        for (Fragment f : ((FragmentActivity) launcher).getSupportFragmentManager().getFragments()) {
            screen.append(" + ").append(f.getClass().getName());
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) top = ((DialogFragment) f).getDialog().getWindow().getDecorView();
        }
        System.out.println("Screen: " + screen);
        Bitmap png = Bitmap.createBitmap(Math.max(1, top.getWidth()), Math.max(1, top.getHeight()), Bitmap.Config.ARGB_8888);
        top.draw(new Canvas(png));
        try (FileOutputStream out = new FileOutputStream(System.getProperty("start.png", "target/start.png"))) {
            png.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Drawn: target/start.png");
    }
}
