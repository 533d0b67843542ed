/*
 * Orders SpawnEntry objects by ascending time, for example 1.5 before 2.0.
 */
package com.evdeno.PunchMouse.level;

import java.util.Comparator;

final class EntryComparator implements Comparator {
	EntryComparator(LevelList list) {

	}

	@Override
	public final int compare(Object a, Object b)/* 重写接口函数 */{
		SpawnEntry ea = (SpawnEntry) a;
		SpawnEntry eb = (SpawnEntry) b;
		float timeA = ea.time;
		float timeB = eb.time;
		// Compares instead of subtracting, so gaps below 1 aren't lost to int truncation.
		return timeA > timeB ? 1 : (timeA < timeB ? -1 : 0);
	}
}
