/*
 * Matches ParticleLolipop1 except for two values: a start size of 93 instead of 113, and a
 * duration of -1 instead of two seconds. make() returns a new instance with the default
 * 50-particle pool.
 */
package com.ralbetec.jalnoren.shoes.particle;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.Textures;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

public class ParticleLolipop2 extends QuadParticleSystem {
	public static ParticleSystem make() {
		return new ParticleLolipop2();
	}

	public ParticleLolipop2() {
		this(50);
	}

	protected ParticleLolipop2(int totalParticles) {
		super(totalParticles);

		// The engine treats a duration of -1 as emitting with no time limit, so these sparkles
		// keep coming until the system is stopped or removed.
		setDuration(-1);
		setStartRadiusVariance(480, 0);

		float startSize=93;
		float endSize=5;

		// 如果屏幕像素总数低于614400
		if(Const.WIDTH*Const.HEIGHT<614400.0f){
			startSize/=1.6f;
			endSize/=1.6f;
		}
		setStartSizeVariance(startSize, 0);
		setEndSizeVariance(endSize, 0);
		setDirectionAngleVariance(184.93f, 96.16f);
		setLifeVariance(1.3f, 1);
		setParticlePositionVariance(0, 0, Director.getInstance().getWindowSize().width / 4,  Director.getInstance().getWindowSize().height / 4);

		setParticleGravity(0, 0);
		setEmissionRate(3);

		setStartColorVariance(1, 1, 1, 1, 0, 0, 0, 0);
		setEndColorVariance(0.9f, 0.9f, 0.9f, 0.5f, 0, 0, 0, 0);

		setTexture(Textures.xingx);
		setBlendAdditive(false);
	}
}
