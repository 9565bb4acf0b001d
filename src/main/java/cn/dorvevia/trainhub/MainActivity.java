/*
 * Hosts the Capacitor web app and wraps its WebView in a native pull-to-refresh that page script
 * switches on and off and drives. onCreate sets the orientation policy, finds the refresh layout,
 * keeps it disabled until script enables it, and turns each pull into a 'ptts:native-refresh'
 * window event for the page. Script reaches the layout through the PttsNativeRefresh interface,
 * whose calls are posted to the UI thread. The orientation policy is re-applied on every
 * configuration change.
 */
package cn.dorvevia.trainhub;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
  private static final int REFRESH_INDICATOR_START_DP = 56;
  private static final int REFRESH_INDICATOR_END_DP = 104;
  private static final int TABLET_MIN_SHORT_SIDE_DP = 600;

  private SwipeRefreshLayout nativeRefresh;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    applyOrientationPolicy();
    // The layout is looked up by resource name at runtime; if it is absent, or the bridge is null,
    // the activity runs without native refresh.
    nativeRefresh =
        findViewById(getResources().getIdentifier("native_refresh", "id", getPackageName()));
    if (nativeRefresh == null || bridge == null) return;

    WebView webView = bridge.getWebView();
    nativeRefresh.setEnabled(false);
    applyRefreshIndicatorOffset();
    // A pull only starts once the page is at its top, because canScrollVertically(-1) stays true
    // while content can still scroll up.
    nativeRefresh.setOnChildScrollUpCallback((parent, child) -> webView.canScrollVertically(-1));
    nativeRefresh.setOnRefreshListener(() ->
        webView.evaluateJavascript("window.dispatchEvent(new CustomEvent('ptts:native-refresh'))", null)
    );
    webView.addJavascriptInterface(new NativeRefreshBridge(), "PttsNativeRefresh");
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    applyOrientationPolicy();
  }

  // Phones stay in portrait; tablet-sized screens may rotate freely.
  private void applyOrientationPolicy() {
    int orientation = screenShortSideDp() < TABLET_MIN_SHORT_SIDE_DP
        ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        : ActivityInfo.SCREEN_ORIENTATION_FULL_USER;
    // Requests only on a change, so repeated configuration changes don't re-request the same
    // orientation.
    if (getRequestedOrientation() != orientation) setRequestedOrientation(orientation);
  }

  private void applyRefreshIndicatorOffset() {
    if (nativeRefresh == null) return;
    WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(getWindow().getDecorView());
    int top = 0;
    if (insets != null) {
      top = insets.getInsets(WindowInsetsCompat.Type.systemBars()
              | WindowInsetsCompat.Type.displayCutout()).top;
      int[] location = new int[2];
      nativeRefresh.getLocationOnScreen(location);
      // Subtracting the layout's screen y avoids counting insets it already sits below; an 80px
      // bar with the layout at y=80 gives 0, leaving offsets of 56dp and 104dp.
      top = Math.max(0, top - location[1]);
    }
    nativeRefresh.setProgressViewOffset(false, top + dpToPx(REFRESH_INDICATOR_START_DP),
        top + dpToPx(REFRESH_INDICATOR_END_DP));
  }

  private int screenShortSideDp() {
    int widthPx;
    int heightPx;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      Rect bounds = getWindowManager().getMaximumWindowMetrics().getBounds();
      widthPx = bounds.width();
      heightPx = bounds.height();
    } else {
      DisplayMetrics metrics = new DisplayMetrics();
      getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
      widthPx = metrics.widthPixels;
      heightPx = metrics.heightPixels;
    }
    float density = getResources().getDisplayMetrics().density;
    // For example, 1080x2400 px at density 2.75 gives round(392.7)=393 dp, below 600, so the
    // screen is held in portrait.
    return Math.round(Math.min(widthPx, heightPx) / density);
  }

  private int dpToPx(int dp) {
    return Math.round(dp * getResources().getDisplayMetrics().density);
  }

  private class NativeRefreshBridge {
    @JavascriptInterface
    public void setEnabled(boolean enabled) {
      runOnUiThread(() -> {
        if (nativeRefresh == null) return;
        nativeRefresh.setEnabled(enabled);
        // Enabling re-reads the insets, which may have changed since onCreate; disabling also
        // clears any spinner still showing.
        if (enabled) applyRefreshIndicatorOffset();
        else nativeRefresh.setRefreshing(false);
      });
    }

    @JavascriptInterface
    public void setRefreshing(boolean refreshing) {
      runOnUiThread(() -> {
        if (nativeRefresh != null) nativeRefresh.setRefreshing(refreshing);
      });
    }
  }
}
