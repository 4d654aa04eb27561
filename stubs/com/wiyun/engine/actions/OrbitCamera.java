// Stand-in for the WiEngine OrbitCamera: a 3D camera turn; it keeps its numbers and changes nothing, since
// nothing is drawn (plain Java over Android).
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class OrbitCamera extends IntervalAction {
	private final float radius, deltaRadius, angleZ, deltaAngleZ, angleX, deltaAngleX;

	protected OrbitCamera(float duration, float radius, float deltaRadius, float angleZ, float deltaAngleZ,
			float angleX, float deltaAngleX) {
		super(duration);
		this.radius = radius;
		this.deltaRadius = deltaRadius;
		this.angleZ = angleZ;
		this.deltaAngleZ = deltaAngleZ;
		this.angleX = angleX;
		this.deltaAngleX = deltaAngleX;
	}

	public static OrbitCamera make(float duration, float radius, float deltaRadius, float angleZ,
			float deltaAngleZ, float angleX, float deltaAngleX) {
		return new OrbitCamera(duration, radius, deltaRadius, angleZ, deltaAngleZ, angleX, deltaAngleX);
	}

	@Override
	public IntervalAction reverse() {
		return new OrbitCamera(duration, radius + deltaRadius, -deltaRadius, angleZ + deltaAngleZ, -deltaAngleZ,
				angleX + deltaAngleX, -deltaAngleX);
	}

	@Override
	protected Run makeRun(Node target) {
		return new Run(this, target) {
			@Override
			protected void apply(float t) {
			}
		};
	}
}
