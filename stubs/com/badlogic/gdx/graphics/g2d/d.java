package com.badlogic.gdx.graphics.g2d;

/** Engine stand-in: a particle slot of an emitter. */
public final class d {
	public float x, y, life;

	/** Moves the particle. */
	public void a(float dx, float dy) {
		x += dx;
		y += dy;
	}
}
