/*
 * Builds a LevelList from the asset level/<n>.mml, opening level/1.mml instead when that asset
 * can't be opened. The whole file is read into one string, CR-LF pairs are removed, and the text
 * is split into entries on "<;>". Each entry holds a time, then "<:>", then a parameter list that
 * ShadowedText.parseKeyValues splits using ":" and ";". Entries keep their file order.
 */
package com.evdeno.PunchMouse.level;

import android.content.Context;

import com.evdeno.PunchMouse.MainGame.MonsterKind;
import com.evdeno.util2.StringMap;
import com.evdeno.text.ShadowedText;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public final class LevelLoader {
	private Context context;

	public LevelLoader(Context context) {
		this.context = context;
	}

	public final LevelList loadLevel(int level) {
		String fileContents = "";
		char buffer[] = new char[1024];
		Writer writer = new StringWriter();
		try {
			String targetFile = "level/" + Integer.toString(level) + ".mml";
			InputStream stream = null;
			try {
				stream = context.getAssets().open(targetFile);
			} catch (Exception ex) {
				stream = context.getAssets().open("level/1.mml");
			}
			Reader reader = new BufferedReader(new InputStreamReader(stream));
			int data;
			// read fills up to 1024 chars per call and returns -1 at the end of the stream.
			while ((data = reader.read(buffer)) != -1) {
				writer.write(buffer, 0, data);
			}
			fileContents = writer.toString();
			stream.close();
			reader.close();
			writer.close();
		} catch (Exception e) {
		}

		LevelList levelEntries = new LevelList();
		fileContents = fileContents.replace("\r\n", "");
		// String.split drops trailing empty pieces, so a closing "<;>" adds no entry.
		String[] entrySet = fileContents.split("<;>");
		for (int i = 0; i < entrySet.length; i++) {
			String[] entryWords = entrySet[i].split("<:>");
			// Each entry must contain "<:>": the text before it is the time, the text after it the
			// parameters.
			String paramSet = entryWords[1];
			StringMap table = new StringMap();
			table = ShadowedText.parseKeyValues(paramSet, ":", ";", false);
			MonsterKind kind = MonsterKind.fromOrdinal(ShadowedText.toInt(table.get("K"), -1));
			int x = ShadowedText.toInt(table.get("X"), 0);

			int y = ShadowedText.toInt(table.get("Y"), 0);
			String tag = table.get("Tag");
			float timing = ShadowedText.toFloat(entryWords[0], 0);
			int ranMax = ShadowedText.toInt(table.get("RanMax"), 0);
			int ranMin = ShadowedText.toInt(table.get("RanMin"), 0);
			SpawnEntry spawnEntry = new SpawnEntry();
			spawnEntry.time = timing;
			spawnEntry.type = kind;
			spawnEntry.x = x;
			// Entries whose K gives no kind, and every Hedgehog, get active 0; all others get 1.
			spawnEntry.active = (spawnEntry.type == null) ? 0 : 1;
			if (spawnEntry.type == MonsterKind.Hedgehog) {
				spawnEntry.active = 0;
			}
			spawnEntry.tag = tag;
			spawnEntry.randMax = ranMax;
			spawnEntry.randMin = ranMin;
			levelEntries.add(spawnEntry);
		}
		levelEntries.size();
		return levelEntries;
	}
}
