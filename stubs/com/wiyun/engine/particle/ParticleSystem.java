// Stand-in for the WiEngine ParticleSystem: a node that keeps the particle count and base life the game reads
// back; no particle is simulated or drawn, so the other emitter settings are not kept (plain Java over
// Android).
package com.wiyun.engine.particle;

import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.opengl.Texture2D;

public class ParticleSystem extends Node {
	private final int maxParticleCount;
	private float life;

	protected ParticleSystem(int totalParticles) {
		maxParticleCount = totalParticles;
	}

	public int getMaxParticleCount() {
		return maxParticleCount;
	}

	/** -1 emits forever. */
	public void setDuration(float duration) {
	}

	public void setEmissionRate(float rate) {
	}

	public void setLifeVariance(float life, float variance) {
		this.life = life;
	}

	public float getLife() {
		return life;
	}

	public void setParticlePositionVariance(float x, float y, float varianceX, float varianceY) {
	}

	public void setStartRadiusVariance(float radius, float variance) {
	}

	public void setStartSizeVariance(float size, float variance) {
	}

	public void setEndSizeVariance(float size, float variance) {
	}

	public void setDirectionAngleVariance(float angle, float variance) {
	}

	public void setParticleGravity(float x, float y) {
	}

	public void setSpeedVariance(float speed, float variance) {
	}

	public void setRadialAccelerationVariance(float acceleration, float variance) {
	}

	public void setTangentialAccelerationVariance(float acceleration, float variance) {
	}

	/** Colour r, g, b, a and their variances, 0..1. */
	public void setStartColorVariance(float r, float g, float b, float a, float varR, float varG, float varB,
			float varA) {
	}

	/** Colour r, g, b, a and their variances, 0..1. */
	public void setEndColorVariance(float r, float g, float b, float a, float varR, float varG, float varB,
			float varA) {
	}

	public void setTexture(Texture2D texture) {
	}

	public void setBlendAdditive(boolean additive) {
	}
}
