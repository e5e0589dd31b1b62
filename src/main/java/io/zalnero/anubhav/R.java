package io.zalnero.anubhav;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int slide_from_left=0x7f01003d;

    public static int slide_from_right=0x7f01003e;

    public static int slide_to_left=0x7f010041;

    public static int slide_to_right=0x7f010042;
  }

  public static final class color {
    private color() {}

    public static int black=0x7f0600c0;

    public static int orange=0x7f06046a;

    public static int purple_200=0x7f060479;

    public static int purple_500=0x7f06047a;

    public static int purple_700=0x7f06047b;

    public static int teal_200=0x7f0604a0;

    public static int teal_700=0x7f0604a1;

    public static int white=0x7f0604b1;
  }

  public static final class id {
    private id() {}

    public static int sdk_pb_webview=0x7f090ebd;

    public static int sdk_webview=0x7f090ebe;
  }

  public static final class layout {
    private layout() {}

    public static int activity_account_aggregator=0x7f0c0025;
  }
}
