package dev.zacsweers.ticktock.android.lazyzonerules.startup;

public final class R {
  private R() {}

  public static final class string {
    public static final int androidx_startup = 2132017194;

    private string() {}
  }
}
