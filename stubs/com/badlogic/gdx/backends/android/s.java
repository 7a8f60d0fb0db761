package com.badlogic.gdx.backends.android;

import android.service.wallpaper.WallpaperService;

import com.badlogic.gdx.c_2;
import com.badlogic.gdx.j;

/** Engine stand-in: the backend's live wallpaper service, holding the app listener that its subclass hands it. */
public abstract class s extends WallpaperService {
	public c_2 a;
	final j input = new j();
	boolean created;
}
