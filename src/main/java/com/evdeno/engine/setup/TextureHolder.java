/*
 * Holds one texture region loaded from an asset path into a given atlas. The constructor loads the
 * first source, and loadTexture replaces it, dropping whatever sources the atlas held.
 */
package com.evdeno.engine.setup;

import android.content.Context;

import com.evdeno.texture.AssetTextures;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public final class TextureHolder {
    private BaseGameActivity activity;
    private BitmapTextureAtlas atlas;
    private String source;
    private Context context;
    private TextureRegion region;
    private boolean retain;

    public TextureHolder(BaseGameActivity activity, BitmapTextureAtlas atlas, String source, boolean retain) {
        this.activity = activity;
        this.context = this.activity.getApplicationContext();
        this.atlas = atlas;
        this.retain = retain;

        this.source = source;
        loadTexture(this.source);
    }

    public TextureRegion getRegion() {
        return region;
    }

    public void loadTexture(String source) {
        this.source = source;
        // Clearing first leaves the new image as the atlas's only source, because it is placed at
        // 0,0 and would otherwise overlap earlier ones.
        atlas.clearTextureAtlasSources();
        region = AssetTextures.createTextureRegion(atlas, context, this.source, 0, 0);
    }

    public String getSource() {
        return source;
    }
}
