/*
 * Follows the ParticleLolipop recipe with a 50-particle pool, a start size of 113, the xingx
 * texture and spawn spread of a quarter of the window. Particles end at 0.9 grey-white with half
 * alpha instead of fully transparent.
 */
package com.ralbetec.jalnoren.shoes.particle;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.Textures;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

public class ParticleLolipop1 extends QuadParticleSystem {
	public static ParticleSystem make() {
		return new ParticleLolipop1();
	}

	public ParticleLolipop1() {
		this(50);
	}

	protected ParticleLolipop1(int totalParticles) {
		super(totalParticles);
		setDuration(2f);
		setStartRadiusVariance(480, 0);
		float startSize = 113;
		float endSize = 5;
		// 如果屏幕像素总数低于614400
		if (Const.WIDTH * Const.HEIGHT < 614400.0f) {
			startSize /= 1.6f;
			endSize /= 1.6f;
		}
		setStartSizeVariance(startSize, 0);
		setEndSizeVariance(endSize, 0);
		setDirectionAngleVariance(184.93f, 96.16f);
		setLifeVariance(1.3f, 1);
		// Spawn points vary by a quarter of the window's width and height on each side, which is
		// five times the spread ParticleLolipop uses.
		setParticlePositionVariance(0, 0,Director.getInstance().getWindowSize().width/4, Director.getInstance().getWindowSize().height/4);
		setParticleGravity(0, 0);
		setEmissionRate(3);

		setStartColorVariance(1, 1, 1, 1, 0, 0, 0, 0);
		setEndColorVariance(0.9f, 0.9f, 0.9f, 0.5f, 0, 0, 0, 0);

		setTexture(Textures.xingx);
		setBlendAdditive(false);
	}
}
