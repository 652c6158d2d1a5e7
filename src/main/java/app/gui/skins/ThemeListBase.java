/*
 * Holds a context and a growable skin list; the static instance is shared app-wide and stays null
 * until assigned.
 */
package app.gui.skins;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of skins; instance holds the one the app made.
 */
public class ThemeListBase<T> {

    public static ThemeListBase<?> instance;

    public final Context context;
    public final List<T> skins = new ArrayList<>();

    public ThemeListBase(Context context) {
        this.context = context;
    }
}
