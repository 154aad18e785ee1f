/*
 * Exposes one value, created by SwitchProvider(21) on first access and then cached.
 */
package app.database;

import dispatch.SwitchProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class DatabaseHolder {

    public static final Lazy database = LazyKt.lazy(new SwitchProvider(21));
}
