/*
 * Checks MainActivity through the WebView, refresh layout and JavaScript object built by
 * Launch.start(), which every test gets afresh because JUnit makes a new instance per test method.
 * page() calls the PttsNativeRefresh object as JavaScript would, and pull() fakes a drag.
 */
package cn.dorvevia.trainhub;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  private final ActivityController<MainActivity> controller = Launch.start();
  private final MainActivity activity = controller.get();
  private final WebView webView = activity.getBridge().getWebView();
  private final SwipeRefreshLayout refresh = activity.findViewById(R.id.native_refresh);

  @Test
  public void startLoadsThePageInTheRefreshLayout() throws Exception {
    assertSame(refresh, webView.getParent());
    assertEquals("https://localhost", shadowOf(webView).getLastLoadedUrl());
    assertEquals("public", activity.getBridge().getLocalServer().getBasePath());
    String page = new String(activity.getAssets().open("public/index.html").readAllBytes());
    // The bundled page itself must enable pull-to-refresh, since the layout starts disabled.
    assertTrue(page.contains("PttsNativeRefresh.setEnabled(true)"));
  }

  @Test
  public void phonesStayInPortraitAndTabletsMayRotate() {
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    RuntimeEnvironment.setQualifiers("w800dp-h1280dp");
    controller.configurationChange(activity.getResources().getConfiguration());
    // The same instance shows the change was handled in place rather than by recreating the
    // activity.
    assertSame(activity, controller.get());
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_FULL_USER, activity.getRequestedOrientation());
  }

  @Test
  public void thePageDrivesPullToRefresh() throws Exception {
    assertFalse(refresh.isEnabled());
    page("setEnabled", true);
    pull();
    // A completed pull must reach the page as exactly this DOM event.
    assertEquals("window.dispatchEvent(new CustomEvent('ptts:native-refresh'))",
        shadowOf(webView).getLastEvaluatedJavascript());
    page("setRefreshing", false);
    assertFalse(refresh.isRefreshing());
    page("setRefreshing", true);
    assertTrue(refresh.isRefreshing());
    page("setEnabled", false);
    assertFalse(refresh.isRefreshing());
  }

  @Test
  @Config(qualifiers = "xhdpi")
  public void theSpinnerTravelsFrom56To104DpBelowTheTopInset() throws Exception {
    // At xhdpi one dp is two pixels, so 56dp gives 112 and 104dp gives 208.
    assertEquals(112, refresh.getProgressViewStartOffset());
    refresh.setProgressViewOffset(false, 0, 0);
    page("setEnabled", true);
    // Enabling from the page reapplies the offsets zeroed just above.
    assertEquals(112, refresh.getProgressViewStartOffset());
    assertEquals(208, refresh.getProgressViewEndOffset());
  }

  private void page(String name, boolean value) throws Exception {
    Object bridge = shadowOf(webView).getJavascriptInterface("PttsNativeRefresh");
    Method method = bridge.getClass().getMethod(name, boolean.class);
    // The annotation is required because WebView exposes only annotated methods to JavaScript;
    // setAccessible lets the reflective call work even if the class is not public.
    assertTrue(method.isAnnotationPresent(JavascriptInterface.class));
    method.setAccessible(true);
    method.invoke(bridge, value);
  }

  private void pull() {
    // Touch y goes 10, 200, 600 at x=100: a 590-pixel drag down, then a lift at the same spot.
    int[][] touches = {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 200},
        {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}};
    for (int[] touch : touches) {
      refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, touch[0], 100, touch[1], 0));
    }
    // Runs what the gesture posted to the main thread before the caller asserts.
    shadowOf(Looper.getMainLooper()).idle();
  }
}
