package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.n;

/**
 * Engine stand-in: a particle emitter. Started, it waits s, then emits its particles at its position
 * over q, and each lives its life; it is done when t >= s, r_2 >= q and j == 0.
 */
public final class e {
	/** Position. */
	public float g, h;
	/** Attached: particles move with the emitter. */
	public boolean u;
	/** Which particle slots are alive. */
	public boolean[] k;
	public d[] d;
	/** Delay and its timer, duration and its timer. */
	public float s, t, q, r_2;
	/** Live particles. */
	public int j;
	final n image;
	final float life;
	boolean started;
	int emitted;

	e(n image, float delay, float duration, int count, float life, boolean attached) {
		this.image = image;
		s = delay;
		q = duration;
		this.life = life;
		u = attached;
		k = new boolean[count];
		d = new d[count];
		for (int i = 0; i < count; i++) {
			d[i] = new d();
		}
	}

	/** A started copy of prototype. */
	e(e prototype) {
		this(prototype.image, prototype.s, prototype.q, prototype.k.length, prototype.life, prototype.u);
		started = true;
	}

	void advance(float delta) {
		for (int i = 0; i < emitted; i++) {
			if (k[i] && (d[i].life -= delta) <= 0) {
				k[i] = false;
				j--;
			}
		}
		if (!started || (t < s && (t += delta) < s)) {
			return;
		}
		r_2 += delta;
		for (; emitted < k.length && emitted < k.length * r_2 / q; emitted++, j++) {
			d[emitted].x = g;
			d[emitted].y = h;
			d[emitted].life = life;
			k[emitted] = true;
		}
	}
}
