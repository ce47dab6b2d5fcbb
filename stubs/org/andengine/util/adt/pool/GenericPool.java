// Stand-in for AndEngine's GenericPool: reuses recycled items, allocating when none is left.
package org.andengine.util.adt.pool;

import java.util.ArrayList;

/**
 * Hands out the most recently recycled item, or allocates one when none is free.
 */
public abstract class GenericPool<T> {
	private final ArrayList<T> mAvailableItems = new ArrayList<T>();

	protected abstract T onAllocatePoolItem();

	protected void onHandleRecycleItem(T pItem) {
	}

	protected void onHandleObtainItem(T pItem) {
	}

	public synchronized T obtainPoolItem() {
		T item = mAvailableItems.isEmpty() ? onAllocatePoolItem() : mAvailableItems.remove(mAvailableItems.size() - 1);
		onHandleObtainItem(item);
		return item;
	}

	public synchronized void recyclePoolItem(T pItem) {
		onHandleRecycleItem(pItem);
		mAvailableItems.add(pItem);
	}
}
