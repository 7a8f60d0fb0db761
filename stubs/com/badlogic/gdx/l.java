package com.badlogic.gdx;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/** Engine stand-in: a file handle on a path in the app's assets. */
public final class l {
	final AssetManager assets;
	final String path;

	l(AssetManager assets, String path) {
		this.assets = assets;
		this.path = path;
	}

	/** The file of that name in this folder. */
	public l child(String name) {
		return new l(assets, path + "/" + name);
	}

	/** The file's bytes; a missing file fails loudly. */
	public byte[] bytes() {
		try (InputStream in = assets.open(path)) {
			return in.readAllBytes();
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read asset " + path, e);
		}
	}
}
