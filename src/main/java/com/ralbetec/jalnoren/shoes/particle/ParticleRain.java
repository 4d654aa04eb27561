/*
 * Builds an endless pale-blue rain effect. Up to 1000 particles fall almost straight down at
 * 500±200 speed, each living three seconds and fading to half alpha.
 */
package com.ralbetec.jalnoren.shoes.particle;

import com.ralbetec.jalnoren.base.Textures;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

/** 下雨 */
public class ParticleRain extends QuadParticleSystem {
	public static ParticleSystem make() {
		return new ParticleRain();
	}

	protected ParticleRain() {
		this(1000);
	}

	protected ParticleRain(int totalParticles) {
		super(totalParticles);

		setDuration(-1);

		// The x component of 10 adds a slight rightward drift to the downward pull.
		setParticleGravity(10, -10);
		setDirectionAngleVariance(-90, 5);
		setSpeedVariance(500, 200);
		setRadialAccelerationVariance(0, 1);
		setTangentialAccelerationVariance(0, 1);
		// Only x is varied, by half a window width on each side, so drops start anywhere in a
		// window-wide band at one height.
		setParticlePositionVariance(0, 0,Director.getInstance().getWindowSize().width / 2, 0);
		setLifeVariance(3, 0);
		setStartSizeVariance(8, 1);

		setEmissionRate(40);
		setStartColorVariance(0.7f, 0.8f, 1, 1, 0, 0, 0, 0);
		setEndColorVariance(0.7f, 0.8f, 1, 0.5f, 0, 0, 0, 0);

		setTexture(Textures.rain);

		setBlendAdditive(false);
	}
}
