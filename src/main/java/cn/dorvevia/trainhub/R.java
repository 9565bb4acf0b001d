package cn.dorvevia.trainhub;

public final class R {
  private R() {
  }

  public static final class color {
    public static int colorAccent = 2131034159;

    public static int colorPrimary = 2131034160;

    public static int colorPrimaryDark = 2131034161;

    public static int splashBackground = 2131034200;

    private color() {
    }
  }

  public static final class drawable {
    public static int ic_launcher_background = 2131165279;

    public static int ic_launcher_foreground = 2131165280;

    public static int ic_launcher_monochrome = 2131165281;

    public static int splash_logo = 2131165297;

    private drawable() {
    }
  }

  public static final class id {
    public static int native_refresh = 2131230837;

    public static int webview = 2131230920;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_main = 2131427356;

    public static int capacitor_bridge_layout_main = 2131427359;

    private layout() {
    }
  }

  public static final class mipmap {
    public static int ic_launcher = 2131492864;

    private mipmap() {
    }
  }

  public static final class string {
    public static int app_name = 2131558428;

    public static int custom_url_scheme = 2131558438;

    public static int package_name = 2131558443;

    public static int title_activity_main = 2131558446;

    private string() {
    }
  }

  public static final class style {
    public static int AppTheme = 2131623941;

    public static int AppTheme_NoActionBar = 2131623942;

    public static int AppTheme_NoActionBarLaunch = 2131623943;

    private style() {
    }
  }

  public static final class xml {
    public static int config = 2131755008;

    public static int file_paths = 2131755009;

    private xml() {
    }
  }
}
