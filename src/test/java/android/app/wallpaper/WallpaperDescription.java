package android.app.wallpaper;

/**
 * Test-side stand-in: Robolectric 4.18.1's WallpaperManager shadow names this class, which SDK 35's
 * android-all lacks, so binding a wallpaper service would die with NoClassDefFoundError without it.
 */
public final class WallpaperDescription {
}
