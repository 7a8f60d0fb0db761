package com.badlogic.gdx.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.badlogic.gdx.l;

/** Engine stand-in: a texture. Nothing is uploaded (no GPU here), but its size is its image's. */
public class n {
	public final int width, height;

	public n(l file) {
		byte[] data = file.bytes();
		Bitmap image = BitmapFactory.decodeByteArray(data, 0, data.length);
		width = image.getWidth();
		height = image.getHeight();
	}

	public n(m data) {
		width = data.a();
		height = data.b();
	}

	/** Sets the filters, which matter only when drawing. */
	public void a(o min, o mag) {}
}
