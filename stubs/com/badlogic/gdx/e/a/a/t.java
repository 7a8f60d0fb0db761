package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.e.a.c;

/** Engine stand-in: the timed action base, running over c seconds along the interpolation d (null: linear). */
public abstract class t extends b {
	public float c;
	public com.badlogic.gdx.math.b d;
	float time, last;
	boolean began;

	@Override
	public boolean act(c actor, float delta) {
		if (!began) {
			began = true;
			begin(actor);
		}
		time += delta;
		float progress = time >= c ? 1 : time / c;
		if (d != null) {
			progress = d.a(progress);
		}
		update(actor, progress);
		last = progress;
		return time >= c;
	}

	@Override
	public void restart() {
		time = 0;
		last = 0;
		began = false;
	}

	/** Takes the actor's start values. */
	void begin(c actor) {}

	/** Applies the progress, 0 to 1; last is the progress applied before. */
	abstract void update(c actor, float progress);
}
