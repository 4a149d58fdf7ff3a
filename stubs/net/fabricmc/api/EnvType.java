// Stand-in for Fabric Loader's side names; the loader brings the real one.
package net.fabricmc.api;

public enum EnvType {
    CLIENT
}
