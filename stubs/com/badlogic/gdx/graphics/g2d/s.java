package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.n;

/** Engine stand-in: a texture region, here the whole of its texture. */
public class s {
	public n a;
}
