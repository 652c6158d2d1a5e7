/*
 * Decodes drawable resources on demand and keeps them in an LruCache measured in bitmap bytes;
 * init must run before getBitmap, because the cache is created there.
 */
package app.engine.board.storage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

/**
 * Keeps the bitmaps that the board views draw, up to a size in megabytes.
 */
public class ResourceCache {

    public static ResourceCache instance;

    public Context context;
    public String name;
    public LruCache<Integer, Bitmap> bitmaps;

    public void init(Context context, String name, int megabytes) {
        this.context = context;
        this.name = name;
        // The limit is in bytes to match sizeOf, so 8 megabytes gives 8388608; beyond it the least
        // recently used bitmaps are evicted.
        bitmaps = new LruCache<Integer, Bitmap>(megabytes * 1024 * 1024) {
            @Override
            protected int sizeOf(Integer id, Bitmap bitmap) {
                return bitmap.getByteCount();
            }
        };
    }

    /** The drawable resource as a bitmap, or null when it is none. */
    public Bitmap getBitmap(int id) {
        Bitmap bitmap = bitmaps.get(id);
        // Id 0 is never decoded and gives null; a failed decode is not cached, so the next call
        // tries again.
        if (bitmap == null && id != 0) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), id);
            if (bitmap != null) bitmaps.put(id, bitmap);
        }
        return bitmap;
    }
}
