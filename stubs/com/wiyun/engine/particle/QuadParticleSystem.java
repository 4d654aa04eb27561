// Stand-in for the WiEngine QuadParticleSystem: a ParticleSystem drawn with quads; here it only keeps its
// settings (plain Java over Android; nothing is drawn).
package com.wiyun.engine.particle;

public class QuadParticleSystem extends ParticleSystem {

	protected QuadParticleSystem(int totalParticles) {
		super(totalParticles);
	}
}
