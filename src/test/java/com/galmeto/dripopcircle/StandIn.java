package com.galmeto.dripopcircle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.utils.ActivityStack;
import com.galmeto.standin.StandInServer;
import com.lzy.okgo.OkGo;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowInstrumentation;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

/**
 * Test rule: starts the stand-in server, points the app at it as the environment switch does
 * (App.baseUrl = "http://" + host + port), and stops it after the test. Seed data through
 * server.users or server.endpoints(XEndpoints.class); await() runs the main looper until the app has
 * the answer.
 *
 * <pre>
 * &#64;Rule public StandIn standIn = new StandIn();
 * ... standIn.server.users.add("13800000001", "123456", "Li Lei");
 * standIn.await(() -&gt; shadowOf(app).peekNextStartedActivity() != null);
 * </pre>
 */
public class StandIn extends ExternalResource {

    public StandInServer server;

    @Override
    protected void before() throws Throwable {
        // Robolectric keeps ARouter's static state, and so the previous test's application, from
        // test to test: start this test's app afresh.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        App.getInstance().onCreate();
        // The picture library opens at most once in 800 ms of the wall clock, kept in a static:
        // the previous test's last opening must not hold this test's first one back.
        java.lang.reflect.Field lastOpened = com.luck.picture.lib.tools.DoubleUtils.class.getDeclaredField("lastClickTime");
        lastOpened.setAccessible(true);
        lastOpened.setLong(null, 0L);
        // FileProvider keeps the storage roots it read in a static cache, while Robolectric gives
        // each test new storage: forget the previous test's.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        server = new StandInServer().start();
        App.baseUrl = "http://" + server.host() + server.port();
    }

    @Override
    protected void after() {
        // A click through ButterKnife turns every click off until a task posted to the main looper
        // turns them on again; run it, or the next test's clicks are dropped.
        shadowOf(Looper.getMainLooper()).idle();
        // Answers still on their way are this test's: let them land in the screens that asked, which
        // are still open (a detail reloaded after a refund reached its destroyed screen otherwise).
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        BooleanSupplier answered = () -> calls.runningCallsCount() + calls.queuedCallsCount() == 0;
        await(answered);
        // Screens still open poll the server on timers of their own until they are stopped or
        // destroyed: take each through pause, stop and destroy, as leaving it does, or their late
        // answers land in a later test.
        if (ActivityStack.activityStack != null) {
            Instrumentation screens = ShadowInstrumentation.getInstrumentation();
            for (Activity screen : new ArrayList<>(ActivityStack.activityStack)) {
                if (!screen.isDestroyed()) {
                    if (screen.isResumed()) {
                        screens.callActivityOnPause(screen);
                    }
                    screens.callActivityOnStop(screen);
                    screens.callActivityOnDestroy(screen);
                }
            }
            ActivityStack.activityStack.clear();
        }
        // Answers to calls made while leaving: OkGo hands them to the main looper, which the next
        // test keeps, so let them arrive now (a screen's late toast failed the next test).
        await(answered);
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Runs the main looper (where the answers are delivered) until done holds, for up to 10 s. */
    public void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer from the stand-in server in 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
