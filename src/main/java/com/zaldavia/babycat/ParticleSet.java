/*
 * Groups the texture sources for a set of particle actors with the actors themselves; the
 * constructor fills only defaultTexture.
 */
package com.zaldavia.babycat;

import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.graphics.n;

public final class ParticleSet { 
	public s[] textureArray = null;
	public s texture = null;
	public n defaultTexture = null;
	public com.badlogic.gdx.e.a.b.b[] particles;

	public ParticleSet(n texture) {
		this.defaultTexture = texture;
	}
}
