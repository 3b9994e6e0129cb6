package com.privonor.android.mobile;

public final class R {
  public static final class anim {
    public static int slide_bottom_up = 2130772004;
    public static int slide_top_down = 2130772005;

    private anim() {
    }
  }

  public static final class color {
    public static int privonor_black = 2131100352;
    public static int privonor_custom_twa_background = 2131100353;
    public static int privonor_custom_twa_statusbar = 2131100354;
    public static int privonor_open_url_background = 2131100356;
    public static int privonor_payments_statusbar = 2131100357;
    public static int privonor_payments_tab = 2131100358;
    public static int privonor_white = 2131100361;

    private color() {
    }
  }

  public static final class drawable {
    public static int square = 2131231126;
    public static int privonor_mobile_twa_logo = 2131231142;
    public static int privonor_mobile_twa_logo_footer = 2131231143;
    public static int privonor_mobile_twa_splash = 2131231144;

    private drawable() {
    }
  }

  public static final class string {
    public static int privonor_custom_twa_fileprovider_authority = 2131886436;

    private string() {
    }
  }

  public static final class style {
    public static int FullscreenDialogStyle = 2131951928;

    private style() {
    }
  }

  public static final class xml {
    public static int privonor_custom_twa_filepaths = 2132082700;

    private xml() {
    }
  }

  private R() {
  }
}
