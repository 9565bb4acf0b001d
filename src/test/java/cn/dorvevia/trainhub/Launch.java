/*
 * Boots MainActivity under Robolectric with a faked current WebView package and real draw
 * traversals and view animations, then prints the loaded URL, whether pull-to-refresh is on and
 * the requested orientation. MainActivityTest builds all its fields from start(), and the nested
 * shadow answers ServiceWorkerController.getInstance() with an inert controller.
 */
package cn.dorvevia.trainhub;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.webkit.ServiceWorkerClient;
import android.webkit.ServiceWorkerController;
import android.webkit.ServiceWorkerWebSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.ShadowWebView;

// The README's start: the app on Robolectric as its device, with a stand-in for what its WebView lacks.
@RunWith(RobolectricTestRunner.class)
public class Launch {
  static ActivityController<MainActivity> start() {
    PackageInfo webView = new PackageInfo();
    webView.packageName = "com.google.android.webview";
    webView.versionName = "120.0";
    // Makes WebView.getCurrentWebViewPackage() report this named, versioned package instead of
    // none.
    ShadowWebView.setCurrentWebViewPackage(webView);
    ShadowView.setUseRealDrawTraversals(true);
    ShadowView.setUseRealViewAnimations(true);
    // setup() runs create, start, post-create, resume and visible; the controller is returned so
    // callers can still drive configuration changes.
    return Robolectric.buildActivity(MainActivity.class).setup();
  }

  @Test
  public void main() {
    MainActivity app = start().get();
    System.out.println("Loaded: " + shadowOf(app.getBridge().getWebView()).getLastLoadedUrl());
    System.out.println("Refresh on: " + app.findViewById(R.id.native_refresh).isEnabled());
    System.out.println("Orientation: " + app.getRequestedOrientation());
  }

  // Stand-in for the device WebView's ServiceWorkerController.
  @Implements(ServiceWorkerController.class)
  public static class ShadowServiceWorkerController {
    @Implementation
    protected static ServiceWorkerController getInstance() {
      // Builds a new controller on every call; its settings are null and any service worker client
      // it is given is dropped.
      return new ServiceWorkerController() {
        @Override
        public ServiceWorkerWebSettings getServiceWorkerWebSettings() {
          return null;
        }

        @Override
        public void setServiceWorkerClient(ServiceWorkerClient client) {
        }
      };
    }
  }
}
