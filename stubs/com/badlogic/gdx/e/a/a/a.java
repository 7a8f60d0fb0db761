/*
 * Builds timed waits, fades, scales and moves, and the run, repeat and sequence wrappers.
 */
package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.e.a.c;

/** Engine stand-in: the action factory. */
public final class a {
	/** Waits. */
	public static b a(float duration) {
		return timed(duration, null, new t() {
			@Override
			void update(c actor, float progress) {}
		});
	}

	/** Fades to alpha. */
	public static b a(final float alpha, float duration) {
		return timed(duration, null, new t() {
			float start;

			@Override
			void begin(c actor) {
				start = actor.alpha;
			}

			@Override
			void update(c actor, float progress) {
				actor.alpha = start + (alpha - start) * progress;
			}
		});
	}

	/** Scales to x, y. */
	public static b a(final float x, final float y, float duration) {
		return timed(duration, null, new t() {
			float startX, startY;

			@Override
			void begin(c actor) {
				startX = actor.scaleX;
				startY = actor.scaleY;
			}

			@Override
			void update(c actor, float progress) {
				actor.scaleX = startX + (x - startX) * progress;
				actor.scaleY = startY + (y - startY) * progress;
			}
		});
	}

	/** Moves to x, y. */
	public static b a(final float x, final float y, float duration, com.badlogic.gdx.math.b interpolation) {
		return timed(duration, interpolation, new t() {
			float startX, startY;

			@Override
			void begin(c actor) {
				startX = actor.e();
				startY = actor.f();
			}

			@Override
			void update(c actor, float progress) {
				actor.a(startX + (x - startX) * progress, startY + (y - startY) * progress);
			}
		});
	}

	/** Runs the runnable. */
	public static b a(final Runnable runnable) {
		return new b() {
			@Override
			public boolean act(c actor, float delta) {
				runnable.run();
				return true;
			}
		};
	}

	/** Repeats the action forever. */
	public static b a(final b action) {
		return new b() {
			@Override
			public boolean act(c actor, float delta) {
				if (action.act(actor, delta)) {
					action.restart();
				}
				return false;
			}
		};
	}

	/** The actions in turn. */
	public static b a(b first, b second) {
		return sequence(first, second);
	}

	/** The actions in turn. */
	public static b a(b first, b second, b third) {
		return sequence(first, second, third);
	}

	/** A new action of that class. */
	public static <T extends b> T a(Class<T> type) {
		try {
			// Unlike libGDX, whose factory takes the action from a pool and gives it that pool,
			// this stub makes a new instance each time with the no-argument constructor.
			return type.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}

	private static b sequence(final b... actions) {
		return new b() {
			int index;

			@Override
			public boolean act(c actor, float delta) {
				if (actions[index].act(actor, delta)) {
					index++;
				}
				return index == actions.length;
			}

			@Override
			public void restart() {
				index = 0;
				for (b action : actions) {
					action.restart();
				}
			}
		};
	}

	private static t timed(float duration, com.badlogic.gdx.math.b interpolation, t action) {
		action.c = duration;
		action.d = interpolation;
		return action;
	}
}
