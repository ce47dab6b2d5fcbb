/*
 * Controls the player sprite through a Box2D body. moveY pushes it vertically, moveX keeps
 * horizontal motion within x 100..200, and the transform methods swap between looping frame pairs.
 * The constructor used decides what exists: the camera version also makes the camera follow the
 * player, and the no-camera version adds the hidden collision square that decreaseHealth uses. The
 * plain version builds no body. Health starts at 3 and is copied to a Hearth display on each
 * change.
 */
package com.norlelin.heroesattack.object;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.norlelin.heroesattack.base.BaseObject;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Player extends BaseObject {
	BoundCamera mCamera;
	Body body;
	int health=3;
	Rectangle collisionBody;

	public Player(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, PhysicsWorld pPhysicsWorld,
			BoundCamera pCamera, VertexBufferObjectManager vbom) {
		super(pX, pY, pTiledTextureRegion, pPhysicsWorld, vbom);
		mCamera = pCamera;
		mPhysicsWorld = pPhysicsWorld;

		createPhysics(pX, pY, pTiledTextureRegion, vbom);
		pCamera.setChaseEntity(this);
	}
	
	public Player(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, PhysicsWorld pPhysicsWorld,
			VertexBufferObjectManager vbom) {
		super(pX, pY, pTiledTextureRegion, pPhysicsWorld, vbom);

		createPhysics(pX, pY, pTiledTextureRegion, vbom);
		collisionBody = new Rectangle(35+5, 25, 30, 30, vbom);
		collisionBody.setVisible(false);
		attachChild(collisionBody);
	}
	
	public Player(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, 
			VertexBufferObjectManager vbom) {
		super(pX, pY, pTiledTextureRegion, vbom);
	}

	private void createPhysics(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
						VertexBufferObjectManager vbom) {
		// Sets density 1, elasticity 0 and friction 0.1. The "player" user data lets code that
		// inspects the body identify it, and fixed rotation keeps it upright.
		FixtureDef fixtureDef = PhysicsFactory.createFixtureDef(1.0f, 0f, 0.1f);
		body = PhysicsFactory.createBoxBody(mPhysicsWorld, this,
				BodyDef.BodyType.DynamicBody, fixtureDef);
		body.setUserData("player");
		body.setFixedRotation(true);
		
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body, true, true));
		setCurrentTileIndex(1);
	}

	public void moveY(float pY, boolean dead) { 
		// Frame 0 holds for 1.5 s, then frame 3 shows for 0.1 s. The animation only starts if none
		// is running and the player is not dead.
		long [] framesD = new long[] { 1500, 100 };
		int [] frames = new int[] { 0, 3};
		
		if(!isAnimationRunning()&&!dead){
			animate(framesD,frames);
		}
		
		// The impulse's x equals the current horizontal velocity and its y is pY. It is applied at
		// a point given by the current velocity vector, and it wakes the body.
		body.applyLinearImpulse(new Vector2(body.getLinearVelocity().x, pY), new Vector2(body.getLinearVelocity().x,
				body.getLinearVelocity().y), true);
	}
	
	public void transformToCar() {
		long [] framesD = new long[] { 100, 100 };
		int [] frames = new int[] { 4, 5};
		// Stopping first makes the check below always pass, so the new frames replace whatever was
		// playing.
		stopAnimation();
		if(!isAnimationRunning()){
			
			animate(framesD,frames);
		}
	}

	public void transformToHelicopter() {
		long [] framesD = new long[] { 100, 100 };
		int [] frames = new int[] { 0, 3};
		stopAnimation();
		if(!isAnimationRunning()){
			
			animate(framesD,frames);
		}
	}
	
	public void moveX(int pX) { 
		// Inside x 100..200, the horizontal velocity becomes pX. Outside that range, horizontal
		// motion stops and the sprite is put back at x = 100; for example, x = 250 jumps to 100.
		if (getX()>=100 && getX() <=200)
			body.setLinearVelocity(new Vector2(pX, body.getLinearVelocity().y));
		else{
			body.setLinearVelocity(new Vector2(0, body.getLinearVelocity().y));
	        setPosition(100, getY());
		}
	}

	private void destroy() {
		mCamera.setChaseEntity(null);
	}

	public void die() {
		stopAnimation();
		moveX(0);
	}
	
	public Rectangle getCollisionBody(){
		return collisionBody;
	}
	
	public Body getPhysicBody(){
		return body;
	}
	
	public boolean decreaseHealth(final Hearth hearth){
		// The red tint marks the hit. The 0.2 s fade on the hidden collision square only serves as
		// a timer whose end restores white.
		setColor(1, 0, 0, 1);
		collisionBody.registerEntityModifier(new AlphaModifier(0.2f, 0.01f, 0){
			@Override
			protected void onModifierFinished(IEntity pItem) {
				resetColor();
			}
		});
		health--;
		hearth.setHealth(health);
		// Returns false only when health reaches exactly 0: three hits from full return true,
		// true, false.
		return (health!=0);
	}
	
	private void resetColor(){
		setColor(1, 1, 1, 1);
	}
	
	public void resetHealth(Hearth hearth){
		health = 3;
		hearth.setHealth(health);
	}
}
