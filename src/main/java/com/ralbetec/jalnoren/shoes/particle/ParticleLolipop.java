/*
 * Configures a 300-particle quad system that emits star-textured particles at three per second for
 * two seconds. Each particle shrinks from a large size to a small one and fades from opaque white
 * to fully transparent. make() is the factory that returns a fresh instance.
 */
package com.ralbetec.jalnoren.shoes.particle;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.Textures;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

public class ParticleLolipop extends QuadParticleSystem {
	public static ParticleSystem make() {
		return new ParticleLolipop();
	}

	public ParticleLolipop() {
		this(300);
	}
	
	protected ParticleLolipop(int totalParticles) {
		super(totalParticles);
		setDuration(2f);
		setStartRadiusVariance(180, 0);
		float startSize=63;
		float endsize=5;
		// 如果屏幕像素总数低于614400
		if(Const.WIDTH*Const.HEIGHT<614400.0f){
			startSize/=1.6f;
			endsize/=1.6f;
		}
		setStartSizeVariance(startSize, 0);
		setEndSizeVariance(endsize, 0);
		setDirectionAngleVariance(184.93f, 96.16f);
		setLifeVariance(1.2f, 1);
		// Spawn points vary by a twentieth of the window's width and height around the system's
		// position.
		setParticlePositionVariance(0, 0, Director.getInstance().getWindowSize().width/20, Director.getInstance().getWindowSize().height/20);
		setParticleGravity(0, 0);
		setEmissionRate(3);
		setStartColorVariance(1, 1, 1, 1, 0, 0, 0, 0);
		setEndColorVariance(1, 1, 1, 0, 0, 0, 0, 0);
		setTexture(Textures.star);
		setBlendAdditive(false);
	}
}
