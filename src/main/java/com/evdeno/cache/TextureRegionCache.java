/*
 * Stores AndEngine texture regions and tiled texture regions in two separate Hashtables keyed by
 * string. The put methods report an already-used key through DebugLog.fatal before putting the new
 * value. getRegion hands out the stored region object itself, while the copy getters return the
 * result of deepCopy rather than the stored object.
 */
package com.evdeno.cache;

import com.evdeno.util.DebugLog;

import java.util.Hashtable;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public final class TextureRegionCache
{
	/**
	 * Plain and tiled regions live in separate maps, so one key can name one region of each kind
	 * without a clash.
	 */
	private Hashtable regions;
	
	private Hashtable tiledRegions;
	
	public TextureRegionCache()
	{
		regions = new Hashtable();
		tiledRegions = new Hashtable();
	}
		
	private void clearAll()
	{
		regions.clear();
		tiledRegions.clear();
	}
		
	public final TextureRegion getRegion(String key)
	{
		TextureRegion region = (TextureRegion)regions.get(key);
		if(region == null)
		{
			DebugLog.fatal("region == null; key:"+key);
		}
		return region;
	}

	public final void resetCache(){
		
		switch(CacheMode.KEEP){
		case KEEP:
			// 保留缓存
			break;
		case CLEAR:
			clearAll();
			break;
		case RELEASE:
			clearAll();
			break;
		default:
			clearAll();
			break;
		}
	}

	public final void putRegion(String key, TextureRegion tr)
	{
		if(regions.containsKey(key))
		{
			DebugLog.fatal("containsKey(key) == true; key:"+key);
		}	
		regions.put(key,tr);
	}
	
	public final void putTiledRegion(String key, TiledTextureRegion tiled)
	{
		if(tiledRegions.containsKey(key))
		{
			DebugLog.fatal("containsKey(key) == true; key:"+key);
		}	
		tiledRegions.put(key,tiled);
	}
		
	public final TextureRegion getRegionCopy(String key)
	{
		TextureRegion region = (TextureRegion)regions.get(key);
		if(region == null)
		{
			DebugLog.fatal("region == null; key:"+key);
		}
		return region.deepCopy();
	}

	public final TiledTextureRegion getTiledRegionCopy(String key)
	{
		TiledTextureRegion tiled = (TiledTextureRegion)tiledRegions.get(key);
		if(tiled == null)
		{
			DebugLog.fatal("tiled == null; key:"+key);
		}
		return tiled.deepCopy();
	}
	
}
