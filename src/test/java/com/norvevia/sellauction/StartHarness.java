package com.norvevia.sellauction;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.norvevia.sellauction.ui.MainActivity;
import com.norvevia.sellauction.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): the host's part of a first launch. It starts the backend stand-in, points the
 * app's setting at it (AppTest), lets HostApp supply ARouter's route index, launches the launcher
 * intent and walks agree → guide pages → start → MainActivity and each tab, printing each screen's
 * visible texts and, where Robolectric's native graphics load, saving a PNG under target/screens/.
 * Not part of the test command (pom: surefire excludes it).
 */
public class StartHarness extends AppTest {

    @Test
    public void firstLaunch() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        screen("1-splash-agreement", dialog);
        click(dialog, "同意");
        Activity guide = Robolectric.buildActivity(Class.forName(started(splash).getComponent().getClassName())
                .asSubclass(Activity.class)).setup().get();
        ViewPager pager = views(guide.getWindow().getDecorView(), ViewPager.class).get(0);
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page);
            Waits.until(() -> true);
            screen("2-guide-page-" + (page + 1), guide.getWindow().getDecorView());
        }
        guide.findViewById(R.id.guide_btn).performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started(guide)).setup().get();
        View root = main.getWindow().getDecorView();
        String[] tabs = {"首页", "奖励", "权益", "我的"};
        for (int i = 0; i < tabs.length; i++) {
            click(root, tabs[i]);
            long until = System.currentTimeMillis() + 1500;
            Waits.until(() -> System.currentTimeMillis() > until);
            screen("3-main-tab-" + (i + 1), root);
        }
    }

    private static void screen(String name, View root) throws Exception {
        System.out.println("== " + name + ": " + texts(root));
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
