package com.badlogic.gdx.e.a.b;

import com.badlogic.gdx.e.a.c;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.graphics.n;

/** Engine stand-in: an image actor, sized from its texture. */
public class b extends c {
	final n texture;

	public b(n texture) {
		this.texture = texture;
		l();
	}

	public b(s region) {
		this(region.a);
	}

	/** Sizes the image to its texture again. */
	public void l() {
		c(texture.width, texture.height);
	}
}
