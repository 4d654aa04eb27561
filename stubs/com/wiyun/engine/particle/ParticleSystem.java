// Stand-in for the WiEngine ParticleSystem: a node that keeps its emitter settings; no particle is simulated
// or drawn (plain Java over Android).
package com.wiyun.engine.particle;

import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.opengl.Texture2D;

public class ParticleSystem extends Node {
	private final int maxParticleCount;
	private float duration = -1;
	private float emissionRate;
	private float life, lifeVariance;
	private float positionX, positionY, positionVarianceX, positionVarianceY;
	private float startRadius, startRadiusVariance;
	private float startSize, startSizeVariance, endSize, endSizeVariance;
	private float directionAngle, directionAngleVariance;
	private float gravityX, gravityY;
	private float speed, speedVariance;
	private float radialAcceleration, radialAccelerationVariance;
	private float tangentialAcceleration, tangentialAccelerationVariance;
	private float[] startColor = new float[8];
	private float[] endColor = new float[8];
	private Texture2D texture;
	private boolean blendAdditive;

	protected ParticleSystem(int totalParticles) {
		maxParticleCount = totalParticles;
	}

	public int getMaxParticleCount() {
		return maxParticleCount;
	}

	/** -1 emits forever. */
	public void setDuration(float duration) {
		this.duration = duration;
	}

	public float getDuration() {
		return duration;
	}

	public void setEmissionRate(float rate) {
		emissionRate = rate;
	}

	public float getEmissionRate() {
		return emissionRate;
	}

	public void setLifeVariance(float life, float variance) {
		this.life = life;
		lifeVariance = variance;
	}

	public float getLife() {
		return life;
	}

	public void setParticlePositionVariance(float x, float y, float varianceX, float varianceY) {
		positionX = x;
		positionY = y;
		positionVarianceX = varianceX;
		positionVarianceY = varianceY;
	}

	public void setStartRadiusVariance(float radius, float variance) {
		startRadius = radius;
		startRadiusVariance = variance;
	}

	public void setStartSizeVariance(float size, float variance) {
		startSize = size;
		startSizeVariance = variance;
	}

	public void setEndSizeVariance(float size, float variance) {
		endSize = size;
		endSizeVariance = variance;
	}

	public void setDirectionAngleVariance(float angle, float variance) {
		directionAngle = angle;
		directionAngleVariance = variance;
	}

	public void setParticleGravity(float x, float y) {
		gravityX = x;
		gravityY = y;
	}

	public void setSpeedVariance(float speed, float variance) {
		this.speed = speed;
		speedVariance = variance;
	}

	public void setRadialAccelerationVariance(float acceleration, float variance) {
		radialAcceleration = acceleration;
		radialAccelerationVariance = variance;
	}

	public void setTangentialAccelerationVariance(float acceleration, float variance) {
		tangentialAcceleration = acceleration;
		tangentialAccelerationVariance = variance;
	}

	/** Colour r, g, b, a and their variances, 0..1. */
	public void setStartColorVariance(float r, float g, float b, float a, float varR, float varG, float varB,
			float varA) {
		startColor = new float[] { r, g, b, a, varR, varG, varB, varA };
	}

	/** Colour r, g, b, a and their variances, 0..1. */
	public void setEndColorVariance(float r, float g, float b, float a, float varR, float varG, float varB,
			float varA) {
		endColor = new float[] { r, g, b, a, varR, varG, varB, varA };
	}

	public void setTexture(Texture2D texture) {
		this.texture = texture;
	}

	public Texture2D getTexture() {
		return texture;
	}

	public void setBlendAdditive(boolean additive) {
		blendAdditive = additive;
	}
}
