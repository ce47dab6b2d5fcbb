// Stand-in for AndEngine's IEntity: the entity members that modifiers, physics and the game call through this type.
package org.andengine.entity;

public interface IEntity {
	float getX();

	float getY();

	void setX(float pX);

	void setY(float pY);

	void setPosition(float pX, float pY);

	float getWidth();

	float getHeight();

	float getScaleX();

	float getScaleY();

	void setScale(float pScale);

	void setRotation(float pRotation);

	void setAlpha(float pAlpha);

	void setColor(float pRed, float pGreen, float pBlue);

	void attachChild(IEntity pEntity);
}
