/*
 * List type that LevelLoader fills with one SpawnEntry per level-file entry.
 */
package com.evdeno.PunchMouse.level;

import com.evdeno.util2.ObjectList;

public final class LevelList extends ObjectList {
	public LevelList() {
		new EntryComparator(this);
	}
}
