package ir.rallevan.fadakyadak;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import shopstub.ShopStub;

/**
 * The start (README): the backend stand-in answers, Robolectric hosts the app, the launcher's
 * splash routes, and each screen it opens is printed with its texts and drawn under
 * target/screens/. -Dmulti=true starts a multi-branch build.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        ShopStub stub = AppDriver.startStub();
        // Set after the stub starts and before the splash is built, so the first screen already
        // sees it.
        MainInfo.multi_app = Boolean.getBoolean("multi");
        System.out.println("backend stand-in at " + stub.root());
        Activity screen = Robolectric.buildActivity(splash.class).setup().get();
        // Opens at most five screens. The chain stops when a screen starts none.
        for (int n = 0; screen != null && n < 5; n++) {
            // Moves the main looper's clock five seconds ahead so delayed posts run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            AppDriver.settle();
            String name = n + "-" + screen.getClass().getSimpleName();
            System.out.println("== screen " + name + " -> " + AppDriver.render(screen, name));
            System.out.println(AppDriver.texts(screen.getWindow().getDecorView()));
            // Takes the started intent off the queue. It is opened here rather than by Android.
            Intent next = AppDriver.nextStarted();
            screen = next == null ? null : AppDriver.open(next);
        }
        stub.stop();
    }
}
