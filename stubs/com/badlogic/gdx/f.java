package com.badlogic.gdx;

import android.content.res.AssetManager;

/** Engine stand-in: files, opening paths in the app's assets. */
public final class f {
	final AssetManager assets;

	public f(AssetManager assets) {
		this.assets = assets;
	}

	public l a(String path) {
		return new l(assets, path);
	}
}
