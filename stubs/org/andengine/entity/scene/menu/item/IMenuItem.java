/* Stand-in for AndEngine's IMenuItem: an item of a MenuScene, with an ID. */
package org.andengine.entity.scene.menu.item;

import org.andengine.entity.modifier.IEntityModifier;

public interface IMenuItem {
	int getID();

	void setPosition(float pX, float pY);

	float getX();

	float getY();

	void registerEntityModifier(IEntityModifier pEntityModifier);

	void onSelected();

	void onUnselected();
}
