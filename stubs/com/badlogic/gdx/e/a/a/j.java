package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.e.a.c;

/** Engine stand-in: rotates its actor by an amount over its duration. */
public class j extends t {
	float amount;

	public void d(float degrees) {
		amount = degrees;
	}

	@Override
	void update(c actor, float progress) {
		actor.rotation += amount * (progress - last);
	}
}
