// Stand-in for the game's client (Minecraft); the game brings the real one.
package net.minecraft;

public class class_310 {
    private static class_310 instance;

    public class_315 field_1690 = new class_315();
    public class_329 field_1705 = new class_329();
    public final class_757 field_1773 = new class_757(this);
    private final class_898 entityRenderDispatcher = new class_898();

    /** Builds the client and makes it the one that method_1551 returns. */
    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_898 method_1561() {
        return entityRenderDispatcher;
    }
}
