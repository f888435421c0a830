/*
 * The avatar is fetched through UrlBitmapTexture and placed in a new 256x256 bilinear texture
 * atlas. It then becomes a region and a sprite at point with the given width and height. The
 * sprite is attached to layer and stored on the player model. Any exception is printed and
 * swallowed, leaving the player without a new avatar.
 */
package com.mitabex.chanca.game2016;

import android.graphics.PointF;

import com.mitabex.chanca.util.UrlBitmapTexture;

import client.app.data.model.InvitePlayer;

import java.util.Random;

/**
 * Loads a player's avatar from its URL into a sprite on the given layer. When no bitmap comes
 * back, the plain avatar is used instead.
 */
class BoardSpriteLoaderRunnable implements Runnable {
    final BoardActivity activity;
    final int height;
    final org.andengine.entity.sprite.Sprite layer;
    final InvitePlayer model;
    final PointF point;
    final int width;

    BoardSpriteLoaderRunnable(BoardActivity activity, InvitePlayer model, PointF point, int width, int height, org.andengine.entity.sprite.Sprite layer) {
        this.activity = activity;
        this.model = model;
        this.point = point;
        this.width = width;
        this.height = height;
        this.layer = layer;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            Random rand = new Random();
            // A random time parameter between 0 and 99999 is appended, giving a URL such as
            // avatar.png?time=4821, so repeated loads request differing URLs.
            UrlBitmapTexture urlTexture = new UrlBitmapTexture(this.activity, this.model.getAvatarUrl() + "?time=" + rand.nextInt(100000));
            if (urlTexture.bitmap != null) {
                final org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas texture = new org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas(this.activity.getTextureManager(), 256, 256, org.andengine.opengl.texture.TextureOptions.BILINEAR);
                texture.load();
                final org.andengine.opengl.texture.region.ITextureRegion region = org.andengine.opengl.texture.region.TextureRegionFactory.createFromSource(texture, urlTexture, 0, 0);
                org.andengine.entity.sprite.Sprite newSprite = new org.andengine.entity.sprite.Sprite(this.point.x, this.point.y, this.width, this.height, region, this.activity.getVertexBufferObjectManager());
                // Z index 10, followed by sortChildren, draws the avatar above any children of
                // layer that have a lower z index.
                newSprite.setZIndex(10);
                this.layer.attachChild(newSprite);
                this.layer.sortChildren();
                this.model.setAvatar(newSprite);
            } else {
                this.activity.createPlayerAvatar(this.model, this.layer, this.point.x, this.point.y, this.width, this.height);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
