package com.zaldavia.babycat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.badlogic.gdx.graphics.m;

import java.io.IOException;
import java.io.InputStream;

/**
 * Texture data for a background frame: the asset at path, scaled down keeping its aspect so that its
 * longer side is at most maxDimension. A smaller image stays as it is.
 */
public final class ScaledTextureData implements m {
	final Bitmap bitmap;

	public ScaledTextureData(String path, Context context, int maxDimension) {
		Bitmap image;
		try (InputStream in = context.getAssets().open(path)) {
			image = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read asset " + path, e);
		}
		float scale = (float) maxDimension / Math.max(image.getWidth(), image.getHeight());
		bitmap = (scale < 1f)
				? Bitmap.createScaledBitmap(image, Math.round(image.getWidth() * scale), Math.round(image.getHeight() * scale), true)
				: image;
	}

	@Override
	public int a() {
		return bitmap.getWidth();
	}

	@Override
	public int b() {
		return bitmap.getHeight();
	}
}
