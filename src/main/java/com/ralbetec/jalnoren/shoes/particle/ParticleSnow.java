/*
 * Endless snowfall: 300 white particles drift downward at 130±30 across a window-wide band and
 * live about five seconds. The emission rate is derived from the pool size and the lifetime.
 */
package com.ralbetec.jalnoren.shoes.particle;

import com.ralbetec.jalnoren.base.Textures;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

//下大雪
public class ParticleSnow extends QuadParticleSystem {
	public static ParticleSystem make() {
		return new ParticleSnow();
	}

	protected ParticleSnow() {
		this(300);
	}

	protected ParticleSnow(int totalParticles) {
		super(totalParticles);

		setDuration(-1);

		setParticleGravity(0, -10);
		setDirectionAngleVariance(-90, 5);
		setSpeedVariance(130, 30);
		setRadialAccelerationVariance(0, 1);
		setTangentialAccelerationVariance(0, 1);
		setParticlePositionVariance(0, 0, Director.getInstance().getWindowSize().width / 2, 0);
		setLifeVariance(5, 1);
		setStartSizeVariance(25, 5);

		// 300 particles / 5 s life = 60 per second, which spawns particles about as fast as they
		// expire and keeps the pool near full.
		setEmissionRate(getMaxParticleCount() / getLife());
		setStartColorVariance(1, 1, 1, 1, 0, 0, 0, 0);
		setEndColorVariance(1, 1, 1, 1, 0, 0, 0, 0);

		setTexture(Textures.snow);

		setBlendAdditive(false);
	}
}
