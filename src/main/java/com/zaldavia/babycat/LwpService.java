package com.zaldavia.babycat;

import android.preference.PreferenceManager;

import com.badlogic.gdx.backends.android.s;

/**
 * The live wallpaper service that Android binds. It builds the scene, hands it to the backend as its
 * app listener, and gives each wallpaper window a WallpaperEngine.
 */
public final class LwpService extends s {
	public static SceneHolder sceneHolder = new SceneHolder();
	public static ParallaxScene instance;
	/** Slot 0 for the home screen, 1 for the preview. */
	public static ParallaxScene[] instances = new ParallaxScene[2];

	@Override
	public void onCreate() {
		super.onCreate();
		instance = new ParallaxScene(this, getPackageName(), PreferenceManager.getDefaultSharedPreferences(this));
		a = instance;
	}

	@Override
	public Engine onCreateEngine() {
		return new WallpaperEngine(this);
	}
}
