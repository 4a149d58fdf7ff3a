// Stand-in for Fabric Loader's side marker; the loader brings the real one.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
