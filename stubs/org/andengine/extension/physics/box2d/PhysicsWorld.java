// Stand-in for AndEngine's Box2D PhysicsWorld: owns a gdx-box2d World, steps it each update, then its connectors.
package org.andengine.extension.physics.box2d;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.World;

public class PhysicsWorld implements IUpdateHandler {
	static {
		Box2D.init();
	}

	protected final World mWorld;
	private final ArrayList<PhysicsConnector> mConnectors = new ArrayList<PhysicsConnector>();

	public PhysicsWorld(Vector2 pGravity, boolean pAllowSleep) {
		mWorld = new World(pGravity, pAllowSleep);
	}

	public void registerPhysicsConnector(PhysicsConnector pConnector) {
		mConnectors.add(pConnector);
	}

	public void setGravity(Vector2 pGravity) {
		mWorld.setGravity(pGravity);
	}

	protected void step(float pSeconds) {
		mWorld.step(pSeconds, 8, 8);
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		step(pSecondsElapsed);
		for (PhysicsConnector connector : mConnectors)
			connector.update();
	}

	@Override
	public void reset() { }
}
