/*
 * Emits a one-second additive burst of 250 star particles at 100 per second in every direction.
 * Negative radial acceleration pulls the particles back in and tangential acceleration curves
 * their paths.
 */
package com.ralbetec.jalnoren.shoes.particle;

import com.ralbetec.jalnoren.base.Textures;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

public class ParticleRing extends QuadParticleSystem {
	public static ParticleSystem make() {
		return new ParticleRing();
	}

	protected ParticleRing() {
		this(250);
	}

	protected ParticleRing(int totalParticles) {
		super(totalParticles);

		setDuration(1);

		// A variance of 360 degrees around 90 covers the full circle.
		setDirectionAngleVariance(90, 360);
		setSpeedVariance(100, 0);
		setRadialAccelerationVariance(-60, 0);
		setTangentialAccelerationVariance(15, 0);
		setLifeVariance(1, 0);
		setStartSizeVariance(10, 5);

		setEmissionRate(100);

		setStartColorVariance(0.5f, 0.5f, 0.5f, 1, 0.5f, 0.5f, 0.5f, 0.5f);
		// With additive blending, a black end colour adds nothing, so each particle seems to fade
		// away as it dies.
		setEndColorVariance(0, 0, 0, 1, 0, 0, 0, 0);

		setTexture(Textures.stars);

		setBlendAdditive(true);
	}
}
