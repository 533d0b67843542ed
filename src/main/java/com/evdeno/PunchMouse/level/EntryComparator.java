package com.evdeno.PunchMouse.level;

import java.util.Comparator;

final class EntryComparator implements Comparator {
	EntryComparator(LevelList list) {

	}

	@Override
	public final int compare(Object a, Object b)/* 重写接口函数 */{
		SpawnEntry ea = (SpawnEntry) a;
		SpawnEntry eb = (SpawnEntry) b;
		float epra = ea.time;
		float eprb = eb.time;
		// Orders spawn entries by ascending time; equal times compare as 0.
		return epra > eprb ? 1 : (epra < eprb ? -1 : 0);
	}
}
