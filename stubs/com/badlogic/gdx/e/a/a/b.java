package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.e.a.c;

/** Engine stand-in: the action base. */
public abstract class b {
	/** Acts on the actor by delta; true when done. */
	public abstract boolean act(c actor, float delta);

	/** Sets the action back to its start, for a repeat. */
	public void restart() {}
}
