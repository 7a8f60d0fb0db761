package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.n;
import com.badlogic.gdx.l;

/** Engine stand-in: a particle effect, the emitters of an effect file. */
public class b {
	/** The emitters. */
	public final a a = new a();

	public b() {}

	/** A started copy of prototype. */
	b(b prototype) {
		for (int i = 0; i < prototype.a.b; i++) {
			a.add(new e((e) prototype.a.a(i)));
		}
	}

	/**
	 * Loads the effect file, one emitter a line: particle image name, delay, duration, particle count,
	 * particle life, attached. Each image is opened from the images folder. A loaded effect is idle.
	 */
	public void a(l effectFile, l imagesFolder) {
		for (String line : new String(effectFile.bytes()).split("\n")) {
			String[] field = line.trim().split("\\s+");
			a.add(new e(new n(imagesFolder.child(field[0])), Float.parseFloat(field[1]), Float.parseFloat(field[2]),
					Integer.parseInt(field[3]), Float.parseFloat(field[4]), Boolean.parseBoolean(field[5])));
		}
	}

	/** Advances the emitters by delta; nothing is drawn. */
	public void a(o batch, float delta) {
		for (int i = 0; i < a.b; i++) {
			((e) a.a(i)).advance(delta);
		}
	}
}
